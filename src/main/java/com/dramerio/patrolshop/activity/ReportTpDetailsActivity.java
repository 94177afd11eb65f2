/*
 * Shows one patrol report, chosen by the commit_id extra, as a four-column grid: a full-width
 * store item, then for each model a full-width header followed by its pictures, one per cell. Each
 * refresh fetches the report details and renders them at once without pictures. If the report has
 * a store id and models, it then fetches those models' pictures for the report's day and renders
 * the whole list again. The first refresh starts on the first window focus, and the isNotHege
 * flag, changed from the adapter, filters the picture query and is passed to the popup and the
 * more-pictures screen.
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
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PatrolShopReportDetailsEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunModulesEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupItemsBean;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshLayout;
import com.dramerio.model.thridpart.view.refresh.PullableRecycleView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.view.EmptyRecyclerViewAdapter;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.ReportTpDetailAdapter;
import com.dramerio.patrolshop.adapter.bean.ReportTpAiContentBean;
import com.dramerio.patrolshop.adapter.bean.ReportTpAiHeadBean;
import com.dramerio.patrolshop.adapter.bean.ReportTpAiTopBean;
import com.dramerio.patrolshop.pop.MultiplePicAiDetailPopwindow;

import java.util.ArrayList;
import java.util.List;

public class ReportTpDetailsActivity extends BaseTitleBarActivity implements PullToRefreshLayout.OnRefreshListener {

    private PullToRefreshLayout refreshLayout;
    private PullableRecycleView rvList;
    /**
     * Flat list shared with the adapter, ordered as the top item, then each header followed by its
     * pictures; setData replaces its contents as a whole.
     */
    private List<Object> mDataList = new ArrayList<>();
    EmptyRecyclerViewAdapter mEmptyAdapter;
    MultiplePicAiDetailPopwindow picpop;
    /**
     * Cleared by onRefresh, so the automatic refresh on focus runs only until one refresh has
     * started.
     */
    boolean mIsFirst = true;
    /**
     * Chooses whether finishRefreshOrLoadmore ends a refresh or a load-more.
     */
    boolean mIsRefresh = true;
    /**
     * Starts true, so the first picture query already carries qualified_status 0.
     */
    boolean isNotHege = true;
    String commit_id;
    /**
     * setData fills startDate and endDate from the report models' date_time, and requestPicData
     * and startActivityToMore read them; both stay null until a report with models has been shown.
     */
    public String startDate;
    public String endDate;
    /**
     * Sent as count in each picture request.
     */
    public static int pic_count = 8;
    boolean isZwjw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isZwjw = getIntent().getBooleanExtra("extra_is_zwjw", false);
        commit_id = getIntent().getStringExtra("extra_commit_id");
        setContentView(R.layout.activity_tp_ai_reportdetail);
        initUI();
        initAdapter();
    }

    private void initUI() {
        refreshLayout = findViewById(R.id.refresh_layout);
        rvList = findViewById(R.id.rv_list);
        refreshLayout.setOnRefreshListener(this);
        rvList.setCanPullUpAndDown(false, true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can change many times; the mIsFirst check limits the automatic refresh to focus
        // gained before any refresh has begun.
        if (mIsFirst && hasFocus) {
            refreshLayout.autoRefresh();
        }
    }

    private void initAdapter() {
        ReportTpDetailAdapter mAdapter = new ReportTpDetailAdapter(this, mDataList);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        // Top items and headers span all four columns and pictures take one, so pictures sit four
        // to a row; positions beyond the list and other types also span the full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mDataList.size() > position) {
                    if (mDataList.get(position) instanceof ReportTpAiTopBean) {
                        return manager.getSpanCount();
                    } else if (mDataList.get(position) instanceof ReportTpAiContentBean) {
                        return 1;
                    } else if (mDataList.get(position) instanceof ReportTpAiHeadBean) {
                        return manager.getSpanCount();
                    }
                }
                return manager.getSpanCount();
            }
        });
        rvList.setLayoutManager(manager);
        // The wrapper shows an empty view whose refresh click starts a new refresh.
        mEmptyAdapter = new EmptyRecyclerViewAdapter(mAdapter, this);
        rvList.setAdapter(mEmptyAdapter);
        mEmptyAdapter.setEmptyCallBack(new EmptyRecyclerViewAdapter.OnClickRefreshCallback() {
            @Override
            public void onClickRefresh(View v) {
                refreshLayout.autoRefresh();
            }
        });
        mAdapter.setOnItemClickListener(new ReportTpDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemPictureClick(ReportTpAiContentBean cliskb) {
                // Collects the pictures of the clicked model in list order and opens the popup at
                // the first one whose main_id matches, or at 0 when none does. The previous popup
                // is passed in and the returned one is kept, so onActivityResult can reach it.
                if (cliskb != null) {
                    ArrayList<YouxunPicGroupItemsBean> mlist = new ArrayList<YouxunPicGroupItemsBean>();
                    for (Object mdd : mDataList) {
                        if (mdd instanceof ReportTpAiContentBean) {
                            ReportTpAiContentBean ctb = (ReportTpAiContentBean) mdd;
                            if (TextUtils.equals(cliskb.imagebean.model_id, ctb.imagebean.model_id))
                                mlist.add(ctb.imagebean);
                        }
                    }
                    int mPosition = 0;
                    for (YouxunPicGroupItemsBean picItem : mlist) {
                        if (TextUtils.equals(cliskb.imagebean.main_id, picItem.main_id)) {
                            mPosition = mlist.indexOf(picItem);
                            break;
                        }
                    }

                    picpop = MultiplePicAiDetailPopwindow.showPop(ReportTpDetailsActivity.this, picpop, mlist, mPosition, false, cliskb.decide_type, isNotHege);
                }
            }

            @Override
            public void onItemLookMoreClick(ReportTpAiHeadBean mData) {
                startActivityToMore(mData.head_id, mData.head_name, mData.real_storeid);
            }

            @Override
            public void onItemLookBuhege(boolean isbuhege) {
                // Switching the filter reloads everything, so the picture query is sent again with
                // or without qualified_status.
                isNotHege = isbuhege;
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only EVENT_ZXR_requestCode with RESULT_OK is handled. The returned list is forwarded
            // only if a popup exists.
            if (requestCode == RequestCodeUtils.EVENT_ZXR_requestCode) {
                ArrayList<YouxunPicGroupItemsBean> mlist = (ArrayList<YouxunPicGroupItemsBean>) data.getSerializableExtra("EXTRA_LIST");
                if (picpop != null)
                    picpop.refreshEventZxr(mlist);
            }
        }
    }

    /**
     * The dates passed are those of the last model handled by setData; the current filter state is
     * passed along as well.
     */
    private void startActivityToMore(String model_id, String model_name, String store_id) {
        Intent startintent = new Intent(this, AiTpMorePictureActivity.class);
        startintent.putExtra("extra_storeid", store_id);
        startintent.putExtra("extra_modelid", model_id);
        startintent.putExtra("extra_modelname", model_name);
        startintent.putExtra("mDateStrStart", startDate);
        startintent.putExtra("mDateStrEnd", endDate);
        startintent.putExtra("extra_isbuhege", isNotHege);
        startintent.putExtra("extra_is_zwjw", isZwjw);
        startActivity(startintent);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView action1, TextView action2, TextView action3, TextView action4) {
        super.onChangedTitleBarStyle(action1, action2, action3, action4);
        action1.setText(R.string.patrolshop_string349);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Clearing mIsFirst here stops further automatic refreshes on focus.
        mIsFirst = false;
        mIsRefresh = true;
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Only marks the action as a load-more; no request is sent from here.
        mIsRefresh = false;
    }

    private void finishRefreshOrLoadmore(int state) {
        // Callers pass 0 after the details request succeeds and 1 after it fails.
        if (mIsRefresh) {
            refreshLayout.refreshFinish(state);
        } else {
            refreshLayout.loadmoreFinish(state);
        }
    }

    private void requestData() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("commit_id", commit_id);
        PatrolshopManager.getInstance().youxunReportDetails(nameValueUtils, new BaseIF<PatrolShopReportDetailsEntity>() {
            @Override
            public void onSuccess(PatrolShopReportDetailsEntity mem) {
                // The refresh ends once details arrive, before the picture request, so a picture
                // failure leaves the details-only list showing.
                finishRefreshOrLoadmore(0);
                requestPicData(mem);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                finishRefreshOrLoadmore(1);
            }
        });
    }

    private void requestPicData(final PatrolShopReportDetailsEntity entity) {
        // Renders details without pictures first, so the list appears even when a check below
        // returns early.
        setData(entity, null);
        StringBuilder modelids = new StringBuilder();
        if (entity == null || entity.data == null) return;

        if (TextUtils.isEmpty(entity.data.store_id)) return;

        final String store_id = entity.data.store_id;
        if (entity.data.content != null) {
            for (PatrolShopReportDetailsEntity.ReportDetailsContent model : entity.data.content) {
                modelids.append(model.model_id + ",");
            }
        }
        // Model ids are joined with commas and the trailing comma is removed: ids "a" and "b" give
        // "a,b". No models gives an empty string, and then no picture request is sent.
        final String joinedModelIds = (modelids.length() > 0) ? modelids.substring(0, modelids.length() - 1) : "";

        if (TextUtils.isEmpty(joinedModelIds)) return;
        NameValueUtils nameValueUtils = new NameValueUtils();
        // setData has just set both dates to the date part of the last model, so a date D gives
        // the range "D 00:00:00" to "D 23:59:59", one whole day.
        String endtime = endDate + " 23:59:59";
        String starttime = startDate + " 00:00:00";
        nameValueUtils.put("start_time", starttime);
        nameValueUtils.put("end_time", endtime);
        if (!TextUtils.isEmpty(store_id)) {
            nameValueUtils.put("store_id", store_id);
        }
        if (!TextUtils.isEmpty(joinedModelIds)) {
            nameValueUtils.put("model_ids", joinedModelIds);
        }
        // The filter value "0" is added only while isNotHege is true.
        if (isNotHege) {
            nameValueUtils.put("qualified_status", "0");
        }
        nameValueUtils.put("count", pic_count);
        nameValueUtils.put("with_coords", "1");
        nameValueUtils.put("with_coords_set", "1");
        nameValueUtils.put("with_collection_id", "1");
        PatrolshopManager.getInstance().youxunAistatisticPicStoreDetail(nameValueUtils, new BaseIF<YouxunModulesEntity>() {
            @Override
            public void onSuccess(YouxunModulesEntity mem) {
                // Rebuilds the full list, now with pictures; a failure leaves the details-only
                // list in place.
                setData(entity, mem);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
            }
        });
    }

    /**
     * Builds the top item from the report data and one header per model, attaching pictures from
     * the group whose model_id matches. With null data, only an empty top item is shown.
     */
    private void setData(PatrolShopReportDetailsEntity data, YouxunModulesEntity detailsego) {
        ReportTpAiTopBean topBeanData = new ReportTpAiTopBean();
        List<ReportTpAiHeadBean> headBeanData = new ArrayList<>();
        if (data != null && data.data != null) {
            PatrolShopReportDetailsEntity.ReportDetailsData reportData = data.data;
            topBeanData.storename = reportData.store_name;
            topBeanData.storeid = reportData.store_id;
            topBeanData.createtime = reportData.create_time;
            topBeanData.parentgroupname = reportData.parent_group_name;
            if (reportData.content != null)
                for (PatrolShopReportDetailsEntity.ReportDetailsContent model : reportData.content) {
                    ReportTpAiHeadBean headbeandata = new ReportTpAiHeadBean();
                    headbeandata.head_name = model.model_name;
                    headbeandata.head_id = model.model_id;
                    headbeandata.pass = model.pass;
                    headbeandata.unpass = model.unpass;
                    headbeandata.decide_type = model.decide_type;
                    headbeandata.violation = model.violation;
                    String dateStr = model.date_time;
                    // keep only the date part of "date time"
                    if (!TextUtils.isEmpty(dateStr) && dateStr.contains(" ")) {
                        // The trimmed value is written back into the entity, so the later setData
                        // call for the same entity finds it already trimmed.
                        model.date_time = dateStr.split(" ")[0];
                    }
                    // Each model overwrites both dates, so the last model's date is the one used.
                    startDate = model.date_time;
                    endDate = model.date_time;
                    headbeandata.real_storeid = reportData.store_id;
                    headbeandata.real_storename = reportData.store_name;
                    List<ReportTpAiContentBean> contentss = new ArrayList<>();
                    if (detailsego != null && detailsego.data != null && detailsego.data.items != null && detailsego.data.items.size() > 0) {
                        for (YouxunPicGroupEntity.YouxunPicGroupBean heads : detailsego.data.items) {
                            // Only the first group with a matching model_id is used. Its count
                            // becomes the header's picture count, and each picture gets the
                            // group's decide_type.
                            if (heads.model_id.equals(model.model_id)) {
                                headbeandata.piccount = heads.count;
                                for (YouxunPicGroupItemsBean pic : heads.pics) {
                                    ReportTpAiContentBean cbdata = new ReportTpAiContentBean();
                                    cbdata.imagebean = pic;
                                    cbdata.decide_type = heads.decide_type;
                                    contentss.add(cbdata);
                                }
                                break;
                            }
                        }
                    }
                    // contentList is set even when empty, because getDataReload calls addAll on it
                    // for every header.
                    headbeandata.contentList = contentss;
                    headBeanData.add(headbeandata);
                }
        }

        mDataList.clear();
        mDataList.addAll(getDataReload(topBeanData, headBeanData));
        mEmptyAdapter.notifyAdapter();
    }

    /**
     * Flattens in display order: headers with 2 and 0 pictures give [top, h1, p1, p2, h2].
     */
    public static List<Object> getDataReload(ReportTpAiTopBean topBeanData, List<ReportTpAiHeadBean> headBeanData) {
        List<Object> thirdValues = new ArrayList<>();
        thirdValues.add(topBeanData);
        for (ReportTpAiHeadBean d : headBeanData) {
            thirdValues.add(d);
            thirdValues.addAll(d.contentList);
        }
        return thirdValues;
    }
}
