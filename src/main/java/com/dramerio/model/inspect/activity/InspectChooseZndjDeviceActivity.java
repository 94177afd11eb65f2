/*
 * Lets the user choose, store by store, the devices of one inspection plan and a shared list of
 * execution times, then returns the edited store and device tree to the caller. onCreate reads the
 * plan context from the intent, builds the adapters and starts requestDetail, which fetches the
 * plan's times from before editing into allselectstoredevicecopy. A delayed handler message then
 * loads the store list from the intent into alllist and selects the first store. Adding or
 * removing a time in the grid is applied to every device of every store, and a server call marks
 * each new time as OK or not. isZndjType chooses between template times (mubanlist, then times)
 * and plain times (timelist), and the right title button validates the whole tree before calling
 * setResult.
 */
package com.dramerio.model.inspect.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.adapter.InspectAddTongyiTimeAdapter;
import com.dramerio.model.inspect.adapter.NewInspectDeviceListAdapter;
import com.dramerio.model.inspect.adapter.SelectDeviceStoreAdapter;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectMuxingBean;
import com.dramerio.model.inspect.bean.InspectStoreBean;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.bean.InspectYzwBean;
import com.dramerio.model.inspect.bean.ShebeiTastListBean;
import com.dramerio.model.inspect.pop.SelectDevicePopwindow;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDeviceYzwTimeEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtRenwuDetailEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectZnRenwuDetailEntity;
import com.dramerio.model.thridpart.popup.SelectHourAndMinPopWindow;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the item-click listener for the store list and the click listener for the add-device
 * row. The time grid uses its own listener, gridviewlistener.
 */
public class InspectChooseZndjDeviceActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Handler message codes: the first loads the store list, and the second selects a store whose
     * position is carried in arg1.
     */
    public final static int HANDER_MESSAGE_REQUEST_STORE = 1;
    public final static int HANDER_MESSAGE_REQUEST_DEVICE = 2;
    public static final String EXTRA_STORE_DEVICE_LIST_ISBACK = "extra_store_device_list_isback";
    public final static String EXTRA_DIAN_JIAN_TYPE = "extra_store_dj_type";
    public final static String EXTRA_DIAN_JIAN_startdate = "extra_store_dj_startdate";
    public final static String EXTRA_DIAN_JIAN_enddate = "extra_store_dj_enddate";
    public final static String EXTRA_DIAN_JIAN_weeks = "extra_store_dj_weeks";
    /**
     * Read from the launching intent and written back into the result, so the caller knows which
     * plan the returned data belongs to.
     */
    public final static String EXTRA_SELECT_TASK_POSITION = "extra_select_task_position";
    /**
     * The same key is used twice: to read the incoming store list in requestStorelist and to
     * return the edited alllist in onTitleBarClickRight.
     */
    public final static String EXTRA_STORE_DEVICE_LIST = "extra_store_device_list";
    /**
     * Used both to read the incoming shared times in initData and to return listTytimes in the
     * result.
     */
    public final static String EXTRA_TONTYI_TIME_LIST = "extra_tongyi_time_list";
    /**
     * Carries every plan of the task. isCanAddPTCompareOtherPlan checks the current device against
     * the others to find clashing times.
     */
    public final static String PLAN_LIST = "DEVICE_ALL_PLANLIST";
    ListView lv_stores;
    ListView lv_device;
    GridView gridview;
    LinearLayout lay_adddevice;
    public String startdate;
    public String enddate;
    public String weeks;
    /**
     * The chips shown in the time grid. Outside detail mode the last entry is an add-button
     * placeholder (addButtonFlag true), and new times are inserted in front of it.
     */
    public ArrayList<InspectTimeBean> listTytimes = new ArrayList<InspectTimeBean>();
    InspectAddTongyiTimeAdapter timeadapter;
    SelectHourAndMinPopWindow mSelectHourAndMinPopWindow;
    /**
     * True selects template mode, where times live in each template of a device's yzwList entries.
     * False selects plain mode, where times live in each entry's timelist.
     */
    boolean isZndjType = false;
    SelectDevicePopwindow selectDevicePop;
    /**
     * Working copy of the store/device/time tree. It is edited in place by every add and delete
     * action and is returned as the result.
     */
    List<InspectStoreBean> alllist = new ArrayList<>();
    /**
     * Index of the plan being edited within allPlanList. It is -1 when the launching intent does
     * not supply it.
     */
    public int taskPosition;
    public String cat_id;//任务id
    public int ifAddTaskType;//InspectComm.TYPE_ADD 0 新增，TYPE_DETAIL 1 详情，TYPE_BIANJI 2 编辑
    SelectDeviceStoreAdapter mStoreAdapter;
    /**
     * Holds the activity only through a WeakReference, so pending delayed messages do not keep a
     * finished activity alive.
     */
    private final MyHandler hander = new MyHandler(this);
    NewInspectDeviceListAdapter deviceAdapter;
    /**
     * Replaced in onCreate by the intent extra, so it is null when the caller passes no plan list.
     * isCanAddPTCompareOtherPlan checks for that null.
     */
    ArrayList<ShebeiTastListBean> allPlanList = new ArrayList<>();


    /**
     * Runs deferred work on the main thread. The delay lets the layout settle before the store
     * list is filled or a store is selected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<InspectChooseZndjDeviceActivity> mActivity;

        public MyHandler(InspectChooseZndjDeviceActivity activity) {
            mActivity = new WeakReference<InspectChooseZndjDeviceActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            InspectChooseZndjDeviceActivity activity = mActivity.get();
            switch (msg.what) {
                case HANDER_MESSAGE_REQUEST_STORE:
                    // Fills alllist from the intent and then queues selection of the first store.
                    activity.requestStorelist();
                    break;
                case HANDER_MESSAGE_REQUEST_DEVICE:
                    // arg1 holds the store position that onItemClick or requestStorelist put into
                    // the message.
                    activity.showStoreIndex(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The order of the steps matters. Extras are read before initview and initData because both
     * branch on ifAddTaskType. initData must run before initListner so the views exist, and the
     * store list is loaded 100 ms later through the handler rather than inline.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isZndjType = getIntent().getBooleanExtra(EXTRA_DIAN_JIAN_TYPE, false);
        startdate = getIntent().getStringExtra(EXTRA_DIAN_JIAN_startdate);
        enddate = getIntent().getStringExtra(EXTRA_DIAN_JIAN_enddate);
        weeks = getIntent().getStringExtra(EXTRA_DIAN_JIAN_weeks);
        cat_id = getIntent().getStringExtra("extra_dj_planid");
        taskPosition = getIntent().getIntExtra(EXTRA_SELECT_TASK_POSITION, -1);
        // The default 0 stands for TYPE_ADD, as the field comment on ifAddTaskType describes.
        ifAddTaskType = getIntent().getIntExtra("extra_dj_if_add_task", 0);
        // An unchecked cast of the serialized extra. It yields null when the key is absent.
        allPlanList = (ArrayList<ShebeiTastListBean>) getIntent().getSerializableExtra(PLAN_LIST);
        setContentView(R.layout.activity_inspect_choosedevice);
        setLayoutContentBackgroudColor(R.color.white);
        initview();
        initData();
        initListner();
        // Fires the detail request early so that the times from before editing are likely to be
        // known when the first time checks come back.
        requestDetail();
        hander.sendEmptyMessageDelayed(HANDER_MESSAGE_REQUEST_STORE, 100);
    }

    private void initview() {
        gridview = (GridView) findViewById(R.id.gridview);
        lv_stores = (ListView) findViewById(R.id.lv_stores);
        lv_device = (ListView) findViewById(R.id.lv_device);
        lay_adddevice = (LinearLayout) findViewById(R.id.lay_adddevice);
        // In detail (read-only) mode the whole shared-time section is hidden.
        if (ifAddTaskType == InspectComm.TYPE_DETAIL) {
            findViewById(R.id.lay_tongyishijian).setVisibility(View.GONE);
        }

    }

    private void initListner() {
        lay_adddevice.setOnClickListener(this);
        lv_stores.setOnItemClickListener(this);
        gridview.setOnItemClickListener(gridviewlistener);
    }

    /**
     * Builds the time grid. Incoming chips are copied without their add-button entries, and a
     * fresh placeholder is appended at the end. For example, [08:00, 12:00, +] becomes [08:00,
     * 12:00] and then [08:00, 12:00, +] in edit mode, or stays [08:00, 12:00] in detail mode.
     */
    private void initData() {
        timeadapter = new InspectAddTongyiTimeAdapter(this, ifAddTaskType);
        gridview.setAdapter(timeadapter);
        ArrayList<InspectTimeBean> peridlist = (ArrayList<InspectTimeBean>) getIntent().getSerializableExtra(EXTRA_TONTYI_TIME_LIST);
        // An incoming list of one entry is skipped, because the result saved by
        // onTitleBarClickRight carries a placeholder, so one entry means there are no real times.
        if (peridlist != null && peridlist.size() > 1) {
            for (InspectTimeBean inspectTimeBean : peridlist) {
                if (!inspectTimeBean.addButtonFlag) {
                    listTytimes.add(inspectTimeBean);
                }
            }
        }
        // The placeholder must stay last. gridviewlistener identifies the add button by its
        // position being size minus 1.
        if (ifAddTaskType != InspectComm.TYPE_DETAIL) {
            InspectTimeBean inspectTimeBean = new InspectTimeBean();
            inspectTimeBean.addButtonFlag = true;
            listTytimes.add(inspectTimeBean);
        }
        timeadapter.upAdapter(listTytimes);

        mStoreAdapter = new SelectDeviceStoreAdapter(this);
        lv_stores.setAdapter(mStoreAdapter);
        deviceAdapter = new NewInspectDeviceListAdapter(this, isZndjType);
        lv_device.setAdapter(deviceAdapter);
        // When the selected store has no devices, the lay_empty view is shown in place of the
        // list.
        lv_device.setEmptyView(findViewById(R.id.lay_empty));
        // Deleting a device row goes through deviceListener, which removes the device via the
        // adapter.
        deviceAdapter.setCallBackListener(deviceListener);

        // The add-device row starts hidden, so onClick is reached only if something later makes it
        // visible.
        lay_adddevice.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Drops pending store-load and store-select messages so they cannot run after the activity
        // is destroyed.
        hander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every parent falls into the default branch, so any item click is treated as a store
        // selection. The selection is posted with a 10 ms delay instead of being handled directly.
        switch (parent.getId()) {
            default:
                Message message = new Message();
                message.arg1 = position;
                message.what = HANDER_MESSAGE_REQUEST_DEVICE;
                hander.sendMessageDelayed(message, 10);
                break;
        }
    }

    /**
     * Switches the device list to the store at pos and marks it selected in the store adapter.
     * Clicking the store that is already selected does nothing. It also hides the loading view
     * that requestStorelist shows.
     */
    private void showStoreIndex(int pos) {
        if (mStoreAdapter.selectpision == pos) {
            return;
        }
        mStoreAdapter.setSelectItem(pos);
        // pos comes from the store list or is 0 from requestStorelist, so it indexes the same
        // alllist that the store adapter displays.
        InspectStoreBean bean = alllist.get(pos);
        if (bean == null) {
            return;
        }
        deviceAdapter.updateAdapter(bean);
        deviceAdapter.notifyDataSetChanged();
        hideViewStubLoading();
    }

    /**
     * 与其他计划比较：同一设备在其他计划中已有该时间，且月份和星期都有重叠时不可添加
     */
    public boolean isCanAddPTCompareOtherPlan(String time, InspectDeviceBean deviceBean) {
        if (time != null && !TextUtils.isEmpty(time)) {
            if (allPlanList != null && allPlanList.size() > 1) {
                // taskPosition is used as an index here, so it must point at a plan in
                // allPlanList.
                ShebeiTastListBean currentPlan = allPlanList.get(taskPosition);
                for (int i = 0; i < allPlanList.size(); i++) {
                    ShebeiTastListBean otherPlan = allPlanList.get(i);
                    if (i != taskPosition) {
                        //其他计划中同一设备是否已有该时间
                        boolean sameDeviceTime = false;
                        storeLoop:
                        for (InspectStoreBean storeBean : otherPlan.allselectstoredevice) {
                            for (InspectDeviceBean otherDevice : storeBean.devices) {
                                // A device counts as the same only when store_id, device_auto_id
                                // and channel_id are all non-empty and equal. isCanAddPtdjTyTime
                                // returning false means the other device already lists this time.
                                if (deviceBean != null && !TextUtils.isEmpty(deviceBean.store_id)
                                        && deviceBean.store_id.equals(otherDevice.store_id)
                                        && !TextUtils.isEmpty(deviceBean.device_auto_id)
                                        && deviceBean.device_auto_id.equals(otherDevice.device_auto_id)
                                        && !TextUtils.isEmpty(deviceBean.channel_id)
                                        && deviceBean.channel_id.equals(otherDevice.channel_id)
                                        && !isCanAddPtdjTyTime(time, otherDevice)) {
                                    sameDeviceTime = true;
                                    // The labelled break leaves both the store loop and the device
                                    // loop as soon as one match is found.
                                    break storeLoop;
                                }
                            }
                        }
                        //月份是否有重叠
                        boolean sameMonth = false;
                        // The month check runs only after a device-and-time match, and the week
                        // check only after a month overlap. So sameWeek can be true only when both
                        // earlier checks passed.
                        if (sameDeviceTime) {
                            for (String month : currentPlan.months) {
                                if (otherPlan.months.contains(month)) {
                                    sameMonth = true;
                                    break;
                                }
                            }
                        }
                        //星期是否有重叠
                        boolean sameWeek = false;
                        if (sameMonth) {
                            for (String week : currentPlan.weeks) {
                                if (otherPlan.weeks.contains(week)) {
                                    sameWeek = true;
                                    break;
                                }
                            }
                        }
                        if (sameDeviceTime && sameMonth && sameWeek) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The device adapter's delete callback removes the row at the given position from the store it
     * currently shows.
     */
    private NewInspectDeviceListAdapter.CallBackListener deviceListener = new NewInspectDeviceListAdapter.CallBackListener() {
        @Override
        public void delete(int position) {
            deviceAdapter.removeDevice(position);
        }
    };

    /**
     * Handles taps on the time grid. A tap on the trailing placeholder opens the hour/minute
     * picker to add a time. A tap on any other chip asks for confirmation and then deletes that
     * time everywhere. In detail mode taps are ignored.
     */
    AdapterView.OnItemClickListener gridviewlistener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if (ifAddTaskType == InspectComm.TYPE_DETAIL) {
                return;
            }
            // Both conditions are needed: the tap must be on the last position, and that entry
            // must be the add-button placeholder.
            if (position == (listTytimes.size() - 1) && listTytimes.get(position).addButtonFlag == true) {
                // The picker is created once and reused, but a callback is attached on every tap.
                if (mSelectHourAndMinPopWindow == null) {
                    mSelectHourAndMinPopWindow = new SelectHourAndMinPopWindow(InspectChooseZndjDeviceActivity.this, 1);
                }
                mSelectHourAndMinPopWindow.addCallback(new SelectHourAndMinPopWindow.OnPopupWheelCallback() {
                    @Override
                    public void onPopupWheelResult(SelectHourAndMinPopWindow hourAndMinPopWindow, int hourOfDay, int minute) {
                        // Pads both parts to two digits, so 9 and 5 become "09:05". This matches
                        // the string equality that every duplicate check here relies on.
                        String timeStr = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute);
                        // isCanAdd rejects a time that is already a chip. In that case the picker
                        // stays open and a toast is shown.
                        if (isCanAdd(timeStr)) {
                            // Inserting at size minus 1 keeps the placeholder last. For example,
                            // [08:00, +] becomes [08:00, 09:05, +].
                            listTytimes.add(listTytimes.size() - 1, new InspectTimeBean(timeStr));
                            timeadapter.notifyDataSetChanged();
                            if (hourAndMinPopWindow != null) {
                                hourAndMinPopWindow.hidePopupWindow();
                            }
                            // Sends the new time to every device of every store. This runs
                            // asynchronously, so the chip appears before the devices receive the
                            // time.
                            addTimeToStoreDevice(timeStr);
                        } else {
                            Toast.makeText(InspectChooseZndjDeviceActivity.this, R.string.inspect_str36, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                mSelectHourAndMinPopWindow.showPopupWindow();
            } else {
                // Any chip other than the placeholder leads to a delete confirmation.
                new DialogBuilder(InspectChooseZndjDeviceActivity.this)
                        .sureText(getString(R.string.inspect_str2)).cancelText(getString(R.string.inspect_str3)).message(getString(R.string.inspect_str37))
                        .setCancelable(true).setSureOnClickListener(new DialogBuilder.BtnClickListener() {
                    @Override
                    public void onclick(View view, Dialog dialog) {
                        if (dialog != null)
                            dialog.dismiss();
                        // Removes the tapped time from every device: from each template's times in
                        // template mode, or from each timelist in plain mode. Only the first match
                        // in each list is removed.
                        for (InspectStoreBean storeBean : alllist) {
                            for (InspectDeviceBean deviceBean : storeBean.devices) {
                                for (InspectYzwBean yzwBean : deviceBean.yzwList) {
                                    if (isZndjType) {//点检模板删除时间
                                        for (InspectMuxingBean inspectMuxingBean : yzwBean.mubanlist) {
                                            for (InspectTimeBean timeBean : inspectMuxingBean.times) {
                                                if (!timeBean.addButtonFlag && !"".equals(timeBean.name)) {
                                                    // position is the one captured when the chip was
                                                    // tapped. The chip is still in listTytimes while the
                                                    // device lists are cleaned, so it can be read here.
                                                    if (timeBean.name.equals(listTytimes.get(position).name)) {
                                                        // Removing inside a for-each is followed at once by
                                                        // break, so the iterator is not advanced again after
                                                        // the list changes.
                                                        inspectMuxingBean.times.remove(timeBean);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else {//普通点检删除时间
                                        for (InspectTimeBean timeBean : yzwBean.timelist) {
                                            if (!timeBean.addButtonFlag && !"".equals(timeBean.name)) {
                                                if (timeBean.name.equals(listTytimes.get(position).name)) {
                                                    yzwBean.timelist.remove(timeBean);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The chip is removed only after the device lists are cleaned, because the
                        // loops above read its name through this same position.
                        listTytimes.remove(position);
                        timeadapter.notifyDataSetChanged();
                        // Refreshes the device list and recomputes the store red dots, since
                        // removing a time can leave a device with no times.
                        notifyDataSetChangedStoreAndDevice();
                    }
                }).setCancelOnClickListener(new DialogBuilder.BtnClickListener() {
                    @Override
                    public void onclick(View view, Dialog dialog) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                }).build().show();

            }

        }

    };


    /**
     * Sets the left and right title texts. The right button, which confirms the selection, is
     * hidden in detail mode. ifAddTaskType is read from the intent again here rather than taken
     * from the field.
     */
    @Override
    protected void onChangedTitleBarStyle(TextView tv_title_base_left, TextView tv_title_base_middle, TextView tv_title_base_right) {
        super.onChangedTitleBarStyle(tv_title_base_left, tv_title_base_middle, tv_title_base_right);
        tv_title_base_left.setText(R.string.inspect_new55);
        tv_title_base_right.setText(R.string.inspect_new54);
        ifAddTaskType = getIntent().getIntExtra("extra_dj_if_add_task", 0);
        tv_title_base_right.setVisibility(ifAddTaskType == InspectComm.TYPE_DETAIL ? View.GONE : View.VISIBLE);
    }

    /**
     * Validates and returns the selection. First the red-dot flags are recomputed. Then each
     * store, device, yzw entry, template and time list is checked in that order, and the first
     * missing item is reported with its store/device/entry names. Only when the structure is
     * complete does any store's hasError block the return.
     */
    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Running this first brings every store's hasError up to date for the final check below.
        showStoreRedCircleTip();

        if (alllist == null || alllist.isEmpty()) {
            showTip(getString(R.string.inspect_str24));
            return;
        }
        for (InspectStoreBean storeBean : alllist) {
            ArrayList<InspectDeviceBean> devices = storeBean.devices;
            if (devices.isEmpty()) {
                showTip(getString(R.string.inspect_str25) + "\"" + storeBean.store_name + "\"" + getString(R.string.inspect_str26));
                return;
            } else {
                for (InspectDeviceBean deviceBean : devices) {
                    ArrayList<InspectYzwBean> yzwBeans = deviceBean.yzwList;
                    if (yzwBeans.isEmpty()) {
                        showTip(getString(R.string.inspect_str31) + "\"" + storeBean.store_name + "-" + deviceBean.device_alias + "\"" + getString(R.string.inspect_str32));
                        return;
                    } else {
                        if (isZndjType) {//点检模板
                            for (InspectYzwBean yzwBean : yzwBeans) {
                                ArrayList<InspectMuxingBean> muxingBeans = yzwBean.mubanlist;
                                if (muxingBeans.isEmpty()) {
                                    showTip(getString(R.string.inspect_str27) + "\"" + storeBean.store_name + "-" + deviceBean.device_alias + "-" + yzwBean.name + "\"" + getString(R.string.inspect_str28));
                                    return;
                                } else {
                                    for (InspectMuxingBean inspectMuxingBean : muxingBeans) {
                                        ArrayList<InspectTimeBean> timeBeans = inspectMuxingBean.times;
                                        if (timeBeans.isEmpty()) {
                                            showTip(getString(R.string.inspect_str29) + "\"" + storeBean.store_name + "-" + deviceBean.device_alias + "-" + yzwBean.name + "-" + inspectMuxingBean.model_name + "\"" + getString(R.string.inspect_str30));
                                            return;
                                        } else if (timeBeans.size() == 1 && timeBeans.get(0).addButtonFlag) {
                                            showTip(getString(R.string.inspect_str29) + "\"" + storeBean.store_name + "-" + deviceBean.device_alias + "-" + yzwBean.name + "-" + inspectMuxingBean.model_name + "\"" + getString(R.string.inspect_str30));
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {//普通点检
                            // Plain mode checks each yzw entry's timelist with the same
                            // empty-or-placeholder rule as template mode.
                            for (InspectYzwBean yzwBean : yzwBeans) {
                                ArrayList<InspectTimeBean> timelist = yzwBean.timelist;
                                if (timelist.isEmpty()) {
                                    showTip(getString(R.string.inspect_str27) + "\"" + storeBean.store_name + "-" + deviceBean.device_alias + "-" + yzwBean.name + "\"" + getString(R.string.inspect_str30));
                                    return;
                                } else {
                                    if (timelist.size() == 1 && timelist.get(0).addButtonFlag) {
                                        showTip(getString(R.string.inspect_str27) + "\"" + storeBean.store_name + "-" + deviceBean.device_alias + "-" + yzwBean.name + "\"" + getString(R.string.inspect_str30));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Once the structure is complete, hasError can still be set by a real time whose isOk is
        // false, so such a time blocks the return.
        for (InspectStoreBean storeBean : alllist) {
            if (storeBean.hasError) {
                showContent(this, R.string.inspect_str33);
                return;
            }
        }
        Intent intent = new Intent();
        // alllist is an ArrayList at runtime, which is Serializable, so the cast holds.
        intent.putExtra(EXTRA_STORE_DEVICE_LIST, (Serializable) alllist);
        intent.putExtra(EXTRA_SELECT_TASK_POSITION, taskPosition);
        // The returned time list still ends with the placeholder in edit mode. initData strips it
        // when the screen is opened again.
        intent.putExtra(EXTRA_TONTYI_TIME_LIST, listTytimes);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows a message dialog. Both the confirm and the cancel action only dismiss it.
     */
    private void showTip(String title) {
        new DialogBuilder(this).title(getString(R.string.inspect_str1)).sureText(getString(R.string.inspect_str34))
                .message(title).setCancelable(true).setSureOnClickListener(new DialogBuilder.BtnClickListener() {
            @Override
            public void onclick(View view, Dialog dialog) {
                if (dialog != null)
                    dialog.dismiss();
            }
        }).setCancelOnClickListener(new DialogBuilder.BtnClickListener() {
            @Override
            public void onclick(View view, Dialog dialog) {
                if (dialog != null)
                    dialog.dismiss();
            }
        }).build().show();
    }


    /**
     * Appends the store list passed in the intent to alllist and hands it to the store adapter.
     * When there is at least one store, it shows the loading view and queues selection of store 0
     * with the same 10 ms delay that onItemClick uses.
     */
    private void requestStorelist() {
        ArrayList<InspectStoreBean> storelist = (ArrayList<InspectStoreBean>) getIntent().getSerializableExtra(EXTRA_STORE_DEVICE_LIST);
        alllist.addAll(storelist);
        mStoreAdapter.updateAdapter(alllist);
        if (alllist.size() > 0) {
            showViewStubLoading();
            Message message = new Message();
            message.arg1 = 0;
            message.what = HANDER_MESSAGE_REQUEST_DEVICE;
            hander.sendMessageDelayed(message, 10);
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the device picker for the currently selected store. The popup is created once and
        // reused.
        if (v.getId() == R.id.lay_adddevice) {
            if (selectDevicePop == null) {
                selectDevicePop = new SelectDevicePopwindow(this);
            }
            selectDevicePop.setCurrentStore(mStoreAdapter.getItem(mStoreAdapter.selectpision));
            // The callback attaches a new device to the store the picker returns. A device already
            // in that store, matched by store_id, device_auto_id and channel_id, is refused with a
            // toast and the popup stays open.
            selectDevicePop.setmCallback(new SelectDevicePopwindow.CallBackListener() {
                @Override
                public void callBack(InspectStoreBean storeBean, InspectDeviceBean deviceBean) {
                    // A null store from the picker only closes the popup.
                    if (storeBean == null) {
                        selectDevicePop.dismiss();
                        return;
                    } else {
                        for (InspectDeviceBean inspectDeviceBean : storeBean.devices) {
                            if (inspectDeviceBean.store_id.equals(deviceBean.store_id) && inspectDeviceBean.device_auto_id.equals(deviceBean.device_auto_id) && inspectDeviceBean.channel_id.equals(deviceBean.channel_id)) {
                                showContent(InspectChooseZndjDeviceActivity.this, R.string.inspect_str35);
                                return;
                            }
                        }
                        selectDevicePop.dismiss();
                        // Each new device gets one default yzw entry, so it passes the "has
                        // entries" checks. Its times are filled in afterwards.
                        InspectYzwBean inspectYzwBean = new InspectYzwBean();
                        inspectYzwBean.name = getString(R.string.inspect_new61);
                        deviceBean.yzwList.add(inspectYzwBean);
                        if (!isZndjType) {//新增普通点检设备以及时间
                            // In plain mode the shared times are requested for the new device. The
                            // response arrives after the device has been added just below, and it
                            // rebuilds that entry's timelist.
                            requestAddPtdjMoreTime(deviceBean, inspectYzwBean);
                        }
                        storeBean.devices.add(deviceBean);
                        deviceAdapter.updateAdapter(storeBean);
                    }
                }

            });
            if (selectDevicePop != null && !selectDevicePop.isShowing()) {
                selectDevicePop.showPopupWindow(v);
            }
        }
    }

    /**
     * Applies one newly chosen time to every selected device. Device keys are joined as
     * "autoId_channel" pairs separated by commas, for example "A1_1,B7_2". A single availability
     * request is sent for all of them. When the response arrives, each device gets a new time
     * entry whose isOk comes from the server. On failure no device receives the time, although the
     * chip stays in the grid.
     */
    private void addTimeToStoreDevice(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        StringBuilder devices = new StringBuilder();
        for (InspectStoreBean storeBean : alllist) {
            for (InspectDeviceBean deviceBean : storeBean.devices) {
                devices.append(deviceBean.device_auto_id + "_" + deviceBean.channel_id + ",");
            }
        }
        // Trims the trailing comma left by the loop. With no devices the builder is empty and the
        // method returns without a request.
        if (!TextUtils.isEmpty(devices) && devices.lastIndexOf(",") == (devices.length() - 1)) {
            devices.deleteCharAt(devices.length() - 1);
        }
        if (TextUtils.isEmpty(devices.toString())) {
            return;
        } else {
            if (isZndjType) {//点检模板
                // Template mode: each device gets the time in the first template of its first yzw
                // entry that has templates. The break after inserting stops further entries of
                // that device from receiving it too.
                InspectManager.getInstance().requestInspectYzwAllTime(devices.toString(), startdate, enddate, weeks, time, new BaseIF<InspectDeviceYzwTimeEntity>() {
                    @Override
                    public void onSuccess(InspectDeviceYzwTimeEntity entity) {
                        if (entity != null) {
                            for (InspectStoreBean storeBean : alllist) {
                                for (InspectDeviceBean deviceBean : storeBean.devices) {
                                    for (InspectYzwBean yzwBean : deviceBean.yzwList) {
                                        if (yzwBean.mubanlist.size() > 0) {
                                            InspectMuxingBean inspectMuxingBean = yzwBean.mubanlist.get(0);
                                            // isCanAddZndjTyTime skips a device that already has
                                            // this time in any of its templates, so no duplicate
                                            // is created.
                                            if (!TextUtils.isEmpty(time) && isCanAddZndjTyTime(time, deviceBean)) {
                                                InspectTimeBean inspectTimeBean = new InspectTimeBean();
                                                inspectTimeBean.name = time;
                                                inspectTimeBean.isOk = entity.isOk(time, deviceBean.device_auto_id, deviceBean.channel_id);
                                                if (!inspectTimeBean.isOk) {
                                                    // A time the server rejects is still accepted when
                                                    // the device had it before editing, according to
                                                    // setEditPageAddTime.
                                                    if (setEditPageAddTime(inspectTimeBean.name, deviceBean.device_auto_id, deviceBean.channel_id)) {
                                                        inspectTimeBean.isOk = true;
                                                    }
                                                }
                                                // Inserting at size minus 1 keeps the template's
                                                // trailing placeholder last. This assumes times
                                                // holds at least that one entry.
                                                inspectMuxingBean.times.add(inspectMuxingBean.times.size() - 1, inspectTimeBean);
                                                notifyDataSetChangedStoreAndDevice();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity volleyEntity) {

                    }
                });
            } else {//普通点检
                InspectManager.getInstance().requestInspectYzwAllTime(devices.toString(), startdate, enddate, weeks, time, new BaseIF<InspectDeviceYzwTimeEntity>() {
                    @Override
                    public void onSuccess(InspectDeviceYzwTimeEntity entity) {
                        if (entity != null) {
                            for (InspectStoreBean storeBean : alllist) {
                                for (InspectDeviceBean deviceBean : storeBean.devices) {
                                    // A plain-mode device with no yzw entry gets a default one
                                    // whose timelist starts with the add-button placeholder.
                                    if (deviceBean.yzwList.isEmpty()) {//添加点检模板名称，默认设备
                                        InspectYzwBean yzwBean = new InspectYzwBean();
                                        yzwBean.name = getString(R.string.inspect_new61);
                                        deviceBean.yzwList.add(yzwBean);
                                        //各自设备里面的巡检添加时间
                                        for (InspectYzwBean inspectYzwBean : deviceBean.yzwList) {
                                            if (inspectYzwBean.timelist.isEmpty()) {
                                                InspectTimeBean inspectTimeBean1 = new InspectTimeBean();
                                                inspectTimeBean1.addButtonFlag = true;
                                                inspectYzwBean.timelist.add(inspectTimeBean1);
                                            }
                                        }
                                    }
                                    if (deviceBean.yzwList.size() > 0) {//普通点检
                                        InspectYzwBean inspectYzwBean = deviceBean.yzwList.get(0);
                                        if (!TextUtils.isEmpty(time) && isCanAddPtdjTyTime(time, deviceBean)) {//是否可以添加这个时间
                                            InspectTimeBean inspectTimeBean = new InspectTimeBean();
                                            inspectTimeBean.name = time;
                                            // In plain mode a time is OK only if the server
                                            // accepts it and it does not clash with the same
                                            // device in another plan.
                                            inspectTimeBean.isOk = entity.isOk(time, deviceBean.device_auto_id, deviceBean.channel_id) && isCanAddPTCompareOtherPlan(time, deviceBean);
                                            if (!inspectTimeBean.isOk) {
                                                if (setEditPageAddTime(inspectTimeBean.name, deviceBean.device_auto_id, deviceBean.channel_id)) {
                                                    inspectTimeBean.isOk = true;
                                                }
                                            }
                                            // The new time goes in front of the last entry. An
                                            // empty timelist first gets the add-button placeholder,
                                            // so that slot exists.
                                            if (inspectYzwBean.timelist.isEmpty()) {
                                                InspectTimeBean placeholder = new InspectTimeBean();
                                                placeholder.addButtonFlag = true;
                                                inspectYzwBean.timelist.add(placeholder);
                                            }
                                            inspectYzwBean.timelist.add(inspectYzwBean.timelist.size() - 1, inspectTimeBean);
                                            notifyDataSetChangedStoreAndDevice();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity volleyEntity) {

                    }
                });

            }

        }

    }

    /**
     * 编辑前该设备已有此时间点时返回true
     */
    public boolean setEditPageAddTime(String time, String deviceAutoId, String channelId) {
        if (allselectstoredevicecopy != null && allselectstoredevicecopy.size() > 0) {
            for (InspectStoreBean storeBean : allselectstoredevicecopy) {
                for (InspectDeviceBean deviceBean : storeBean.devices) {
                    if (deviceBean.device_auto_id.equals(deviceAutoId) && deviceBean.channel_id.equals(channelId)) {
                        for (String timeStr : deviceBean.times) {
                            if (timeStr.equals(time)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Every change to device times ends here. It refreshes the visible device rows and recomputes
     * the store red dots, which also refreshes the store list.
     */
    private void notifyDataSetChangedStoreAndDevice() {
        deviceAdapter.notifyDataSetChanged();
        showStoreRedCircleTip();
    }

    /**
     * 刷新巡检店是否有红点
     */
    public void refreshStoreRedCircle() {
        showStoreRedCircleTip();
    }

    //是否能添加该时间(点检模板)
    public boolean isCanAddZndjTyTime(String time, InspectDeviceBean deviceBean) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        ArrayList<InspectTimeBean> alllist1 = new ArrayList<InspectTimeBean>();
        if (deviceBean != null) {
            for (InspectYzwBean inspectYzwBean : deviceBean.yzwList) {
                for (InspectMuxingBean inspectMuxingBean : inspectYzwBean.mubanlist) {
                    alllist1.addAll(inspectMuxingBean.times);
                }
            }
            for (int i = 0; i < alllist1.size(); i++) {
                InspectTimeBean inspectTimeBean = alllist1.get(i);
                if (!inspectTimeBean.addButtonFlag && time.equals(inspectTimeBean.name)) {
                    if (!TextUtils.isEmpty(inspectTimeBean.name)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    //是否能添加该时间(普通点检)
    public boolean isCanAddPtdjTyTime(String time, InspectDeviceBean deviceBean) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        ArrayList<InspectTimeBean> alllist1 = new ArrayList<InspectTimeBean>();
        if (deviceBean != null) {
            for (InspectYzwBean inspectYzwBean : deviceBean.yzwList) {
                alllist1.addAll(inspectYzwBean.timelist);
            }
            for (int i = 0; i < alllist1.size(); i++) {
                InspectTimeBean inspectTimeBean = alllist1.get(i);
                if (!inspectTimeBean.addButtonFlag && time.equals(inspectTimeBean.name)) {
                    if (!TextUtils.isEmpty(inspectTimeBean.name)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 新增设备时带上统一时间，并校验各时间状态
     */
    public void requestAddPtdjMoreTime(final InspectDeviceBean deviceBean, final InspectYzwBean inspectYzwBean) {
        //拼接所有执行时间
        StringBuilder times = new StringBuilder();
        //拼接所有选择的设备
        StringBuilder devices = new StringBuilder();
        for (InspectTimeBean timeBean : listTytimes) {
            // addButtonFlag is read before the null check, so timeBean must already be non-null
            // when it is reached.
            if (!timeBean.addButtonFlag && timeBean != null && !"".equals(timeBean.name)) {
                times.append(timeBean.name + ",");
            }
        }
        // Removes the trailing comma. For example, "08:00,12:00," becomes "08:00,12:00".
        if (!TextUtils.isEmpty(times) && times.lastIndexOf(",") == (times.length() - 1)) {
            times.deleteCharAt(times.length() - 1);
        }
        if (TextUtils.isEmpty(times.toString())) {
            return;
        }
        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.device_auto_id) && !TextUtils.isEmpty(deviceBean.channel_id)) {
            devices.append(deviceBean.device_auto_id + "_" + deviceBean.channel_id);
        }
        if (TextUtils.isEmpty(devices.toString())) {
            return;
        }
        InspectManager.getInstance().requestInspectYzwAllTime(devices.toString(), startdate, enddate, weeks, times.toString(), new BaseIF<InspectDeviceYzwTimeEntity>() {
            @Override
            public void onSuccess(InspectDeviceYzwTimeEntity entity) {
                if (entity != null) {
                    //巡检项添加时间
                    inspectYzwBean.timelist.clear();
                    for (InspectTimeBean inspectTimeBean : listTytimes) {
                        if (!inspectTimeBean.addButtonFlag && !TextUtils.isEmpty(inspectTimeBean.name)) {
                            InspectTimeBean otherTime = new InspectTimeBean();
                            otherTime.name = inspectTimeBean.name;
                            // The OK rule is the same as in addTimeToStoreDevice: the server must
                            // accept the time and it must not clash with another plan. A time the
                            // device had before editing is accepted anyway.
                            otherTime.isOk = entity.isOk(otherTime.name, deviceBean.device_auto_id, deviceBean.channel_id) && isCanAddPTCompareOtherPlan(otherTime.name, deviceBean);
                            if (!otherTime.isOk) {
                                if (setEditPageAddTime(otherTime.name, deviceBean.device_auto_id, deviceBean.channel_id)) {
                                    otherTime.isOk = true;
                                }
                            }
                            inspectYzwBean.timelist.add(otherTime);
                        }
                    }
                    notifyDataSetChangedStoreAndDevice();
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {

            }
        });
    }

    /**
     * 可不可以添加此时间到巡检时间轴上
     *
     * @return 可以 true ，不可以 false
     */
    private boolean isCanAdd(String time) {
        for (int i = 0; i < listTytimes.size(); i++) {
            InspectTimeBean inspectTimeBean = listTytimes.get(i);
            if (!inspectTimeBean.addButtonFlag && time.equals(inspectTimeBean.name)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 标记各巡检店是否有错误（有错误时显示红点）
     */
    private void showStoreRedCircleTip() {
        if (alllist == null && alllist.isEmpty()) {
            showTip(getString(R.string.inspect_str10));
            return;
        }
        for (InspectStoreBean storeBean : alllist) {
            // The flag is reset before checking, so a store whose problems were fixed loses its
            // dot.
            storeBean.hasError = false;
            ArrayList<InspectDeviceBean> devices = storeBean.devices;
            if (devices.isEmpty()) {
                storeBean.hasError = true;
            } else {
                for (InspectDeviceBean deviceBean : devices) {
                    ArrayList<InspectYzwBean> yzwBeans = deviceBean.yzwList;
                    if (yzwBeans.isEmpty()) {//跳出当前循环
                        storeBean.hasError = true;
                        break;
                    } else {
                        if (isZndjType) {//点检模板
                            for (InspectYzwBean yzwBean : yzwBeans) {
                                ArrayList<InspectMuxingBean> muxingBeans = yzwBean.mubanlist;
                                if (muxingBeans.isEmpty()) {//跳出当前循环
                                    storeBean.hasError = true;
                                    break;
                                } else {
                                    for (InspectMuxingBean inspectMuxingBean : muxingBeans) {
                                        ArrayList<InspectTimeBean> timeBeans = inspectMuxingBean.times;
                                        if (timeBeans.isEmpty()) {
                                            storeBean.hasError = true;
                                            break;
                                        } else if (timeBeans.size() == 1 && timeBeans.get(0).addButtonFlag) {
                                            storeBean.hasError = true;
                                            break;
                                        } else {
                                            for (InspectTimeBean timeBean : timeBeans) {
                                                if (!timeBean.addButtonFlag && !timeBean.isOk) {//跳出当前循环
                                                    storeBean.hasError = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {//普通点检
                            for (InspectYzwBean yzwBean : yzwBeans) {
                                ArrayList<InspectTimeBean> timelist = yzwBean.timelist;
                                if (timelist.isEmpty()) {//跳出当前循环
                                    storeBean.hasError = true;
                                    break;
                                } else {
                                    if (timelist.size() == 1 && timelist.get(0).addButtonFlag) {
                                        storeBean.hasError = true;
                                        break;
                                    }
                                    for (InspectTimeBean inspectTimeBean : timelist) {
                                        if (!inspectTimeBean.addButtonFlag && !inspectTimeBean.isOk) {
                                            storeBean.hasError = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Redraws the store rows so the new flags show up.
        mStoreAdapter.notifyDataSetChanged();
    }


    /**
     * 编辑前已选的门店设备集合
     */
    ArrayList<InspectStoreBean> allselectstoredevicecopy = new ArrayList<InspectStoreBean>();

    /**
     * 请求详情
     */
    private void requestDetail() {
        if (TextUtils.isEmpty(cat_id)) {
            return;
        }
        if (isZndjType) {//点检模板
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("cat_id", cat_id);
            nameValueUtils.put("type", "1");
            InspectManager.getInstance().requestInspectZnRenwuDetail(nameValueUtils, new BaseIF<InspectZnRenwuDetailEntity>() {
                @Override
                public void onSuccess(InspectZnRenwuDetailEntity entity) {
                    if (entity != null) {
                        if ("0".equals(entity.getCode()) && entity.data != null) {
                            InspectZnRenwuDetailEntity.DataBean dataBean = entity.data;
                            if (dataBean.stores != null && dataBean.stores.size() > 0) {
                                // Clearing first keeps the copy from holding duplicates if a
                                // response is processed more than once.
                                allselectstoredevicecopy.clear();
                                for (InspectZnRenwuDetailEntity.StoresBean storesBean : dataBean.stores) {
                                    InspectStoreBean inspectStoreBean = new InspectStoreBean();
                                    inspectStoreBean.store_id = storesBean.store_id;
                                    inspectStoreBean.store_name = storesBean.store_name;
                                    if (dataBean.devices != null) {
                                        for (InspectZnRenwuDetailEntity.DevicesBean devicesBeans : dataBean.devices) {
                                            // Only devices whose store_id matches this store are
                                            // attached to it. A device whose store is not in
                                            // stores is dropped.
                                            if (devicesBeans.store_id.equals(storesBean.store_id)) {//找到设备对应的门店id。
                                                InspectDeviceBean deviceBean = new InspectDeviceBean();
                                                deviceBean.device_alias = devicesBeans.alias;
                                                deviceBean.channel_id = devicesBeans.channel_id;
                                                deviceBean.store_id = devicesBeans.store_id;
                                                deviceBean.device_auto_id = devicesBeans.device_auto_id;
                                                deviceBean.has_yuzhiweis = devicesBeans.has_yuzhiwei;
                                                if (devicesBeans.items != null) {
                                                    for (InspectZnRenwuDetailEntity.DevicesBean.ItemsBean itemsBean : devicesBeans.items) {
                                                        if (itemsBean.model != null) {
                                                            for (InspectZnRenwuDetailEntity.DevicesBean.ItemsBean.ModelBean modelBean : itemsBean.model) {
                                                                if (modelBean.execute_times != null) {
                                                                    for (String time : modelBean.execute_times) {
                                                                        deviceBean.times.add(time);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                inspectStoreBean.devices.add(deviceBean);
                                            }
                                        }
                                    }
                                    allselectstoredevicecopy.add(inspectStoreBean);
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailed(VolleyEntity volleyEntity) {

                }
            });
        } else {//普通点检
            NameValueUtils nameValueUtils = new NameValueUtils();
            nameValueUtils.put("cat_id", cat_id);
            nameValueUtils.put("type", "0");
            InspectManager.getInstance().requestInspectPtRenwuDetail(nameValueUtils, new BaseIF<InspectPtRenwuDetailEntity>() {
                @Override
                public void onSuccess(InspectPtRenwuDetailEntity entity) {
                    if (entity != null) {
                        if ("0".equals(entity.getCode()) && entity.data != null) {
                            InspectPtRenwuDetailEntity.DataBean dataBean = entity.data;
                            if (dataBean.plans != null) {
                                allselectstoredevicecopy.clear();
                                // A single store bean holds every plan item's devices. This is
                                // enough because setEditPageAddTime matches devices only by
                                // device_auto_id and channel_id.
                                InspectStoreBean inspectStoreBean = new InspectStoreBean();
                                for (InspectPtRenwuDetailEntity.PlanItem planItem : dataBean.plans) {
                                    // Plan items without devices are skipped, and their times are
                                    // not recorded.
                                    if (planItem.devices == null) {
                                        continue;
                                    }
                                    for (InspectPtRenwuDetailEntity.DevicesBean devicesBean : planItem.devices) {
                                        InspectDeviceBean deviceBean = new InspectDeviceBean();
                                        deviceBean.device_auto_id = devicesBean.device_auto_id;
                                        deviceBean.channel_id = devicesBean.channel_id;
                                        if (planItem.execute_time != null) {
                                            deviceBean.times.addAll(planItem.execute_time);
                                        }
                                        if (devicesBean.items != null) {
                                            for (InspectPtRenwuDetailEntity.DevicesBean.ItemsBean itemsBean : devicesBean.items) {
                                                if (itemsBean.execute_times != null) {
                                                    deviceBean.times.addAll(itemsBean.execute_times);
                                                }
                                            }
                                        }
                                        inspectStoreBean.devices.add(deviceBean);
                                    }
                                }
                                allselectstoredevicecopy.add(inspectStoreBean);
                            }
                        }
                    }
                }

                @Override
                public void onFailed(VolleyEntity volleyEntity) {

                }
            });
        }

    }
}
