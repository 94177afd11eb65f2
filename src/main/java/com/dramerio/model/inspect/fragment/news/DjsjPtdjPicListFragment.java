/*
 * Shows the server's inspection pictures as a pull-to-refresh list grouped by store, in one of two
 * modes chosen by the "ptdjtype" argument: PTDJ_QBWJ or PTDJ_YDJ. Filters arrive through
 * requestQbwjByFilter, requestYdjByFilter, the store picker result or an EventBus
 * RefreshInspectPicBean, and each ends in mRefreshLayout.autoRefresh(), whose onRefresh callback
 * reloads page one through loadInfo. loadInfo builds the mode's query and merges each page into
 * the shared list field, which the adapter, the selection counter and the batch buttons all read.
 * In PTDJ_QBWJ mode, selected pictures can be sent to InspectPtdjPicDaiChuLiActivity, or sent in
 * one batch request, once isZxr has checked the user against allTaskUsers.
 */
package com.dramerio.model.inspect.fragment.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectDjsjSelectStoreActivity;
import com.dramerio.model.inspect.activity.InspectMainActivity;
import com.dramerio.model.inspect.activity.InspectPtdjPicDaiChuLiActivity;
import com.dramerio.model.inspect.activity.InspectPtdjPicDetailActivity;
import com.dramerio.model.inspect.activity.TaskDetailActivity;
import com.dramerio.model.inspect.adapter.DjsjPictureAdapter;
import com.dramerio.model.inspect.bean.RefreshInspectPicBean;
import com.dramerio.model.inspect.utils.ItemUtils;
import com.dramerio.model.thridpart.activity.common.SingleChooseHttpStrBean;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectBatchPicHandleEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDjsjSearchRenwuListEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPictureEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPictureEntity.PictureData;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtRenwuDetailEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjPicListEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUnhandleStoresEntity;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IUserInfoCallback;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

/**
 * Works as both the list's scroll listener and its pull-down and load-more listener, so
 * initListener must run before any refresh callbacks arrive. It assumes a parent fragment of type
 * DjsjSecendFragment, because two places cast getParentFragment() to it.
 */
public class DjsjPtdjPicListFragment extends BaseFragment implements AbsListView.OnScrollListener, PullToRefreshListView.OnRefreshListener, PullToRefreshListView.OnRefreshDistanceListener, View.OnClickListener {

    /**
     * Set in initUI. onEventMainThread, refresh and the filter methods all call autoRefresh on it,
     * so they need initUI to have run first.
     */
    PullToRefreshListView mRefreshLayout;
    private LinearLayout mLayoutTitle;
    /**
     * First visible row from the last onScroll call. It is compared with the new one so the
     * floating title text changes only when the top row changes, and loadInfo passes it to
     * getLastTime.
     */
    private int mLastFirstVisibleItem;

    private TextView mTvTitleTime;
    private TextView mTvCount;
    private TextView mchangeStore;
    private DjsjPictureAdapter mListAdapter;
    /**
     * Page value sent as "page". onRefresh resets it to "1", and loadInfo overwrites it with the
     * response's next_page each time it adds an item. onLoadMore stops paging once it is empty.
     */
    public String next_page;
    /**
     * Sent as "count" with every list request, so one page asks for 40 items.
     */
    private static final String PAGE_LIMIT = "40";
    /**
     * Area selection handed back by InspectDjsjSelectStoreActivity and passed back to it on the
     * next open. Both filter methods clear it.
     */
    private String areaChooseStoreIds;

    /**
     * True until the first onRefresh. initData only runs the first-load requests while it is set.
     */
    private boolean mIsFirst = true;
    /**
     * Chosen by onRefresh (true) or onLoadMore (false). loadInfo uses it to decide whether to
     * clear list before merging, and which finish call to make on the refresh view.
     */
    private boolean mIsRefresh = true;

    /**
     * Set again in onCreate from the arguments. Every mode branch in the class compares against
     * the two constants below.
     */
    private String type = PTDJ_QBWJ;
    public static final String PTDJ_QBWJ = "2";
    /**
     * 已点检
     */
    public static final String PTDJ_YDJ = "3";

