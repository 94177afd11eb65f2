/*
 * Shows an AI picture-check detail screen as a grid. Each model gets a header row followed by its
 * thumbnails, filtered by store, date range, model ids and a failed-only flag. Filters start from
 * intent extras in onCreate and can be changed through three picker activities opened from
 * onClick. Each accepted result returns through onActivityResult, updates its label and calls
 * requestDataFirst. requestData sends the filters to PatrolshopManager, and on success setData
 * rebuilds mDataList as a top bean, a store bean, then each head bean followed by its content
 * beans, before notifying the wrapping empty adapter.
 */
package com.dramerio.patrolshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunModulesEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupEntity;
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

public class AiTpjcDetailActivity extends BaseTitleBarActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

    private PullToRefreshLayout refreshLayout;
    private PullableRecycleView rvList;

    /**
     * Wraps the grid adapter; setData notifies through it, and its empty-state refresh callback
     * shows the loader and re-requests.
     */
    EmptyRecyclerViewAdapter mEmptyAdapter;

    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * know which filter came back.
     */
    public final static int REQUEST_CODE_SELECT_STORE = 1;
    public final static int REQUEST_CODE_SELECT_DATE = 2;
    public final static int REQUEST_CODE_SELECT_MUXING = 3;

    /**
     * Single store id, from the intent or the store picker, which is opened with multi-store
     * support off; when null or empty, no store_id parameter is sent.
     */
    private String mStoreIDS = "";
    /**
     * Comma-separated model ids; when null or empty, requestData omits model_ids, otherwise getIds
     * splits it to count selected models.
     */
    private String mModelIdS = "";
    private String mModelName = "";

    /**
     * Handed to TpAiDetailTopBean on every setData; replaced by the model picker's device types
     * result.
     */
    private String allDeviceType = "";

    LinearLayout lay_selectstore;
    TextView tv_selectstore;

    LinearLayout lay_selectdate;
    TextView tv_selectdate;

    LinearLayout lay_selectmuxing;
    TextView tv_selectmuxing;

    /**
     * Shared by the adapter, the span lookup and the picture-click handler; its order is top bean,
     * store bean, then per model a head bean followed by its content beans.
     */
    private List<Object> mDataList = new ArrayList<>();

    /**
     * Both bounds start as the same day from createDateToYMD(); requestData adds time-of-day
     * bounds so the range covers whole days.
     */
    String startDate = DateUtils.getInstance().createDateToYMD();
    String endDate = DateUtils.getInstance().createDateToYMD();

    /**
     * Only its size is read, to fill the "selected models" count label.
     */
    public ArrayList<String> mChooseModel = new ArrayList<>();

    public static final String EXTRA_IS_LASTDAY = "extra_is_lastDay";
    public boolean isLastDay;//是否查看昨日数据
    public static final String EXTRA_IS_NOTHEGE = "extra_is_notHege";
    public boolean isNotHege;//是否只看不合格图片

    /**
     * Key read in onCreate for allDeviceType, and reused when opening the more-pictures page,
     * where it carries a header's decide_type.
     */
    public static final String EXTRA_ALL_DEVICE_TYPE = "extra_all_device_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_tpjc_detail);
        // Read into a field because startActivityToMore and openSelectModel forward it to the next
        // screen.
        isZwjw = getIntent().getBooleanExtra("extra_is_zwjw", false);
        mStoreIDS = getIntent().getStringExtra("extra_storeid");
        storename = getIntent().getStringExtra("extra_storename");
        isLastDay = getIntent().getBooleanExtra(EXTRA_IS_LASTDAY, false);//是否昨日
        isNotHege = getIntent().getBooleanExtra(EXTRA_IS_NOTHEGE, false);//图片列表 页面不合格图片数据
        mModelIdS = getIntent().getStringExtra("extra_modelid");
        mModelName = getIntent().getStringExtra("extra_modelname");
        allDeviceType = getIntent().getStringExtra(EXTRA_ALL_DEVICE_TYPE);
        // The last-day flag switches both dates to createDateToYMD(1) and sets mIndex to 1, which
        // openSelectDate later passes to the date picker.
        if (isLastDay) {
            mIndex = 1;
            startDate = DateUtils.getInstance().createDateToYMD(1);
            endDate = DateUtils.getInstance().createDateToYMD(1);
        }
        arrivetime = getIntent().getStringExtra("extra_arrive_time");
        deviceautoid = getIntent().getStringExtra("extra_device_auto_id");
        channelid = getIntent().getStringExtra("extra_channel_id");
        image_url = getIntent().getStringExtra("extra_image_url");
        pic_id = getIntent().getStringExtra("extra_pic_id");
        devices = getIntent().getStringExtra("extra_devices");
        // initUI must run before initAdapter finishes wiring, and setDate inside it needs
        // tv_selectdate already found.
        initUI();
        initAdapter();
    }

    private void initUI() {
        lay_selectdate = findViewById(R.id.lay_selectdate);
        tv_selectdate = findViewById(R.id.tv_selectdate);
        lay_selectdate.setOnClickListener(this);
        lay_selectstore = findViewById(R.id.lay_selectstore);
        tv_selectstore = findViewById(R.id.tv_selectstore);
        lay_selectstore.setOnClickListener(this);
        lay_selectmuxing = findViewById(R.id.lay_selectmuxing);
        tv_selectmuxing = findViewById(R.id.tv_selectmuxing);
        lay_selectmuxing.setOnClickListener(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        rvList = findViewById(R.id.rv_list);
        refreshLayout.setOnRefreshListener(this);
        rvList.setCanPullUpAndDown(false, true);

        setDate();

        if (!TextUtils.isEmpty(storename)) {
            tv_selectstore.setText(storename);
        }

        // Label priority: an explicit model name wins; otherwise the id count is shown, e.g.
        // "12,15" gives 2 in patrolshop_str5.
        if (!TextUtils.isEmpty(mModelName)) {
            tv_selectmuxing.setText(mModelName);
        } else if (!TextUtils.isEmpty(mModelIdS)) {
            mChooseModel.clear();
            mChooseModel.addAll(getIds(mModelIdS));
            tv_selectmuxing.setText(String.format(getString(R.string.patrolshop_str5), mChooseModel.size()));
        }
    }

    private void setDate() {
        tv_selectdate.setText(startDate + "~" + endDate);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txt_title, TextView txt_left, TextView txt_right, TextView txt_right2) {
        super.onChangedTitleBarStyle(txt_title, txt_left, txt_right, txt_right2);
        // Title choice follows the same intent extra that onCreate stores in isZwjw.
        if (getIntent().getBooleanExtra("extra_is_zwjw", false)) {
            txt_title.setText(R.string.patrolshop_zwjw2);
        } else {
            txt_title.setText(R.string.patrolshop_string339);
        }
    }

    /**
     * mIsFirst stays true until requestDataFirst runs, so each focus gain before then calls
     * autoRefresh again.
     */
    boolean mIsFirst = true;
    /**
     * Decides whether finishRefreshOrLoadmore reports to refreshFinish or loadmoreFinish.
     */
    boolean mIsRefresh = true;
    boolean isZwjw = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mIsFirst && hasFocus) {
            /**
             * 第一次进入页面，自动刷新数据
             */
            refreshLayout.autoRefresh();
        }
    }

    private void initAdapter() {
        final AiTuPianJianCeDetailAdapter adapter = new AiTuPianJianCeDetailAdapter(this, mDataList);
        // Four columns: content beans take one cell each, so thumbnails sit four per row under
        // their header.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past mDataList, such as rows the empty wrapper adds, get full width
                // instead of indexing out of range.
                if (mDataList.size() > position) {
                    if (mDataList.get(position) instanceof TpAiDetailTopBean) {
                        return manager.getSpanCount();
                    } else if (mDataList.get(position) instanceof TpAiDetailStoreBean) {
                        return manager.getSpanCount();
                    } else if (mDataList.get(position) instanceof TpAiDetailContentBean) {
                        return 1;
                    } else if (mDataList.get(position) instanceof TpAiDetailHeadBean) {
                        return manager.getSpanCount();
                    } else {
                        return manager.getSpanCount();
                    }
                } else {
                    return manager.getSpanCount();
                }
            }
        });

        rvList.setLayoutManager(manager);

        mEmptyAdapter = new EmptyRecyclerViewAdapter(adapter, this);
        rvList.setAdapter(mEmptyAdapter);
        mEmptyAdapter.setEmptyCallBack(new EmptyRecyclerViewAdapter.OnClickRefreshCallback() {
            @Override
            public void onClickRefresh(View v) {
                // Retry from the empty view takes the same reload path as a filter change.
                showViewStubLoading();
                requestDataFirst();
            }
        });
        adapter.setOnItemClickListener(new AiTuPianJianCeDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemTopBuhegeClick(boolean d) {
                // The top row's failed-only toggle replaces the flag and reloads with it; the flag
                // is also forwarded to the popup and the more page.
                isNotHege = d;
                showViewStubLoading();
                requestDataFirst();
            }

            @Override
            public void onItemPictureClick(TpAiDetailContentBean item) {
                if (item != null) {
                    ArrayList<YouxunPicGroupItemsBean> pictures = new ArrayList<>();
                    // Collects only pictures whose model_id matches the tapped one, in list order,
                    // so the popup pages within a single model.
                    for (Object obj : mDataList) {
                        if (obj instanceof TpAiDetailContentBean) {
                            TpAiDetailContentBean oneBean = (TpAiDetailContentBean) obj;
                            boolean isModel = TextUtils.equals(item.imagebean.model_id, oneBean.imagebean.model_id);//其他模型
                            if (!isModel) {
                                continue;
                            }
                            pictures.add(oneBean.imagebean);
                        }
                    }

                    // Start index is the first picture sharing the tapped main_id, e.g. the third
                    // thumbnail of a model gives 2; it stays 0 if none match.
                    int index = 0;
                    for (YouxunPicGroupItemsBean oneBean : pictures) {
                        boolean isId = TextUtils.equals(item.imagebean.main_id, oneBean.main_id);
                        if (isId) {
                            index = pictures.indexOf(oneBean);
                            break;
                        }
                    }
                    // The returned popup is kept so the EVENT_ZXR result in onActivityResult can
                    // refresh its pictures.
                    picpop = MultiplePicAiDetailPopwindow.showPop(AiTpjcDetailActivity.this, picpop, pictures, index, false, item.decide_type, isNotHege);
                }
            }

            @Override
            public void onItemLookMoreClick(TpAiDetailHeadBean item) {
                // Opens the more-pictures page for that header's model, with the current store,
                // dates and failed-only flag.
                startActivityToMore(item.model_id, item.model_name, item.decide_type);
            }
        });
    }

    /**
     * 跳转更多图片详情页面
     */
    private void startActivityToMore(String model_id, String model_name, String decide_type) {
        Intent intent = new Intent(this, AiTpMorePictureActivity.class);
        intent.putExtra("extra_storeid", mStoreIDS);
        intent.putExtra("extra_modelid", model_id);
        intent.putExtra("extra_modelname", model_name);
        intent.putExtra("mDateStrStart", startDate);
        intent.putExtra("mDateStrEnd", endDate);
        intent.putExtra("extra_isbuhege", isNotHege);
        intent.putExtra("extra_is_zwjw", isZwjw);
        // Sends the header's decide_type under the all-device-type key, not this screen's
        // allDeviceType.
        intent.putExtra(EXTRA_ALL_DEVICE_TYPE, decide_type);
        startActivity(intent);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down and autoRefresh both end up here and reload the whole list.
        requestDataFirst();
    }

    /**
     * Marks the first load done and sets refresh mode before every request, so the finish call
     * always matches the refresh path.
     */
    private void requestDataFirst() {
        mIsFirst = false;
        mIsRefresh = true;
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Only switches the mode used by finishRefreshOrLoadmore; no request is sent from here.
        mIsRefresh = false;
    }

    /**
     * resultCode is 0 from requestData's success callback and 1 from its failure callback.
     */
    private void finishRefreshOrLoadmore(int resultCode) {
        if (mIsRefresh) {
            refreshLayout.refreshFinish(resultCode);
        } else {
            refreshLayout.loadmoreFinish(resultCode);
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.lay_selectstore == i) {
            openSelectStore();
        } else if (R.id.lay_selectdate == i) {
            openSelectDate();
        } else if (R.id.lay_selectmuxing == i) {
            openSelectModel();
        }
    }

    public void openSelectStore() {
        Intent intent = new Intent(this, CommChooseStoreActivity.class);
        // The current id is sent so the picker can show it, and multi-store selection is turned
        // off.
        intent.putExtra("choose_store_id", mStoreIDS);
        intent.putExtra("issupportmorestore", false);
        startActivityForResult(intent, REQUEST_CODE_SELECT_STORE);
    }

    private int mIndex = 0;
    public String storename;

    String arrivetime;
    String deviceautoid;
    String channelid;
    String image_url;
    String pic_id;
    String devices;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK; a cancelled picker leaves all filters and labels as they
        // were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_STORE) {
                mStoreIDS = data.getStringExtra("choose_store_id");
                storename = data.getStringExtra("choose_store_name");
                tv_selectstore.setText(storename);
                showViewStubLoading();
                requestDataFirst();
            } else if (requestCode == REQUEST_CODE_SELECT_DATE) {
                ChooseDateActivity.ChooseDateInfo info = ChooseDateActivity.getDateArray(data);
                // mIndex is kept so the next openSelectDate can restore the picker's choice.
                mIndex = info.mIndex;
                startDate = info.mDataStr;
                endDate = info.mDataStrEnd;
                tv_selectdate.setText(startDate + "~" + endDate);
                showViewStubLoading();
                requestDataFirst();
            } else if (requestCode == REQUEST_CODE_SELECT_MUXING) {
                String ids = data.getStringExtra("extra_model_ids");
                // The device types come back with the ids and are shown in the top row after the
                // reload.
                allDeviceType = data.getStringExtra("extra_model_DeviceTypes");
                mModelIdS = ids;
                mChooseModel.clear();
                mChooseModel.addAll(getIds(mModelIdS));
                tv_selectmuxing.setText(String.format(getString(R.string.patrolshop_str5), mChooseModel.size()));
                showViewStubLoading();
                requestDataFirst();
            } else if (requestCode == RequestCodeUtils.EVENT_ZXR_requestCode) {//更新弹窗中的图片数据
                // Only refreshes the open popup's pictures; the grid is not reloaded.
                ArrayList<YouxunPicGroupItemsBean> picsBeans = (ArrayList<YouxunPicGroupItemsBean>) data.getSerializableExtra("EXTRA_LIST");
                if (picpop != null) {
                    picpop.refreshEventZxr(picsBeans);
                }
            }
        }
    }

    /**
     * Splits on commas with no trimming; trailing empty parts are dropped, so "a,b," gives 2
     * entries while "a,,b" gives 3 and "" gives 1 empty entry.
     */
    public static ArrayList<String> getIds(String ids) {
        ArrayList<String> idlist = new ArrayList<String>();
        String[] modelids = ids.split(",");
        for (String s : modelids) {
            idlist.add(s);
        }
        return idlist;
    }

    public void openSelectDate() {
        Intent intent = new Intent(this, ChooseDateActivity.class);
        // Current selection is passed so the date picker opens on it, with the last-day option
        // enabled.
        intent.putExtra("mIndex", mIndex);
        intent.putExtra("mDateStrStart", startDate);
        intent.putExtra("mDateStrEnd", endDate);
        intent.putExtra("extra_show_lastday", true);
        startActivityForResult(intent, REQUEST_CODE_SELECT_DATE);
    }

    public void openSelectModel() {
        Intent intent = new Intent(this, ChooseAiModelActivity.class);
        // Current ids are sent so the model picker can preselect them.
        intent.putExtra("extra_model_ids", mModelIdS);
        intent.putExtra("extra_is_zwjw", isZwjw);
        startActivityForResult(intent, REQUEST_CODE_SELECT_MUXING);
    }

    private void requestData() {
        NameValueUtils nvu = new NameValueUtils();
        // Dates get day bounds, so a single chosen day queries from 00:00:00 to 23:59:59 of that
        // day.
        nvu.put("start_time", startDate + " 00:00:00");
        nvu.put("end_time", endDate + " 23:59:59");
        if (!TextUtils.isEmpty(mStoreIDS)) {
            nvu.put("store_id", mStoreIDS);
        }
        if (!TextUtils.isEmpty(mModelIdS)) {
            nvu.put("model_ids", mModelIdS);
        }
        if (isNotHege) {
            // The qualified_status key is sent only when failed-only is set; otherwise it is
            // omitted.
            nvu.put("qualified_status", "0");
        }
        // Caps pictures per model; setData compares against the same value to decide on the more
        // button.
        nvu.put("count", pic_count);// 每个模型的图片数
        // Asks the server to include coordinate data and collection ids along with each picture.
        nvu.put("with_coords", "1");
        nvu.put("with_coords_set", "1");
        nvu.put("with_collection_id", "1");
        PatrolshopManager.getInstance().youxunAistatisticPicStoreDetail(nvu, new BaseIF<YouxunModulesEntity>() {
            @Override
            public void onSuccess(YouxunModulesEntity d) {
                // Both callbacks hide the loader and end the pull gesture; only success replaces
                // the list.
                hideViewStubLoading();
                finishRefreshOrLoadmore(0);
                setData(d);
            }

            @Override
            public void onFailed(VolleyEntity d) {
                hideViewStubLoading();
                finishRefreshOrLoadmore(1);
            }
        });
    }

    private void setData(YouxunModulesEntity d) {
        List<TpAiDetailHeadBean> topList = new ArrayList<>();
        if (d != null && d.data != null && d.data.items != null) {
            for (YouxunPicGroupEntity.YouxunPicGroupBean b : d.data.items) {
                TpAiDetailHeadBean headBean = new TpAiDetailHeadBean();
                // Header text is the model name placed into the patrolshop_str95 format string.
                headBean.model_name = String.format(getString(R.string.patrolshop_str95), b.model_name);
                headBean.model_id = b.model_id;
                headBean.decide_type = b.decide_type;
                headBean.count = b.count;
                headBean.violation_count = b.violation_count;

                List<TpAiDetailContentBean> data = new ArrayList<>();
                if (b != null && b.pics != null) {
                    for (YouxunPicGroupItemsBean item : b.pics) {
                        TpAiDetailContentBean bean = new TpAiDetailContentBean();
                        bean.imagebean = item;
                        // Each content bean carries its group's decide_type, which the picture
                        // click passes on to the popup.
                        bean.decide_type = b.decide_type;
                        data.add(bean);
                    }
                }
                headBean.contentList = data;
                // More button shows when a group returned at least pic_count pictures, e.g. 8 of 8
                // shows it, 5 hides it.
                headBean.isShowMoreButton = data.size() < pic_count ? false : true;
                topList.add(headBean);
            }
        }
        // Cleared and rebuilt even when the response has no items, so the top and store rows are
        // always present.
        mDataList.clear();
        mDataList.add(new TpAiDetailTopBean(isNotHege, allDeviceType));
        mDataList.add(new TpAiDetailStoreBean(storename, mStoreIDS));
        List<Object> listData = getDataReload(topList);
        if (listData.size() > 0) {
            mDataList.addAll(listData);
        }
        mEmptyAdapter.notifyAdapter();
    }

    /**
     * Static, so it holds one value for all instances of this screen.
     */
    public static int pic_count = 8;
    MultiplePicAiDetailPopwindow picpop;

    /**
     * Flattens groups into adapter order, e.g. header A, its 3 pictures, header B, its 2 pictures
     * gives 7 entries.
     */
    public List<Object> getDataReload(List<TpAiDetailHeadBean> datalist) {
        List<Object> list = new ArrayList<>();
        for (TpAiDetailHeadBean bean : datalist) {
            list.add(bean);
            list.addAll(bean.contentList);
        }
        return list;
    }

}
