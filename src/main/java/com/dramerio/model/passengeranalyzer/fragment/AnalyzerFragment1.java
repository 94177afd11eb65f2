/*
 * Shows passenger-flow analysis for the stores that have counting devices. It loads the store list
 * and the third-party devices, builds the selectable store list, then requests summary statistics,
 * per-date data and per-store data for the chosen date range. Results arrive through the
 * onEventMainThread overloads, which only run while the fragment is registered with EventBus, and
 * AnalyzerAdapter draws them. The date range comes back from ChooseTimeActivity and the store set
 * from PassengerSelectStoreActivity, each through onActivityResult, and each change sends the
 * requests again. The store list is shared with the store picker through the ChooseDeviceUtil
 * singleton.
 */
package com.dramerio.model.passengeranalyzer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.passengeranalyzer.R;
import com.dramerio.model.passengeranalyzer.activity.AnalyzerRankActivity;
import com.dramerio.model.passengeranalyzer.activity.PassengerSelectStoreActivity;
import com.dramerio.model.passengeranalyzer.adapter.analyzer.AnalyzerAdapter;
import com.dramerio.model.passengeranalyzer.http.entity.AnalyzerDeviceEntity;
import com.dramerio.model.passengeranalyzer.http.entity.AnalyzerReq;
import com.dramerio.model.passengeranalyzer.http.entity.AnalyzerStatisticsEntity;
import com.dramerio.model.passengeranalyzer.model.AnalyzeManager;
import com.dramerio.model.passengeranalyzer.utils.ChooseDeviceUtil;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.ChooseTimeActivity;
import com.dramerio.model.thridpart.activity.common.MailReportActivity;
import com.dramerio.model.thridpart.db.ChooseTimeBean;
import com.dramerio.model.thridpart.dialog.CustomDialogNotice;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.device.DeviceManager;
import com.dramerio.model.thridpart.http.manager.device.entity.ThirdDeviceInfoEntity;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity.KeliuStatisticsAllDateEntity;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity.KeliuStatisticsAllStoreEntity;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.passenger.PassengerManager;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnalyzerFragment1 extends BaseFragment implements AnalyzerAdapter.OnClickListener{


    private RecyclerView analyzerFrag1;
    private ChooseTimeBean chooseTime;
    /**
     * Request codes that onActivityResult uses to tell the time picker result from the store
     * picker result.
     */
    private final int REQUEST_TIME = 1;
    private final int REQUEST_STORE = 2;
    private TextView txt_add;
    private String storeId = "";
    private AnalyzerAdapter mAnalyzerAdapter;
    private AnalyzerRankListFragment fragment;
    private TextView analyzer_lookmore;
    /**
     * Adapter UI state that this fragment remembers; it is passed back on every render call so a
     * redraw keeps the user's choice.
     */
    private int chooseRadioId = R.id.indicators_radio1;
    private boolean uluRadioSelect = true;

    //第三方服务器
    List<AnalyzerDeviceEntity.Stores> mChoosestorelist = new ArrayList<>();
    public void setStoreId(String id) {
        // Null is stored as "", so the device query never sends a null store_ids value.
        this.storeId = id == null ? "":id;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.analyzerfragment1;
    }

    @Override
    public void initUI(Bundle bundle) {
        super.initUI(bundle);
        initView();
        initData();
    }

    /**
     * Runs in two steps: first the store list map, then the device query inside its callback. Only
     * devices whose store_id is a key of that map are kept.
     */
    private void requestKeliuDevice() {
        act.showViewStubLoading();
        CStoreManager.getInstance().deliveryStoreList(map -> {
            if ( map!= null && map.size() > 0  ) {
                NameValueUtils params = new NameValueUtils();
                params.put("store_ids", storeId);
                // Asks only for device types 4 and 5.
                params.put("type", "4,5");
                DeviceManager.getInstance().urlGetThirdDevice(params,new BaseIF<ThirdDeviceInfoEntity>() {
                    @Override
                    public void onSuccess(ThirdDeviceInfoEntity obj) {
                        act.hideViewStubLoading();
                        if ( obj.data != null && obj.data.size() > 0) {
                            // The rank list is attached as soon as devices exist, even before the
                            // statistics requests go out.
                            addFragment();
                            StringBuffer sb = new StringBuffer();
                            for ( ThirdDeviceInfoEntity.DataBean bean : obj.data ) {
                                IStoreList storeList = map.get(bean.store_id);
                                if ( storeList == null) continue;
                                sb.append(",").append(bean.device_auto_id);
                            }
                            // Removes the leading comma added by the loop. For example, ",12,15"
                            // becomes "12,15"; with no kept devices it stays "".
                            propertyIds = sb.toString().replaceFirst(",","");
                            // Groups the kept devices by store id. For example, devices 11 and 12
                            // of store "3" give the entry "3" -> [11, 12].
                            ArrayMap<String,List<AnalyzerDeviceEntity.StoresDataItems>> maps = new ArrayMap<String,List<AnalyzerDeviceEntity.StoresDataItems>>();
                            for ( ThirdDeviceInfoEntity.DataBean bean : obj.data ) {
                                String key = bean.store_id;
                                IStoreList storeList = map.get(key);
                                if ( storeList == null) continue;
                                if ( maps.containsKey(key) ) {
                                    List<AnalyzerDeviceEntity.StoresDataItems> list = maps.get(key);
                                    if ( list == null ) list = new ArrayList<AnalyzerDeviceEntity.StoresDataItems>();
                                    AnalyzerDeviceEntity.StoresDataItems item = new AnalyzerDeviceEntity.StoresDataItems(bean.device_auto_id,bean.alias);
                                    item.store_id = key;
                                    list.add(item);
                                } else {
                                    List<AnalyzerDeviceEntity.StoresDataItems> list = new ArrayList<AnalyzerDeviceEntity.StoresDataItems>();
                                    AnalyzerDeviceEntity.StoresDataItems item = new AnalyzerDeviceEntity.StoresDataItems(bean.device_auto_id,bean.alias);
                                    item.store_id = key;
                                    list.add(item);
                                    maps.put(key, list);
                                }
                            }
                            // Turns each group into a Stores entry named from the store list.
                            // Entries are appended, and mChoosestorelist is not cleared here.
                            Iterator<Map.Entry<String, List<AnalyzerDeviceEntity.StoresDataItems>>> it = maps.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<String, List<AnalyzerDeviceEntity.StoresDataItems>> entry = it.next();
                                IStoreList storeList = map.get(entry.getKey());
                                if ( storeList == null) continue;
                                AnalyzerDeviceEntity.Stores stores = new AnalyzerDeviceEntity.Stores();
                                stores.setStore_id(entry.getKey());
                                stores.setDevices(entry.getValue());
                                stores.setStore_name(storeList.getStoreName());
                                mChoosestorelist.add(stores);
                            }

                            // Publishes the full store list so the store picker can offer every
                            // store.
                            ChooseDeviceUtil.getInstance().setAllList(mChoosestorelist);
                            if ( mChoosestorelist != null && mChoosestorelist.size() > 0 ) {
                                storeNum = mChoosestorelist.size();
                                // Requests only go out once at least one store with devices is
                                // known; otherwise nothing further is loaded.
                                request();
                            }
                        } else {
                            final CustomDialogNotice dialog = new CustomDialogNotice(act);
                            dialog.setMessage(getString(R.string.analyzer_unfinddevice));
                            dialog.setOnRightClickListener(getString(R.string.player_view_20), new CustomDialogNotice.OnRightClickListener() {
                                @Override
                                public void onClick() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity entity) {
                        act.hideViewStubLoading();
                    }
                });
            } else {
                // Reached when the store list map is null or empty. The same notice is shown as
                // when no devices are found.
                final CustomDialogNotice dialog = new CustomDialogNotice(act);
                dialog.setMessage(getString(R.string.analyzer_unfinddevice));
                dialog.setOnRightClickListener(getString(R.string.player_view_20), new CustomDialogNotice.OnRightClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    private void initView() {
        analyzerFrag1 =v.findViewById(R.id.analyzerFrag1);
        txt_add = v.findViewById(R.id.txt_add);
        analyzer_lookmore = v.findViewById(R.id.analyzer_lookmore);
        // Passes the current date range, so chooseTime must already be set when this is clicked;
        // initData sets it right after initView.
        analyzer_lookmore.setOnClickListener((v)->{
            startActivity(new Intent(getActivity(),AnalyzerRankActivity.class).putExtra("startTime",chooseTime.getStartTime()).putExtra("endTime",chooseTime.getEndTime()));
        });
        txt_add.setOnClickListener((view) -> {
            MailReportActivity.start(getActivity());
        });
        // Nested scrolling is turned off, so the list scrolls with its parent instead of on its
        // own.
        analyzerFrag1.setNestedScrollingEnabled(false);
        analyzerFrag1.setLayoutManager( new LinearLayoutManager(getActivity()));
        mAnalyzerAdapter = new AnalyzerAdapter(getActivity(),analyzerFrag1,this);
        analyzerFrag1.setAdapter(mAnalyzerAdapter);
        // Draws the adapter's initial state before any data has arrived.
        mAnalyzerAdapter.renderData();
    }

    private void initData() {
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        chooseTime = new ChooseTimeBean();
        // Starts with time type 1, which setDateTag labels as the week range. The start date comes
        // from DateUtils offset 6 and the end date from offset 0, both formatted as yyyy-MM-dd.
        chooseTime.setTime(1);
        long dataweek = DateUtils.getInstance().formatDateToSeconds(6);
        chooseTime.setStartTime(formatDate.format(dataweek));
        long dateNow= DateUtils.getInstance().formatDateToSeconds(0);
        chooseTime.setEndTime(formatDate.format(dateNow));
        //第三方服务器,请求设备
        if ( mChoosestorelist == null || mChoosestorelist.isEmpty()) {
            requestKeliuDevice();
        } else {
            request();
        }
    }

    /**
     * Sends three independent requests with the same date range and store ids. Their results
     * arrive separately, and each one is rendered by its own onEventMainThread overload.
     */
    private void request () {
        requestStatistics();
        requestAllDate();
        requestAllStore();
    }

    private void addFragment() {
        // Skips fragment transactions once the host activity is gone or finishing.
        if ( act == null || act.isFinishing() ) return;
        // Creates the child rank list only once. Later calls push the new date range into it and
        // refresh it.
        if ( fragment == null ) {
            fragment = AnalyzerRankListFragment.getInstance(chooseTime.getStartTime(),chooseTime.getEndTime(),false);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.fl_rank,fragment);
            transaction.commit();
        } else {
            fragment.setStartTime(chooseTime.getStartTime());
            fragment.setEndTime(chooseTime.getEndTime());
            fragment.updateFragment();
        }
    }

    /**
     * Joins the chosen store ids with commas. For example, stores "3" and "7" give "3,7," and the
     * last comma is dropped to give "3,7". An empty list gives "".
     */
    public String getSelectStoreIds() {
        String storeId = "";
        //第三方服务器
        if ( mChoosestorelist != null && !mChoosestorelist.isEmpty() ) {
            StringBuilder builder = new StringBuilder();
            for ( AnalyzerDeviceEntity.Stores stores : mChoosestorelist ) {
                builder.append(stores.getStore_id()).append(",");
            }
            if (builder != null && builder.toString() != null && builder.toString().length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            storeId = builder.toString();
        }
        return storeId;
    }

    private void requestStatistics() {
        AnalyzerReq req = new AnalyzerReq();
        req.setStart_time(chooseTime.getStartTime());
        req.setEnd_time(chooseTime.getEndTime());
        req.setStore_ids(getSelectStoreIds());
        AnalyzeManager.getInstance().analyzerStatistics(req);
    }

    public void onEventMainThread(AnalyzerStatisticsEntity req){
        // Hides the loading view and renders whatever arrived; unlike the other two handlers,
        // there is no check for empty data.
        act.hideViewStubLoading();
        mAnalyzerAdapter.renderData(req,chooseRadioId,uluRadioSelect);
    }
    private void requestAllDate() {
        // Each of the two keliu requests shows the loading view, and its own handler hides it
        // again.
        act.showViewStubLoading();
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("start_date",chooseTime.getStartTime());
        nvu.put("end_date",chooseTime.getEndTime());
        nvu.put("store_ids",getSelectStoreIds());
        PassengerManager.getInstance().keliuStatisticsAllDate(nvu);
    }

    private void requestAllStore() {
        act.showViewStubLoading();
        NameValueUtils nvu = new NameValueUtils();
        nvu.put("start_date",chooseTime.getStartTime());
        nvu.put("end_date",chooseTime.getEndTime());
        nvu.put("store_ids",getSelectStoreIds());
        PassengerManager.getInstance().keliuStatisticsAllStore(nvu);
    }


    public void onEventMainThread(KeliuStatisticsAllDateEntity entity){
        act.hideViewStubLoading();
        // Renders only when there is at least one item; a missing or empty result shows a no-data
        // toast instead.
        if(entity != null && entity.data != null && entity.data.items != null&& entity.data.items.size() > 0 ){
            mAnalyzerAdapter.renderData(entity,chooseRadioId,uluRadioSelect);
        } else {
            Toast.makeText(act,R.string.nodata,Toast.LENGTH_SHORT).show();
        }
    }

    public void onEventMainThread(KeliuStatisticsAllStoreEntity entity){
        act.hideViewStubLoading();
        if(entity != null && entity.data != null && entity.data.items != null && entity.data.items.size() > 0){
            mAnalyzerAdapter.renderData(entity,chooseRadioId,uluRadioSelect);
        } else {
            Toast.makeText(act,R.string.nodata,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps time types 1 to 5 to their labels; any other value keeps the "today" label.
     */
    private void setDateTag (int teq) {
        String dateStr = getResources().getString(R.string.comm_date_today);
        switch (teq) {
            case 1:
                dateStr = getResources().getString(R.string.firgure_week);
                break;
            case 2:
                dateStr = getResources().getString(R.string.firgure_month);
                break;
            case 3:
                dateStr = getResources().getString(R.string.firgure_3month);
                break;
            case 4:
                dateStr = getResources().getString(R.string.firgure_semester);
                break;
            case 5:
                dateStr = getResources().getString(R.string.comm_date_custom);
                break;
        }
        mAnalyzerAdapter.renderTime(dateStr,chooseRadioId,uluRadioSelect);
    }
    @Override
    public void selectTime() {
        Intent intent = new Intent(act, ChooseTimeActivity.class);
        // Hands the current range to the picker so it can show the existing selection.
        intent.putExtra("chooseTime", chooseTime);
        startActivityForResult(intent, REQUEST_TIME);
    }

    @Override
    public void selectStore() {
        // Without any store that has devices, there is nothing to pick, so only a toast is shown.
        if ( mChoosestorelist == null || mChoosestorelist.isEmpty()) {
            Toast.makeText(act,R.string.analyzer_unfinddevice,Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), PassengerSelectStoreActivity.class);  //第三方设备
        intent.putExtra("extra_show_device",false);
        // The picker reads the current choice from the shared singleton, and onActivityResult
        // reads the new choice back from it.
        ChooseDeviceUtil.getInstance().setChooseList(mChoosestorelist);
        startActivityForResult(intent,REQUEST_STORE);
    }

    @Override
    public void rememberCheck(int checkid) {
        chooseRadioId = checkid;
    }

    @Override
    public void rememberSelect(boolean isSelected) {
        uluRadioSelect = isSelected;
    }

    /**
     * Number of chosen stores, shown through the analyzer_str1 text after a store change.
     */
    private int storeNum;
    //第三方服务器设备id
    private String propertyIds;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if ( resultCode == Activity.RESULT_OK ) {
            if ( requestCode == REQUEST_TIME ){
                ChooseTimeBean cb = (ChooseTimeBean) data.getParcelableExtra("chooseTime");
                // Reloads only for a custom range (type 5) or a different preset. For example,
                // with type 1 active, picking 1 again does nothing and picking 2 reloads; picking
                // 5 reloads every time because its dates may differ.
                if( cb.getTime() == 5 || cb.getTime() != chooseTime.getTime()){
                    chooseTime = cb;
                    setDateTag(cb.getTime());
                    request();
                    // Keeps the child rank list on the same date range as the main charts.
                    addFragment();
                }
            } else if ( requestCode == REQUEST_STORE ) {
                // Replaces the chosen stores with the picker's result before the count, the device
                // ids and the requests are built from them.
                mChoosestorelist.clear();
                mChoosestorelist.addAll(ChooseDeviceUtil.getInstance().getChooseList());
                storeNum = mChoosestorelist.size();
                mAnalyzerAdapter.renderStore(String.format(getString(R.string.analyzer_str1),storeNum),chooseRadioId,uluRadioSelect);
                propertyIds = getSelectDeviceIds();
                request();
            }
        }
    }

    /**
     * Joins the device ids of every chosen store with commas. For example, store A with devices 11
     * and 12 and store B with none give "11,12". Unlike getSelectStoreIds, an empty store list
     * gives null rather than "".
     */
    public String getSelectDeviceIds() {
        String storeId = null;
            //第三方服务器
        if ( mChoosestorelist != null && !mChoosestorelist.isEmpty() ) {
            StringBuilder builder = new StringBuilder();
            for ( AnalyzerDeviceEntity.Stores stores : mChoosestorelist ) {
                if ( stores.getDevices() != null && stores.getDevices().size() > 0 ) {
                    for ( AnalyzerDeviceEntity.StoresDataItems items : stores.getDevices() ) {
                        builder.append(items.device_auto_id).append(",");
                    }
                }
            }
            if (builder != null && builder.toString() != null && builder.toString().length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            storeId = builder.toString();
        }
        return storeId;
    }

    @Override
    public void EventBusRegister() {
        super.EventBusRegister();
        // The check keeps a second call from registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void EventBusUnregister() {
        super.EventBusUnregister();
        EventBus.getDefault().unregister(this);
    }
}
