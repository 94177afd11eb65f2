/*
 * Shows per-store AI image-check statistics for one day and lets the user open detail screens for
 * a store. onCreate reads the extra_is_zwjw flag and sets up the pull-to-refresh list. The first
 * window focus triggers autoRefresh, and each onRefresh calls loadInfo. loadInfo sends the query
 * through PatrolshopManager, and onSuccess refills mAllList before notifying the adapter. Picking
 * stores through CommChooseStoreActivity updates selectStoreId and refreshes again. Each row
 * expands its group's items into child views, and clicks on them go through startToActivityDetail
 * to AiTpjcDetailActivity.
 */
package com.dramerio.patrolshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.adapter.CommonAdapter;
import com.dramerio.model.thridpart.adapter.ViewHolder;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.PatrolshopManager;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunTpAiPicProportionEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.utils.PatrolShopUtls;

import java.util.ArrayList;
import java.util.List;

public class AiTpjcActivity extends BaseTitleBarActivity implements View.OnClickListener, PullToRefreshListView.OnRefreshListener {
    /**
     * Cleared by the first onRefresh, so later focus gains no longer start an automatic refresh.
     */
    private boolean mIsFirst = true;
    /**
     * True for a pull-down refresh and false after onLoadMore. It decides whether onSuccess clears
     * the list and which finish call the list view receives.
     */
    private boolean mIsRefresh = true;
    private String count = "20";
    /**
     * Backing list shared with mListAdapter; it is changed only in onSuccess, which then calls
     * notifyDataSetChanged.
     */
    private List<YouxunTpAiPicProportionEntity.YouxunTpAiPicProportionBean> mAllList = new ArrayList<>();
    LinearLayout lay_selectstore;
    TextView tv_selectstore;
    /**
     * Comma-separated store ids returned by the store picker. While it is empty, loadInfo sends no
     * store_ids parameter.
     */
    private String selectStoreId = "";
    public static final int REQUESTCODE_STORE = 1;
    private CommonAdapter mListAdapter;
    private PullToRefreshListView mRefreshListView;
    /**
     * Set from the launching intent. It switches the title text, the is_take_place request value
     * and the row display mode, and it is forwarded to every detail screen.
     */
    boolean isZwjw = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initUI, because the adapter's row binding consults this field.
        isZwjw = this.getIntent().getBooleanExtra("extra_is_zwjw", false);
        setContentView(R.layout.activity_tpjc);
        initUI();
    }

    private void initUI() {
        lay_selectstore = (LinearLayout) findViewById(R.id.lay_selectstore);
        tv_selectstore = (TextView) findViewById(R.id.tv_selectstore);
        mRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_list);
        mRefreshListView.setCanPullUpAndDowm(true, false, false);
        mRefreshListView.setOnRefreshListener(this);
        lay_selectstore.setOnClickListener(this);

        setAdapter();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_titlebar_left, TextView tv_titlebar_center, TextView tv_titlebar_right, TextView tv_titlebar_right1) {
        super.onChangedTitleBarStyle(tv_titlebar_left, tv_titlebar_center, tv_titlebar_right, tv_titlebar_right1);
        boolean isZwjw = getIntent().getBooleanExtra("extra_is_zwjw", false);
        if (isZwjw) {
            tv_titlebar_left.setText(R.string.patrolshop_zwjw1);
        } else {
            tv_titlebar_left.setText(R.string.patrolshop_string331);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both conditions must hold: the list refreshes on the first focus gain, and never again
        // once onRefresh has cleared mIsFirst.
        if (mIsFirst && hasFocus) {
            mRefreshListView.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_selectstore) {
            Intent intent = new Intent(this, CommChooseStoreActivity.class);
            // The current selection is handed to the picker, which returns the new selection under
            // the same key.
            intent.putExtra("choose_store_id", selectStoreId);
            intent.putExtra("issupportmorestore", true);
            startActivityForResult(intent, REQUESTCODE_STORE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the selection and the list
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (null == data) {
                    return;
                }
                switch (requestCode) {
                    case REQUESTCODE_STORE:
                        // If the extra is absent this is null. getStoreIds then returns an empty
                        // list, so the label shows 0, and loadInfo omits store_ids because
                        // TextUtils.isEmpty(null) is true.
                        selectStoreId = data.getStringExtra("choose_store_id");
                        ArrayList<String> store_ids = getStoreIds(selectStoreId);
                        // The label shows the number of picked stores; for example, "12,34,56"
                        // gives 3.
                        tv_selectstore.setText(String.format(getString(R.string.patrolshop_str4), store_ids.size()));

                        mRefreshListView.autoRefresh();
                        break;
                }
        }
    }

    /**
     * Splits the comma-separated id string into a list. For example, "12,34,56" gives [12, 34,
     * 56], while null or "" gives an empty list. String.split drops trailing empty pieces, so
     * "12,34," gives two ids.
     */
    public static ArrayList<String> getStoreIds(String selectStoreId) {
        ArrayList<String> storeIds = new ArrayList<>();
        if (!TextUtils.isEmpty(selectStoreId)) {
            String[] arrs = selectStoreId.split(",");
            for (String arr : arrs) {
                storeIds.add(arr);
            }
        }
        return storeIds;
    }

    private void setAdapter() {
        // Binds one store group per row from mAllList using item_tpaijc. The child views and click
        // listeners are rebuilt on every bind.
        mListAdapter = new CommonAdapter<YouxunTpAiPicProportionEntity.YouxunTpAiPicProportionBean>(this, mAllList, R.layout.item_tpaijc) {
            @Override
            public void convert(ViewHolder helper, final YouxunTpAiPicProportionEntity.YouxunTpAiPicProportionBean item, int position) {
                if (item != null) {
                    helper.setText(R.id.tv_storename, item.group_name);
                    LinearLayout lay_all_jcx = (LinearLayout) helper.getView(R.id.lay_all_jcx);
                    TextView tv_zrjctj = (TextView) helper.getView(R.id.tv_zrjctj);
                    TextView tv_zxjctj = (TextView) helper.getView(R.id.tv_zxjctj);
                    // Recycled row views still hold the children from their previous group, so
                    // they are cleared before inflating this group's items.
                    lay_all_jcx.removeAllViews();
                    if (null != item.items && item.items.size() > 0) {
                        for (int i = 0; i < item.items.size(); i++) {
                            final YouxunTpAiPicProportionEntity.YouxunTpAiPicProportionItemsBean jcbean = item.items.get(i);
                            View view = View.inflate(AiTpjcActivity.this, R.layout.item_ztbjtj, null);
                            TextView tv_storename = (TextView) view.findViewById(R.id.tv_storename);
                            TextView tv_leftbjtjcs = (TextView) view.findViewById(R.id.tv_leftbjtjcs);
                            TextView tv_bjtjcs = (TextView) view.findViewById(R.id.tv_bjtjcs);
                            tv_storename.setText(jcbean.model_name);
                            // decide_type "2" shows the violation count, others show the rate
                            if (!isZwjw && "2".equals(jcbean.decide_type)) {
                                tv_leftbjtjcs.setText(R.string.patrolshop_str90);
                                tv_bjtjcs.setText(jcbean.violation_count);
                            } else {
                                tv_leftbjtjcs.setText(R.string.patrolshop_string343);
                                // getFloatStr turns the rate string into a number, which is
                                // multiplied by 100 and formatted by floatDecimal2. For example, a
                                // rate of 0.25 becomes 25 formatted, followed by "%".
                                tv_bjtjcs.setText(PatrolShopUtls.floatDecimal2(PatrolShopUtls.getFloatStr(jcbean.rate) * 100) + "%");
                            }

                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String decide_type = jcbean.decide_type;
                                    // A single-item click passes this item's model id, name and
                                    // decide_type, with is_lastDay true.
                                    AiTpjcActivity.startToActivityDetail(AiTpjcActivity.this, item.group_id, item.group_name, true, jcbean.model_id, jcbean.model_name, decide_type, true, isZwjw);
                                }
                            });

                            lay_all_jcx.addView(view);
                        }
                    }

                    tv_zrjctj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The whole-group links pass every item's ids and decide types as
                            // comma-joined strings. Both strings are built from the same list in
                            // the same order, so their positions match. The model name is null, so
                            // startToActivityDetail leaves extra_modelname out.
                            String all_device_type = getAllDeviceType(item.items);
                            String all_module_id = getAllModuleId(item.items);
                            AiTpjcActivity.startToActivityDetail(AiTpjcActivity.this, item.group_id, item.group_name, true, all_module_id, null, all_device_type, true, isZwjw);
                        }
                    });
                    tv_zxjctj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String all_device_type = getAllDeviceType(item.items);
                            String all_module_id = getAllModuleId(item.items);
                            // Same as the link above, except that is_lastDay is false.
                            AiTpjcActivity.startToActivityDetail(AiTpjcActivity.this, item.group_id, item.group_name, false, all_module_id, null, all_device_type, true, isZwjw);
                        }
                    });
                }
            }

            // Joins each item's decide_type with commas and removes the trailing comma. For
            // example, types "1" and "2" give "1,2", and a null or empty list gives "".
            private String getAllDeviceType(List<YouxunTpAiPicProportionEntity.YouxunTpAiPicProportionItemsBean> items) {
                StringBuilder all = new StringBuilder();
                if (null != items) {
                    for (YouxunTpAiPicProportionEntity.YouxunTpAiPicProportionItemsBean item : items) {
                        all.append(item.decide_type).append(",");
                    }
                    if (all.toString().endsWith(",")) {
                        all.deleteCharAt(all.length() - 1);
                    }
                }
                return all.toString();
            }

            // Joins model_id values the same way as getAllDeviceType; for example, ids "7" and "9"
            // give "7,9".
            private String getAllModuleId(List<YouxunTpAiPicProportionEntity.YouxunTpAiPicProportionItemsBean> items) {
                StringBuilder all = new StringBuilder();
                if (null != items) {
                    for (YouxunTpAiPicProportionEntity.YouxunTpAiPicProportionItemsBean item : items) {
                        all.append(item.model_id).append(",");
                    }
                    if (all.toString().endsWith(",")) {
                        all.deleteCharAt(all.length() - 1);
                    }
                }
                return all.toString();
            }

        };
        mRefreshListView.setAdapter(mListAdapter);
    }

    /**
     * Empty or null model_id and model_name are not put at all, so the detail screen sees those
     * extras as absent. decide_type is always put, even when it is empty. Note that is__haveTime
     * is stored under the key extra_is_notHege.
     */
    public static void startToActivityDetail(Context context, String group_id, String group_name, boolean is_lastDay, String model_id, String model_name, String decide_type, boolean is__haveTime, boolean isZwjw) {
        Intent intent = new Intent(context, AiTpjcDetailActivity.class);
        intent.putExtra("extra_storeid", group_id);
        intent.putExtra("extra_storename", group_name);
        intent.putExtra("extra_is_lastDay", is_lastDay);
        intent.putExtra("extra_is_notHege", is__haveTime);
        if (!TextUtils.isEmpty(model_id)) {
            intent.putExtra("extra_modelid", model_id);
        }
        if (!TextUtils.isEmpty(model_name)) {
            intent.putExtra("extra_modelname", model_name);
        }
        intent.putExtra("extra_is_zwjw", isZwjw);
        intent.putExtra("extra_all_device_type", decide_type);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(PullToRefreshListView pullToRefreshView) {
        // From here on, onWindowFocusChanged no longer starts refreshes.
        mIsFirst = false;
        mIsRefresh = true;
        loadInfo();
    }

    @Override
    public void onLoadMore(PullToRefreshListView pullToRefreshView) {
        // Only switches the mode flag; no request is sent from here.
        mIsRefresh = false;
    }

    /**
     * Callers pass 0 after success and 1 after failure to the list view's finish call.
     */
    private void finishRefreshOrLoadmore(int result) {
        if (mIsRefresh) {
            mRefreshListView.refreshFinish(result);
        } else {
            mRefreshListView.loadmoreFinish(result);
        }
    }

    private void loadInfo() {
        NameValueUtils pairs = new NameValueUtils();
        // Start and end use the same date from createDateToYMD(1), so the query covers that whole
        // day from 00:00:00 to 23:59:59.
        pairs.put("start_time", DateUtils.getInstance().createDateToYMD(1) + " 00:00:00");
        pairs.put("end_time", DateUtils.getInstance().createDateToYMD(1) + " 23:59:59");
        pairs.put("handle_status", "0");
        pairs.put("group", "store_id");
        // With no stores picked, the parameter is left out, not sent empty.
        if (!TextUtils.isEmpty(selectStoreId)) {
            pairs.put("store_ids", selectStoreId);
        }
        // is_take_place mirrors the zwjw flag as "1" or "0".
        pairs.put("is_take_place", isZwjw ? "1" : "0");

        PatrolshopManager.getInstance().youxun_aistatistic_pic_proportionV2(pairs, new BaseIF<YouxunTpAiPicProportionEntity>() {
            @Override
            public void onSuccess(YouxunTpAiPicProportionEntity youxunTpAiPicProportionEntity) {
                // The pull indicator is closed before the data is applied, on every success,
                // including an empty one.
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    // A refresh replaces the rows, while the load-more mode would append to the
                    // current ones.
                    mAllList.clear();
                }
                // A null or empty response adds nothing, so after a refresh the list ends up
                // empty.
                if (null != youxunTpAiPicProportionEntity && null != youxunTpAiPicProportionEntity.data && youxunTpAiPicProportionEntity.data.size() > 0) {
                    mAllList.addAll(youxunTpAiPicProportionEntity.data);
                }
                mListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // On failure the current rows stay as they are and only the indicator is closed.
                finishRefreshOrLoadmore(1);
            }
        });
    }
}
