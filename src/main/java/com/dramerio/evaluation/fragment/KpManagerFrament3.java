/*
 * Shows a paged, pull-to-refresh list of audit records that can be filtered by date range, stores,
 * audit status and templates, and lets rows be deleted from a swipe menu. initUI wires the list,
 * filter bar and adapter, then starts a refresh. onRefresh resets to page 1, and request builds
 * its query from the filter fields and calls kpCheck. onSuccess works out the page count, converts
 * the items, and either replaces or appends the adapter data. Filter picks arrive in
 * onActivityResult, are posted on EventBus with isRefreshingFragment3 set, and onEventMainThread
 * only applies beans without that flag, so this fragment skips its own posts.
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
import com.dramerio.evaluation.adapter.KpManaFramennt3ListAdapter;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.evaluation.bean.RefreshKpListBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.dialog.CommonDialog;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManager3Entity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.view.refresh.SwipeMenu;
import com.dramerio.model.thridpart.view.refresh.SwipeMenuItem;
import com.dramerio.model.thridpart.view.refresh.SwipeMenuListView;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;

import java.util.ArrayList;
import java.util.List;

//审核管理
public class KpManagerFrament3 extends BaseFragment implements View.OnClickListener, com.dramerio.model.thridpart.view.refresh.PullToRefreshListView.OnRefreshListener, SwipeMenuListView.SwipeMenuCreatorPosition, SwipeMenuListView.OnMenuItemClickListener {
    /**
     * List with pull-down refresh and pull-up load-more; its callbacks drive onRefresh and
     * onLoadMore.
     */
    private PullToRefreshListView mRefreshView;
    private KpManaFramennt3ListAdapter adapter;
    /**
     * Sent as "count" on each request and used as the divisor when totalPage is derived from
     * total_count.
     */
    private final int PAGE_SIZE = 20;
    /**
     * curPage is 1-based: onRefresh sets it to 1 and onLoadMore increments it; totalPage comes
     * from the server's total_count.
     */
    private int totalPage, curPage;
    /**
     * Tells the response handlers whether the request in flight appends a page or replaces the
     * list, and which finish mode to report.
     */
    private boolean isLoadMore = false;

    /**
     * Overwritten on each successful response with that page's rows and the raw total count.
     */
    private KpManaFragBean kpManaFragBean = new KpManaFragBean();
    /**
     * Defaults to 9 and is overwritten from the arguments in initUI, then passed to the adapter.
     */
    private int type = 9;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kp_manager23;
    }

    private KPManagerActivity kpManagerActivity;

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // getArguments() returns null when no arguments were set, so this fragment must be created
        // with an arguments bundle.
        type = getArguments().getInt("type", 9);
        // The cast requires the host activity to be a KPManagerActivity.
        kpManagerActivity = (KPManagerActivity) act;
        mRefreshView = (PullToRefreshListView) v.findViewById(R.id.kpmana_refresh);
        mRefreshView.setCanPullUpAndDowm(true, true, true);
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setSwipeMenuCreator(this);
        mRefreshView.setOnMenuItemClickListener(this);
        mRefreshView.setPreventSlide(true);
        // Only users with role id "101" get a long-press that opens the row's swipe menu; other
        // roles can still swipe.
        if (AppMgrUtils.getInstance().getUserInfo().getRoleID().equals("101")) {
            mRefreshView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.getItem(position);
                    mRefreshView.getmSwipeListView().smoothOpenMenu(position);
                    return false;
                }
            });
        }
        // The adapter must exist before the refresh callback runs, because onRefresh calls
        // adapter.clearData().
        initSelect();
        fillAdapter();
        autoRefresh();
    }

    /**
     * Filter bar: each layout opens a picker in onClick, and each TextView shows the current
     * choice.
     */
    LinearLayout lay_selectdate, lay_selectstore, lay_selectbgzt, lay_selectmodel;
    TextView tv_date, tv_storenum, tv_bgzt, tv_model;

    private void initSelect() {
        lay_selectdate = (LinearLayout) v.findViewById(R.id.lay_selectdate);
        lay_selectstore = (LinearLayout) v.findViewById(R.id.lay_selectstore);
        lay_selectbgzt = (LinearLayout) v.findViewById(R.id.lay_selectbgzt);
        lay_selectmodel = (LinearLayout) v.findViewById(R.id.lay_selectmodel);

        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tv_storenum = (TextView) v.findViewById(R.id.tv_storenum);
        tv_bgzt = (TextView) v.findViewById(R.id.tv_bgzt);
        tv_model = (TextView) v.findViewById(R.id.tv_model);


        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        lay_selectbgzt.setOnClickListener(this);
        lay_selectmodel.setOnClickListener(this);
        // Shows a range chosen before the view was built, as "start~end"; it needs both ends to be
        // set.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            tv_date.setText(startDate + "~" + endDate);
        }
    }

    @Override
    public void updateFragment() {
        // The null check covers calls that come before initUI has created the list.
        if (mRefreshView != null) {
            mRefreshView.autoRefresh();
        }


    }

    private void fillAdapter() {
        adapter = new KpManaFramennt3ListAdapter((KPManagerActivity) act, type);
        mRefreshView.setAdapter(adapter);

        // Lets the adapter ask whether a swipe menu is open; if one is open it is closed and true
        // is returned, so the adapter knows the touch went to closing the menu.
        adapter.setOpenLis(new KpManaFramennt3ListAdapter.SwipemenuListViewIsOpen() {
            @Override
            public boolean isOpen() {
                if (KpManagerFrament3.this.mRefreshView.getmSwipeListView().mTouchView != null && KpManagerFrament3.this.mRefreshView.getmSwipeListView().mTouchView.isOpen()) {
                    KpManagerFrament3.this.mRefreshView.getmSwipeListView().mTouchView.smoothCloseMenu();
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
    public void onRefresh(PullToRefreshListView refreshView) {
        // A refresh always restarts from page 1 with an empty adapter.
        adapter.clearData();
        isLoadMore = false;
        curPage = 1;
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshListView refreshView) {
        // curPage is incremented before the check. With totalPage 3 and curPage 3, it becomes 4,
        // no request is sent, and the list reports the no-more-data state (2).
        isLoadMore = true;
        curPage++;
        if (curPage <= totalPage) {
            request();
        } else {
            mRefreshView.loadmoreFinish(2);
        }
    }

    private void request() {
        // The loading view is hidden again in both onSuccess and onFailed.
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("count", PAGE_SIZE);
        nameValueUtils.put("page", curPage);


        // selectStoreId is a comma-separated id list. An empty string means no store filter is
        // sent.
        if (!TextUtils.isEmpty(selectStoreId)) {
            nameValueUtils.put("store_ids", selectStoreId);
        }
        // Both ends are needed; they become whole-day bounds, from 00:00:00 on the start day to
        // 23:59:59 on the end day, so the end day is included.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            nameValueUtils.put("start_time", startDate + " 00:00:00");
            nameValueUtils.put("end_time", endDate + " 23:59:59");
        }
        if (mSingleChooseBgZTBean != null && !TextUtils.isEmpty(mSingleChooseBgZTBean.id)) {
            nameValueUtils.put("audit_status", mSingleChooseBgZTBean.id);
        }
        // Template ids are joined with commas and the trailing comma is removed, so ids 4, 7 and 9
        // are sent as "4,7,9".
        if (moreChooseHttpStrBeans != null && moreChooseHttpStrBeans.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (MoreChooseHttpStrBean moreChooseHttpStrBean : moreChooseHttpStrBeans) {
                sb.append(moreChooseHttpStrBean.id);
                sb.append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            nameValueUtils.put("template_ids", sb.toString());
        }

        EvaluationManager.getInstance().kpCheck(nameValueUtils, new BaseIF<EvaluationManager3Entity>() {
            @Override
            public void onSuccess(EvaluationManager3Entity evaluationManager3Entity) {
                hideViewStubLoading();

                // hasTotal controls both the count broadcast and the page math; a response without
                // total_count leaves totalPage unchanged.
                boolean hasTotal = evaluationManager3Entity != null && evaluationManager3Entity.data != null && !TextUtils.isEmpty(evaluationManager3Entity.data.total_count);
                if (hasTotal) {
                    // Publishes the total record count as audit_count for EventBus subscribers.
                    RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                    refreshKpListBean.audit_count = evaluationManager3Entity.data.total_count;
                    EventBus.getDefault().post(refreshKpListBean);
                }
                // totalPage is recomputed on every refresh, and on a load-more while it is still 0,
                // whenever the response carries a total_count.
                if (hasTotal && (!isLoadMore || totalPage == 0)) {
                    int totalCount = Integer.parseInt(evaluationManager3Entity.data.total_count);
                    // Ceiling division: 45 records gives 45/20 = 2, plus 1 for the remainder of 5,
                    // so 3 pages; 40 gives exactly 2. A non-numeric total_count makes parseInt
                    // throw.
                    int count = totalCount / PAGE_SIZE + (totalCount % PAGE_SIZE > 0 ? 1 : 0);
                    totalPage = count;
                }
                // The first argument is true for a refresh and false for a load-more; 0 reports
                // success.
                mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 0);
                List<KpManaFragBean.KpManaFragBeanData> kpManaFragBeanDataList = manageToKpManaFragBean(evaluationManager3Entity);
                kpManaFragBean.Data = kpManaFragBeanDataList;
                // This holds the raw record count, not the page count computed above.
                kpManaFragBean.totalPage = hasTotal ? Integer.parseInt(evaluationManager3Entity.data.total_count) : 0;

                // A load-more appends the new page. A refresh passes true to the adapter, after
                // onRefresh has already cleared its data.
                if (isLoadMore) {
                    adapter.updateAdapter(kpManaFragBeanDataList);
                } else {
                    adapter.updateAdapter(kpManaFragBeanDataList, true);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // Rolls back the increment from onLoadMore, so the next pull-up asks for the same
                // page again; 1 reports failure.
                if (isLoadMore) {
                    curPage--;
                }
                mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 1);

                hideViewStubLoading();
            }
        });
    }

    /**
     * Maps response items to the adapter's row type; a null response, data or item list gives an
     * empty list.
     */
    private List<KpManaFragBean.KpManaFragBeanData> manageToKpManaFragBean(EvaluationManager3Entity evaluationManager3Entity) {
        List<KpManaFragBean.KpManaFragBeanData> kpManaFragBeanDataList = new ArrayList<>();
        if (evaluationManager3Entity == null || evaluationManager3Entity.data == null || evaluationManager3Entity.data.items == null) {
            return kpManaFragBeanDataList;
        }
        for (EvaluationManager3Entity.Items items1 : evaluationManager3Entity.data.items) {
            KpManaFragBean.KpManaFragBeanData kpManaFragBeanData = new KpManaFragBean.KpManaFragBeanData();
            kpManaFragBeanData.id = items1.examine_id;
            kpManaFragBeanData.name = items1.store_name;
            kpManaFragBeanData.time = items1.create_time;
            kpManaFragBeanData.status = items1.audit_status;
            kpManaFragBeanData.type = items1.type;
            kpManaFragBeanData.score = items1.score;
            kpManaFragBeanData.total_score = items1.total_score;
            kpManaFragBeanData.title = items1.title;
            // kpType is 20 only when mission_id is exactly "0"; any other value, including null,
            // gives 19.
            if (items1.mission_id != null && items1.mission_id.equals("0")) {
                kpManaFragBeanData.kpType = 20;
            } else {
                kpManaFragBeanData.kpType = 19;
            }
            kpManaFragBeanData.mission_userids = items1.mission_userids;
            kpManaFragBeanData.mission_id = items1.mission_id;


            kpManaFragBeanDataList.add(kpManaFragBeanData);
        }
        return kpManaFragBeanDataList;
    }

    /**
     * Index returned by the date picker and sent back to it on the next open; it stays -1 until a
     * date range is chosen.
     */
    private int mIndex = -1;
    private String selectStoreId = "";
    SingleChooseStrBean mSingleChooseBgZTBean;
    String startDate;
    String endDate;
    /**
     * Chosen templates. Starts empty, which means no template filter is sent.
     */
    ArrayList<MoreChooseHttpStrBean> moreChooseHttpStrBeans = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. Each accepted branch stores the choice, updates its
        // label, refreshes page 1, and posts the choice with isRefreshingFragment3 set.
        if (resultCode == Activity.RESULT_OK) {
            //选择门店
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE) {
                selectStoreId = data.getStringExtra("choose_store_id");
                // The label shows how many ids were chosen, so "3,8,12" shows 3 followed by the
                // string resource.
                tv_storenum.setText(getStoreIds(selectStoreId).size() + getString(R.string.evaluation_str34));
                mRefreshView.autoRefresh();
                RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                refreshKpListBean.selectStoreId = selectStoreId;
                refreshKpListBean.isRefreshingFragment3 = true;
                EventBus.getDefault().post(refreshKpListBean);
            }
            //选择日期
            else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE) {
                ChooseDateActivity.ChooseDateInfo chooseDateInfo3 = ChooseDateActivity.getDateArray(data);
                mIndex = chooseDateInfo3.mIndex;
                startDate = chooseDateInfo3.mDataStr;
                endDate = chooseDateInfo3.mDataStrEnd;
                tv_date.setText(startDate + "~" + endDate);
                mRefreshView.autoRefresh();
                RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                refreshKpListBean.mIndex = chooseDateInfo3.mIndex;
                refreshKpListBean.startDate = chooseDateInfo3.mDataStr;
                refreshKpListBean.endDate = chooseDateInfo3.mDataStrEnd;
                refreshKpListBean.isRefreshingFragment3 = true;
                EventBus.getDefault().post(refreshKpListBean);
            }
            //选择报告状态
            else if (RequestCodeUtils.REQUEST_CODE_SELECT_KP_STATE == requestCode) {
                SingleChooseStrBean nowSelectStatus = (SingleChooseStrBean) data.getSerializableExtra("select_bean");
                // A null status result keeps the previous status filter.
                if (nowSelectStatus != null) {
                    mSingleChooseBgZTBean = nowSelectStatus;
                    tv_bgzt.setText(mSingleChooseBgZTBean.name);
                    mRefreshView.autoRefresh();
                    RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                    refreshKpListBean.mSingleChooseBgZTBean = nowSelectStatus;
                    refreshKpListBean.isRefreshingFragment3 = true;
                    EventBus.getDefault().post(refreshKpListBean);
                }

            }
            //选择模版
            else if (RequestCodeUtils.REQUEST_CODE_SELECT_KP_MODEL == requestCode) {
                ArrayList<MoreChooseHttpStrBean> list = (ArrayList<MoreChooseHttpStrBean>) data.getSerializableExtra("extra_select_items");
                // A null or empty result keeps the previous templates, so this path never clears
                // the template filter.
                if (list != null && list.size() > 0) {
                    moreChooseHttpStrBeans = list;
                    // Several templates show a count; a single template shows its own name.
                    if (moreChooseHttpStrBeans.size() > 1) {
                        tv_model.setText(moreChooseHttpStrBeans.size() + getString(R.string.evaluation_str35));
                    } else {
                        tv_model.setText(moreChooseHttpStrBeans.get(0).name);
                    }
                    mRefreshView.autoRefresh();
                    RefreshKpListBean refreshKpListBean = new RefreshKpListBean();
                    refreshKpListBean.modelList = list;
                    refreshKpListBean.isRefreshingFragment3 = true;
                    EventBus.getDefault().post(refreshKpListBean);
                }

            }
        }
    }

    /**
     * Splits a comma-separated id string. Null or empty input gives an empty list. String.split
     * drops trailing empty entries but keeps inner ones, so "a,,b" gives three entries.
     */
    public static ArrayList<String> getStoreIds(String store_id) {
        ArrayList<String> workIds = new ArrayList<>();
        if (!TextUtils.isEmpty(store_id)) {
            String[] split = store_id.split(",");
            for (String s : split) {
                workIds.add(s);
            }
        }
        return workIds;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_selectdate) {
            Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
            intent.putExtra("mIndex", mIndex);
            intent.putExtra("mDateStrStart", startDate);
            intent.putExtra("mDateStrEnd", endDate);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        } else if (v.getId() == R.id.lay_selectstore) {
            Intent intent = new Intent(getActivity(), CommChooseStoreActivity.class);
            intent.putExtra("choose_store_id", selectStoreId);
            intent.putExtra("issupportmorestore", true);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        } else if (v.getId() == R.id.lay_selectbgzt) {
            Intent intent = new Intent(getActivity(), SingleChooseStrActivity.class);
            intent.putExtra("extra_type", "kp_kpgl_shgl_type");
            //返回选择过的 实体类型
            intent.putExtra("select_bean", mSingleChooseBgZTBean);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_KP_STATE);
        } else if (v.getId() == R.id.lay_selectmodel) {
            Intent intent = new Intent(getActivity(), MoreChooseHttpStrActivity.class);
            intent.putExtra("extra_type", 1);
            intent.putExtra("key_is_sigle", false);
            intent.putExtra("extra_select_items", moreChooseHttpStrBeans);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_KP_MODEL);
        }
    }

    @Override
    public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
        final CommonDialog dialog = new CommonDialog(getContext());
        // The row id is read before the dialog opens, so the delete targets the row that was
        // swiped even if the list changes later.
        final String id = adapter.getItem(position).id;
        final NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("examine_id", id);
        // menu item 0 is the delete item
        if (index == 0) {
            dialog.setDialogText(getString(R.string.kp_manager_willdel));
            dialog.addCallback(new CommonDialog.DialogIF() {
                @Override
                public void onConfirm() {
                    showViewStubLoading();
                    EvaluationManager.getInstance().kpCheckDel(nameValueUtils, new BaseIF<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity storeManager) {
                            hideViewStubLoading();
                            mRefreshView.autoRefresh();
                        }

                        @Override
                        public void onFailed(VolleyEntity entity) {
                            hideViewStubLoading();
                            showContent(getActivity(), R.string.comm_kp_scsb);
                        }
                    });
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onCreateSwipeMenuPosition(final int position, SwipeMenu menu) {
        SwipeMenuItem openItem1 = new SwipeMenuItem(getContext());
        // set item background
        openItem1.setBackground(new ColorDrawable(Color.RED));
        openItem1.setTitle(R.string.delete);
        openItem1.setWidth(mRefreshView.getListView().dp2px(90));
        // set item title fontsize
        openItem1.setTitleSize(18);
        // set item title font color
        openItem1.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(openItem1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy ties the subscription to the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Applies filter changes posted by other senders. Only the first matching branch runs, checked
     * in the order date, store, templates, status, so a bean that carries both a date range and
     * stores updates only the date. The handler writes to the filter TextViews, so it expects
     * initUI to have run.
     */
    public void onEventMainThread(RefreshKpListBean refreshKpListBean) {
        if (refreshKpListBean != null) {

            // Both dates must be present; a bean with only one of them falls through to the store
            // check.
            if (!refreshKpListBean.isRefreshingFragment3 && !TextUtils.isEmpty(refreshKpListBean.startDate) && !TextUtils.isEmpty(refreshKpListBean.endDate)) {
                mIndex = refreshKpListBean.mIndex;
                startDate = refreshKpListBean.startDate;
                endDate = refreshKpListBean.endDate;
                tv_date.setText(startDate + "~" + endDate);
                mRefreshView.autoRefresh();
            } else if (!refreshKpListBean.isRefreshingFragment3 && !TextUtils.isEmpty(refreshKpListBean.selectStoreId)) {
                selectStoreId = refreshKpListBean.selectStoreId;
                tv_storenum.setText(getStoreIds(refreshKpListBean.selectStoreId).size() + getString(R.string.evaluation_str34));
                mRefreshView.autoRefresh();
            } else if (!refreshKpListBean.isRefreshingFragment3 && refreshKpListBean.modelList != null && refreshKpListBean.modelList.size() > 0) {
                moreChooseHttpStrBeans = refreshKpListBean.modelList;
                if (moreChooseHttpStrBeans.size() > 1) {
                    tv_model.setText(moreChooseHttpStrBeans.size() + getString(R.string.evaluation_str35));
                } else {
                    tv_model.setText(moreChooseHttpStrBeans.get(0).name);
                }
                mRefreshView.autoRefresh();
            } else if (!refreshKpListBean.isRefreshingFragment3 && refreshKpListBean.mSingleChooseBgZTBean != null) {
                mSingleChooseBgZTBean = refreshKpListBean.mSingleChooseBgZTBean;
                tv_bgzt.setText(mSingleChooseBgZTBean.name);
                mRefreshView.autoRefresh();
            }

        }
    }
}
