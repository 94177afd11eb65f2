/*
 * Shows a paged, pull-to-refresh list of evaluation drafts, filtered by store ids, a date range
 * and a draft kind held in sort_field, where kind 2 adds is_inspection=1 to every request. initUI
 * reads the arguments, wires the list and the filter rows, then autoRefresh leads to onRefresh,
 * which resets paging and calls request. request converts each page with
 * manageDraftToKpManaFragBean and either replaces or appends adapter rows. Store and date choices
 * return through onActivityResult and are posted as RefreshKpListBean on EventBus, where
 * onEventMainThread lets a fragment of the other kind adopt the same filters. Rows swipe open a
 * single delete item, and deletion waits for a confirm dialog.
 */
package com.dramerio.evaluation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.evaluation.adapter.KpManaFramenntKpCgListAdapter;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.evaluation.bean.RefreshKpListBean;
import com.dramerio.evaluation.pop.CaogaoFilterMenuPopwindow;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreV2Activity;
import com.dramerio.model.thridpart.dialog.CommonDialog;
import com.dramerio.model.thridpart.eventbus.EventBus;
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

public class KpManagerKpcgFrament extends BaseKpmanageFragment implements  View.OnClickListener,
        PullToRefreshListView.OnRefreshListener, SwipeMenuListView.SwipeMenuCreatorPosition, SwipeMenuListView.OnMenuItemClickListener {

    /**
     * Passing "1" or "2" as type fixes the kind at 1 or 2 and hides the kind selector, while any
     * other type keeps the selector visible with kind 1.
     */
    public static final String KPCG_TYPE = "1";
    public static final String ZJCG_TYPE = "2";

    private PullToRefreshListView mRefreshView;
    private KpManaFramenntKpCgListAdapter adapter;
    /**
     * Sent as the count parameter of each page request.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Set to "1" on refresh and then to the next_page of each response, so an empty value makes
     * onLoadMore stop without a request.
     */
    private String curPage = "1";
    /**
     * Chooses between appending and replacing rows, and whether the total count is posted.
     */
    private boolean isLoadMore = false;

    LinearLayout lay_selectdate, lay_selectstore, lay_caogaotype;
    TextView tv_date,tv_storenum,tv_caogaotype;
    /**
     * Comma-separated store ids; while empty, no store_ids parameter is sent.
     */
    private String selectStoreId = "";

    /**
     * 1 for ordinary drafts and 2 for inspection drafts; read by request, the row mapping,
     * deletion and the event handler.
     */
    int sort_field = 1;
    /**
     * Created on the first tap of the kind row and reused afterwards, so its callback is attached
     * once.
     */
    CaogaoFilterMenuPopwindow mMenuPopwindow;
    boolean hasPermissionXianChang;
    boolean hasPermissionYuanCheng;

    String type;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kp_manager4;
    }

    /**
     * initUI reads getArguments() without a null check, so any instance needs the arguments that
     * the three-argument constructor sets.
     */
    public KpManagerKpcgFrament() {
        super();
    }

    /**
     * The arguments are kept in the fragment's arguments, so a fragment that the system recreates
     * (through the no-argument constructor) reads them back in initUI.
     */
    public KpManagerKpcgFrament(boolean hasPermissionXianChang, boolean hasPermissionYuanCheng, String type) {
        super();
        Bundle args = new Bundle();
        args.putBoolean("hasPermissionXianChang", hasPermissionXianChang);
        args.putBoolean("hasPermissionYuanCheng", hasPermissionYuanCheng);
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // A missing boolean reads as false, and a missing type leaves the kind selector visible.
        hasPermissionXianChang = getArguments().getBoolean("hasPermissionXianChang");
        hasPermissionYuanCheng = getArguments().getBoolean("hasPermissionYuanCheng");
        type = getArguments().getString("type");
        Log.i(getClass().getSimpleName(), "hasYc=" + hasPermissionYuanCheng + ",hasXc=" + hasPermissionXianChang);


        super.initUI(savedInstanceState);

        mRefreshView = (PullToRefreshListView) v.findViewById(R.id.kpmana_refresh);

        mRefreshView.setCanPullUpAndDowm(true, true, true);
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setSwipeMenuCreator(this);
        mRefreshView.setOnMenuItemClickListener(this);
        mRefreshView.setPreventSlide(true);
        // A long press opens the row's swipe menu, and returning false leaves the event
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
        lay_caogaotype = (LinearLayout) v.findViewById(R.id.lay_selectcaogaotype);
        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tv_storenum = (TextView) v.findViewById(R.id.tv_storenum);
        tv_caogaotype = (TextView)v.findViewById(R.id.tv_caogaotype);

        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        lay_caogaotype.setOnClickListener(this);
        // Fills the date label from the date fields held by the base class.
        setDateText(tv_date);

        // For example, type "2" hides the selector and sets sort_field to 2, while a null type
        // leaves sort_field at 1 and the selector shown.
        if (ZJCG_TYPE.equals(type) ||KPCG_TYPE.equals(type)){
            lay_caogaotype.setVisibility(View.GONE);
            if (ZJCG_TYPE.equals(type)){
                sort_field = 2;

            }

            if (KPCG_TYPE.equals(type)){
                sort_field = 1;

            }
        }
        // The adapter must exist before the first refresh, because onRefresh calls
        // adapter.clearData.
        fillAdapter();
        autoRefresh();
    }

    /**
     * The null check covers calls made before initUI has found the list view.
     */
    @Override
    public void updateFragment() {
        if (mRefreshView != null)
            mRefreshView.autoRefresh();
    }

    private void fillAdapter(){
        adapter = new KpManaFramenntKpCgListAdapter(act);
        mRefreshView.setAdapter(adapter);
        // Must follow sort_field, which is why the kind callback in onClick resets it as well.
        adapter.setSelfCheck(sort_field == 2);

        // Reports true only after closing a row whose swipe menu is open, and false when no menu
        // is open.
        adapter.setOpenLis(new KpManaFramenntKpCgListAdapter.SwipemenuListViewIsOpen() {
            @Override
            public boolean isOpen() {
                if ( mRefreshView.getmSwipeListView().mTouchView != null){
                    if (mRefreshView.getmSwipeListView().mTouchView.isOpen()){
                        mRefreshView.getmSwipeListView().mTouchView.smoothCloseMenu();
                        return true;
                    }
                }

                return false;
            }
        });
    }


    public void autoRefresh(){
        mRefreshView.autoRefresh();

    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        adapter.clearData();
        isLoadMore = false;
        curPage = "1";
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        isLoadMore = true;
        if (!TextUtils.isEmpty(curPage)) {
            request();
        } else {
            mRefreshView.loadmoreFinish(2);
        }
    }

    private void request() {

        showViewStubLoading();
        final NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("count", PAGE_SIZE);
        nameValueUtils.put("page", curPage);

        if (!TextUtils.isEmpty(selectStoreId)) {
            nameValueUtils.put("store_ids", selectStoreId);
        }
        // Both bounds are needed; each day is widened to cover it fully, from 00:00:00 on
        // startDate to 23:59:59 on endDate.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            nameValueUtils.put("start_time", startDate + " 00:00:00");
            nameValueUtils.put("end_time", endDate + " 23:59:59");
        }

        // 草稿 排序
        if (2 == sort_field) {
            nameValueUtils.put("is_inspection", "1");
        }



        EvaluationManager.getInstance().kpmanagedraftList(nameValueUtils, new BaseIF<EvaluationManagerDraftEntity>() {
            @Override
            public void onSuccess(EvaluationManagerDraftEntity obj) {
                hideViewStubLoading();


                // Posted only for a first page that carries a total_count, and the kind decides
                // which count field the bean fills.
                if (!isLoadMore && obj != null && obj.data != null && !TextUtils.isEmpty(obj.data.total_count)){

                    RefreshKpListBean bean = new RefreshKpListBean();

                    // 本地为巡检 服务为草稿箱
                    if (2 == sort_field) {
                        bean.draft_count_inspect = obj.data.total_count;
                    }else {
                        bean.draft_count = obj.data.total_count;
                    }

                    EventBus.getDefault().post(bean);
                }

                // A null or empty next_page here ends paging at the next onLoadMore.
                if (obj != null && obj.data != null) {
                    curPage = obj.data.next_page;
                }
                // Status 0 marks success, matching status 1 in onFailed; the first argument tells
                // a refresh from a load-more.
                mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 0);
                // A null response maps to an empty list, so a failed parse on refresh still leaves
                // the list cleared.
                List<KpManaFragBean.KpManaFragBeanData> list = manageDraftToKpManaFragBean(obj);
                if (isLoadMore) {
                    adapter.updateAdapter(list);
                } else {
                    adapter.updateAdapter(list, true);
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 1);
                hideViewStubLoading();
            }
        });

    }

    /**
     * Builds one adapter row per draft item and returns an empty list when the entity, its data or
     * its items are null.
     */
    private List<KpManaFragBean.KpManaFragBeanData> manageDraftToKpManaFragBean(EvaluationManagerDraftEntity entity) {
        List<KpManaFragBean.KpManaFragBeanData> list = new ArrayList<>();
        if (entity == null || entity.data == null || entity.data.items == null) {
            return list;
        }
        for (EvaluationManagerDraftEntity.Items items : entity.data.items) {
            KpManaFragBean.KpManaFragBeanData data = new KpManaFragBean.KpManaFragBeanData();
            data.id = items.draft_id;
            data.name = items.store_name;
            data.time = items.create_time;
            data.storeId = items.store_id;
            data.type = items.type;
            data.score = items.score;
            data.total_score = items.total_score;
            data.title = items.title;
            data.template_title = items.template_title;
            data.mission_title = items.mission_title;

            // The screenshot is copied field by field into a new object, and a null screenshot
            // leaves the row without one.
            if (items.screenshot != null) {
                EvaluationManagerDraftEntity.Screenshot sc = new EvaluationManagerDraftEntity.Screenshot();
                sc.channel_id = items.screenshot.channel_id;
                sc.device_auto_id = items.screenshot.device_auto_id;
                sc.screenshot_time = items.screenshot.screenshot_time;
                data.screenshot = sc;
            }
            data.scene_from = items.scene_from;
            // For example, kind 2 gives 25 for every row, while in kind 1 mission_id "0" gives 24
            // and any other mission_id, null included, gives 23.
            if(sort_field == 2) {
                data.kpType = 25;
            } else if (items.mission_id != null && items.mission_id.equals("0")) {
                data.kpType = 24;     // 自由评估
            } else {
                data.kpType = 23;  // 任务
            }
            list.add(data);
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, leave the filters unchanged.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE){

                String storeId = data.getStringExtra("choose_store_id");
                selectStoreId = storeId;

                // The label shows the number of chosen ids, so "7,8,9" gives 3 followed by the
                // string resource.
                tv_storenum.setText(KpManagerKpcgFrament.this.getStoreIds(storeId).size() + getString(R.string.evaluation_str34));


                mRefreshView.autoRefresh();

                // The flag marks the bean with the sender's own kind, so this fragment's handler
                // skips it and only the other kind adopts the store filter.
                RefreshKpListBean bean = new RefreshKpListBean();
                bean.selectStoreId = storeId;
                if (sort_field == 2) {
                    bean.isRefreshingFragmentCGX_inspect = true;
                }else{
                    bean.isRefreshingFragmentCGX = true;
                }
                EventBus.getDefault().post(bean);
            } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE) {
                // mIndex, startDate and endDate are base-class fields that request and setDateText
                // read, so they are set before the refresh.
                ChooseDateActivity.ChooseDateInfo chooseDate = ChooseDateActivity.getDateArray(data);

                mIndex = chooseDate.mIndex;
                startDate = chooseDate.mDataStr;
                endDate = chooseDate.mDataStrEnd;

                setDateText(tv_date);
                mRefreshView.autoRefresh();

                RefreshKpListBean bean = new RefreshKpListBean();
                bean.mIndex = chooseDate.mIndex;
                bean.startDate = chooseDate.mDataStr;
                bean.endDate = chooseDate.mDataStrEnd;

                if (sort_field == 2) {
                    bean.isRefreshingFragmentCGX_inspect = true;
                } else {
                    bean.isRefreshingFragmentCGX = true;
                }

                EventBus.getDefault().post(bean);
            }
        }

    }

    /**
     * Splits on commas and returns an empty list for null or empty input; String.split drops
     * trailing empty parts, so "4,5," gives two ids.
     */
    public static ArrayList<String> getStoreIds(String s) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            String[] split = s.split(",");
            for (String i : split) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * Each branch opens a picker seeded with the current filter, and the result comes back through
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.lay_selectdate){
            Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
            intent.putExtra("mIndex", mIndex);
            intent.putExtra("mDateStrStart", startDate);
            intent.putExtra("mDateStrEnd", endDate);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        }else if (v.getId() == R.id.lay_selectstore) {
            Intent intent = new Intent(getActivity(), CommChooseStoreV2Activity.class);
            intent.putExtra("choose_store_id", selectStoreId);
            intent.putExtra("issupportmorestore", true);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        } else if (v.getId() == R.id.lay_selectcaogaotype) {

            if (mMenuPopwindow == null){
                mMenuPopwindow = new CaogaoFilterMenuPopwindow(getActivity(), hasPermissionXianChang, hasPermissionYuanCheng);
                mMenuPopwindow.setCallBackListener(new CaogaoFilterMenuPopwindow.CaogaoCallBackListener() {
                    @Override
                    public void onCallBackCaogao(int filterType) {

                        // Filter type 2 selects inspection drafts and any other value selects kind
                        // 1; each branch re-renders the adapter flag and label and then refreshes
                        // from page 1.
                        if (filterType == 2) {
                            sort_field = 2;
                            adapter.setSelfCheck(true);
                            tv_caogaotype.setText(R.string.evaluation_xdt_94);
                            mRefreshView.autoRefresh();
                        } else {
                            sort_field = 1;
                            adapter.setSelfCheck(false);
                            tv_caogaotype.setText(R.string.evaluation_xdt_93);
                            mRefreshView.autoRefresh();
                        }
                    }
                });
            }

            // Skipping the call while the popup is showing avoids showing it twice.
            if (!mMenuPopwindow.isShowing())
                mMenuPopwindow.showPopupWindow(v, false);


        }

    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        CommonDialog dialog = new CommonDialog(getContext());
        // The id is read now, so the dialog deletes the row that was tapped even if the list
        // changes before it is confirmed.
        final String draft_id = adapter.getItem(position).id;

        final NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("draft_id", draft_id);
        if (sort_field == 2) {
            nameValueUtils.put("is_inspection", "1");
        }
        switch (index) {
            case 0:
                // plan_status 1 and the kind flag travel with draft_id to kpmanagedraftDel;
                // success refreshes the list, and failure keeps the rows and shows a message.
                nameValueUtils.put("plan_status", 1);
                dialog.setDialogText(getString(R.string.kp_manager_willdel));
                dialog.addCallback(new CommonDialog.DialogIF() {
                    @Override
                    public void onConfirm() {
                        showViewStubLoading();
                        EvaluationManager.getInstance().kpmanagedraftDel(nameValueUtils, new BaseIF<KpmanagedraftDelBean>() {
                            @Override
                            public void onSuccess(KpmanagedraftDelBean obj) {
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
                break;
        }
    }


    @Override
    public void onCreateSwipeMenuPosition(int position, SwipeMenu menu) {

        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.RED));
        deleteItem.setTitle(R.string.delete);
        // set item width
        deleteItem.setWidth(mRefreshView.getListView().dp2px(90));
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);

        // add to menu
        menu.addMenuItem(deleteItem);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; between the two, onEventMainThread receives
        // RefreshKpListBean posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Applies a filter posted by the other kind's fragment: the date is applied when both ends are
     * set, otherwise the store ids. Beans flagged with this fragment's own kind are ignored, since
     * it already refreshed itself. For example, a kind 1 fragment receiving a bean with
     * isRefreshingFragmentCGX_inspect set and both dates filled adopts the dates and refreshes.
     */
    public void onEventMainThread(RefreshKpListBean bean) {

        if(bean == null){
            return;
        }

        // Branches check different flags because the sender sets the flag for its own kind, so
        // each fragment skips only its own kind.
        if (sort_field == 2 ) {
            if (!bean.isRefreshingFragmentCGX_inspect && !TextUtils.isEmpty(bean.startDate) && !TextUtils.isEmpty(bean.endDate)) {
                mIndex = bean.mIndex;
                startDate = bean.startDate;
                endDate = bean.endDate;

                setDateText(tv_date);
                mRefreshView.autoRefresh();
            } else if (!bean.isRefreshingFragmentCGX_inspect && !TextUtils.isEmpty(bean.selectStoreId)) {
                selectStoreId = bean.selectStoreId;

                tv_storenum.setText(KpManagerKpcgFrament.this.getStoreIds(bean.selectStoreId).size() + getString(R.string.evaluation_str34));
                mRefreshView.autoRefresh();
            }
        } else {

            if (!bean.isRefreshingFragmentCGX && !TextUtils.isEmpty(bean.startDate) && !TextUtils.isEmpty(bean.endDate)) {
                mIndex = bean.mIndex;
                startDate = bean.startDate;
                endDate = bean.endDate;

                setDateText(tv_date);
                mRefreshView.autoRefresh();
            } else if (!bean.isRefreshingFragmentCGX && !TextUtils.isEmpty(bean.selectStoreId)) {
                selectStoreId = bean.selectStoreId;

                tv_storenum.setText(KpManagerKpcgFrament.this.getStoreIds(bean.selectStoreId).size() + getString(R.string.evaluation_str34));
                mRefreshView.autoRefresh();
            }

        }
    }
}
