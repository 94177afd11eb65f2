/*
 * Pages through the course task list and shows it through YouxueTangMainAdapter, either as the
 * full list or as the collected list. Pull-to-refresh reloads page 1 and load-more fetches the
 * next page of 20. Each request carries the course-type and study-status filters that the user
 * picked in two selection screens. After each page arrives, the thumbnails of that page are sent
 * for batch signing and replaced in place. Refreshes are also triggered by filter results and by
 * two EventBus events.
 */
package com.dramerio.model.university.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrBean;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrFenYeActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrBean;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.BatchSignedEntity;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskAppListEntity;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.university.R;
import com.dramerio.model.university.activity.YouXueTangMainActivity;
import com.dramerio.model.university.adapter.YouxueTangMainAdapter;
import com.dramerio.model.university.model.TaskCollectBean;
import com.dramerio.model.university.model.TaskListBean;
import com.dramerio.model.util.RequestCodeUtils;

import java.util.ArrayList;
import java.util.List;

public class YouXueTangMainFragment extends BaseFragment implements PullToRefreshListView.OnRefreshListener, YouxueTangMainAdapter.IYouxueTangLookCallback, View.OnClickListener{

    YouXueTangMainActivity activity;

    PullToRefreshListView listview;
    private YouxueTangMainAdapter mYouxueTangMainAdapter;

    LinearLayout lay_kechengfenlei;
    LinearLayout lay_xuexizhuangtai;
    TextView tv_kechengfenlei;
    TextView tv_xuexizhuangtai;

    /**
     * These are the current filters. requestData reads them, and onClick passes them to the
     * selection screens so those screens open with the current choice.
     */
    public SingleChooseStrBean mSingleChooseZTBean;
    public ArrayList<MoreChooseHttpStrBean> moreChooseHttpStrBeans = new ArrayList<>();

    /**
     * Selects the collected-courses mode. It changes the empty text, the is_collect request value
     * and whether a collect event reloads the list.
     */
    public boolean isCollect = false;

    /**
     * isCollect stays false here unless arguments holding is_collect are set before onCreate runs.
     */
    public YouXueTangMainFragment() {
    }

    /**
     * isCollect is kept in the arguments, so a fragment the system builds again gets it too.
     */
    public YouXueTangMainFragment(boolean isCollect){
        this.isCollect = isCollect;
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_collect", isCollect);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_youxuetang;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        activity = (YouXueTangMainActivity)getActivity();
        lay_kechengfenlei = (LinearLayout)v.findViewById(R.id.lay_kechengfenlei);
        lay_xuexizhuangtai = (LinearLayout)v.findViewById(R.id.lay_xuexizhuangtai);
        tv_kechengfenlei = (TextView)v.findViewById(R.id.tv_kechengfenlei);
        tv_xuexizhuangtai = (TextView)v.findViewById(R.id.tv_xuexizhuangtai);
        lay_kechengfenlei.setOnClickListener(this);
        lay_xuexizhuangtai.setOnClickListener(this);

        listview = (PullToRefreshListView) v.findViewById(R.id.listview);
        listview = (PullToRefreshListView) v.findViewById(R.id.listview);
        listview.setCanPullUpAndDowm(true, true, true);
        // The empty text depends on isCollect, which onCreate has already restored from the
        // arguments before the UI is built.
        listview.setEmptyText(getString(isCollect?R.string.youxuetang_string_17 : R.string.youxuetang_string_16));

        mYouxueTangMainAdapter = new YouxueTangMainAdapter(getActivity());
        listview.setAdapter(mYouxueTangMainAdapter);
        listview.setOnRefreshListener(this);
        mYouxueTangMainAdapter.addYouxueTangLookCallback(YouXueTangMainFragment.this);

        // This is called only after the adapter and the refresh listener are set, so the first
        // load has a place to put its rows.
        autoRefresh();
    }