    /**
     * Use this to create the fragment, because onCreate reads "ptdjtype" from the arguments and
     * the later type.equals calls need a non-null value.
     */
    public static DjsjPtdjPicListFragment newInstance(String type) {
        DjsjPtdjPicListFragment fragment = new DjsjPtdjPicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ptdjtype", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_djsj_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment came from newInstance.
        type = getArguments().getString("ptdjtype");
        // Registered here and unregistered in onDestroy, so refresh events are received for the
        // whole life of the fragment and not only while its view is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread. The type check means only
     * the fragment whose mode matches the event reloads, and any sibling of the other mode ignores
     * it.
     */
    public void onEventMainThread(RefreshInspectPicBean event) {
        if (event != null && event.isSuccess && type.equals(event.type)) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // v is the root view inflated from getLayoutResId by BaseFragment.
        mRefreshLayout = (PullToRefreshListView) v.findViewById(R.id.ptrl_user_picture_layout);
        mLayoutTitle = (LinearLayout) v.findViewById(R.id.ll_user_picture_title);
        mTvTitleTime = (TextView) v.findViewById(R.id.tv_itemview_picture_time);
        mTvCount = (TextView) v.findViewById(R.id.tv_count);
        mchangeStore = (TextView) v.findViewById(R.id.tv_itemview_picture_change_store);
        mchangeStore.setOnClickListener(this);

        // Top task bar and batch-action views. lay_top starts hidden and setTaskName shows it
        // later in PTDJ_QBWJ mode. The bottom bar with the batch buttons exists only in PTDJ_QBWJ
        // mode.
        lay_top = v.findViewById(R.id.lay_top);
        tv_taskname = v.findViewById(R.id.tv_taskname);
        tv_taskdetail = v.findViewById(R.id.tv_taskdetail);
        tv_choosenum = v.findViewById(R.id.tv_choosenum);
        tv_pilianghege = v.findViewById(R.id.tv_pilianghege);
        tv_piliangbuhege = v.findViewById(R.id.tv_piliangbuhege);
        tv_piliangbuhege.setOnClickListener(this);
        tv_pilianghege.setOnClickListener(this);

        lay_top.setVisibility(View.GONE);
        v.findViewById(R.id.laybottom).setVisibility(type.equals(PTDJ_QBWJ) ? View.VISIBLE : View.GONE);

        mLayoutTitle.setVisibility(View.GONE);
        // Turns on both pull-down refresh and load-more for the list.
        mRefreshLayout.setCanPullUpAndDowm(true, true, true);
        // Builds the empty-list message. The span covers where the link text first occurs inside
        // the full message, so inspect_strstr4 must appear in inspect_strstr3 (and the _1 pair
        // likewise): otherwise indexOf returns -1 and setSpan rejects the range.
        String string = getString(R.string.inspect_strstr3);
        int start = string.indexOf(getString(R.string.inspect_strstr4));
        int end = string.indexOf(getString(R.string.inspect_strstr4)) + getString(R.string.inspect_strstr4).length();
        // PTDJ_QBWJ mode swaps in its own message and link text before the span is made.
        if (type.equals(PTDJ_QBWJ)) {
            string = getString(R.string.inspect_strstr3_1);
            start = string.indexOf(getString(R.string.inspect_strstr4_1));
            end = string.indexOf(getString(R.string.inspect_strstr4_1)) + getString(R.string.inspect_strstr4_1).length();
        }
        SpannableString spannableString = new SpannableString(string);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the link opens the store picker in PTDJ_QBWJ mode. In other modes it
                // posts InspectMainActivity.ClickRightTitleBean on EventBus for the host to
                // handle.
                if (type.equals(PTDJ_QBWJ)) {
                    slectStore();
                } else {
                    EventBus.getDefault().post(new InspectMainActivity.ClickRightTitleBean());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the orange text colour with an underline, on top of the
                // default link styling.
                ds.setColor(getResources().getColor(R.color.textcolorFF860D));
                ds.setUnderlineText(true);
            }
        };
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start is inside the span and text
        // inserted at the end is not. The string is not edited after this, so only the start and
        // end indexes matter.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mRefreshLayout.setNoneTextLink(spannableString);
        mRefreshLayout.setRefreshViewVisibility(View.GONE);
    }

