/*
 * Shows a paged list of AI video records filtered by date range, stores and devices, and plays the
 * record the user taps. Startup runs two asynchronous tracks from onCreate. getUserAllMoudle
 * decides whether the attribute filter is available. The store chain runs requestStoreByWidget,
 * then reqeustAllDevice, then requestSuccess, then requestData. That chain turns the store list
 * into a comma-joined id string, groups devices by store, keeps only stores that have aliased
 * devices, and then loads page 1 of records. requestData sends the shared date, store, device and
 * attribute state. Pull-to-refresh resets it to page 1, and load-more moves to the next page.
 * Picks from the date screen, the store screen and the attribute dialog update that state and call
 * autoRefresh to reload.
 */
package com.dramerio.view.module.aivideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.AIIntelliGentAlarmManager;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsDeviceListEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsRecordListEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsStoreListEntity;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ChooseStoreUtils;
import com.dramerio.model.util.RequestCodeUtils;
import com.dramerio.model.util.StringUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.view.dialog.RenTiShuxingDialog;
import com.dramerio.view.module.aivideo.view.AIVideoListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AIVideoMainActivity extends BaseViewStubActivity implements View.OnClickListener, PullToRefreshListView.OnRefreshListener {
    AIVideoListAdapter adapter;
    PullToRefreshListView listview;
    LinearLayout lay_selectdate;
    LinearLayout lay_selectstore;
    LinearLayout lay_state;

    TextView tv_date;
    TextView tv_storenum;
    TextView tv_state;

    private TextView tv_left;
    private List<VsRecordListEntity.VsRecordListItem> mlist = new ArrayList<>();
    /**
     * Index of the date preset from ChooseDateActivity; 5 means a custom range, and -1 leaves the
     * date label unchanged.
     */
    protected int mIndex = 0;
    /**
     * Start and end both default to the day given by createDateToYMD, so the first load covers a
     * single day.
     */
    String startDate = DateUtils.getInstance().createDateToYMD();
    String endDate = DateUtils.getInstance().createDateToYMD();

    /**
     * Every device from the device response. getStoreIds derives the initial store and device
     * selection from this list.
     */
    ArrayList<VsDeviceListEntity.VsDeviceListItem> allselectdevices = new ArrayList<>();
    /**
     * Comma-joined ids sent as store_id and device_id; they are overwritten by getStoreIds and by
     * the store picker result.
     */
    private String selectStoreId = "";
    private String selectDeviceId = "";

    private List<String> mSelectFilters = new ArrayList<>();

    /**
     * totalStoreCount is compared with selectStoreCount to decide whether the store label shows a
     * count or the all-stores text.
     */
    int totalStoreCount = 0;
    int selectStoreCount = 0;

    /**
     * Pages are 1-based, and count is the page size sent to the server.
     */
    int currentPage = 1;
    int count = 20;
    /**
     * True for a refresh: results replace mlist and finishRefreshOrLoadmore ends the refresh state
     * rather than load-more.
     */
    private boolean mIsRefresh = true;

    boolean hasNextPage = true;

    ArrayList<GlovalModuleUtil.ModuleBean> mModuleBeans = new ArrayList<>();
    boolean hasAttrPermission = false;

    /**
     * Extra keys for the comma-joined store ids and device ids exchanged with
     * AIVideoSelectStoreDeviceActivity.
     */
    public static final String EXTRA_STORE_DEVICE_LIST1 = "extra_store_list";
    public static final String EXTRA_STORE_DEVICE_LIST2 = "extra_device_list";

    ArrayList<VsStoreListEntity.VsStoreListItem> entitys = new ArrayList<VsStoreListEntity.VsStoreListItem>();
    /**
     * Maps each store id to its devices that have a non-empty alias. requestSuccess uses it to
     * drop stores that have no such devices.
     */
    HashMap<String, ArrayList<VsDeviceListEntity.VsDeviceListItem>> allStoreDeviceHashMap = new HashMap<>();

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AIVideoMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aivideo_main);
        initView();
        initAdapter();
        getUserAllMoudle();
        requestStoreByWidget();
    }

    /**
     * The list of modules arrives in the callback. The returned flag is read as soon as the
     * request starts, and onCreate does not use it.
     */
    private boolean getUserAllMoudle() {
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> entity) {
                mModuleBeans.clear();
                mModuleBeans.addAll(entity);
                if (GlovalModuleUtil.isHasWidgetById2("1000136", mModuleBeans)) {
                    hasAttrPermission = true;
                    lay_state.setVisibility(View.VISIBLE);
                    // A new adapter is built because the permission flag is fixed when the adapter
                    // is created. initAdapter made the first one with false. Reapplying mlist
                    // keeps any records already loaded.
                    adapter = new AIVideoListAdapter(AIVideoMainActivity.this, hasAttrPermission);
                    adapter.addLookCallback(callBack);
                    listview.setAdapter(adapter);
                    adapter.updateAdapter(mlist);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {

            }
        });
        return hasAttrPermission;
    }

    private void requestStoreByWidget() {
        showViewStubLoading();
        NameValueUtils values = new NameValueUtils();
        values.put("widget_id", "1000137");
        AIIntelliGentAlarmManager.getInstance().requestVsStoreList(values, new BaseIF<VsStoreListEntity>() {
            @Override
            public void onSuccess(VsStoreListEntity entity) {
                hideViewStubLoading();
                // A null or empty store list shows a toast and stops the chain, so no device or
                // record request is made.
                if (entity != null && entity.data != null && !entity.data.isEmpty()) {
                    entitys.addAll(entity.data);
                    totalStoreCount = entitys.size();
                    // Builds the id string: stores A and B give "A," and the trailing comma is
                    // removed to leave "A,B".
                    StringBuilder storeBuilder = new StringBuilder();
                    for (VsStoreListEntity.VsStoreListItem item : entity.data) {
                        storeBuilder.append(item.store_id);
                        storeBuilder.append(",");
                    }
                    if (storeBuilder.length() > 0) {
                        storeBuilder.deleteCharAt(storeBuilder.length() - 1);
                    }
                    selectStoreId = storeBuilder.toString();

                    reqeustAllDevice();
                } else {
                    Toast.makeText(AIVideoMainActivity.this, getString(R.string.view_ai_video7), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                Toast.makeText(AIVideoMainActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void reqeustAllDevice() {
        showViewStubLoading();

        NameValueUtils values = new NameValueUtils();
        values.put("store_id", selectStoreId);
        Log.d("zg", "11110");
        AIIntelliGentAlarmManager.getInstance().requestVsDeviceList(values, new BaseIF<VsDeviceListEntity>() {
            @Override
            public void onSuccess(VsDeviceListEntity entity) {
                Log.d("zg", "11111");
                // A fresh local map replaces the field. After an empty device response the field
                // becomes an empty map, and requestSuccess then ends with status 1.
                HashMap<String, ArrayList<VsDeviceListEntity.VsDeviceListItem>> allStoreDeviceHashMap = new HashMap<>();
                if (entity != null && entity.data != null && entity.data.list.size() > 0) {
                    allselectdevices.addAll(entity.data.list);
                    // Narrows selectStoreId to the stores that actually have devices and fills
                    // selectDeviceId before the grouping below.
                    getStoreIds();

                    for (VsDeviceListEntity.VsDeviceListItem item : entity.data.list) {
                        // Unaliased devices are left out of the per-store grouping, but they stay
                        // in allselectdevices and therefore in selectDeviceId.
                        if(TextUtils.isEmpty(item.alias)) continue;
                        if (!allStoreDeviceHashMap.containsKey(item.store_id)) {
                            allStoreDeviceHashMap.put(item.store_id, new ArrayList<>());
                        }
                        ArrayList<VsDeviceListEntity.VsDeviceListItem> tempEntity = allStoreDeviceHashMap.get(item.store_id);
                        tempEntity.add(item);
                    }
                }
                AIVideoMainActivity.this.allStoreDeviceHashMap = allStoreDeviceHashMap;
                requestSuccess();
            }

            @Override
            public void onFailed(VolleyEntity error) {
                Log.d("zg", "11112");
                // A failed device request still goes through requestSuccess, which ends the
                // refresh because the map is still empty at startup.
                requestSuccess();
            }
        });
    }

    /**
     * Collects distinct store ids in first-seen order. Devices (s1,d1), (s1,d2), (s2,d3) give
     * store "s1,s2", device "d1,d2,d3" and selectStoreCount 2.
     */
    private void getStoreIds() {
        StringBuilder storeBuilder = new StringBuilder();
        StringBuilder deviceBuilder = new StringBuilder();
        ArrayList<String> storeIds = new ArrayList<>();
        if (allselectdevices != null && !allselectdevices.isEmpty()) {
            for (VsDeviceListEntity.VsDeviceListItem item : allselectdevices) {
                if (!storeIds.contains(item.store_id)) {
                    storeIds.add(item.store_id);
                }
                deviceBuilder.append(item.device_auto_id);
                deviceBuilder.append(",");
            }
        }

        for (String storeId : storeIds) {
            storeBuilder.append(storeId);
            storeBuilder.append(",");
        }
        selectStoreCount = storeIds.size();
        if (storeBuilder.length() > 0) {
            storeBuilder.deleteCharAt(storeBuilder.length() - 1);
        }
        if (deviceBuilder.length() > 0) {
            deviceBuilder.deleteCharAt(deviceBuilder.length() - 1);
        }
        selectDeviceId = deviceBuilder.toString();
        selectStoreId = storeBuilder.toString();
    }

    private void requestSuccess() {
        hideViewStubLoading();
        // Without stores or grouped devices the pull state is closed with status 1 and no record
        // request is sent.
        if (allStoreDeviceHashMap == null || entitys == null || allStoreDeviceHashMap.isEmpty() || entitys.isEmpty()) {
            finishRefreshOrLoadmore(1);
            return;
        }
        ArrayList<VsStoreListEntity.VsStoreListItem> storesWithDevices = new ArrayList<>();
        // Attaches each store's device list to its item. Stores with no aliased device are
        // dropped, so totalStoreCount counts only the remaining stores.
        for (VsStoreListEntity.VsStoreListItem item : entitys) {
            ArrayList<VsDeviceListEntity.VsDeviceListItem> devices = allStoreDeviceHashMap.get(item.store_id);
            if (devices == null || devices.isEmpty()) continue;
            item.devices = devices;
            storesWithDevices.add(item);
        }
        // The filtered store list, with devices attached, is published through ChooseStoreUtils.
        ChooseStoreUtils.getInstance().setAIVideoStoreList(storesWithDevices);
        totalStoreCount = storesWithDevices.size();
        requestData();
    }

    private void initView() {
        listview = findViewById(R.id.listview);
        lay_selectdate = findViewById(R.id.lay_selectdate);
        lay_selectstore = findViewById(R.id.lay_selectstore);
        lay_state = findViewById(R.id.lay_state);
        tv_date = findViewById(R.id.tv_date);
        tv_storenum = findViewById(R.id.tv_storenum);
        tv_state = findViewById(R.id.tv_state);

        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        lay_state.setOnClickListener(this);

        // At this point in onCreate the flag is still false, so the filter row starts hidden until
        // the module callback shows it.
        if (hasAttrPermission) {
            lay_state.setVisibility(View.VISIBLE);
        } else {
            lay_state.setVisibility(View.GONE);
        }
        tv_left = findViewById(R.id.tv_left);
        tv_left.setOnClickListener(v -> finish());
    }

    /**
     * Requests the channels of the record's store and picks the one whose device auto id and
     * channel id both match the record. With no match it shows the permission toast. Otherwise it
     * starts playback type 8 at the record's start time.
     */
    void startPlayer(VsRecordListEntity.VsRecordListItem itemD) {
        CStoreManager.getInstance().requestStoreChannel(itemD.store_id, new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> data) {
                Log.i("lbin", "请求设备列表-------ModuleMgrUtils-------- ");
                IStoreChannel valuec = null;
                for (IStoreChannel value : data) {
                    if (value.getDeviceAutoId().equals(itemD.device_auto_id) && value.getChannelID().equals(itemD.channel_id)) {
                        valuec = value;
                        break;
                    }
                }
                if (valuec == null) {
                    Toast.makeText(AIVideoMainActivity.this, R.string.permission_not_open, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The channel is given the record's group_name as the store name shown by the
                    // player.
                    valuec.setStoreName(itemD.group_name);
                }

                // start_time is in seconds and the player takes milliseconds, so "100" becomes
                // 100000.
                new StorePlayerBuilder(AIVideoMainActivity.this)
                        .putPlayType(8)
                        .putString("extra_aivideo_recordid", itemD.id)
                        .putPlaybackTime(StringUtils.strToLong(itemD.start_time) * 1000)
                        .putPlayKey(valuec).builder();
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
                Toast.makeText(AIVideoMainActivity.this, R.string.permission_not_open, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initAdapter() {
        // Both pull directions are enabled, and this activity receives onRefresh and onLoadMore.
        listview.setCanPullUpAndDowm(true, true);
        adapter = new AIVideoListAdapter(this, hasAttrPermission);
        adapter.addLookCallback(callBack);
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(this);
    }


    AIVideoListAdapter.ILookCallback callBack = new AIVideoListAdapter.ILookCallback() {
        @Override
        public void itemClick(int pos, VsRecordListEntity.VsRecordListItem entity) {
            startPlayer(entity);
        }
    };

    @Override
    public void onClick(View v) {
        // The date picker receives the current preset and range so it opens with them selected.
        if (v == lay_selectdate) {
            Intent intent = new Intent(AIVideoMainActivity.this, ChooseDateActivity.class);
            intent.putExtra("mIndex", mIndex);
            intent.putExtra("mDateStrStart", startDate);
            intent.putExtra("mDateStrEnd", endDate);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_DATE);
        } else if (v == lay_selectstore) {
            Intent intent = new Intent(this, AIVideoSelectStoreDeviceActivity.class);
            // Only device ids are sent to the store picker; its result returns both store and
            // device ids.
            intent.putExtra(EXTRA_STORE_DEVICE_LIST2, selectDeviceId);
            intent.putExtra("issupportmorestore", true);
            startActivityForResult(intent, RequestCodeUtils.REQUEST_CODE_SELECT_STORE);
        } else if (v == lay_state) {
            final RenTiShuxingDialog mDialog = new RenTiShuxingDialog(this);
            mDialog.showDialog();
            // The dialog is preloaded with the current filters. Choosing replaces them with the
            // returned ids and reloads through autoRefresh.
            mDialog.updateData2(mSelectFilters);
            mDialog.setListener(new RenTiShuxingDialog.IChooseListener() {
                @Override
                public void onChoose(boolean isOk, List<String> ids) {
                    mSelectFilters.clear();
                    mSelectFilters.addAll(ids);
                    listview.autoRefresh();
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick keeps the previous selection.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_STORE) {
                String itemstr = data.getStringExtra(EXTRA_STORE_DEVICE_LIST1);
                selectStoreId = itemstr;
                selectDeviceId = data.getStringExtra(EXTRA_STORE_DEVICE_LIST2);
                ArrayList<String> storeIds = getStoreIdsFromStr(itemstr);
                selectStoreCount = storeIds.size();
                // With 3 of 5 stores picked the label reads 3 followed by the suffix string;
                // picking all 5 shows the all-stores text.
                if (selectStoreCount < totalStoreCount) {
                    tv_storenum.setText(selectStoreCount + getString(com.dramerio.library.model.evaluation.R.string.evaluation_str34));
                } else {
                    tv_storenum.setText(getString(R.string.qbmd));
                }

                listview.autoRefresh();
            } else if (requestCode == RequestCodeUtils.REQUEST_CODE_SELECT_DATE) {
                ChooseDateActivity.ChooseDateInfo choosedDateInfo = ChooseDateActivity.getDateArray(data);
                mIndex = choosedDateInfo.mIndex;
                startDate = choosedDateInfo.mDataStr;
                endDate = choosedDateInfo.mDataStrEnd;
                setDateText(tv_date);
                listview.autoRefresh();

            }
        }
    }

    public void setDateText(TextView mTextView) {
        // The label is left unchanged when the view is null, the index is -1 or either date is
        // empty.
        if (mTextView == null || mIndex == -1 || TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) return;
        // index 5 is a custom date range
        if (mIndex == 5) {
            mTextView.setText(String.format("%s\n%s", startDate, endDate));
        } else {
            mTextView.setText(ChooseDateActivity.getChooseDateStrIndex(mIndex));
        }
    }

    /**
     * Splits a comma-joined string, so "a,b" gives [a, b]. A null or empty string gives an empty
     * list.
     */
    public static ArrayList<String> getStoreIdsFromStr(String selectstores) {
        ArrayList<String> res = new ArrayList<>();
        if (!TextUtils.isEmpty(selectstores)) {
            String[] ts = selectstores.split(",");
            for (String t : ts) {
                res.add(t);
            }
        }
        return res;
    }

    /**
     * Joins the chosen filters with commas, so [x, y] becomes "x,y".
     */
    private String getAttrPara() {
        StringBuilder builder = new StringBuilder();
        for (String selectFilter : mSelectFilters) {
            builder.append(selectFilter);
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    private void requestData() {
        NameValueUtils values = new NameValueUtils();
        values.put("page", String.valueOf(currentPage));
        values.put("page_size", String.valueOf(count));
        values.put("start_date", startDate);
        values.put("end_date", endDate);
        values.put("store_id", selectStoreId);
        values.put("device_id", selectDeviceId);
        // The attr parameter is sent only when at least one filter is chosen.
        if (!mSelectFilters.isEmpty()) {
            values.put("attr", getAttrPara());
        }
        showViewStubLoading();
        AIIntelliGentAlarmManager.getInstance().requestVsRecordList(values, new BaseIF<VsRecordListEntity>() {
            @Override
            public void onSuccess(VsRecordListEntity entity) {
                hideViewStubLoading();
                // A success closes the pull state with status 0 before the list is updated.
                finishRefreshOrLoadmore(0);
                if (mIsRefresh) {
                    mlist.clear();
                }
                if (entity != null && entity.data != null && entity.data.list != null) {
                    mlist.addAll(entity.data.list);
                }
                if (entity != null && entity.data != null) {
                    // A null list or fewer than 20 items, the value count holds, marks this as the
                    // last page.
                    if (entity.data.list == null || (entity.data.list != null && entity.data.list.size() < 20)) {
                        hasNextPage = false;
                    }
                }
                adapter.updateAdapter(mlist);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                // A failed load-more steps currentPage back, so the next attempt asks for the same
                // page again.
                if (!mIsRefresh) {
                    currentPage--;
                }
                finishRefreshOrLoadmore(1);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshListView view) {
        // A refresh restarts paging at page 1 and reopens load-more.
        mIsRefresh = true;
        hasNextPage = true;
        currentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore(PullToRefreshListView view) {
        mIsRefresh = false;
        // Once the last page is reached, load-more closes with status 2 and sends no request.
        if (!hasNextPage) {
            finishRefreshOrLoadmore(2);
        } else {
            currentPage++;
            requestData();
        }
    }

    /**
     * Callers pass 0 after a successful load, 1 after a failure or missing data, and 2 when there
     * is no further page. mIsRefresh decides which pull direction is closed.
     */
    private void finishRefreshOrLoadmore(int status) {
        if (mIsRefresh) {
            listview.refreshFinish(status);
        } else {
            listview.loadmoreFinish(status);
        }
    }

}
