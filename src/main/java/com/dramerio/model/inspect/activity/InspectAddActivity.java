/*
 * Collects the fields of a new inspection plan and submits it in one request: a task name, a date
 * range, content items, executors with their stores, and tasks of one of two kinds. In device mode
 * each task has its own devices and times. In device-group mode every task shares one set of
 * chosen groups. Each value comes from a separate picker activity started with
 * startActivityForResult. onActivityResult writes each result into shared fields (sheBeiTaskList,
 * sheBeiZuTaskList, contentList, userlistCopy, deviceGroup, the dates) and calls reSetData to
 * clear the choices that depend on it. The right title-bar button validates everything, builds the
 * JSON strings by hand and posts them through InspectManager. Pickers are meant to be used in
 * order: dates first, then devices or groups, then times and executors, because later pickers
 * refuse to open or are reset when an earlier value changes.
 */
package com.dramerio.model.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.adapter.AddInspectAddMubanListAdapter;
import com.dramerio.model.inspect.adapter.AddInspectAddUserListAdapter;
import com.dramerio.model.inspect.adapter.SheBeiTaskListAdapter;
import com.dramerio.model.inspect.adapter.SheBeiZuTaskListAdapter;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectStoreBean;
import com.dramerio.model.inspect.bean.RefreshPtInspectListBean;
import com.dramerio.model.inspect.bean.ShebeiTastListBean;
import com.dramerio.model.inspect.bean.ShebeiZuTastListBean;
import com.dramerio.model.inspect.pop.InspectMenu;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.ChooseCalendarActivity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectCommEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDeviceGroupEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUserStoreEntity;
import com.dramerio.model.thridpart.popup.CommShowTipPopwindow;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.EditTextUtils;
import com.dramerio.model.thridpart.view.ComListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.StringUtils;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles clicks for the date, executor and template pickers and for the two mode tabs; the other
 * buttons get lambda listeners where they are set up.
 */
