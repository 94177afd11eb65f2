/*
 * Shows a paged, pull-to-refresh list of the current user's evaluation records, filtered by date
 * range, stores, an audit status and a set of templates. Refresh and load-more set curPage and
 * isLoadMore, then request() builds the query from the filter fields; its success callback works
 * out totalPage once per refresh, posts the total count on the EventBus and hands mapped rows to
 * the adapter. The four filter rows open pickers whose results come back through onActivityResult,
 * and onEventMainThread applies the same kinds of filter change when other senders post them. A
 * row's create-event callback fetches that record's detail, turns its qualifying items into
 * KpEventBean objects and opens the event-creation screen. The EventBus registration lasts from
 * onCreate to onDestroy.
 */
package com.dramerio.evaluation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dramerio.evaluation.activity.KPManagerActivity;
import com.dramerio.evaluation.activity.KpCreateEventActivity;
import com.dramerio.evaluation.adapter.KpManaFramennt2ListAdapter;
import com.dramerio.evaluation.bean.KpEventBean;
import com.dramerio.evaluation.bean.KpManaFragBean;
import com.dramerio.evaluation.bean.RefreshKpListBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManager2Entity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click handler for the four filter rows, the refresh listener for the
 * list, and the adapter's create-event listener.
 */
public class KpManagerFrament2 extends BaseFragment implements View.OnClickListener,
        PullToRefreshListView.OnRefreshListener, KpManaFramennt2ListAdapter.CreateEventListener {

    private PullToRefreshListView mRefreshView;
    private KpManaFramennt2ListAdapter adapter;
    private KPManagerActivity kpManagerActivity;
    /**
     * One-based page number sent as "page": reset to 1 on refresh, raised by load-more, and
     * lowered again when a load-more request fails.
     */
    private int curPage;
    /**
     * Page count for the current filters; 0 means not known yet, so the next successful response
     * computes it.
     */
    private int totalPage;
    /**
     * Used both as the "count" sent to the server and as the divisor when totalPage is derived
     * from the total record count.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Decides whether a successful page is appended or replaces the rows, and which pull animation
     * is ended.
     */
    private boolean isLoadMore = false;
    /**
     * Overwritten on each success with that page's rows and the raw total count, so it only ever
     * holds the latest page, not the whole list.
     */
    private KpManaFragBean kpManaFragBean = new KpManaFragBean();

    LinearLayout lay_selectdate , lay_selectstore , lay_selectbgzt , lay_selectmodel;
    TextView tv_date , tv_storenum , tv_bgzt , tv_model;

    /**
     * Stays -1 until a date range is picked; passed back to ChooseDateActivity together with the
     * current dates.
     */
    private int mIndex=-1;
    /**
     * A date filter applies only when both strings are non-empty; request() widens them to whole
     * days.
     */
    String startDate,endDate;
    /**
     * Comma-separated store ids as returned by the store picker; an empty string sends no store
     * filter.
     */
    private String selectStoreId = "";
    /**
     * Chosen audit status; its id is sent as audit_status when non-empty.
     */
    SingleChooseStrBean mSingleChooseBgZTBean;
    /**
     * Chosen templates, whose ids are joined into template_ids; the picker and the event handler
     * both replace the whole list.
     */
    ArrayList<MoreChooseHttpStrBean> moreChooseHttpStrBeans = new ArrayList<MoreChooseHttpStrBean>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kp_manager23;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // The host must be a KPManagerActivity, otherwise this cast throws.
        kpManagerActivity = (KPManagerActivity) act;
        mRefreshView = (PullToRefreshListView) v.findViewById(R.id.kpmana_refresh);
        mRefreshView.setCanPullUpAndDowm(true, true, true);
        mRefreshView.setOnRefreshListener(this);
        // Views and the adapter must exist before autoRefresh, because the refresh reaches
        // onRefresh, which clears the adapter.
        initSelect();
        fillAdapter();
        autoRefresh();
    }

    private void initSelect(){
        lay_selectdate = (LinearLayout)v.findViewById(R.id.lay_selectdate);
        lay_selectstore = (LinearLayout)v.findViewById(R.id.lay_selectstore);
        lay_selectbgzt = (LinearLayout)v.findViewById(R.id.lay_selectbgzt);
        lay_selectmodel = (LinearLayout)v.findViewById(R.id.lay_selectmodel);
        tv_date = (TextView)v.findViewById(R.id.tv_date);
        tv_storenum = (TextView)v.findViewById(R.id.tv_storenum);
        tv_bgzt = (TextView)v.findViewById(R.id.tv_bgzt);
        tv_model = (TextView)v.findViewById(R.id.tv_model);
        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        lay_selectbgzt.setOnClickListener(this);
        lay_selectmodel.setOnClickListener(this);

        // Restores the date label when the dates are already set before the view is built; no
        // other label is restored here.
        if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
            tv_date.setText(startDate+ "~" +endDate);
        }
    }

    @Override
    public void updateFragment() {
        if(null != mRefreshView){
            mRefreshView.autoRefresh();
        }
    }

    private void fillAdapter() {
        adapter = new KpManaFramennt2ListAdapter((KPManagerActivity) act);
        adapter.setCreateEventListener(this);
        mRefreshView.setAdapter(adapter);
    }

    public void autoRefresh() {
        mRefreshView.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        // Rows are cleared before the request, so a failed refresh leaves the list empty.
        adapter.clearData();
        isLoadMore = false;
        curPage = 1;
        // filters may have changed, so the page count is recomputed from the next response
        totalPage = 0;
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        isLoadMore = true;
        curPage++;
        // curPage is raised before the check; with total_count 45, totalPage is 3, so pulling up
        // on page 3 makes curPage 4, sends nothing and ends the pull-up with loadmoreFinish(2).
        if (curPage <= totalPage) {
            request();
        } else {
            mRefreshView.loadmoreFinish(2);
        }
    }

    private void request() {
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        // Page size, page and user id are always sent; each filter is added only when it holds a
        // value.
        nameValueUtils.put("count", PAGE_SIZE);
        nameValueUtils.put("page", curPage);
        nameValueUtils.put("user_id", AppMgrUtils.getInstance().getUserID());
        if(!TextUtils.isEmpty(selectStoreId)){
            nameValueUtils.put("store_ids",selectStoreId);
        }
        if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
            // A picked day D becomes the bounds "D 00:00:00" to "D 23:59:59", so both end days are
            // included.
            nameValueUtils.put("start_time", startDate+" 00:00:00");
            nameValueUtils.put("end_time", endDate+" 23:59:59");
        }
        if(mSingleChooseBgZTBean != null && !TextUtils.isEmpty(mSingleChooseBgZTBean.id)){
            nameValueUtils.put("audit_status", mSingleChooseBgZTBean.id);
        }
        if(moreChooseHttpStrBeans != null && moreChooseHttpStrBeans.size() > 0){
            // Ids a, b and c become "a,b,c"; the trailing comma is removed, and the length check
            // keeps deleteCharAt off an empty builder.
            StringBuilder sb = new StringBuilder();
            for(MoreChooseHttpStrBean itemBean : moreChooseHttpStrBeans){
                sb.append(itemBean.id);
                sb.append(",");
            }
            if(sb.length() > 0){
                sb.deleteCharAt(sb.length()-1);
            }
            nameValueUtils.put("template_ids", sb.toString());
        }

        EvaluationManager.getInstance().kpmanageListMy(nameValueUtils, new BaseIF<EvaluationManager2Entity>() {
            @Override
            public void onSuccess(EvaluationManager2Entity obj) {
                hideViewStubLoading();

                // The total count is posted after every success, load-more included, as
                // my_examine_count for other EventBus subscribers; such a bean sets no filter
                // field, so onEventMainThread refreshes nothing for it.
                if(null != obj && null != obj.data && !TextUtils.isEmpty(obj.data.total_count)){
                    RefreshKpListBean bean = new RefreshKpListBean();
                    bean.my_examine_count = obj.data.total_count;
                    EventBus.getDefault().post(bean);
                }

                // Ceiling division, done only while totalPage is 0: 45 records give 45/20 = 2 with
                // remainder 5, so 3 pages; 40 records give exactly 2.
                if (totalPage == 0 && null != obj && null != obj.data && !TextUtils.isEmpty(obj.data.total_count)) {
                    int toalCount = Integer.parseInt(obj.data.total_count);
                    int pageCount = toalCount / PAGE_SIZE;
                    pageCount += ((toalCount % PAGE_SIZE) > 0 ? 1 : 0);

                    totalPage = pageCount;
                }

                // The refresh or load-more spinner is stopped before the null check, so an empty
                // response still ends it; the first argument is true for a refresh.
                mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 0);
                if (null == obj || null == obj.data) {
                    return;
                }

                List<KpManaFragBean.KpManaFragBeanData> kpManaFragBeans = manageToKpManaFragBean(obj);
                kpManaFragBean.Data = kpManaFragBeans;
                // Here totalPage receives the total record count, not the page count held in the
                // fragment's field.
                kpManaFragBean.totalPage = TextUtils.isEmpty(obj.data.total_count) ? 0 : Integer.parseInt(obj.data.total_count);

                // Load-more appends the page; a refresh passes true so the adapter's rows are
                // replaced.
                if (isLoadMore) {
                    adapter.updateAdapter(kpManaFragBeans);
                } else {
                    adapter.updateAdapter(kpManaFragBeans, true);
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // Failure code 1 differs from the success call's 0; after a failed load-more
                // curPage is lowered so the next pull asks for the same page again.
                mRefreshView.finishRefreshOrLoadmore(!isLoadMore, 1);
                if (isLoadMore) {
                    curPage--;
                }
                hideViewStubLoading();
            }
        });

    }

    /**
     * Copies each server item into an adapter row; needs managerEntity.data.items to be non-null,
     * since the caller only checks data.
     */
    private List<KpManaFragBean.KpManaFragBeanData> manageToKpManaFragBean(EvaluationManager2Entity managerEntity) {
        List<KpManaFragBean.KpManaFragBeanData> kpManaFragBeans = new ArrayList<KpManaFragBean.KpManaFragBeanData>();
        for (EvaluationManager2Entity.Items Data : managerEntity.data.items) {
            KpManaFragBean.KpManaFragBeanData data = new KpManaFragBean.KpManaFragBeanData();
            data.id = Data.examine_id;
            data.name = Data.store_name;
            data.time = Data.create_time;
            data.status = Data.audit_status;
            data.type = Data.type;
            data.score = Data.score;
            data.total_score = Data.total_score;
            data.title = Data.title;

            // a mission id of "0" means the evaluation is not bound to a plan
            if(Data.mission_id != null && Data.mission_id.equals("0")){
                data.kpType = 20;
            }else {
                data.kpType = 19;
            }

            data.mission_id = Data.mission_id;
            data.mission_userids = Data.mission_userids;

            // The show-button flag is worked out by the entity and copied onto the adapter row.
            data.isShowCreateEventBtn = Data.isShowCreateEventBtn();

            kpManaFragBeans.add(data);
        }
        return kpManaFragBeans;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every filter, label and the list unchanged.
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        // Each picker started in onClick updates one filter, reloads the list, and posts the change
        // flagged isRefreshingFragment2 so other listeners can follow it.
        if(requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE){
            String _selectStoreId = data.getStringExtra("choose_store_id");
            selectStoreId = _selectStoreId;
            ArrayList<String> selectStoreList = getStoreIds(selectStoreId);
            // The label shows the number of ids plus a suffix string, so "3,7" shows 2.
            tv_storenum.setText(selectStoreList.size()+getString(R.string.evaluation_str34));
            mRefreshView.autoRefresh();

            RefreshKpListBean bean = new RefreshKpListBean();
            bean.selectStoreId = _selectStoreId;
            bean.isRefreshingFragment2 = true;
            EventBus.getDefault().post(bean);
        }else if(requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE){
            // Date results are decoded by ChooseDateActivity itself, which returns the index and
            // both date strings together.
            ChooseDateActivity.ChooseDateInfo chooseDateInfo = ChooseDateActivity.getDateArray(data);
            mIndex = chooseDateInfo.mIndex;
            startDate = chooseDateInfo.mDataStr;
            endDate = chooseDateInfo.mDataStrEnd;
            tv_date.setText(startDate+ "~" +endDate);
            mRefreshView.autoRefresh();

            RefreshKpListBean bean = new RefreshKpListBean();
            bean.mIndex = chooseDateInfo.mIndex;
            bean.startDate = chooseDateInfo.mDataStr;
            bean.endDate = chooseDateInfo.mDataStrEnd;
            bean.isRefreshingFragment2 = true;
            EventBus.getDefault().post(bean);
        }else if(RequestCodeUtils.REQUEST_CODE_SELECT_KP_STATE == requestCode){
            SingleChooseStrBean singleChooseBean = (SingleChooseStrBean)data.getSerializableExtra("select_bean");
            // A null selection is ignored, so the previous status stays in effect.
            if(singleChooseBean != null){
                mSingleChooseBgZTBean = singleChooseBean;
                tv_bgzt.setText(mSingleChooseBgZTBean.name);
                mRefreshView.autoRefresh();

                RefreshKpListBean bean = new RefreshKpListBean();
                bean.mSingleChooseBgZTBean = singleChooseBean;
                bean.isRefreshingFragment2 = true;
                EventBus.getDefault().post(bean);
            }
        } else if(RequestCodeUtils.REQUEST_CODE_SELECT_KP_MODEL == requestCode){
            ArrayList<MoreChooseHttpStrBean> moreChooseBean = (ArrayList<MoreChooseHttpStrBean>)data.getSerializableExtra("extra_select_items");
            // An empty selection is ignored, leaving the previous templates in place.
            if(moreChooseBean != null && moreChooseBean.size() > 0){
                moreChooseHttpStrBeans = moreChooseBean;
                // Several templates show their count plus a suffix string; a single one shows its
                // own name.
                if(moreChooseBean.size() > 1){
                    tv_model.setText(moreChooseBean.size()+getString(R.string.evaluation_str35));
                }else{
                    tv_model.setText(moreChooseBean.get(0).name);
                }
                mRefreshView.autoRefresh();

                RefreshKpListBean bean = new RefreshKpListBean();
                bean.modelList = moreChooseBean;
                bean.isRefreshingFragment2 = true;
                EventBus.getDefault().post(bean);
            }
        }else if( RequestCodeUtils.REQUEST_CODE_KPGL_FRAGMENT_KpMy == requestCode){
            mRefreshView.autoRefresh();
        }
    }

    /**
     * Splits the comma-separated ids: null or "" give an empty list, "3,7" gives two entries, and
     * since split drops trailing empty strings "3,7," also gives two.
     */
    public static ArrayList<String> getStoreIds(String storeId){
        ArrayList<String> storeIds = new ArrayList<>();
        if(TextUtils.isEmpty(storeId)) return storeIds;

        String [] storeIdsArray = storeId.split(",");
        for(String id : storeIdsArray){
            storeIds.add(id);
        }
        return storeIds;
    }

    @Override
    public void onClick(View v) {
        // Each row opens a picker with its current value so the picker can show what is selected;
        // the request code routes the result to its branch in onActivityResult.
        if(v.getId() == R.id.lay_selectdate){
            Intent intent = new Intent(getActivity(), ChooseDateActivity.class);
            intent.putExtra("mIndex",mIndex);
            intent.putExtra("mDateStrStart",startDate);
            intent.putExtra("mDateStrEnd",endDate);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        }else if(v.getId() == R.id.lay_selectstore){
            Intent intent = new Intent(getActivity(),CommChooseStoreActivity.class);
            intent.putExtra("choose_store_id",selectStoreId);
            intent.putExtra("issupportmorestore",true);
            startActivityForResult(intent,RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        }else if(v.getId() == R.id.lay_selectbgzt){
            Intent intent = new Intent(getActivity(), SingleChooseStrActivity.class);
            intent.putExtra("extra_type","kp_kpgl_my_type");
            intent.putExtra("select_bean",mSingleChooseBgZTBean);
            startActivityForResult(intent,RequestCodeUtils.REQUEST_CODE_SELECT_KP_STATE);
        }else if(v.getId() == R.id.lay_selectmodel){
            Intent intent = new Intent(getActivity(), MoreChooseHttpStrActivity.class);
            intent.putExtra("extra_type",1);
            intent.putExtra("key_is_sigle",false);
            intent.putExtra("extra_select_items",moreChooseHttpStrBeans);
            startActivityForResult(intent,RequestCodeUtils.REQUEST_CODE_SELECT_KP_MODEL);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not just while its view exists, so filter
        // changes posted elsewhere are received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Ignores beans flagged isRefreshingFragment2, which this fragment posts itself, and applies
     * at most one change per bean, checking dates, stores, templates and status in that order.
     */
    public void onEventMainThread(RefreshKpListBean bean){
        if(null == bean) return;

        if(!bean.isRefreshingFragment2 && !TextUtils.isEmpty(bean.startDate) && !TextUtils.isEmpty(bean.endDate)){
            mIndex = bean.mIndex;
            startDate = bean.startDate;
            endDate = bean.endDate;
            tv_date.setText(startDate+ "~" +endDate);
            mRefreshView.autoRefresh();
        }else if(!bean.isRefreshingFragment2 && !TextUtils.isEmpty(bean.selectStoreId)){
            selectStoreId = bean.selectStoreId;
            ArrayList<String> selectStoreList = getStoreIds(selectStoreId);
            tv_storenum.setText(selectStoreList.size()+getString(R.string.evaluation_str34));
            mRefreshView.autoRefresh();
        }else if(!bean.isRefreshingFragment2 && bean.modelList != null && bean.modelList.size() > 0){
            moreChooseHttpStrBeans = bean.modelList;
            if(moreChooseHttpStrBeans.size() > 1){
                tv_model.setText(moreChooseHttpStrBeans.size()+getString(R.string.evaluation_str35));
            }else{
                tv_model.setText(moreChooseHttpStrBeans.get(0).name);
            }
            mRefreshView.autoRefresh();
        }else if(!bean.isRefreshingFragment2 && bean.mSingleChooseBgZTBean != null && !"2".equals(bean.mSingleChooseBgZTBean.id)){
            mSingleChooseBgZTBean = bean.mSingleChooseBgZTBean;
            tv_bgzt.setText(mSingleChooseBgZTBean.name);
            mRefreshView.autoRefresh();
        }
    }

    @Override
    public void createEvent(KpManaFragBean.KpManaFragBeanData data) {
        requestEvaluationInfo(data.id);
    }

    /**
     * Sends the record id with event_link "1"; a failed request only hides the loading view, with
     * nothing shown to the user.
     */
    private void requestEvaluationInfo(String id) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("examine_id", id);
        nameValueUtils.put("event_link", "1");

        showViewStubLoading();
        EvaluationManager.getInstance().kpManageListDetail(nameValueUtils, new BaseIF<EvaluationManagerDetailEntity>() {
            @Override
            public void onSuccess(EvaluationManagerDetailEntity obj) {
                hideViewStubLoading();
                setData(obj);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
            }
        });
    }

    /**
     * Builds one KpEventBean for each detail item that has pictures, is not ignored and fails its
     * check, then opens the event screen with all of them.
     */
    private void setData(EvaluationManagerDetailEntity obj) {
        if (null == obj || null == obj.data || null == obj.data.content) {
            return;
        }

        ArrayList<KpEventBean> list = new ArrayList<KpEventBean>();
        KpEventBean.Pic_info pic_info;
        List<EvaluationManagerDetailEntity.Content> contents = obj.data.content;
        EvaluationManagerDetailEntity.Data data = obj.data;
        for (EvaluationManagerDetailEntity.Content content : contents) {
            for (EvaluationManagerDetailEntity.Items item : content.items) {
                // only items with pictures that are not ignored qualify
                if(item.pic_list == null || item.pic_list.size() == 0 || "1".equals(item.ignore)){
                    continue;
                }
                // For value_type "1" the score goes through StringUtils.scoreIsHeGe; any other
                // item fails when score and total_score differ as strings, so "10" and "10.0"
                // count as different.
                if ("1".equals(item.value_type) ? !StringUtils.scoreIsHeGe(item.score)
                        : !item.score.equals(item.total_score)) {
                    KpEventBean kpevent = new KpEventBean();
                    kpevent.id = data.store_id;// 店铺id
                    kpevent.property_ids = item.items_id;// 评分模板项目id，方知是哪一项不合格
                    kpevent.event_description = item.remark;// 评分项备注信息
                    // A serious_type of "0" leaves priority unset.
                    if(!TextUtils.equals("0",item.serious_type)){
                        kpevent.priority = item.serious_type;
                    }
                    kpevent.name = item.title;
                    kpevent.remark = item.remark;
                    kpevent.address = data.store_name;
                    kpevent.isChoose = true;
                    // Three JSON shapes: type 1 with no scores when isPanDuan holds, type 2 with
                    // the score negated when isJinji holds, else type 0; a score of 3 out of 10
                    // gives {"type":"0","total":"10","get_score":"3"}.
                    kpevent.scoreJson = item.isPanDuan(obj.data.type)  ? "{\"type\":\"1\"}" : item.isJinji(obj.data.type,content) ? "{\"type\":\"2\",\"total\":\""+item.total_score+"\",\"get_score\":\"-"+item.score+"\"}" : "{\"type\":\"0\",\"total\":\""+item.total_score+"\",\"get_score\":\""+item.score+"\"}";

                    // For value_type "2" the score is stored with a leading minus, matching the
                    // negated form.
                    if("2".equals(item.value_type)){
                        kpevent.score = "-"+item.score;
                    }else{
                        kpevent.score = item.score;
                    }
                    if (null != item.pic_list && item.pic_list.size() > 0) {
                        List<KpEventBean.Pic_info> pic_infos = new ArrayList<KpEventBean.Pic_info>();
                        for (EvaluationManagerDetailEntity.Pic_list pic : item.pic_list) {
                            pic_info = new KpEventBean.Pic_info();
                            pic_info.url = pic.url;
                            // Missing picture, channel and device ids are sent as "0" instead of
                            // empty.
                            pic_info.pic_id = TextUtils.isEmpty(pic.pic_id) ? "0" : pic.pic_id;
                            pic_info.channel_id = TextUtils.isEmpty(pic.channel_id) ? "0" : pic.channel_id;
                            pic_info.device_auto_id = TextUtils.isEmpty(pic.device_auto_id) ? "0" : pic.device_auto_id;
                            // screenshot_time arrives in seconds and is multiplied by 1000 to get
                            // milliseconds; when it is missing, the no-argument form is used.
                            String time = TextUtils.isEmpty(pic.screenshot_time) ? DateUtils.getInstance().createDateToYMDHMS():DateUtils.getInstance().createDateToYMDHMS(Long.parseLong(pic.screenshot_time)*1000L);
                            pic_info.screenshot_time = time;
                            pic_infos.add(pic_info);
                            Gson gson = new Gson();
                            // The list is serialized again after each picture is added, so the
                            // last pass leaves JSON for all of the item's pictures.
                            kpevent.pic_info = gson.toJson(pic_infos);
                        }
                        // The first picture's url becomes the event's preview picture.
                        kpevent.picUrl = pic_infos.get(0).url;
                    }
                    list.add(kpevent);
                }
            }
        }

        // With no qualifying items a message is shown and no screen is opened.
        if (list.isEmpty()) {
            showContent(getActivity(),getString(R.string.kp_str_new11));
            return ;
        }

        Intent intent = new Intent(getActivity(), KpCreateEventActivity.class);
        intent.putExtra("EXTRA_FROM_KPGL", true);
        // The evaluation type goes out as "isScore", and the record, store and template ids ride
        // along as extras next to the bundled event list.
        intent.putExtra("isScore", obj.data.type);
        intent.putExtra("createEvent_examine_id", data.examine_id);
        intent.putExtra("extra_storeid", data.store_id);
        intent.putExtra("extra_storename", data.store_name);
        intent.putExtra("extra_template_id", data.template_id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KpEventBeans",list);
        intent.putExtras(bundle);
        // REQUEST_CODE_KPGL_FRAGMENT_KpMy makes onActivityResult reload the list when this screen
        // returns RESULT_OK.
        startActivityForResult(intent,RequestCodeUtils.REQUEST_CODE_KPGL_FRAGMENT_KpMy);
    }

}
