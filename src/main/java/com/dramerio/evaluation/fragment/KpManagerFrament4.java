/*
 * Shows a paged, pull-to-refresh list of evaluation drafts, filtered by a store selection and a
 * date range, and lets the user delete an entry from a swipe menu. A pull-down refresh resets
 * paging and calls request, which fetches one page of 20. It posts the total count on the
 * EventBus, works out the page count once, converts the items and hands them to the adapter.
 * Filters chosen in picker activities come back through onActivityResult, which refreshes and
 * broadcasts a RefreshKpListBean flagged with isRefreshingFragment4. onEventMainThread ignores
 * flagged events and applies filters from unflagged ones, so the fragment is registered on the bus
 * from onCreate until onDestroy.
 */
package com.dramerio.evaluation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.evaluation.activity.KPManagerActivity;
import com.dramerio.evaluation.adapter.KpManaFramennt4ListAdapter;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.evaluation.bean.RefreshKpListBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.dialog.CommonDialog;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDraftEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.KpmanagedraftDelBean;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.view.refresh.SwipeMenu;
import com.dramerio.model.thridpart.view.refresh.SwipeMenuItem;
import com.dramerio.model.thridpart.view.refresh.SwipeMenuListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the two filter bars, its own refresh and load-more listener,
 * its own swipe-menu builder and its own menu-click handler.
 */
public class KpManagerFrament4 extends BaseFragment implements View.OnClickListener, PullToRefreshListView.OnRefreshListener, SwipeMenuListView.SwipeMenuCreatorPosition, SwipeMenuListView.OnMenuItemClickListener {
    private KPManagerActivity kpManagerActivity;
    /**
     * Sent as "count" with each request and also used to turn the server's total item count into a
     * page count.
     */
    private final int PAGE_SIZE = 20;
    private PullToRefreshListView mRefreshView;
    /**
     * One-based page number: set to 1 on refresh, raised by one on each load-more, and lowered
     * again when a load-more request fails.
     */
    private int curPage;
    /**
     * Zero means the page count is not known yet; the first successful response with a total fills
     * it in.
     */
    private int totalPage;
    /**
     * Decides whether a response is appended or replaces the list, and which indicator
     * finishRefreshOrLoadmore stops.
     */
    private boolean isLoadMore = false;
    private KpManaFramennt4ListAdapter adapter;
    /**
     * Holds the rows and total count of the last response; it is only written in this class.
     */
    private KpManaFragBean kpManaFragBean = new KpManaFragBean();
    /**
     * Read from the fragment arguments (default 9) and passed to the adapter.
     */
    private int type = 9;