public class InspectAddActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * Built in setShebeiView over sheBeiTaskList; the code edits that list or its items and then
     * calls notifyDataSetChanged to redraw.
     */
    protected SheBeiTaskListAdapter mSheBeiTaskListAdapter;
    /**
     * Built in setShebeiZuView over sheBeiZuTaskList, in the same way as the device adapter.
     */
    SheBeiZuTaskListAdapter mSheBeiZuTaskListAdapter;
    AddInspectAddMubanListAdapter mListAdapter;
    AddInspectAddUserListAdapter userListAdapter;
    EditText edt_task_name;
    TextView tv_selectdate;
    TextView tv_selectzxr;
    TextView tv_selectmuban;
    TextView tv_shebeizu;
    TextView tv_shebei;
    ImageView img_wenhao;
    LinearLayout lay_all_zxr;
    LinearLayout lay_all_muban;
    ComListView lv_mubanlist;
    ComListView lv_userlist;
    protected TextView tv_shebei_add;
    protected TextView tv_shebeizu_add;

    View mViewSheBeizu;
    View mViewSheBei;

    /**
     * Device-mode tasks. setShebeiView and reSetData clear this list and seed it with one task,
     * and the add button appends more.
     */
    protected ArrayList<ShebeiTastListBean> sheBeiTaskList = new ArrayList<ShebeiTastListBean>();
    /**
     * Limit on device tasks: the add button is hidden once the list reaches 10 entries, and that
     * is the only place the limit is applied.
     */
    final int maxTaskNum = 10;
    ArrayList<ShebeiZuTastListBean> sheBeiZuTaskList = new ArrayList<>();
    /**
     * Limit on group tasks, applied the same way to tv_shebeizu_add.
     */
    final int maxTaskZuNum = 10;
    // 设备组
    ArrayList<InspectDeviceGroupEntity.ItemBean> deviceGroup = new ArrayList<>();
    /**
     * Content items chosen in SelectInspectContentActivity. Each result replaces the whole list,
     * and submit needs it to be non-empty before it sends it as "items".
     */
    ArrayList<TreeBean> contentList = new ArrayList<TreeBean>();
    /**
     * Chosen executors. After the store lookup, each TreeBean's object2 holds a comma-separated
     * list of store ids, which submit requires and serialises.
     */
    ArrayList<TreeBean> userlistCopy = new ArrayList<TreeBean>();

    /**
     * Set together from the calendar result. The time pickers and submit need both to be
     * non-empty.
     */
    public String startDate;
    public String endDate;

    public int djtype;
    /**
     * Plan id read from the intent and passed on to the device and time pickers as
     * "extra_dj_planid".
     */
    String cat_id;
    /**
     * Mode flag from the intent. TYPE_DETAIL hides the add-task buttons when the sections are
     * built, and TYPE_BIANJI adds plan_id to every plan object in getPlanJson.
     */
    public int ifAddTaskType;
    /**
     * Comma-separated store ids of the chosen groups. In group mode they are the store filter for
     * the executor picker and the store lookup.
     */
    String deviceGroupAllStoreIDs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default values apply when the caller sends no extras: 1 for the type and 0 for the
        // add-task flag.
        djtype = getIntent().getIntExtra("extra_dj_type",1);
        cat_id = getIntent().getStringExtra("extra_dj_planid");
        ifAddTaskType = getIntent().getIntExtra("extra_dj_if_add_task", 0);
        setContentView(R.layout.activity_add_inspect_renwu);
        // Order matters: initViews finds the views and builds both task adapters, initdata then
        // sets the other adapters, and initlistener attaches to views that must already be found.
        initViews();
        initdata();
        initlistener();
    }

    private void initViews() {
        edt_task_name = (EditText) findViewById(R.id.edt_task_name);
        tv_selectdate = (TextView) findViewById(R.id.tv_selectdate);
        lay_all_zxr = (LinearLayout) findViewById(R.id.lay_all_zxr);
        tv_selectzxr = (TextView) findViewById(R.id.tv_selectzxr);
        lay_all_muban = (LinearLayout) findViewById(R.id.lay_all_muban);
        tv_selectmuban = (TextView) findViewById(R.id.tv_selectmuban);
        lv_mubanlist = (ComListView) findViewById(R.id.lv_mubanlist);
        lv_userlist = (ComListView) findViewById(R.id.lv_userlist);
        tv_shebeizu = (TextView) findViewById(R.id.tv_shebeizu);
        tv_shebei = (TextView) findViewById(R.id.tv_shebei);
        img_wenhao = (ImageView) findViewById(R.id.img_wenhao);
        mViewSheBeizu = findViewById(R.id.include_inspect_shebeizu);
        mViewSheBei = findViewById(R.id.include_inspect_shebei);

        lv_mubanlist.setFocusable(false);
        lv_userlist.setFocusable(false);

        // Starts in device mode. The selected state of tv_shebei and tv_shebeizu is the mode flag
        // that validation, JSON building and the pickers all read.
        tv_shebei.setSelected(true);
        mViewSheBeizu.setVisibility(View.GONE);
        mViewSheBei.setVisibility(View.VISIBLE);

        // Both sections are built now, even though one is hidden, so both adapters exist before
        // any click or result handler uses them.
        setShebeiView();
        setShebeiZuView();
    }

    private void initdata() {
        mListAdapter = new AddInspectAddMubanListAdapter(this);
        lv_mubanlist.setAdapter(mListAdapter);

        userListAdapter = new AddInspectAddUserListAdapter(this,userlistCopy,true);
        lv_userlist.setAdapter(userListAdapter);
        // Opens the store picker for one executor. The index comes back with the result to
        // identify the row.
        userListAdapter.setCallBackListener((index, item, items) -> {
            Intent intent = new Intent(InspectAddActivity.this, InspectAllStoreListActivity.class);
            intent.putExtra("store_list", item);
            intent.putExtra("store_all_list", items);
            intent.putExtra("index", index);
            intent.putExtra("key_is_sigle", false);
            intent.putExtra("extra_dj_if_add_task", ifAddTaskType);
            // The result comes back as "store_list" and "index". onActivityResult writes that
            // string into the object2 of the row at that index.
            startActivityForResult(intent, InspectComm.REQUEST_CODE_SELECT_ZXR_STORES);
        });

    }

    private void initlistener() {
        tv_shebei.setOnClickListener(this);
        tv_shebeizu.setOnClickListener(this);
        tv_selectdate.setOnClickListener(this);
        tv_selectzxr.setOnClickListener(this);
        tv_selectmuban.setOnClickListener(this);
        // Shows a help text in a popup anchored to the question-mark icon.
        img_wenhao.setOnClickListener((v) -> new CommShowTipPopwindow(this).showPopupWindow(v, getString(R.string.inspect_add_str4), false));

        EditTextUtils.setEditTextFilter(edt_task_name);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView reTextView, TextView centerTxtView, TextView rightTextView) {
        super.onChangedTitleBarStyle(reTextView, centerTxtView, rightTextView);
        reTextView.setText(R.string.inspect_new35);
        rightTextView.setText(R.string.inspect_new36);
        rightTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);

        String task_name = edt_task_name.getText().toString().trim();
        if (TextUtils.isEmpty(task_name)) {
            showContent(this, R.string.inspect_str6);
            return;
        }
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            showContent(this, R.string.inspect_str7);
            return;
        }
        if (contentList == null || contentList.isEmpty()) {
            showContent(this, R.string.inspect_str9);
            return;
        }

        // Guards the case where neither mode tab is selected.
        if (!tv_shebei.isSelected() && !tv_shebeizu.isSelected()) {
            showContent(this,R.string.inspect_add_str19);
            return;
        }
        // Group mode needs at least one chosen group, because every group task runs against the
        // shared deviceGroup list.
        if (tv_shebeizu.isSelected()) {
            if (deviceGroup == null || deviceGroup.isEmpty()) {
                showContent(this, R.string.inspect_add_str14);
                return;
            }
        }

        //选择时间段
        if (tv_shebeizu.isSelected()) {
            // Every group task needs months, weeks and a confirmed time. isSetTimeOk is set only
            // by the group time picker's result and is cleared whenever the schedule or the groups
            // change.
            for (ShebeiZuTastListBean bean : sheBeiZuTaskList) {
                if (bean.months == null || bean.months.isEmpty() || bean.weeks == null || bean.weeks.isEmpty()) {
                    showContent(this, getString(R.string.inspect_add_str20, bean.name));
                    return;
                } else if (!bean.isSetTimeOk) {
                    showContent(this, getString(R.string.inspect_add_str22, bean.name));
                    return;
                }
            }
        } else {
            // Device tasks also need their own selected devices. The checks run per task in list
            // order, so the message names the first task that fails.
            for (ShebeiTastListBean bean : sheBeiTaskList) {
                if (bean.months == null || bean.months.isEmpty() || bean.weeks == null || bean.weeks.isEmpty()) {
                    showContent(this, getString(R.string.inspect_add_str20, bean.name));
                    return;
                } else if (bean.allselectstoredevice == null || bean.allselectstoredevice.isEmpty()) {
                    showContent(this, getString(R.string.inspect_add_str21, bean.name));
                    return;
                } else if (!bean.isSetTimeOk) {
                    showContent(this, getString(R.string.inspect_add_str22, bean.name));
                    return;
                }
            }
        }

        if (userlistCopy == null || userlistCopy.isEmpty()) {
            showContent(this, R.string.inspect_str11);
            return;
        }
        // Every executor must have a non-empty store string in object2, either from the store
        // lookup or from the per-row store picker.
        for (TreeBean tree : userlistCopy) {
            String storeids = tree.getObject2();
            if (storeids == null || storeids.isEmpty()) {
                showContent(this, String.format(getString(R.string.inspect_str13), tree.itemtitle));
                return;
            }
        }


        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("cat_title", task_name);
        // cat_type is "2" for device-group mode and "1" for device mode. device_group_ids is sent
        // only in group mode.
        nameValueUtils.put("cat_type", tv_shebeizu.isSelected()?"2":"1");
        nameValueUtils.put("start_date", startDate);
        nameValueUtils.put("end_date", endDate);
        // items, plans and users_by_stores are JSON text built with StringBuilder and sent as
        // plain string parameters.
        nameValueUtils.put("items",getPlanContentJson());
        if (tv_shebeizu.isSelected()) {
            nameValueUtils.put("device_group_ids",getDeviceGroupId());
        }
        nameValueUtils.put("plans",getPlanJson());
        nameValueUtils.put("users_by_stores",getUserStores());

        // Both callbacks hide this loading view first, so it never stays on screen after the
        // request ends.
        showViewStubLoading();
        InspectManager.getInstance().requestInspectAddPtdjPlan(nameValueUtils, new BaseIF<InspectCommEntity>() {
            @Override
            public void onSuccess(InspectCommEntity entity) {
                hideViewStubLoading();
                showContent(InspectAddActivity.this, R.string.inspect_str14);
                // Posts RefreshPtInspectListBean(true) on the event bus so any screen listening
                // can reload its plan list, then closes this form.
                EventBus.getDefault().post(new RefreshPtInspectListBean(true));
                finish();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                // Each listed code has its own message and returns early. Codes 500036 and 500004
                // are handled only when errorJsonData is present; otherwise they fall through to
                // the server message or the generic text.
                if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                    String err = entity.getCode();
                    if ("500035".equals(err)) {
                        showContent(InspectAddActivity.this, R.string.inspect_add_str26);
                        return;
                    } else if ("500019".equals(err)) {
                        showContent(InspectAddActivity.this, R.string.inspect_add_str27);
                        return;
                    } else if ("500001".equals(err)) {
                        showContent(InspectAddActivity.this, R.string.inspect_add_str36);
                        return;
                    } else if ("500020".equals(err)) {
                        showContent(InspectAddActivity.this, R.string.inspect_add_str28);
                        return;
                    } else if ("10500038".equals(err)) {
                        showContent(InspectAddActivity.this, R.string.inspect_add_str29);
                        return;
                    } else if ("10500039".equals(err)) {
                        showContent(InspectAddActivity.this, R.string.inspect_add_str30);
                        return;
                    }else if ("100306001".equals(err)) {
                        showContent(InspectAddActivity.this, R.string.inspect_add_str31);
                        return;
                    }else if ("100306005".equals(err)) {
                        showContent(InspectAddActivity.this, R.string.inspect_add_str32);
                        return;
                    } else if ("500036".equals(err) && entity.errorJsonData != null) {
                        List<InspectCommEntity.Data1> data1s = null;
                        try {
                            // Re-serialises errorJsonData with Gson and parses it again as a list
                            // of Data1. If parsing fails, the error is logged and data1s stays
                            // null, so the message shows only the suffix text.
                            data1s = new Gson().fromJson(new Gson().toJson(entity.errorJsonData), new TypeToken<List<InspectCommEntity.Data1>>() {
                            }.getType());
                        } catch (Exception e) {
                            L.e("inspecterror", "解析json失败" + e.getMessage());
                            L.e("inspecterror", entity.errorJsonData);
                        }

                        // Joins the non-empty store names with "、" and drops the trailing
                        // separator. For stores A and B this gives "A、B", followed by the
                        // store_no_store_widget text.
                        StringBuilder storeNames = new StringBuilder();
                        if (data1s != null && data1s.size() > 0) {
                            for (InspectCommEntity.Data1 store : data1s) {
                                if (store == null) {
                                    continue;
                                }
                                if (store.store_name != null && !TextUtils.isEmpty(store.store_name)) {
                                    storeNames.append(store.store_name).append("、");
                                }
                            }
                        }
                        if (storeNames.toString().length() > 0) {
                            storeNames.deleteCharAt(storeNames.length() - 1);
                        }
                        showContent(InspectAddActivity.this, storeNames.toString() + getString(R.string.store_no_store_widget));
                        return;
                    } else if ("500004".equals(err)&& entity.errorJsonData != null) {
                        InspectCommEntity.Data2 data2 = null;
                        try {
                            data2 = new Gson().fromJson(new Gson().toJson(entity.errorJsonData), InspectCommEntity.Data2.class);
                        } catch (Exception e) {
                            L.e("inspecterror", "解析json失败" + e.getMessage());
                            L.e("inspecterror", entity.errorJsonData);
                        }
                        StringBuilder ids = new StringBuilder();
                        showContent(InspectAddActivity.this, getString(R.string.inspect_add_str33,ids));
                        return;
                    }
                }

                // Fallback for other or missing codes: the server's message if there is one,
                // otherwise the generic inspect_str15 text.
                if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
                    showContent(InspectAddActivity.this, entity.getMsg());
                } else {
                    showContent(InspectAddActivity.this, getString(R.string.inspect_str15));

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_selectdate) {
            openSelectDate();
        } else if (i == R.id.tv_selectzxr) {
            // The executor picker is filtered by store ids. In device mode they come from the
            // device tasks, in group mode from the chosen groups. If there are none, a prompt is
            // shown and the picker does not open.
            String storeids = "";
            if (tv_shebei.isSelected()) {
                storeids = mSheBeiTaskListAdapter.getAllStoreId();
            } else if (tv_shebeizu.isSelected()) {
                storeids = deviceGroupAllStoreIDs;
            }

            if (TextUtils.isEmpty(storeids)) {
                if (tv_shebeizu.isSelected()) {
                    showContent(this,getString(R.string.inspect_add_str14));
                } else {
                    showContent(this, getString(R.string.inspect_new53));
                }
                return;
            }

            Intent it = new Intent(this, SelectInspectUserActivity.class);
            // Sends the current executors and the store filter. The result returns under
            // REQUEST_CODE_SELECT_ZXR.
            it.putExtra("EXTRA_LIST", userlistCopy);
            it.putExtra("EXTRA_STORE_IDS", storeids);
            startActivityForResult(it, InspectComm.REQUEST_CODE_SELECT_ZXR);
        } else if (i == R.id.tv_selectmuban) {
            Intent it = new Intent(this, SelectInspectContentActivity.class);
            it.putExtra("EXTRA_LIST", contentList);
            startActivityForResult(it, InspectComm.REQUEST_CODE_SELECT_MUBAN);
        } else if (i == R.id.tv_shebeizu) {
            //仅角色101可使用设备组
            if (!"101".equals(AppMgrUtils.getInstance().getRoleID())) {
                showContent(this, R.string.inspect_add_str34);
                return;
            }
            // Tapping the tab that is already active does nothing. Otherwise,
            // reSetData(true,true,true,false,-1) reseeds both task lists with one blank task and
            // clears the executors, so nothing carries over between modes.
            if (tv_shebeizu.isSelected()) {
                return;
            }
            setTaskTypeLayout(i);
            reSetData(true, true, true,false,-1);
            // Makes the add button visible again after the reset, because the group list now has
            // one task again.
            tv_shebeizu_add.setVisibility(View.VISIBLE);
        } else if (i == R.id.tv_shebei) {
            if (tv_shebei.isSelected()) {
                return;
            }
            setTaskTypeLayout(i);
            reSetData(true, true, true,false,-1);
            tv_shebei_add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the selected state and section visibility together, so the visible section always
     * matches the mode that other methods read from isSelected.
     */
    public void setTaskTypeLayout(int id) {
        // 选中哪个哪个显示
        if (id == R.id.tv_shebeizu) {
            tv_shebeizu.setSelected(true);
            tv_shebei.setSelected(false);
            mViewSheBei.setVisibility(View.GONE);
            mViewSheBeizu.setVisibility(View.VISIBLE);

        } else if (id == R.id.tv_shebei) {
            tv_shebeizu.setSelected(false);
            tv_shebei.setSelected(true);
            mViewSheBeizu.setVisibility(View.GONE);
            mViewSheBei.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Finds the device section's views inside its include, builds the adapter, seeds one task, and
     * wires the add button and the three per-task callbacks.
     */
    private void setShebeiView() {

        tv_shebei_add = (TextView) mViewSheBei.findViewById(R.id.tv_shebei_add);
        LinearLayout lay_all_task = (LinearLayout) mViewSheBei.findViewById(R.id.lay_all_task);
        ComListView lv_all_task = (ComListView) mViewSheBei.findViewById(R.id.lv_all_task);
        lv_all_task.setFocusable(false);
        mSheBeiTaskListAdapter = new SheBeiTaskListAdapter(this, sheBeiTaskList);
        lv_all_task.setAdapter(mSheBeiTaskListAdapter);

        // Clearing first makes the seeded task's suffix size()+1 equal to 1, so the first task is
        // the str7 text followed by 1.
        sheBeiTaskList.clear();
        ShebeiTastListBean bean = new ShebeiTastListBean();
        bean.name = getString(R.string.inspect_add_str7) + (sheBeiTaskList.size() + 1);
        sheBeiTaskList.add(bean);
        mSheBeiTaskListAdapter.notifyDataSetChanged();

        // Detail mode hides the add button. The limit check after it hides it too once the list is
        // full.
        if (ifAddTaskType == InspectComm.TYPE_DETAIL) {
            tv_shebei_add.setVisibility(View.GONE);
        } else {
            tv_shebei_add.setVisibility(View.VISIBLE);
        }
        if (sheBeiTaskList.size() >= maxTaskNum) {
            tv_shebei_add.setVisibility(View.GONE);
        }

        // New tasks are numbered from the current size. With three tasks, the new one gets suffix
        // 4, and the button hides when the count reaches maxTaskNum.
        tv_shebei_add.setOnClickListener((v) -> {
            ShebeiTastListBean bean1 = new ShebeiTastListBean();
            bean1.name = getString(R.string.inspect_add_str7) + (sheBeiTaskList.size() + 1);
            sheBeiTaskList.add(bean1);
            mSheBeiTaskListAdapter.notifyDataSetChanged();
            if (sheBeiTaskList.size() >= maxTaskNum) {
                tv_shebei_add.setVisibility(View.GONE);
            }
        });
        mSheBeiTaskListAdapter.setSheBeiCallBackListener(new SheBeiTaskListAdapter.CallBackListener() {
            @Override
            public void onSelectWeek(int position, ShebeiTastListBean bean) {
                // The picker returns new month and week lists. Both are sorted with the adapter's
                // comparator, then that task's times are cleared because they were set for the old
                // schedule.
                final InspectMenu plusMenu = InspectMenu.newInstance(InspectAddActivity.this, (months, weeks) -> {
                    bean.months = months;
                    bean.weeks = weeks;
                    Collections.sort(bean.months, mSheBeiTaskListAdapter.comparator);
                    Collections.sort(bean.weeks, mSheBeiTaskListAdapter.comparator);

                    reSetChangeZhiXingZhouQi(position);
                    mSheBeiTaskListAdapter.notifyDataSetChanged();
                });
                // Opens with the task's current months and weeks, anchored to the title bar.
                plusMenu.showSelectList(bean.months, bean.weeks, titleBarView);
            }

            @Override
            public void onSelectDevice(int position, ShebeiTastListBean bean) {
                // The task position goes out and comes back with the result, so the chosen devices
                // are stored on the same task. The dates, week string and current devices are sent
                // as well.
                Intent it = new Intent(InspectAddActivity.this, InspectAddDeviceActivity.class);
                it.putExtra("issupportmorestore", true);
                it.putExtra("extra_dj_planid", cat_id);
                it.putExtra("extra_select_task_position", position);
                it.putExtra("extra_store_dj_startdate", startDate);
                it.putExtra("extra_store_dj_enddate", endDate);
                it.putExtra("extra_store_dj_weeks", mSheBeiTaskListAdapter.getWeekString(bean));
                it.putExtra("extra_store_device_list", bean.allselectstoredevice);
                it.putExtra("extra_dj_if_add_task", ifAddTaskType);
                startActivityForResult(it, InspectComm.REQUEST_CODE_SELECT_DJSJ_STORE_DEVICE);

            }

            @Override
            public void onSelectTime(final int position, ShebeiTastListBean bean) {
                // 选择时间段
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    showContent(InspectAddActivity.this, R.string.inspect_str18);
                } else if (bean.months.isEmpty()) {
                    showContent(InspectAddActivity.this, R.string.inspect_str19);
                } else if (bean.allselectstoredevice.isEmpty()) {
                    showContent(InspectAddActivity.this, R.string.inspect_new53);
                } else {
                    Intent it = new Intent(InspectAddActivity.this, InspectChooseZndjDeviceActivity.class);
                    it.putExtra("extra_store_device_list", bean.allselectstoredevice);
                    it.putExtra("extra_tongyi_time_list", bean.tongyitime);
                    it.putExtra("extra_select_task_position", position);
                    it.putExtra("extra_store_dj_startdate", startDate);
                    it.putExtra("extra_store_dj_enddate", endDate);
                    it.putExtra("extra_store_dj_weeks", mSheBeiTaskListAdapter.getWeekString(bean));
                    it.putExtra("extra_dj_planid", cat_id);
                    it.putExtra("extra_dj_if_add_task", ifAddTaskType);
                    it.putExtra("DEVICE_ALL_PLANLIST",mSheBeiTaskListAdapter.getAllList());

                    startActivityForResult(it, InspectComm.REQUEST_CODE_SELECT_DJSJ_JIETU_TIME);
                }
            }
        });

    }

    /**
     * Builds the group section the same way as the device section. Group tasks do not hold
     * devices; they all use the shared deviceGroup, which is picked with tv_select_shebeizu.
     */
    private void setShebeiZuView() {

        tv_shebeizu_add = (TextView) mViewSheBeizu.findViewById(R.id.tv_shebei_add_shebeizu);
        LinearLayout lay_all_task = (LinearLayout) mViewSheBeizu.findViewById(R.id.lay_all_task_shebeizu);
        ComListView lv_all_task = (ComListView) mViewSheBeizu.findViewById(R.id.lv_all_task_shebeizu);
        lv_all_task.setFocusable(false);
        mSheBeiZuTaskListAdapter = new SheBeiZuTaskListAdapter(this, sheBeiZuTaskList);
        lv_all_task.setAdapter(mSheBeiZuTaskListAdapter);

        sheBeiZuTaskList.clear();
        ShebeiZuTastListBean bean = new ShebeiZuTastListBean();
        bean.name = getString(R.string.inspect_add_str7) + (sheBeiZuTaskList.size() + 1);
        sheBeiZuTaskList.add(bean);
        mSheBeiZuTaskListAdapter.notifyDataSetChanged();

        if (ifAddTaskType == InspectComm.TYPE_DETAIL) {
            tv_shebeizu_add.setVisibility(View.GONE);
        } else {
            tv_shebeizu_add.setVisibility(View.VISIBLE);
        }
        if (sheBeiZuTaskList.size() >= maxTaskZuNum) {
            tv_shebeizu_add.setVisibility(View.GONE);
        }

        tv_shebeizu_add.setOnClickListener((v) -> {
            ShebeiZuTastListBean bean1 = new ShebeiZuTastListBean();
            bean1.name = getString(R.string.inspect_add_str7) + (sheBeiZuTaskList.size() + 1);
            sheBeiZuTaskList.add(bean1);
            mSheBeiZuTaskListAdapter.notifyDataSetChanged();
            if (sheBeiZuTaskList.size() >= maxTaskZuNum) {
                tv_shebeizu_add.setVisibility(View.GONE);
            }
        });

        TextView tv_select_shebeizu = (TextView) mViewSheBeizu.findViewById(R.id.tv_select_shebeizu);
        // The result returns under REQUEST_CODE_SELECT_DEVICE_GROUP and replaces deviceGroup and
        // deviceGroupAllStoreIDs.
        tv_select_shebeizu.setOnClickListener((v) -> {
            Intent it = new Intent(this, SelectInspectDeviceGroupActivity.class);
            it.putExtra("issupportmorestore", true);
            it.putExtra("EXTRA_LIST", deviceGroup);
            it.putExtra("extra_dj_if_add_task", ifAddTaskType);
            startActivityForResult(it, InspectComm.REQUEST_CODE_SELECT_DEVICE_GROUP);
        });

        ImageView img_wenhao_shebeizu = (ImageView) mViewSheBeizu.findViewById(R.id.img_wenhao_shebeizu);
        img_wenhao_shebeizu.setOnClickListener((v) -> new CommShowTipPopwindow(this).showPopupWindow(v, getString(R.string.inspect_add_str12), false));
        mSheBeiZuTaskListAdapter.setSheBeiCallBackListener(new SheBeiZuTaskListAdapter.CallBackListener() {
            @Override
            public void onSelectWeek(int position, ShebeiZuTastListBean bean) {
                // Same flow as the device tasks: store the sorted months and weeks, then clear
                // this group task's times.
                final InspectMenu plusMenu = InspectMenu.newInstance(InspectAddActivity.this, (months, weeks) -> {
                    bean.months = months;
                    bean.weeks = weeks;
                    Collections.sort(bean.months, mSheBeiZuTaskListAdapter.comparator);
                    Collections.sort(bean.weeks, mSheBeiZuTaskListAdapter.comparator);

                    reSetChangeZhiXingZhouQi_zu(position);
                    mSheBeiZuTaskListAdapter.notifyDataSetChanged();
                });
                plusMenu.showSelectList(bean.months, bean.weeks, titleBarView);
            }

            @Override
            public void onSelectTime(final int position, ShebeiZuTastListBean bean) {
                // 选择时间
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    showContent(InspectAddActivity.this, R.string.inspect_str18);
                } else if (bean.months.isEmpty()) {
                    showContent(InspectAddActivity.this, R.string.inspect_str19);
                } else if (deviceGroup.isEmpty()) {
                    showContent(InspectAddActivity.this, R.string.inspect_add_str14);
                } else {
                    Intent it = new Intent(InspectAddActivity.this, SelectDeviceGroupTimeActivity.class);
                    it.putExtra("extra_tongyi_time_list", bean.tongyitime);
                    it.putExtra("extra_select_task_position", position);
                    it.putExtra("DEVICEGROUP_ALL_PLANLIST", mSheBeiZuTaskListAdapter.getAllList());
                    it.putExtra("extra_dj_if_add_task", ifAddTaskType);
                    InspectAddActivity.this.startActivityForResult(it, InspectComm.REQUEST_CODE_SELECT_DJSJ_JIETU_TIME_SHEBEIZU);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == InspectComm.REQUEST_CODE_SELECT_DATE) {
                // A new date range invalidates everything built on it. Both task lists go back to
                // one blank task and the executors are cleared. The label shows "start-end".
                startDate = data.getStringExtra("mDateStrStart");
                endDate = data.getStringExtra("mDateStrEnd");
                tv_selectdate.setText(startDate+"-"+endDate);
                reSetData(true,true,true,false,-1);

            }else if (requestCode == InspectComm.REQUEST_CODE_SELECT_DJSJ_STORE_DEVICE) {
                // 选择设备
                int position = data.getIntExtra("extra_select_task_position", -1);
                // -1 means the position extra was missing, so the result is ignored instead of
                // indexing the adapter.
                if (position < 0) {
                    return;
                }
                ArrayList<InspectStoreBean> list = (ArrayList<InspectStoreBean>) data.getSerializableExtra("extra_store_device_list");
                mSheBeiTaskListAdapter.getItem(position).allselectstoredevice = list;
                mSheBeiTaskListAdapter.notifyDataSetChanged();
                // New devices can change the store set. The executors are cleared and only this
                // task's times are reset.
                reSetData(false,false,true,true,position);
            } else if (requestCode == InspectComm.REQUEST_CODE_SELECT_DJSJ_JIETU_TIME) {
                int position = data.getIntExtra("extra_select_task_position", -1);
                if (position < 0) {
                    return;
                }
                ShebeiTastListBean beanTask = mSheBeiTaskListAdapter.getItem(position);
                ArrayList<InspectStoreBean> list = (ArrayList<InspectStoreBean>) data.getSerializableExtra("extra_store_device_list");
                // The time picker returns the shared times and the device list with its settings.
                // isSetTimeOk becomes true, which submit requires for each task.
                beanTask.tongyitime = (ArrayList) data.getSerializableExtra("extra_tongyi_time_list");
                beanTask.allselectstoredevice = list;
                beanTask.isSetTimeOk = true;
                mSheBeiTaskListAdapter.notifyDataSetChanged();
            } else if (requestCode == InspectComm.REQUEST_CODE_SELECT_DJSJ_JIETU_TIME_SHEBEIZU) {
                int position = data.getIntExtra("extra_select_task_position", -1);
                if (position < 0) {
                    return;
                }
                ShebeiZuTastListBean beanTask = mSheBeiZuTaskListAdapter.getItem(position);
                // Group tasks keep only the shared times and the flag. The groups themselves stay
                // in deviceGroup.
                beanTask.tongyitime = (ArrayList) data.getSerializableExtra("extra_tongyi_time_list");
                beanTask.isSetTimeOk = true;

                mSheBeiZuTaskListAdapter.notifyDataSetChanged();
            } else if (requestCode == InspectComm.REQUEST_CODE_SELECT_MUBAN) {
                // Replaces the content items. An empty or missing result leaves the list empty and
                // hides the template section.
                contentList.clear();
                ArrayList<TreeBean> selectedItems = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    contentList.addAll(selectedItems);
                }
                updateTemplateAdapter();
            } else if (requestCode == InspectComm.REQUEST_CODE_SELECT_ZXR) {
                // A non-empty selection replaces the executors, with duplicates removed. The store
                // lookup runs either way and fills each executor's stores.
                ArrayList<TreeBean> selectedUsers = (ArrayList<TreeBean>) data.getSerializableExtra("EXTRA_LIST");
                if (selectedUsers != null && !selectedUsers.isEmpty()) {
                    quChong(selectedUsers);
                }
                requestZxrAndStoreByUseridAndStoreid();
            } else if (requestCode == InspectComm.REQUEST_CODE_SELECT_ZXR_STORES) {
                // Writes the picked stores into the executor at the returned index, the one whose
                // row opened the picker.
                String selectedStoreList = data.getStringExtra("store_list");
                int index = data.getIntExtra("index", -1);
                userListAdapter.getItem(index).setObject2(selectedStoreList);
                userListAdapterNotify();
            } else if (requestCode == InspectComm.REQUEST_CODE_SELECT_DEVICE_GROUP) {
                deviceGroup = (ArrayList<InspectDeviceGroupEntity.ItemBean>) data.getSerializableExtra("EXTRA_LIST");
                deviceGroupAllStoreIDs = data.getStringExtra("EXTRA_LIST_ALL_GROUP_STOREIDS");
                //选中设备组后，清空人员并重置各设备组任务的执行时间
                reSetData(false,false,true,true,-1);
                setShebeiZuText();
            }

        }

    }

    /**
     * Refreshes the executor list and shows its container and bottom spacer only when there is at
     * least one executor.
     */
    protected void userListAdapterNotify(){
        userListAdapter.notifyDataSetChanged();
        findViewById(R.id.lay_alluserlist).setVisibility(userlistCopy != null && !userlistCopy.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.spacebottom).setVisibility(userlistCopy == null || userlistCopy.isEmpty() ? View.GONE : View.VISIBLE);
    }

    protected void setShebeiZuText(){
        ((TextView) mViewSheBeizu.findViewById(R.id.tv_select_shebeizu)).setText(getString(R.string.inspect_add_str18, deviceGroup==null ?0:deviceGroup.size()));
    }

    /**
     * Pushes contentList to the template adapter and hides its section when the list is empty.
     */
    public void updateTemplateAdapter() {
        mListAdapter.updateAdapter(contentList);
        findViewById(R.id.lay_allmubanlist).setVisibility(contentList.isEmpty()? View.GONE:View.VISIBLE);
    }


    /**
     * Looks up each executor's stores within the current store filter. user_id matches itemId, and
     * the matched store ids are joined with commas, for example "12,15". object1 and object2 both
     * get this string, and the per-row picker later overwrites object2. Executors with no match in
     * the response keep their earlier values, and a match with no stores gets "", which submit
     * rejects.
     */
    public void requestZxrAndStoreByUseridAndStoreid() {
        String userids = getUserIdsString();
        String storeids = "";
        if (tv_shebei.isSelected()) {
            storeids = mSheBeiTaskListAdapter.getAllStoreId();
        } else if (tv_shebeizu.isSelected()) {
            storeids = deviceGroupAllStoreIDs;
        }

        InspectManager.getInstance().requestZxrAndStoreByUseridAndStoreid(storeids, userids, new BaseIF<InspectUserStoreEntity>() {
            @Override
            public void onSuccess(InspectUserStoreEntity entity) {
                if (entity != null && entity.data != null) {
                    for (TreeBean tree : userlistCopy) {
                        for (InspectUserStoreEntity.UserBean userBean : entity.data) {
                            if (tree.itemId.equals(userBean.user_id)) {
                                StringBuilder storeStringBuilder = new StringBuilder();
                                if (userBean.stores != null && userBean.stores.size() > 0) {
                                    for (InspectUserStoreEntity.StoreBean store : userBean.stores) {
                                        storeStringBuilder.append(store.store_id + ",");
                                    }
                                }
                                if (storeStringBuilder.length() > 0) {
                                    storeStringBuilder.deleteCharAt(storeStringBuilder.length() - 1);
                                }
                                tree.setObject1(storeStringBuilder.toString());
                                tree.setObject2(storeStringBuilder.toString());
                                break;
                            }
                        }
                    }

                }
                // The row arrow is turned on only after a successful lookup, and the list is
                // redrawn with the new store strings.
                userListAdapter.setShowArrow(true);
                userListAdapterNotify();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // On failure the executors stay as they were, and only a message is shown.
                if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
                    showContent(InspectAddActivity.this, entity.getMsg());
                } else {
                    showContent(InspectAddActivity.this, R.string.inspect_str22);
                }
            }
        });
    }

    /**
     * Splits a comma-separated id string. For example, "3,7" gives ["3","7"], and by String.split
     * an empty string gives one empty element.
     */
    public static ArrayList<String> getStoreIds(String allstoreid) {
        ArrayList<String> allstoreids = new ArrayList<String>();
        String[] split = allstoreid.split(",");
        for (String id : split) {
            allstoreids.add(id);
        }
        return allstoreids;
    }

    /**
     * Opens the calendar in range mode with the current dates so it can show them. The result
     * returns under REQUEST_CODE_SELECT_DATE.
     */
    public void openSelectDate() {
        Intent it = new Intent(this, ChooseCalendarActivity.class);
        it.putExtra("extra_single_choose", false);
        it.putExtra("mDateStrStart", startDate);
        it.putExtra("mDateStrEnd", endDate);
        startActivityForResult(it, InspectComm.REQUEST_CODE_SELECT_DATE);
    }

    /**
     * Discards the previous executors and copies tmpList, keeping the first occurrence of each
     * itemId. For example, [u1,u2,u1] becomes [u1,u2].
     */
    public void quChong(ArrayList<TreeBean> tmpList) {
        userlistCopy.clear();
        for (TreeBean bean : tmpList) {
                if (!isExitUser(bean)) {
                    userlistCopy.add(bean);
                }
        }
    }

    /**
     * Linear scan of userlistCopy comparing itemId. itemId must be non-null on the stored beans
     * because equals is called on them.
     */
    public boolean isExitUser(TreeBean bean) {
        for (TreeBean bean1 : userlistCopy) {
            if (bean1.itemId.equals(bean.itemId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins executor ids with commas and removes the trailing comma. For example, u1 and u2 give
     * "u1,u2", and no executors give "".
     */
    public String getUserIdsString() {
        StringBuilder userid = new StringBuilder();
        if (userlistCopy != null && !userlistCopy.isEmpty()) {
            for (TreeBean bean : userlistCopy) {
                userid.append(bean.itemId + ",");
            }
        }
        if (userid.length() > 0) {
            userid.deleteCharAt(userid.length() - 1);
        }
        return userid.toString();
    }

    /**
     * Joins the chosen group ids the same way. For groups 4 and 9 this gives "4,9".
     */
    protected String getDeviceGroupId() {
        StringBuilder device_group_id = new StringBuilder();
        if (deviceGroup != null && !deviceGroup.isEmpty()) {
            for (InspectDeviceGroupEntity.ItemBean bean : deviceGroup) {
                device_group_id.append(bean.device_group_id + ",");
            }
        }
        if (device_group_id.length() > 0) {
            device_group_id.deleteCharAt(device_group_id.length() - 1);
        }
        return device_group_id.toString();
    }

    /**
     * Values go inside quotes as they are. In the item title, backslashes, double quotes and
     * newlines are turned into JSON escapes.
     */
    public String getPlanContentJson() {
        // Each item becomes an object with four quoted fields. The trailing comma after the last
        // object is removed before the closing bracket.
        StringBuilder planContent = new StringBuilder();
        planContent.append("[");
        for (TreeBean tree : contentList) {
            planContent.append("{");
            planContent.append("\"item_id\":\"" + tree.itemId + "\",");
            planContent.append("\"item_name\":\"" + StringUtils.escapeJson(tree.itemtitle).replace("\n", "\\n") + "\",");
            planContent.append("\"category_id\":\"" + tree.parentId + "\",");
            planContent.append("\"template_id\":\"" + tree.grandParentId + "\"");
            planContent.append("},");
        }
        // When there are no items, the last character is "[", so nothing is removed and the result
        // is "[]".
        if (planContent.lastIndexOf(",") == planContent.length() - 1) {
            planContent.deleteCharAt(planContent.toString().length() - 1);
        }
        planContent.append("]");
        return planContent.toString();
    }

    /**
     * Builds one object per task in the current mode. Group tasks carry week, month and time
     * strings. Device tasks carry week and month plus yuzhiweis, which is inserted as raw JSON
     * from the adapter without quotes. plan_id is added only in TYPE_BIANJI mode, and an empty
     * list gives "[]".
     */
    protected String getPlanJson() {
        StringBuilder planJson = new StringBuilder();

        if (tv_shebeizu.isSelected()) {
            planJson.append("[");
            for (ShebeiZuTastListBean dmodel : sheBeiZuTaskList) {
                planJson.append("{");
                if (ifAddTaskType == InspectComm.TYPE_BIANJI) {
                    planJson.append("\"plan_id\":\"" + dmodel.plan_id + "\",");
                }
                planJson.append("\"execute_week\":\"" + mSheBeiZuTaskListAdapter.getWeekString(dmodel) + "\",");
                planJson.append("\"execute_month\":\"" + mSheBeiZuTaskListAdapter.getMonthString(dmodel) + "\",");
                planJson.append("\"execute_times\":\"" + mSheBeiZuTaskListAdapter.getTimeString(dmodel) + "\"");
                planJson.append("},");
            }
            if (planJson.lastIndexOf(",") == planJson.length() - 1) {
                planJson.deleteCharAt(planJson.toString().length() - 1);
            }
            planJson.append("]");
        } else {
            planJson.append("[");
            for (ShebeiTastListBean dmodel : sheBeiTaskList) {
                planJson.append("{");
                if (ifAddTaskType == InspectComm.TYPE_BIANJI) {
                    planJson.append("\"plan_id\":\"" + dmodel.plan_id + "\",");
                }
                planJson.append("\"execute_week\":\"" + mSheBeiTaskListAdapter.getWeekString(dmodel) + "\",");
                planJson.append("\"execute_month\":\"" + mSheBeiTaskListAdapter.getMonthString(dmodel) + "\",");
                planJson.append("\"yuzhiweis\":"+mSheBeiTaskListAdapter.getPtdjYzwJson(dmodel));
                planJson.append("},");
            }
            if (planJson.lastIndexOf(",") == planJson.length() - 1) {
                planJson.deleteCharAt(planJson.toString().length() - 1);
            }
            planJson.append("]");
        }
        return planJson.toString();
    }

    /**
     * object2 goes inside the brackets unquoted, so stores "12,15" give "stores":[12,15]. This
     * depends on object2 being a plain comma-separated id list.
     */
    public String getUserStores() {
        StringBuilder userStores = new StringBuilder();
        userStores.append("[");
        for (TreeBean tree : userlistCopy) {
            userStores.append("{");
            userStores.append("\"user_id\":\"" + tree.itemId + "\",");
            userStores.append("\"stores\":[" + tree.getObject2() + "]");
            userStores.append("},");
        }
        if (userStores.lastIndexOf(",") == userStores.length() - 1) {
            userStores.deleteCharAt(userStores.toString().length() - 1);
        }
        userStores.append("]");
        return userStores.toString();
    }

    //重新设置数据
    private void reSetData(boolean taskBoolean, boolean tasksBoolean,boolean userBoolean,boolean timeBoolean, int position) {
        if (taskBoolean) {
            //设备的加载
            sheBeiTaskList.clear();
            ShebeiTastListBean bean = new ShebeiTastListBean();
            // Reseeding uses the same naming as setShebeiView, so the single task gets suffix 1
            // again.
            bean.name = getString(R.string.inspect_add_str7) + (sheBeiTaskList.size() + 1);
            sheBeiTaskList.add(bean);
            mSheBeiTaskListAdapter.notifyDataSetChanged();
        }
        if (tasksBoolean) {
            //设备组加载
            sheBeiZuTaskList.clear();
            ShebeiZuTastListBean bean = new ShebeiZuTastListBean();
            bean.name = getString(R.string.inspect_add_str7) + (sheBeiZuTaskList.size() + 1);
            sheBeiZuTaskList.add(bean);
            mSheBeiZuTaskListAdapter.notifyDataSetChanged();
        }
        if (userBoolean) {
            //选择人员
            userlistCopy.clear();
            userListAdapterNotify();
        }
        if (timeBoolean) {
            // 计划时间
            if (tv_shebeizu.isSelected()) {
                if (position >= 0) {
                    reSetChangeZhiXingZhouQi_zu(position);
                } else {
                    for (int i = 0; i < mSheBeiZuTaskListAdapter.getAllList().size(); i++) {
                        reSetChangeZhiXingZhouQi_zu(i);
                    }
                }
            }
            if (tv_shebei.isSelected()) {
                if (position >= 0) {
                    reSetChangeZhiXingZhouQi(position);
                } else {
                    for (int i = 0; i < mSheBeiTaskListAdapter.getAllList().size(); i++) {
                        reSetChangeZhiXingZhouQi(i);
                    }
                }
            }
        }
    }

    /**
     * Keeps the task's devices but drops the shared times and every device's yzwList, and clears
     * isSetTimeOk, so submit requires the time picker to be run again for this task.
     */
    private void reSetChangeZhiXingZhouQi(int position) {
        ShebeiTastListBean bean = mSheBeiTaskListAdapter.getItem(position);
        bean.tongyitime.clear();
        // allselectstoredevice and each store's devices must be non-null here, because both are
        // iterated without a check.
        for (InspectStoreBean storeBean : bean.allselectstoredevice) {
            for (InspectDeviceBean deviceBean : storeBean.devices) {
                deviceBean.yzwList.clear();
            }
        }
        bean.isSetTimeOk = false;
        mSheBeiTaskListAdapter.notifyDataSetChanged();
    }

    /**
     * Group tasks hold no devices, so only the shared times and the confirmation flag are cleared.
     */
    private void reSetChangeZhiXingZhouQi_zu(int position) {
        ShebeiZuTastListBean bean = mSheBeiZuTaskListAdapter.getItem(position);
        bean.tongyitime.clear();

        bean.isSetTimeOk = false;
        mSheBeiZuTaskListAdapter.notifyDataSetChanged();
    }

}