    public void autoRefresh() {
        listview.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshListView refreshView) {
        // The old rows are not cleared here. They are cleared only when the reply succeeds, so a
        // failed refresh keeps the list that was already shown.
        mIsRefresh = true;
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshListView refreshView) {
        mIsRefresh = false;
        // A short last page means there is no further page. For example, 45 rows gives 45 % 20 =
        // 5, so the load ends with code 2. With 40 rows the remainder is 0, so page 3 is
        // requested.
        if (list.size() == 0 || list.size() % pagesize > 0) {
            finishRefreshOrLoadmore(2);
            return;
        }
        page++;
        requestData();
    }

    /**
     * Shared by both triggers and read again in the reply callbacks. It decides whether the list
     * is cleared and which finish call is made, so it holds whichever mode started last.
     */
    private boolean mIsRefresh = true;

    private void requestData() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        // The chosen type ids are joined with commas and the trailing comma is dropped. For
        // example, ids 3 and 7 become "3,7". With no types chosen, the parameter is left out.
        if(moreChooseHttpStrBeans != null && moreChooseHttpStrBeans.size() > 0){
            StringBuilder sb = new StringBuilder();
            for( MoreChooseHttpStrBean bean : moreChooseHttpStrBeans ){
                sb.append(bean.id);
                sb.append(",");
            }
            if(sb.length() > 0){
                sb.deleteCharAt(sb.length() - 1);
            }
            nameValueUtils.put("course_type_id", sb.toString() );
        }
        if(mSingleChooseZTBean != null && !TextUtils.isEmpty(mSingleChooseZTBean.id)){
            nameValueUtils.put("status", mSingleChooseZTBean.id);
        }
        // The collect flag is always sent, as "1" or "0", together with the page number and page
        // size.
        nameValueUtils.put("is_collect", isCollect ? "1":"0");
        nameValueUtils.put("page", page);
        nameValueUtils.put("page_size", pagesize);
        UniversityManager.getInstance().requestschool_task_app_list(nameValueUtils, new BaseIF<SchoolTaskAppListEntity>() {
            @Override
            public void onSuccess(SchoolTaskAppListEntity schoolTaskAppListEntity) {
                finishRefreshOrLoadmore(0);
                // This runs after the finish call. On refresh the rows are replaced, and on
                // load-more they are appended. The adapter is given the same list object each
                // time.
                if (mIsRefresh) {
                    list.clear();
                }
                if(schoolTaskAppListEntity != null && schoolTaskAppListEntity.data != null && schoolTaskAppListEntity.data.size() > 0) {
                    list.addAll(schoolTaskAppListEntity.data);
                    // Only the new page is sent for signing, and its DTOs are the same objects
                    // that list holds.
                    getBatchSignUrl(schoolTaskAppListEntity.data);
                }
                mYouxueTangMainAdapter.updateAdapter(list);
            }

            @Override
            public void onFailed(VolleyEntity volley) {
                // A failed load-more rolls the page back, so the next attempt asks for the same
                // page again.
                if (!mIsRefresh) {
                    page--;
                }
                finishRefreshOrLoadmore(1);
            }
        });
    }

    private void getBatchSignUrl(final List<SchoolTaskAppListEntity.SchoolTaskAppListDTO> data) {
        // A non-empty list guarantees at least one trailing comma, so the deleteCharAt call below
        // always has a character to remove.
        if(data == null || data.size() == 0) return;
        NameValueUtils nameValueUtils = new NameValueUtils();
        StringBuilder sb = new StringBuilder();
        for (SchoolTaskAppListEntity.SchoolTaskAppListDTO bean: data){
            sb.append(bean.thumb);
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        if(TextUtils.isEmpty(sb)) return;
        nameValueUtils.put("files_url",sb.toString());
        nameValueUtils.put("type",1);
        EvaluationManager.getInstance().getbatchsigned_url(nameValueUtils, new BaseIF<BatchSignedEntity>() {
            @Override
            public void onSuccess(BatchSignedEntity batchSignedEntity) {
                // Signed URLs are matched to rows by position, so they are used only when their
                // count equals the page size. Otherwise, and on failure, the thumbnails keep their
                // original values.
                if(batchSignedEntity.data != null
                        && batchSignedEntity.data.files_url != null
                        && batchSignedEntity.data.files_url.size() > 0
                        && batchSignedEntity.data.files_url.size() == data.size() ) {
                    for(int i= 0 ; i < data.size(); i++){
                        data.get(i).thumb = batchSignedEntity.data.files_url.get(i);
                    }
                    mYouxueTangMainAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(VolleyEntity volley) {
            }
        });

    }

    /**
     * The result code is 0 after a success, 1 after a failure and 2 when no further page exists.
     * mIsRefresh decides whether it ends the refresh or the load-more.
     */
    private void finishRefreshOrLoadmore(int result) {
        if (mIsRefresh) {
            listview.refreshFinish(result);
        } else {
            listview.loadmoreFinish(result);
        }
    }

    /**
     * pagesize is both the requested page size and the divisor that onLoadMore uses to detect a
     * short last page.
     */
    final int pagesize = 20;
    int page = 1;
    List<SchoolTaskAppListEntity.SchoolTaskAppListDTO> list = new ArrayList<>();
    @Override
    public void itemClick(int position, SchoolTaskAppListEntity.SchoolTaskAppListDTO data) {
    }

    @Override
    public void onClick(View view) {
        if (view == lay_kechengfenlei) {
            Intent intent = new Intent(getActivity(), MoreChooseHttpStrFenYeActivity.class);
            intent.putExtra("extra_type", 6);
            intent.putExtra("key_is_sigle", false);
            intent.putExtra("extra_select_items", moreChooseHttpStrBeans);
            startActivityForResult(intent, RequestCodeUtils.YOUXUETANG_KECHENGFENLEI_requestCode);
        } else if (view == lay_xuexizhuangtai) {
            Intent intent = new Intent(getActivity(), SingleChooseStrActivity.class);
            intent.putExtra("extra_type", "youxuetang_state_type");
            intent.putExtra("select_bean", mSingleChooseZTBean);
            startActivityForResult(intent, RequestCodeUtils.YOUXUETANG_XUEXIZHUANGTAI_requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancel, leaves the filters and the list unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (RequestCodeUtils.YOUXUETANG_XUEXIZHUANGTAI_requestCode == requestCode) {
            SingleChooseStrBean singleChooseStrBean = (SingleChooseStrBean) data.getSerializableExtra("select_bean");
            if (singleChooseStrBean != null) {
                mSingleChooseZTBean = singleChooseStrBean;
                tv_xuexizhuangtai.setText(singleChooseStrBean.name);
                autoRefresh();
            }
        } else if (RequestCodeUtils.YOUXUETANG_KECHENGFENLEI_requestCode == requestCode) {
            // An empty or missing selection keeps the earlier type filter and its label. The names
            // are joined with a full-width comma for display, while requestData sends the ids with
            // ASCII commas.
            ArrayList<MoreChooseHttpStrBean> moreChooseHttpStrBeanList = (ArrayList<MoreChooseHttpStrBean>) data.getSerializableExtra("extra_select_items");
            if (moreChooseHttpStrBeanList != null && moreChooseHttpStrBeanList.size() > 0) {
                moreChooseHttpStrBeans = moreChooseHttpStrBeanList;

                StringBuilder sb = new StringBuilder();
                for( MoreChooseHttpStrBean bean : moreChooseHttpStrBeans ){
                    sb.append(bean.name);
                    sb.append("，");
                }
                if(sb.length() > 0){
                    sb.deleteCharAt(sb.length() - 1);
                }
                tv_kechengfenlei.setText(sb.toString());
                autoRefresh();
            }
        }
    }

    public void onEventMainThread(TaskCollectBean taskCollectBean){//收藏后刷新
        if(taskCollectBean == null) return;
        // Only the collected list reloads on this event. The full list ignores it.
        if(isCollect){
            autoRefresh();
        }

    }

    /**
     * Any list-change event reloads the list in either mode.
     */
    public void onEventMainThread(TaskListBean taskListBean){
        if(taskListBean == null) return;
        autoRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isCollect = getArguments().getBoolean("is_collect");
        }
        // Registration in onCreate is paired with unregister in onDestroy, so the two
        // onEventMainThread handlers receive events for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