    /**
     * Needs a current plan, because its id goes out as "qbwj_cat_id". Without one it shows a
     * no-data message and opens nothing. The current store, date range and area selection are
     * passed so the picker opens on the active filter.
     */
    private void slectStore() {
        if (mCurrentPlan == null) {
            showContent(getActivity(), R.string.nodata);
            return;
        }
        Intent intent = new Intent(getActivity(), InspectDjsjSelectStoreActivity.class);
        intent.putExtra("store_list", storeid);
        intent.putExtra("qbwj_date_start", startDate);
        intent.putExtra("qbwj_date_end", endDate);
        intent.putExtra("qbwj_cat_id", mCurrentPlan.id);
        intent.putExtra("show_select_store_by_area", true);
        intent.putExtra("key_area_select_store", areaChooseStoreIds);
        // The result comes back in onActivityResult under REQUEST_CODE_SELECT_STORE.
        startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mListAdapter = new DjsjPictureAdapter(act, !type.equals(PTDJ_YDJ), new DjsjPictureAdapter.IDjsjPictureListCallback() {
            @Override
            public void onPictureListClick(PictureData listBean, int position) {
                if (type.equals(PTDJ_QBWJ)) {
                    InspectPtdjPicListEntity.ItemsBean bean = (InspectPtdjPicListEntity.ItemsBean) listBean.obj;
                    ArrayList<InspectPtdjPicListEntity.ItemsBean> beans = new ArrayList<>();
                    beans.add(bean);
                    goPiliangChuLi(beans, true);
                } else if (type.equals(PTDJ_YDJ)) {
                    InspectPtdjPicListEntity.ItemsBean bean = (InspectPtdjPicListEntity.ItemsBean) listBean.obj;
                    Intent intent = new Intent(getActivity(), InspectPtdjPicDetailActivity.class);
                    intent.putExtra("extra_data", bean);
                    intent.putExtra("ptdjtype", type);
                    getActivity().startActivity(intent);
                }

            }

            // The adapter has already changed listBean.isSelect when this runs, so the count from
            // setChooseState includes the new pick. For example, with 30 pictures picked, a 31st
            // gives 31: the pick is undone, the list is redrawn, and setChooseState runs again so
            // the label and buttons show 30 again.
            @Override
            public void onPictureListChoose(PictureData listBean, int position) {
                // at most 30 pictures may be selected at once
                if (setChooseState() > 30) {
                    listBean.isSelect = false;
                    mListAdapter.notifyDataSetChanged();
                    setChooseState();
                    new DialogBuilder(getActivity())
                            .title(getString(R.string.inspect_str1))
                            .sureText(getString(R.string.inspect_task58))
                            .message(getString(R.string.inspect_strstr11))
                            .setCancelable(true)
                            .setSureOnClickListener((view, dialog) -> {
                                if (dialog != null)
                                    dialog.dismiss();
                            })
                            .setCancelOnClickListener((view, dialog) -> {
                                if (dialog != null)
                                    dialog.dismiss();
                            }).build().show();
                }
            }

            @Override
            public void onChangeStoreClick() {
                slectStore();
            }
        });
        mRefreshLayout.setAdapter(mListAdapter);
        // First-load path. PTDJ_YDJ reloads straight away with the default stores. The other mode
        // first fetches the plan list, then the unhandled stores, and only then reloads.
        if (mIsFirst) {
            if (type.equals(PTDJ_YDJ)) {
                mchangeStore.setVisibility(View.GONE);
                // Must run before autoRefresh, so the first PTDJ_YDJ request already carries the
                // host activity's store ids.
                updateDefaultStoreIds();
                mRefreshLayout.autoRefresh();
            } else {
                mchangeStore.setVisibility(View.VISIBLE);
                showViewStubLoading();
                NameValueUtils values = new NameValueUtils();
                values.put("type", "0");
                // Asks for plans with type "0" and takes the first returned plan as the current
                // one. It records that plan on the parent fragment and shows it in the top bar.
                // requestUnhandleStores then picks a store and starts the reload.
                InspectManager.getInstance().requestInspectdjsjPlanListUrl(values, new BaseIF<InspectDjsjSearchRenwuListEntity>() {
                    @Override
                    public void onSuccess(InspectDjsjSearchRenwuListEntity records) {
                        if (records != null && "0".equals(records.getCode()) && records.data != null && records.data.size() > 0) {
                            InspectDjsjSearchRenwuListEntity.PlanData planData = records.data.get(0);
                            SingleChooseHttpStrBean bean = new SingleChooseHttpStrBean(planData.cat_title, planData.cat_id);
                            bean.items = planData.items;
                            mCurrentPlan = bean;
                            setTaskName();
                            ((DjsjSecendFragment) getParentFragment()).mSingleChooseHttpRenwuBean_QBWJ = bean;
                            requestUnhandleStores();
                        } else {
                            // With no plan, the list still reloads, and loadInfo leaves out cat_id
                            // because mCurrentPlan stays null.
                            hideViewStubLoading();
                            mRefreshLayout.autoRefresh();
                        }
                    }

                    // On failure only the loading view is hidden and no reload is started, so the
                    // list stays empty until the user pulls down.
                    @Override
                    public void onFailed(VolleyEntity error) {
                        hideViewStubLoading();
                    }
                });
            }
        }

    }