    LinearLayout lay_selectstore;
    LinearLayout lay_selectdate;
    TextView tv_date;
    TextView tv_storenum;
    /**
     * Stays -1 until a date range has been chosen; it is sent back to the date picker under
     * "mIndex".
     */
    private int mIndex = -1;
    /**
     * The date filter applies only when both startDate and endDate are non-empty; request appends
     * the times of day, so these hold only the date part.
     */
    String startDate;
    String endDate;
    /**
     * Comma-separated store ids; an empty value means no store filter is sent.
     */
    private String selectStoreId = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kp_manager4;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // Requires arguments to be set on the fragment; a missing "type" key falls back to 9.
        type = getArguments().getInt("type", 9);
        // The host activity must be a KPManagerActivity or this cast throws.
        kpManagerActivity = (KPManagerActivity) act;
        mRefreshView = (PullToRefreshListView) v.findViewById(R.id.kpmana_refresh);
        mRefreshView.setCanPullUpAndDowm(true, true, true);
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setSwipeMenuCreator(this);
        mRefreshView.setOnMenuItemClickListener(this);
        mRefreshView.setPreventSlide(true);
        // A long press opens the row's swipe menu; returning false leaves the long press
        // unconsumed.
        mRefreshView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                mRefreshView.getmSwipeListView().smoothOpenMenu(position);
                return false;
            }
        });

        lay_selectdate = (LinearLayout) v.findViewById(R.id.lay_selectdate);
        lay_selectstore = (LinearLayout) v.findViewById(R.id.lay_selectstore);
        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tv_storenum = (TextView) v.findViewById(R.id.tv_storenum);
        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        // Restores the date label when dates are already held in the fields as the view is built.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            tv_date.setText(startDate + "~" + endDate);
        }
        // The adapter must exist before autoRefresh, because onRefresh calls adapter.clearData.
        fillAdapter();
        autoRefresh();
    }

    @Override
    public void updateFragment() {
        if (mRefreshView != null) {
            mRefreshView.autoRefresh();
        }
    }

    private void fillAdapter() {
        adapter = new KpManaFramennt4ListAdapter((KPManagerActivity) act, type);
        mRefreshView.setAdapter(adapter);
        // Reports true after closing a swipe menu that was open, and false when no menu was open.
        adapter.setOpenLis(new KpManaFramennt4ListAdapter.SwipemenuListViewIsOpen() {
            @Override
            public boolean isOpen() {
                if (mRefreshView.getmSwipeListView().mTouchView != null && mRefreshView.getmSwipeListView().mTouchView.isOpen()) {
                    mRefreshView.getmSwipeListView().mTouchView.smoothCloseMenu();
                    return true;
                }
                return false;
            }
        });
    }

    public void autoRefresh() {
        mRefreshView.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        // A refresh starts over: rows are cleared, the page goes back to 1 and totalPage to 0, so
        // the next response recomputes the page count.
        adapter.clearData();
        isLoadMore = false;
        curPage = 1;
        totalPage = 0;
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        isLoadMore = true;
        // curPage is raised before the check and stays raised even when no request is made.
        // Example: with totalPage 3 and page 3 shown, curPage becomes 4, which is past the end, so
        // only the indicator is stopped. If no total ever arrived, totalPage stays 0 and load-more
        // never requests.
        curPage++;
        if (curPage <= totalPage) {
            request();
        } else {
            mRefreshView.loadmoreFinish(2);
        }
    }

    private void request() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("count", PAGE_SIZE);
        nameValueUtils.put("page", curPage);
        // The store filter is sent only when a selection exists.
        if (!TextUtils.isEmpty(selectStoreId)) {
            nameValueUtils.put("store_ids", selectStoreId);
        }
        // Both ends are needed; they are widened to cover the whole first and last day.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            nameValueUtils.put("start_time", startDate + " 00:00:00");
            nameValueUtils.put("end_time", endDate + " 23:59:59");
        }
        EvaluationManager.getInstance().kpmanagedraftList(nameValueUtils, new BaseIF<EvaluationManagerDraftEntity>() {
            @Override
            public void onSuccess(EvaluationManagerDraftEntity entity) {
                hideViewStubLoading();
                // The total must be present and non-empty before it is parsed or posted.
                boolean hasTotal = entity != null && entity.data != null && !TextUtils.isEmpty(entity.data.total_count);
                if (hasTotal) {
                    RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                    refreshKpListBean.draft_count = entity.data.total_count;
                    EventBus.getDefault().post(refreshKpListBean);
                }
                // totalPage is worked out only while it is still 0; onRefresh resets it, so
                // load-more responses never change it. Example: total_count "45" gives 45 / 20 =
                // 2 full pages plus 1 for the remainder of 5, so 3 pages; "40" gives exactly 2.
                if (totalPage == 0 && hasTotal) {
                    int totalcount = Integer.parseInt(entity.data.total_count);
                    int itotalPage = totalcount / PAGE_SIZE;
                    int itotalPageMore = totalcount % PAGE_SIZE > 0 ? 1 : 0;
                    totalPage = itotalPage + itotalPageMore;
                }
                // The indicator is stopped before the null check, so a response without data still
                // ends the spinner; 0 here and 1 in onFailed mark success and failure.
                mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 0);
                if (entity == null || entity.data == null) {
                    return;
                }
                List<KpManaFragBean.KpManaFragBeanData> Data = manageDraftToKpManaFragBean(entity);
                kpManaFragBean.Data = Data;
                // This stores the total item count (for example 45), not the page count, or 0 when
                // no total came back.
                kpManaFragBean.totalPage = hasTotal ? Integer.parseInt(entity.data.total_count) : 0;
                // Load-more pages are appended; a refresh replaces the list through the
                // two-argument overload.
                if (isLoadMore) {
                    adapter.updateAdapter(Data);
                } else {
                    adapter.updateAdapter(Data, true);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                if (isLoadMore) {
                    // Rolling back lets the next load-more ask for the same page again.
                    curPage--;
                }
                mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 1);
                hideViewStubLoading();
            }
        });
    }

    private List<KpManaFragBean.KpManaFragBeanData> manageDraftToKpManaFragBean(EvaluationManagerDraftEntity entity) {
        List<KpManaFragBean.KpManaFragBeanData> list = new ArrayList<>();
        // Expects entity.data.items to be non-null whenever entity.data is present.
        for (EvaluationManagerDraftEntity.Items items : entity.data.items) {
            KpManaFragBean.KpManaFragBeanData bean = new KpManaFragBean.KpManaFragBeanData();
            bean.id = items.draft_id;
            bean.name = items.store_name;
            bean.time = items.create_time;
            bean.storeId = items.store_id;
            bean.type = items.type;
            bean.score = items.score;
            bean.total_score = items.total_score;
            bean.title = items.title;
            // A new screenshot object is built only when the item has one; otherwise
            // bean.screenshot is left unset.
            if (items.screenshot != null) {
                EvaluationManagerDraftEntity.Screenshot screenshot = new EvaluationManagerDraftEntity.Screenshot();
                screenshot.channel_id = items.screenshot.channel_id;
                screenshot.device_auto_id = items.screenshot.device_auto_id;
                screenshot.screenshot_time = items.screenshot.screenshot_time;
                bean.screenshot = screenshot;
            }
            bean.scene_from = items.scene_from;
            // kpType is 20 only when mission_id is exactly "0"; any other value, including null,
            // gives 19.
            if (items.mission_id != null && items.mission_id.equals("0")) {
                bean.kpType = 20;
            } else {
                bean.kpType = 19;
            }
            list.add(bean);
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the filters unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE) {
                // On RESULT_OK the intent must carry data. The label shows the id count, so
                // "12,34" shows 2.
                selectStoreId = data.getStringExtra("choose_store_id");
                ArrayList<String> list = getStoreIds(selectStoreId);
                tv_storenum.setText(list.size() + getString(R.string.evaluation_str34));
                mRefreshView.autoRefresh();

                // The flag makes this fragment's own event handler skip the broadcast, while other
                // subscribers get the new store selection.
                RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                refreshKpListBean.selectStoreId = selectStoreId;
                refreshKpListBean.isRefreshingFragment4 = true;
                EventBus.getDefault().post(refreshKpListBean);
            } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE) {
                ChooseDateActivity.ChooseDateInfo dateInfo = ChooseDateActivity.getDateArray(data);
                mIndex = dateInfo.mIndex;
                startDate = dateInfo.mDataStr;
                endDate = dateInfo.mDataStrEnd;
                // The picker's index and both dates are stored so the next request and the next
                // picker launch use them.
                tv_date.setText(startDate + "~" + endDate);
                mRefreshView.autoRefresh();

                RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                refreshKpListBean.mIndex = dateInfo.mIndex;
                refreshKpListBean.startDate = dateInfo.mDataStr;
                refreshKpListBean.endDate = dateInfo.mDataStrEnd;
                refreshKpListBean.isRefreshingFragment4 = true;
                EventBus.getDefault().post(refreshKpListBean);
            }
        }
    }

    /**
     * Returns an empty list for null or empty input. Otherwise it splits on commas: "a,b" gives
     * [a, b], while "a," gives [a], because String.split drops trailing empty strings.
     */
    public static ArrayList<String> getStoreIds(String selectStoreId) {
        ArrayList<String> storenumlist = new ArrayList<>();
        if (!TextUtils.isEmpty(selectStoreId)) {
            String[] idArray = selectStoreId.split(",");
            for (String id : idArray) {
                storenumlist.add(id);
            }
        }
        return storenumlist;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_selectdate) {
            Intent intent1 = new Intent(getActivity(), ChooseDateActivity.class);
            // The current filters are passed to the picker under these keys.
            intent1.putExtra("mIndex", mIndex);
            intent1.putExtra("mDateStrStart", startDate);
            intent1.putExtra("mDateStrEnd", endDate);
            startActivityForResult(intent1, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        } else if (v.getId() == R.id.lay_selectstore) {
            Intent intent2 = new Intent(getActivity(), CommChooseStoreActivity.class);
            intent2.putExtra("choose_store_id", selectStoreId);
            intent2.putExtra("issupportmorestore", true);
            startActivityForResult(intent2, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        }
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // A dialog is created on every menu click but shown only for index 0, the sole item built
        // in onCreateSwipeMenuPosition.
        CommonDialog dialog = new CommonDialog(getContext());
        // The draft id is read when the menu is clicked, so the request parameters are fixed
        // before the user confirms.
        String planid = adapter.getItem(position).id;
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("draft_id", planid);

        if (index == 0) {
            nameValueUtils.put("plan_status", 1);
            dialog.setDialogText(getString(R.string.kp_manager_willdel));
            dialog.addCallback(new CommonDialog.DialogIF() {
                @Override
                public void onConfirm() {
                    showViewStubLoading();
                    EvaluationManager.getInstance().kpmanagedraftDel(nameValueUtils, new BaseIF<KpmanagedraftDelBean>() {
                        @Override
                        public void onSuccess(KpmanagedraftDelBean planDelBean) {
                            hideViewStubLoading();
                            // After a delete, the whole list is reloaded from page 1 rather than
                            // the row being removed locally.
                            mRefreshView.autoRefresh();
                        }

                        @Override
                        public void onFailed(VolleyEntity entity) {
                            hideViewStubLoading();
                            // On failure the list is left as it was and only a message is shown.
                            showContent(getActivity(), R.string.comm_kp_scsb);
                        }
                    });
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onCreateSwipeMenuPosition(int position, SwipeMenu menu) {
        SwipeMenuItem delItem = new SwipeMenuItem(getContext());
        delItem.setBackground(new ColorDrawable(Color.RED));
        delItem.setTitle(R.string.delete);
        // The width is 90 dp, converted to pixels by the list view.
        delItem.setWidth(mRefreshView.getListView().dp2px(90));
        delItem.setTitleSize(18);
        delItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(delItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts for the whole fragment lifetime, not just the view's, and is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events with isRefreshingFragment4 set are ignored. The date branch wins over the store
     * branch: an event carrying both dates and a store id updates only the dates. An empty store
     * id in an event cannot clear the store filter.
     */
    public void onEventMainThread(RefreshKpListBean refreshKpListBean) {
        if (refreshKpListBean != null) {
            if (!refreshKpListBean.isRefreshingFragment4 && !TextUtils.isEmpty(refreshKpListBean.startDate) && !TextUtils.isEmpty(refreshKpListBean.endDate)) {
                mIndex = refreshKpListBean.mIndex;
                startDate = refreshKpListBean.startDate;
                endDate = refreshKpListBean.endDate;
                tv_date.setText(startDate + "~" + endDate);
                mRefreshView.autoRefresh();
            } else if (!refreshKpListBean.isRefreshingFragment4 && !TextUtils.isEmpty(refreshKpListBean.selectStoreId)) {
                selectStoreId = refreshKpListBean.selectStoreId;
                ArrayList<String> list = getStoreIds(refreshKpListBean.selectStoreId);
                tv_storenum.setText(list.size() + getString(R.string.evaluation_str34));
                mRefreshView.autoRefresh();
            }
        }
    }
}
