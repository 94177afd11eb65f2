/*
 * Lists the detected pictures of one model, optionally for one store and a date range, in a paged
 * four-column grid with pull-to-refresh and load-more. The first time the window gains focus it
 * calls autoRefresh. onRefresh and onLoadMore both call requestData, and setData turns each
 * response into rows of mDataList. The flag mIsRefresh, set by whichever gesture started the
 * request, decides whether the list is cleared, whether a head row is added and which finish call
 * ends the gesture. page holds the server's next_page, and tapping a picture opens a viewer over
 * all loaded pictures of the same model.
 */
package com.dramerio.patrolshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunModulesPageEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupItemsBean;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.EmptyRecyclerViewAdapter;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.AiTuPianJianCeDetailAdapter;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailContentBean;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailHeadBean;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailStoreBean;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailTopBean;
import com.dramerio.patrolshop.pop.MultiplePicAiDetailPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测图片
 */
public class AiTpMorePictureActivity extends BaseTitleBarActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * Intent extra keys that callers use to pass the device type, the unqualified-only flag, the
     * model id and name, and the store id.
     */
    public static final String EXTRA_DEVICE_TYPE = "extra_all_device_type";
    public static final String EXTRA_ISBUHEGE = "extra_isbuhege";
    public static final String EXTRA_MODELID = "extra_modelid";
    public static final String EXTRA_MODELNAME = "extra_modelname";
    public static final String EXTRA_STOREID = "extra_storeid";
    private String deviceType = "";

    /**
     * Both dates start as today, but onCreate overwrites them from "mDateStrStart" and
     * "mDateStrEnd". If those extras are absent they become null, and requestData then sends no
     * time bounds.
     */
    String modelid, storeid, modelname, startDate = DateUtils.getInstance().createDateToYMD(), endDate = DateUtils.getInstance().createDateToYMD();

    EmptyRecyclerViewAdapter mEmptyAdapter;
    private PullableRecycleView rvList;
    private PullToRefreshLayout refreshLayout;
    private List<Object> mDataList = new ArrayList<>();
    MultiplePicAiDetailPopwindow picpop;

    /**
     * When true, requestData asks only for pictures with qualified_status "0", and the flag is
     * also passed to the picture viewer.
     */
    public boolean isNotHege;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isZwjw is declared further down, but its initializer runs at construction, before
        // onCreate, so the value read here is kept.
        isZwjw = getIntent().getBooleanExtra("extra_is_zwjw", false);
        modelid = getIntent().getStringExtra(EXTRA_MODELID);
        storeid = getIntent().getStringExtra(EXTRA_STOREID);
        modelname = getIntent().getStringExtra(EXTRA_MODELNAME);
        startDate = getIntent().getStringExtra("mDateStrStart");
        endDate = getIntent().getStringExtra("mDateStrEnd");
        isNotHege = getIntent().getBooleanExtra(EXTRA_ISBUHEGE, false);
        deviceType = getIntent().getStringExtra(EXTRA_DEVICE_TYPE);

        // The layout must be set before initUI, because its findViewById calls need the inflated
        // views.
        setContentView(R.layout.activity_aitpjc_pic_more);
        initUI();
        initAdapter();
    }

    private void initUI() {
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_layout);
        rvList = (PullableRecycleView) findViewById(R.id.rv_list);
        refreshLayout.setOnRefreshListener(this);
        rvList.setCanPullUpAndDown(true, true);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView textView_title, TextView textView_msg, TextView textView_right, TextView textView_left) {
        super.onChangedTitleBarStyle(textView_title, textView_msg, textView_right, textView_left);
        textView_title.setText(R.string.patrolshop_string362);
    }

    /**
     * Cleared in onRefresh, so once a refresh has run, later focus gains do not start another.
     */
    boolean mIsFirst = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mIsFirst) {
            if (hasFocus) {
                refreshLayout.autoRefresh();
            }
        }
    }


    private void initAdapter() {
        AiTuPianJianCeDetailAdapter adapter = new AiTuPianJianCeDetailAdapter(this, mDataList);
        // Four columns: each picture cell takes one column and all other rows take the full width,
        // so one head row sits over rows of four thumbnails.
        GridLayoutManager manager = new GridLayoutManager(AiTpMorePictureActivity.this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDataList.size() > position) {
                    Object obj = mDataList.get(position);
                    if (obj instanceof TpAiDetailTopBean) {
                        return manager.getSpanCount();
                    } else if (obj instanceof TpAiDetailStoreBean) {
                        return manager.getSpanCount();
                    } else if (obj instanceof TpAiDetailContentBean) {
                        return 1;
                    } else if (obj instanceof TpAiDetailHeadBean) {
                        return manager.getSpanCount();
                    }
                }
                // Positions past the data, for example the empty-state row of the wrapping
                // adapter, also get the full width.
                return manager.getSpanCount();
            }
        });
        rvList.setLayoutManager(manager);
        // Rows are shown through EmptyRecyclerViewAdapter, whose refresh click starts a new
        // refresh, and setData calls notifyAdapter on this wrapper.
        mEmptyAdapter = new EmptyRecyclerViewAdapter(adapter, this);
        rvList.setAdapter(mEmptyAdapter);
        mEmptyAdapter.setEmptyCallBack(new EmptyRecyclerViewAdapter.OnClickRefreshCallback() {
            @Override
            public void onClickRefresh(View view) {
                refreshLayout.autoRefresh();
            }
        });
        adapter.setOnItemClickListener(new AiTuPianJianCeDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemLookMoreClick(TpAiDetailHeadBean bean) {

            }

            @Override
            public void onItemPictureClick(TpAiDetailContentBean bean) {
                if (bean != null) {
                    ArrayList<YouxunPicGroupItemsBean> modelPictures = new ArrayList<>();
                    int position = 0;
                    for (Object obj : mDataList) {
                        if (obj instanceof TpAiDetailContentBean) {
                            TpAiDetailContentBean bean1 = (TpAiDetailContentBean) obj;
                            if (TextUtils.equals(bean.imagebean.model_id, bean1.imagebean.model_id)) {
                                modelPictures.add(bean1.imagebean);
                            }
                        }
                    }
                    for (YouxunPicGroupItemsBean picItem : modelPictures) {
                        if (TextUtils.equals(bean.imagebean.main_id, picItem.main_id)) {
                            position = modelPictures.indexOf(picItem);
                            break;
                        }
                    }
                    picpop = MultiplePicAiDetailPopwindow.showPop(AiTpMorePictureActivity.this, picpop, modelPictures, position, false, bean.decide_type, isNotHege);
                }
            }

            @Override
            public void onItemTopBuhegeClick(boolean isSelect) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Only an OK result for EVENT_ZXR_requestCode passes the returned list to the open viewer.
        // Nothing happens if no viewer has been shown.
        if (requestCode == RequestCodeUtils.EVENT_ZXR_requestCode && resultCode == RESULT_OK) {
            ArrayList<YouxunPicGroupItemsBean> pictures = (ArrayList<YouxunPicGroupItemsBean>) resultIntent.getSerializableExtra("EXTRA_LIST");
            if (picpop != null) {
                picpop.refreshEventZxr(pictures);
            }
        }
    }

    boolean mIsRefresh = true;
    /**
     * page is a string holding the server's next_page; it is "1" for the first request.
     */
    String next_cursor = "", page = "1";

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh always restarts at page "1" and marks the next response as a replacement of
        // the list.
        mIsFirst = false;
        mIsRefresh = true;
        page = "1";
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        mIsRefresh = false;
        // An empty page means the server gave no next page, so the gesture is finished without a
        // request.
        if (TextUtils.isEmpty(page)) {
            refreshLayout.loadmoreFinish(6);
        } else {
            requestData();
        }
    }

    /**
     * Ends whichever gesture is active: the refresh when mIsRefresh is set, otherwise load-more.
     * requestData passes 0 on success and 1 on failure.
     */
    private void finishRefreshOrLoadmore(int state) {
        if (mIsRefresh) {
            refreshLayout.refreshFinish(state);
        } else {
            refreshLayout.loadmoreFinish(state);
        }
    }

    boolean isZwjw = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void requestData() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        // The dates are widened to whole days: a start day D is sent as "D 00:00:00" and an end
        // day E as "E 23:59:59".
        if (!TextUtils.isEmpty(startDate)) {
            nameValueUtils.put("start_time", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            nameValueUtils.put("end_time", endDate + " 23:59:59");
        }
        if (!TextUtils.isEmpty(storeid)) {
            nameValueUtils.put("store_ids", storeid);
        }
        if (isNotHege) {
            nameValueUtils.put("qualified_status", "0");
        }
        nameValueUtils.put("model_id", modelid);
        // Each page asks for up to 32 pictures of the model, together with their coordinate and
        // collection data.
        nameValueUtils.put("count", 32);
        nameValueUtils.put("page", page);
        nameValueUtils.put("with_coords", "1");
        nameValueUtils.put("with_coords_set", "1");
        nameValueUtils.put("with_collection_id", "1");
        PatrolshopManager.getInstance().youxunAistatisticPicPage(nameValueUtils, new BaseIF<YouxunModulesPageEntity>() {
            @Override
            public void onSuccess(YouxunModulesPageEntity extra) {
                // The gesture is finished before the rows are built, on success and on failure
                // alike.
                finishRefreshOrLoadmore(0);
                setData(extra);
            }

            @Override
            public void onFailed(VolleyEntity errorMsg) {
                finishRefreshOrLoadmore(1);
            }
        });
    }

    private void setData(YouxunModulesPageEntity extra) {
        // A null response or one without data changes neither the list nor page, so the next
        // load-more asks for the same page again.
        if (extra == null || extra.data == null) {
            return;
        }

        List<TpAiDetailHeadBean> headBeanList = new ArrayList<>();
        if (extra != null && extra.data != null) {
            // next_page is stored first, so the following load-more requests it; an empty value
            // stops load-more in onLoadMore.
            page = extra.data.next_page;
            YouxunModulesPageEntity.DataDTO pageData = extra.data;
            TpAiDetailHeadBean headBean = new TpAiDetailHeadBean();
            headBean.model_name = modelname;
            headBean.model_id = modelid;
            headBean.isShowMoreButton = false;
            headBean.isShowNum = false;

            List<TpAiDetailContentBean> tparray = new ArrayList<>();
            if (pageData != null && pageData.items != null) {
                for (YouxunPicGroupItemsBean bean : pageData.items) {
                    TpAiDetailContentBean bean1 = new TpAiDetailContentBean();
                    bean1.imagebean = bean;
                    tparray.add(bean1);
                }
            }
            headBean.contentList = tparray;
            headBeanList.add(headBean);
        }
        // Only a refresh clears the old rows; a load-more appends to them.
        if (mIsRefresh) {
            mDataList.clear();
        }
        List<Object> rows = getDataReload(headBeanList);
        mDataList.addAll(rows);
        mEmptyAdapter.notifyAdapter();
    }

    /**
     * Flattens the head beans into grid rows. The head row is added only on refresh, so one head
     * stays on top: a refresh with 32 pictures gives 33 rows, and a following load-more with 32
     * more gives 65.
     */
    public List<Object> getDataReload(List<TpAiDetailHeadBean> array) {
        List<Object> rows = new ArrayList<>();
        for (TpAiDetailHeadBean bean : array) {
            if (mIsRefresh) {
                rows.add(bean);
            }
            rows.addAll(bean.contentList);
        }
        return rows;
    }
}