    /**
     * This sets storeid to the first unhandled store for the plan and date range, and then
     * reloads. That replaces any store set earlier. If the list is empty or the lookup fails,
     * storeid is kept and the list still reloads. records.data is expected to be non-null here.
     */
    private void requestUnhandleStores() {
        // It returns at once without a plan, which leaves the loading view up when it was called
        // from initData. initData only calls it after setting a plan, though.
        if (mCurrentPlan == null) return;
        NameValueUtils values = new NameValueUtils();
        values.put("start_date", startDate);
        values.put("end_date", endDate);
        values.put("cat_id", mCurrentPlan.id);
        InspectManager.getInstance().requestInspectunhandledStoresList(values, new BaseIF<InspectUnhandleStoresEntity>() {
            @Override
            public void onSuccess(InspectUnhandleStoresEntity records) {
                hideViewStubLoading();
                if (records != null && !records.data.isEmpty()) {
                    InspectUnhandleStoresEntity.StoreBean bean = records.data.get(0);
                    storeid = bean.store_id;
                }
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * The item list goes through the ItemUtils singleton and not through the intent, and it
     * replaces whatever that singleton held before. Only the mode and the pass/fail flag travel as
     * extras.
     */
    private void goPiliangChuLi(ArrayList<InspectPtdjPicListEntity.ItemsBean> piliangChuliItems, boolean isHege) {
        Intent intent = new Intent(getActivity(), InspectPtdjPicDaiChuLiActivity.class);
        ItemUtils.getInstance().setPiLiangItems(piliangChuliItems);
        intent.putExtra("ptdjtype", type);
        intent.putExtra("HegeOrBuhege", isHege);
        getActivity().startActivity(intent);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        mRefreshLayout.setOnScrollListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnRefreshDistanceListener(this);
    }

    /**
     * Runs both for a user pull and for every autoRefresh call. It resets paging to page 1, and
     * loadInfo then clears the list before merging.
     */
    @Override
    public void onRefresh(PullToRefreshListView pullToRefreshLayout) {
        // Clearing this stops a later initData call from running the first-load requests again.
        mIsFirst = false;
        mIsRefresh = true;
        next_page = "1";
        loadInfo();
    }

    public void refresh() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * An empty next_page means the last response gave no next page. The request is then skipped
     * and the footer is closed with state 2, not the 0 or 1 that onFinishRefreshOrLoad passes
     * after a request.
     */
    @Override
    public void onLoadMore(PullToRefreshListView pullToRefreshLayout) {
        mIsRefresh = false;
        if (TextUtils.isEmpty(next_page)) {
            mRefreshLayout.loadmoreFinish(2);
        } else {
            loadInfo();
        }
    }

    /**
     * Hides the floating group title while the list is pulled down. onScroll shows it again once
     * the first row scrolls above the top.
     */
    @Override
    public void onRefreshDistance(float offset) {
        if (offset > 0 && mLayoutTitle.getVisibility() == View.VISIBLE) {
            mLayoutTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Store groups, each with its pictures, built up by loadInfo across pages. The adapter,
     * setChooseState and the batch buttons all read it, and selection state lives in each
     * PictureData.isSelect.
     */
    ArrayList<InspectPictureEntity> list = new ArrayList<>();

    /**
     * Date range sent with every list and unhandled-store request. Both filter methods replace it.
     */
    String startDate = DateUtils.getInstance().createDateToYMD(6);
    String endDate = DateUtils.getInstance().createDateToYMD();
    /**
     * Plan for PTDJ_QBWJ mode. It supplies cat_id for loadInfo, the picker and the detail request.
     */
    SingleChooseHttpStrBean mCurrentPlan;
    /**
     * Plan and item tree choices for PTDJ_YDJ mode. loadInfo turns them into cat_id and item_id.
     */
    ArrayList<TreeBean> mYclCurrentPlanList;
    ArrayList<TreeBean> selectedUsers;
    /**
     * Comma-separated store ids sent as "store_ids". It can be set by the host activity, the
     * unhandled-store lookup, a filter call or the store picker, and the latest of these wins.
     */
    String storeid;
    String yuqiid;
    String ztid;

    /**
     * Builds one page request for the current mode from the fields above. Optional filters are
     * left out when empty rather than sent blank.
     */
    private void loadInfo() {
        NameValueUtils values = new NameValueUtils();
        values.put("count", PAGE_LIMIT);
        values.put("page", next_page);
        values.put("start_date", startDate);
        values.put("end_date", endDate);
        // PTDJ_QBWJ asks for handle_status "0" and filters by one plan and the "exceed_status"
        // choice. PTDJ_YDJ asks for handle_status "1" and filters by plan trees, status and users.
        if (type.equals(PTDJ_QBWJ)) {
            values.put("handle_status", "0");
            if (!TextUtils.isEmpty(storeid)) {
                values.put("store_ids", storeid);
            }
            String cat_id_YDJ = mCurrentPlan != null ? mCurrentPlan.id : "";
            if (!TextUtils.isEmpty(cat_id_YDJ)) {
                values.put("cat_id", cat_id_YDJ);
            }
            if (!TextUtils.isEmpty(yuqiid))
                values.put("exceed_status", yuqiid);
        } else if (type.equals(PTDJ_YDJ)) {
            values.put("handle_status", "1");
            if (!TextUtils.isEmpty(storeid)) {
                values.put("store_ids", storeid);
            }
            // HashSets drop repeats before the ids are joined. For example, plan nodes with parent
            // ids A, A and B give "A,B" or "B,A", because a HashSet keeps no order.
            HashSet<String> parentId = new HashSet<String>();
            HashSet<String> itemId = new HashSet<String>();
            if (mYclCurrentPlanList != null) {
                for (TreeBean bean : mYclCurrentPlanList) {
                    parentId.add(bean.parentId);
                    itemId.add(bean.itemId);
                }
            }
            if (parentId.size() > 0) {
                StringBuilder catIds = new StringBuilder();
                for (String id : parentId) {
                    catIds.append(id).append(",");
                }
                // Removes the trailing comma left by the loop. The length check guards the empty
                // case, though an empty set never reaches this point.
                if (catIds.length() > 0) {
                    catIds.deleteCharAt(catIds.length() - 1);
                }
                values.put("cat_id", catIds.toString());
            }
            if (itemId.size() > 0) {
                StringBuilder itemIds = new StringBuilder();
                for (String id : itemId) {
                    itemIds.append(id).append(",");
                }
                if (itemIds.length() > 0) {
                    itemIds.deleteCharAt(itemIds.length() - 1);
                }
                values.put("item_id", itemIds.toString());
            }

            if (!TextUtils.isEmpty(ztid)) {
                values.put("ok_status", ztid);
            }
            // User ids are joined from a list, not a set, so repeated users are sent more than
            // once.
            if (selectedUsers != null && selectedUsers.size() > 0) {
                StringBuilder userIds = new StringBuilder();
                for (TreeBean bean : selectedUsers) {
                    userIds.append(bean.itemId).append(",");
                }
                if (userIds.length() > 0) {
                    userIds.deleteCharAt(userIds.length() - 1);
                }
                values.put("user_id", userIds.toString());
            }
        }
        // On success the refresh or load-more indicator is closed before the response is checked.
        // A response with a non-zero code therefore still ends the spinner, and on refresh it
        // still empties the list.
        InspectManager.getInstance().requestInspectPtPicList(values, new BaseIF<InspectPtdjPicListEntity>() {
            @Override
            public void onSuccess(InspectPtdjPicListEntity entity) {
                onFinishRefreshOrLoad(mIsRefresh, 0);
                // Only a refresh clears the groups. A load-more appends, so a store whose pictures
                // span two pages keeps one group.
                if (mIsRefresh) {
                    list.clear();
                }
                // Items with an empty store_name are skipped. The rest are put into groups by
                // store name, in order of first appearance. For example, the stores X, Y, X give
                // groups [X: 2 pictures, Y: 1].
                if (entity != null && "0".equals(entity.getCode()) && entity.data != null && entity.data.items != null && entity.data.items.size() > 0) {
                    for (InspectPtdjPicListEntity.ItemsBean item : entity.data.items) {
                        String key = item.store_name;
                        if (!TextUtils.isEmpty(key)) {
                            InspectPictureEntity entityitem = null;
                            // Linear search for an existing group, so each item costs one pass
                            // over the groups.
                            for (InspectPictureEntity t : list) {
                                if (t.groupname.equals(key)) {
                                    entityitem = t;
                                    break;
                                }
                            }
                            if (null == entityitem) {
                                entityitem = new InspectPictureEntity();
                                entityitem.groupname = key;
                                list.add(entityitem);
                            }
                            InspectPictureEntity.PictureData data = new InspectPictureEntity.PictureData();
                            data.groupname = key;
                            data.url = item.pic_url;
                            data.setObject(item);
                            // next_page only changes when at least one item is added. If a page
                            // adds nothing, it keeps its previous value.
                            next_page = entity.data.next_page;
                            entityitem.piclist.add(data);
                        }
                    }
                }
                // within each store: order by device, then channel, then screenshot time
                for (InspectPictureEntity t : list) {
                    if (t.piclist != null && t.piclist.size() > 0) {
                        // Sorts every group again after each page, across all the pictures loaded
                        // so far. Two pictures with the same device and channel fall back to
                        // screenshot_time.
                        Collections.sort(t.piclist, new Comparator<PictureData>() {
                            @Override
                            public int compare(PictureData o1, PictureData o2) {
                                InspectPtdjPicListEntity.ItemsBean obj1 = (InspectPtdjPicListEntity.ItemsBean) o1.obj;
                                InspectPtdjPicListEntity.ItemsBean obj2 = (InspectPtdjPicListEntity.ItemsBean) o2.obj;
                                if (obj1.device_auto_id.equals(obj2.device_auto_id)) {
                                    if (obj1.channel_id.equals(obj2.channel_id)) {
                                        return obj1.screenshot_time.compareTo(obj2.screenshot_time);
                                    } else {
                                        return obj1.channel_id.compareTo(obj2.channel_id);
                                    }
                                } else {
                                    return obj1.device_auto_id.compareTo(obj2.device_auto_id);
                                }
                            }
                        });
                    }
                }
                // The adapter gets the same list object each time. The floating title then shows
                // the time for the row remembered by mLastFirstVisibleItem.
                mListAdapter.updateAdapter(list);
                String time = mListAdapter.getLastTime(mLastFirstVisibleItem);
                mTvTitleTime.setText(time);
                // PTDJ_YDJ blanks the total so onScroll shows "()". Other modes store the server
                // total and show it as "(n)", for example "(57)".
                if (type.equals(PTDJ_YDJ)) mListAdapter.total_count = "";
                else if (entity != null && entity.data != null) {
                    mListAdapter.total_count = entity.data.total_count;
                    String count = String.format("(%s)", entity.data.total_count);
                    mTvCount.setText(count);
                }
                // Reloaded pictures start out unselected, so this recounts and updates the label
                // and batch buttons.
                setChooseState();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                onFinishRefreshOrLoad(mIsRefresh, 1);
            }
        });
    }

    /**
     * Applies the PTDJ_QBWJ filter. For role ID "101" the store ids are always replaced, even by
     * an empty value. For other roles only a non-empty value replaces them. requestUnhandleStores
     * then runs and may replace storeid again with the first unhandled store before the reload.
     */
    public void requestQbwjByFilter(String starTime, String endTime, String storeIds, SingleChooseHttpStrBean currentPlan, SingleChooseStrBean currentPlan_CJJG) {
        startDate = starTime;
        endDate = endTime;
        if ("101".equals(AppMgrUtils.getInstance().getRoleID())) {
            storeid = storeIds;
        } else {
            if (!TextUtils.isEmpty(storeIds))
                storeid = storeIds;
        }
        mCurrentPlan = currentPlan;
        yuqiid = currentPlan_CJJG != null ? currentPlan_CJJG.id : "";

        // setTaskName comes before the store lookup so the top bar and the allTaskUsers request
        // follow the new plan.
        setTaskName();
        requestUnhandleStores();
        // Cleared here, after the unhandled-store request has been sent. That request does not
        // read it, so the order has no effect on it.
        areaChooseStoreIds = null;
    }

    /**
     * Applies the PTDJ_YDJ filter, with the same role rule for store ids as requestQbwjByFilter,
     * and reloads at once with no store lookup. setTaskName only hides the top bar in this mode.
     */
    public void requestYdjByFilter(String starTime, String endTime, String storeIds, ArrayList<TreeBean> currentPlanList, ArrayList<TreeBean> bean_user, SingleChooseStrBean currentPlan_CJJG) {
        startDate = starTime;
        endDate = endTime;
        if ("101".equals(AppMgrUtils.getInstance().getRoleID())) {
            storeid = storeIds;
        } else {
            if (!TextUtils.isEmpty(storeIds))
                storeid = storeIds;
        }
        mYclCurrentPlanList = currentPlanList;
        setTaskName();
        selectedUsers = bean_user;
        ztid = currentPlan_CJJG != null ? currentPlan_CJJG.id : "";

        areaChooseStoreIds = null;
        mRefreshLayout.autoRefresh();
    }

    /**
     * Handles the two batch buttons and the change-store text. Both batch buttons run through
     * isZxr first, so nothing happens until the user lookup returns.
     */
    @Override
    public void onClick(View v) {
        if (v == tv_piliangbuhege) {
            // Gathers every selected item across all groups and opens the batch screen with the
            // flag false. Unlike the other button, no confirm dialog or request comes first.
            isZxr(new IsZxrListener() {
                @Override
                public void isZxr(boolean ok) {
                    ArrayList<InspectPtdjPicListEntity.ItemsBean> piliangChuliItems = new ArrayList<>();
                    if (list != null) {
                        for (InspectPictureEntity entity : list) {
                            if (entity.piclist != null) {
                                for (PictureData pic : entity.piclist) {
                                    if (pic.isSelect) {
                                        piliangChuliItems.add((InspectPtdjPicListEntity.ItemsBean) pic.obj);
                                    }
                                }
                            }

                        }
                    }
                    goPiliangChuLi(piliangChuliItems, false);
                }
            });
        } else if (v == tv_pilianghege) {
            // Gathers the selected pictures and asks for confirmation, showing the count. After
            // "sure" it marks them all with handle_status "1" in one batch request.
            isZxr(new IsZxrListener() {
                @Override
                public void isZxr(boolean ok) {
                    ArrayList<PictureData> chooseltems = new ArrayList<>();
                    int selectedCount = 0;
                    if (list != null) {
                        for (InspectPictureEntity entity : list) {
                            if (entity.piclist != null) {
                                for (PictureData pic : entity.piclist) {
                                    if (pic.isSelect) {
                                        selectedCount++;
                                        chooseltems.add(pic);
                                    }
                                }
                            }
                        }
                    }
                    // selectedCount changes inside the loop, so the lambda captures a final copy.
                    final int finalSelectedCount = selectedCount;
                    new DialogBuilder(getActivity())
                            .title(getString(R.string.inspect_str1))
                            .sureText(getString(R.string.inspect_task58))
                            .cancelText(getString(R.string.inspect_task57))
                            .message(getString(R.string.inspect_strstr13, selectedCount))
                            .setCancelable(true)
                            .setSureOnClickListener((view, dialog) -> {
                                if (dialog != null)
                                    dialog.dismiss();
                                // The ids are joined with commas, for example ids 7 and 9 become
                                // "7,9". "id" is only sent when something is selected, but the
                                // button only works with more than one selection anyway.
                                showViewStubLoading();
                                NameValueUtils values = new NameValueUtils();
                                values.put("handle_status", "1");
                                StringBuilder ids = new StringBuilder();
                                for (PictureData pic : chooseltems) {
                                    ids.append(((InspectPtdjPicListEntity.ItemsBean) pic.obj).id).append(",");
                                }
                                if (ids.length() > 0) {
                                    ids.deleteCharAt(ids.length() - 1);
                                    values.put("id", ids.toString());
                                }
                                InspectManager.getInstance().requestdianjianBatchPicHandle(values, new BaseIF<InspectBatchPicHandleEntity>() {
                                    @Override
                                    public void onSuccess(InspectBatchPicHandleEntity entity) {
                                        hideViewStubLoading();
                                        // On success it shows how many were handled and then
                                        // reloads page 1 through refresh(). On failure it shows an
                                        // error and keeps the selection.
                                        showContent(getActivity(), getString(R.string.inspect_strstr12, finalSelectedCount));
                                        refresh();
                                    }

                                    @Override
                                    public void onFailed(VolleyEntity error) {
                                        hideViewStubLoading();
                                        showContent(getActivity(), R.string.inspect_str39);
                                    }
                                });
                            })
                            .setCancelOnClickListener((view, dialog) -> {
                                if (dialog != null)
                                    dialog.dismiss();
                            }).build().show();
                }
            });

        } else if (v == mchangeStore) {
            slectStore();
        }

    }

    /**
     * Callback for isZxr. It is only ever called with true.
     */
    interface IsZxrListener {
        void isZxr(boolean ok);
    }

    /**
     * Lets the action go ahead for role ID "101", or for a user listed in allTaskUsers for the
     * current plan. Anyone else gets an information dialog instead. The action only starts from
     * the success path of the user lookup.
     */
    private void isZxr(IsZxrListener listener) {
        CUserManager.getInstance(getActivity()).queryUserInfo(AppMgrUtils.getInstance().getAccount(), new IUserInfoCallback<IUserInfo>() {
            @Override
            public void onUserInfoSuccess(IUserInfo userInfoEntity) {
                // allTaskUsers is filled in the background by requestInspectDetail. Until that
                // returns, isExitUser gives false, so users without role ID "101" get the dialog.
                if (userInfoEntity != null && !"101".equals(userInfoEntity.getRoleID()) && !isExitUser(userInfoEntity.getUserId())) {
                    new DialogBuilder(getActivity())
                            .title(getString(R.string.inspect_str1))
                            .sureText(getString(R.string.inspect_task58))
                            .message(getString(R.string.inspect_strstr40))
                            .setCancelable(true)
                            .setSureOnClickListener((view, dialog) -> {
                                if (dialog != null)
                                    dialog.dismiss();
                            })
                            .setCancelOnClickListener((view, dialog) -> {
                                if (dialog != null)
                                    dialog.dismiss();
                            }).build().show();
                } else {
                    listener.isZxr(true);
                }
            }

            // Left empty: when the user lookup fails, no dialog appears and the listener is not
            // called.
            @Override
            public void onUserInfoFailed(VolleyEntity error) {

            }
        });
    }

    /**
     * True when the id matches any user_id in allTaskUsers. The scan does not stop at the first
     * match. An empty id or a null list gives false.
     */
    private boolean isExitUser(String id) {
        boolean isExit = false;
        if (!TextUtils.isEmpty(id) && allTaskUsers != null) {
            for (InspectPtRenwuDetailEntity.UsersByStoresBean bean : allTaskUsers) {
                if (id.equals(bean.user_id)) {
                    isExit = true;
                }
            }
        }
        return isExit;
    }

    /**
     * Top task bar and bottom batch-bar views, found in initUI.
     */
    LinearLayout lay_top;
    TextView tv_taskname, tv_taskdetail, tv_choosenum, tv_pilianghege, tv_piliangbuhege;

    /**
     * Returns from the store picker. The area selection is kept whenever data comes back, even on
     * cancel. The store ids and the reload only follow RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE) {
            if (data != null) {
                areaChooseStoreIds = data.getStringExtra("key_area_select_store");
                if (resultCode == Activity.RESULT_OK) {
                    storeid = data.getStringExtra("store_list");
                    mRefreshLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * Counts selected pictures across all groups, shows the count and returns it. The batch
     * buttons are enabled only for two or more, so a single selection leaves them off.
     */
    private int setChooseState() {
        int num = 0;
        if (list != null) {
            for (InspectPictureEntity entity : list) {
                if (entity.piclist != null) {
                    for (PictureData pic : entity.piclist) {
                        if (pic.isSelect) {
                            num++;
                        }
                    }
                }
            }
        }
        tv_choosenum.setText(getString(R.string.inspect_strstr7, num));
        tv_pilianghege.setEnabled(num > 1);
        tv_piliangbuhege.setEnabled(num > 1);
        return num;
    }

    /**
     * In PTDJ_QBWJ mode it shows the current plan name and links the detail text to
     * TaskDetailActivity. It then starts requestInspectDetail, which refreshes the user list that
     * isZxr checks. In other modes it only hides the top bar.
     */
    private void setTaskName() {
        // For PTDJ_QBWJ the bar is already shown here, before the plan check. With a null plan it
        // stays visible with its old text while the no-data message appears.
        lay_top.setVisibility(type.equals(PTDJ_QBWJ) ? View.VISIBLE : View.GONE);
        if (type.equals(PTDJ_QBWJ)) {
            if (mCurrentPlan == null) {
                showContent(getActivity(), R.string.nodata);
                return;
            }
            if (mCurrentPlan != null && !TextUtils.isEmpty(mCurrentPlan.name)) {
                lay_top.setVisibility(View.VISIBLE);
                tv_taskname.setText(mCurrentPlan.name);
            }
            // The click handler reads mCurrentPlan when tapped, not when set, so it always opens
            // the latest plan.
            tv_taskdetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentPlan != null) {
                        TaskDetailActivity.openTaskDetailActivity(getActivity(), mCurrentPlan);
                    }
                }
            });
            requestInspectDetail();
        }
    }

    /**
     * Users attached to the current plan's stores, from requestInspectDetail. It is null until the
     * first success, and a failed request leaves the earlier value in place.
     */
    ArrayList<InspectPtRenwuDetailEntity.UsersByStoresBean> allTaskUsers;

    /**
     * Users with role ID "101" keep the store ids they already have. Others take
     * InspectMainActivity's store ids and copy them to the parent fragment, but only when hosted
     * by that activity.
     */
    private void updateDefaultStoreIds() {
        if ("101".equals(AppMgrUtils.getInstance().getRoleID())) return;
        if (getActivity() instanceof InspectMainActivity) {
            storeid = ((InspectMainActivity) getActivity()).getStoreIDS();
            ((DjsjSecendFragment) getParentFragment()).mStoreIDS_YDJ = storeid;
        }
    }

    /**
     * Closes the indicator that started the request. loadInfo passes state 0 for success and 1 for
     * failure.
     */
    private void onFinishRefreshOrLoad(boolean isRefresh, int state) {
        if (isRefresh) {
            mRefreshLayout.refreshFinish(state);
        } else {
            mRefreshLayout.loadmoreFinish(state);
        }
    }

    /**
     * Keeps a floating group title above the list. The title text follows the top row's group, and
     * the title is pushed up as that row scrolls away.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only when the top row changes does it reset the margin and replace the title with that
        // row's store name and the stored total.
        if (firstVisibleItem != mLastFirstVisibleItem) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLayoutTitle.getLayoutParams();
            layoutParams.topMargin = 0;
            mLayoutTitle.setLayoutParams(layoutParams);

            // getItem takes the list view's firstVisibleItem as an adapter position, so the two
            // must line up for the right group name to show.
            InspectPictureEntity item = mListAdapter.getItem(firstVisibleItem);
            if (item != null && !TextUtils.isEmpty(mListAdapter.getItem(firstVisibleItem).groupname)) {
                String time = mListAdapter.getItem(firstVisibleItem).groupname;
                String count = String.format("(%s)", mListAdapter.total_count);
                mTvTitleTime.setText(time);
                mTvCount.setText(count);
            }

        }
        // Stored after the compare so the next call sees a change only when the top row actually
        // moves.
        mLastFirstVisibleItem = firstVisibleItem;
        View itemView = view.getChildAt(0);
        if (itemView == null) return;
        // push the floating title up as the first item scrolls out
        int titleHeight = mLayoutTitle.getHeight();
        int bottom = itemView.getBottom();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLayoutTitle.getLayoutParams();
        // Once the first row's bottom is above the title's bottom edge, the negative margin slides
        // the title up. For example, a 60 px title and a row bottom at 40 px give a top margin of
        // -20.
        if (bottom < titleHeight) {
            layoutParams.topMargin = bottom - titleHeight;
        } else {
            layoutParams.topMargin = 0;
        }
        mLayoutTitle.setLayoutParams(layoutParams);

        // Shows the title only once the first row has partly left the top, and onRefreshDistance
        // hides it again on pull-down.
        if (itemView.getTop() < 0 && mLayoutTitle.getVisibility() != View.VISIBLE)
            mLayoutTitle.setVisibility(View.VISIBLE);

    }

    /**
     * Loads the current plan's detail with type "0" and keeps only its users_by_stores list, which
     * isZxr uses. It empties the ItemUtils item list before the request is sent.
     */
    private void requestInspectDetail() {
        if (mCurrentPlan == null) {
            showContent(getActivity(), R.string.nodata);
            return;
        }
        ItemUtils.getInstance().setItems(new ArrayList<>());
        NameValueUtils values = new NameValueUtils();
        values.put("cat_id", mCurrentPlan.id);
        values.put("type", "0");
        InspectManager.getInstance().requestInspectPtRenwuDetail(values, new BaseIF<InspectPtRenwuDetailEntity>() {
            @Override
            public void onSuccess(InspectPtRenwuDetailEntity records) {
                // A missing or failed response leaves allTaskUsers as it was, including null.
                if (records != null && "0".equals(records.getCode()) && records.data != null) {
                    InspectPtRenwuDetailEntity.DataBean data = records.data;
                    allTaskUsers = data.users_by_stores;
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
            }
        });
    }

    /**
     * Required by AbsListView.OnScrollListener. Scroll-state changes are not used.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
