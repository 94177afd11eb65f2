/*
 * Shows an existing inspection task loaded from the server, lets the user switch it into edit
 * mode, and submits the changes, reusing the form views, lists and adapters inherited from
 * InspectAddActivity. onCreate reads cat_id, locks or unlocks the form through
 * initDetailPageLayInfo according to ifAddTaskType, and calls requestDetail, whose callback copies
 * the response into the shared lists (contentList, deviceGroup, sheBeiTaskList, sheBeiZuTaskList,
 * userlistCopy) and into startDate and endDate. The right title-bar button drives the mode: in
 * detail mode it checks permission and switches ifAddTaskType to edit, and in edit mode it runs
 * requestBianji, which validates those same lists and posts them back. A successful save posts a
 * refresh event and closes the screen.
 */
package com.dramerio.model.inspect.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.bean.InspectDeviceBean;
import com.dramerio.model.inspect.bean.InspectStoreBean;
import com.dramerio.model.inspect.bean.InspectTimeBean;
import com.dramerio.model.inspect.bean.InspectYzwBean;
import com.dramerio.model.inspect.bean.RefreshPtInspectListBean;
import com.dramerio.model.inspect.bean.ShebeiTastListBean;
import com.dramerio.model.inspect.bean.ShebeiZuTastListBean;
import com.dramerio.model.inspect.utils.InspectComm;
import com.dramerio.model.inspect.utils.InspectMgrUtils;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectCommEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDeviceGroupEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtRenwuDetailEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUserStoreEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectZnRenwuDetailEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.bean.TreeBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 修改巡检任务页
 */
public class InspectEditActivity extends InspectAddActivity implements View.OnClickListener {


    public static final String EXTRA_DJ_TYPE = "extra_dj_type";

    /**
     * Read in onChangedTitleBarStyle with a default of 0; only the value InspectComm.TYPE_BIANJI
     * changes the right button text.
     */
    public static final String EXTRA_DJ_IF_ADD_TASK = "extra_dj_if_add_task";

    /**
     * Carries the cat_id that requestDetail loads and requestBianji sends back with the update.
     */
    public static final String EXTRA_DJ_CAT_ID = "extra_dj_planid"; //巡检计划父id

    /**
     * Detail payload kept from the last successful requestDetail; it stays null until then, and
     * onTitleBarClickRight only checks close_status when it is non-null.
     */
    InspectPtRenwuDetailEntity.DataBean ptdata;

    InspectZnRenwuDetailEntity.DataBean zndata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so initDetailPageLayInfo and requestDetail rely on the view
        // fields and ifAddTaskType being set by then; a missing extra leaves cat_id null and
        // requestDetail returns without loading anything.
        cat_id = getIntent().getStringExtra(EXTRA_DJ_CAT_ID);
        initDetailPageLayInfo();
        requestDetail();

    }


    @Override
    protected void onChangedTitleBarStyle(TextView tv_title, TextView tv_subtitle, TextView tv_right) {
        super.onChangedTitleBarStyle(tv_title, tv_subtitle, tv_right);
        tv_title.setText(R.string.inspect_new69);
        tv_right.setText(R.string.inspect_new70);
        // When the extra is absent this is 0, which keeps the inspect_new70 text set just above;
        // when it equals TYPE_BIANJI the button starts with the same inspect_new36 text that
        // onTitleBarClickRight sets on switching to edit.
        int btntag = getIntent().getIntExtra(EXTRA_DJ_IF_ADD_TASK, 0);
        if (InspectComm.TYPE_BIANJI == btntag) {
            tv_right.setText(R.string.inspect_new36);
        }
    }


    /**
     * Only detail mode swallows clicks; in edit and add modes the parent's click handling runs
     * unchanged.
     */
    @Override
    public void onClick(View v) {
        //详情模式下不响应点击
        if (InspectComm.TYPE_DETAIL == ifAddTaskType)
            return;
        super.onClick(v);
    }


    /**
     * Chooses by ifAddTaskType: detail mode switches the screen to edit mode, edit mode submits
     * through requestBianji, and any other mode falls back to the parent's add behaviour.
     */
    @Override
    public void onTitleBarClickRight(View v) {
        if (InspectComm.TYPE_DETAIL == ifAddTaskType) {
            InspectMgrUtils.hasCreateInspectPermission(this, () -> {
                // A task whose close_status is "0" cannot be edited, so the screen stays in detail
                // mode and only a message is shown.
                if (ptdata != null && "0".equals(ptdata.close_status)) {
                    showContent(this, R.string.inspect_str40);
                    return;
                }
                if (tv_shebeizu.isSelected()) {
                    // Editing a device-group task is refused unless the current role ID is exactly
                    // "101"; device tasks skip this check.
                    if (!"101".equals(AppMgrUtils.getInstance().getRoleID())) {
                        showContent(this, R.string.inspect_add_str35);
                        return;
                    }
                }
                ((TextView) v).setText(R.string.inspect_new36);
                // ifAddTaskType must change before initDetailPageLayInfo runs, because that method
                // reads it to decide which inputs to enable; both adapters are then refreshed so
                // their rows redraw for the new mode.
                ifAddTaskType = InspectComm.TYPE_BIANJI;
                initDetailPageLayInfo();
                mSheBeiTaskListAdapter.notifyDataSetChanged();
                mSheBeiZuTaskListAdapter.notifyDataSetChanged();
                if (InspectComm.TYPE_DETAIL == ifAddTaskType) {
                    tv_shebei_add.setVisibility(View.GONE);
                    tv_shebeizu_add.setVisibility(View.GONE);
                } else {
                    tv_shebei_add.setVisibility(View.VISIBLE);
                    tv_shebeizu_add.setVisibility(View.VISIBLE);
                }
                // The add buttons are hidden again when a list already holds 10 or more plans,
                // matching the cap that requestDetail applies after loading; for example 10 loaded
                // device plans leave tv_shebei_add hidden even in edit mode.
                if (sheBeiTaskList.size() >= 10) {
                    tv_shebei_add.setVisibility(View.GONE);
                }
                if (sheBeiZuTaskList.size() >= 10) {
                    tv_shebeizu_add.setVisibility(View.GONE);
                }
            });
        } else if (InspectComm.TYPE_BIANJI == ifAddTaskType) {
            requestBianji();
        } else {
            super.onTitleBarClickRight(v);
        }
    }


    /**
     * Both task-type toggles get the disabled check drawable and stay disabled in every mode, so
     * the task type chosen at creation cannot change here. setBounds is needed because
     * setCompoundDrawables draws with the drawable's current bounds, which would otherwise be
     * empty.
     */
    private void initDetailPageLayInfo() {

        Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.selector_singlechoose_check_disable);
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        tv_shebeizu.setCompoundDrawables(drawable1, null, null, null);

        Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.selector_singlechoose_check_disable);
        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
        tv_shebei.setCompoundDrawables(drawable2, null, null, null);

        //ifAddTaskType = 1 详情页 ifAddTaskType = 2 编辑任务
        if (InspectComm.TYPE_DETAIL == ifAddTaskType) { //详情
            edt_task_name.setEnabled(false);
            tv_selectdate.setEnabled(false);
            tv_selectmuban.setEnabled(false);
            tv_selectmuban.setCompoundDrawables(null, null, null, null);
            tv_shebeizu.setEnabled(false);
            tv_shebei.setEnabled(false);
            tv_selectzxr.setEnabled(false);
            tv_selectzxr.setCompoundDrawables(null, null, null, null);

        } else if (InspectComm.TYPE_BIANJI == ifAddTaskType) { //编辑

            // Edit mode re-enables name, date, template and executor and puts the comm_allowright
            // arrow back on the two pickers; the type toggles stay disabled.
            Drawable drawable3 = ContextCompat.getDrawable(this, R.drawable.comm_allowright);
            drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
            edt_task_name.setEnabled(true);
            tv_selectdate.setEnabled(true);
            tv_selectmuban.setEnabled(true);
            tv_selectmuban.setCompoundDrawables(null, null, drawable3, null);
            tv_shebeizu.setEnabled(false);
            tv_shebei.setEnabled(false);
            tv_selectzxr.setEnabled(true);
            tv_selectzxr.setCompoundDrawables(null, null, drawable3, null);
        }
    }

    /**
     * Joins the distinct store IDs with commas, with no trailing comma. A HashSet removes
     * duplicates, so the order follows the set's iteration and not the input: stores "5", "7", "5"
     * give "5,7" or "7,5". A null or empty list gives "".
     */
    private String getDeviceGroupStoreIds(ArrayList<InspectPtRenwuDetailEntity.StoresBean> stores) {
        StringBuilder stringBuilder = new StringBuilder();
        if (stores == null || stores.isEmpty()) {
        } else {
            HashSet<String> set = new HashSet<>();
            for (InspectPtRenwuDetailEntity.StoresBean bean : stores) {
                set.add(bean.store_id);
            }
            for (String str : set) {
                stringBuilder.append(str + ",");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Without a cat_id there is nothing to load, so it returns before showing the loading view.
     * The request sends cat_id and type "0" and fills the form in the callback.
     */
    private void requestDetail() {
        if (TextUtils.isEmpty(cat_id))
            return;
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("cat_id", cat_id);
        nameValueUtils.put("type", "0");
        InspectManager.getInstance().requestInspectPtRenwuDetail(nameValueUtils, new BaseIF<InspectPtRenwuDetailEntity>() {
            @Override
            public void onSuccess(InspectPtRenwuDetailEntity result) {
                // The loading view is hidden first so it goes away on every path, including the
                // early returns below.
                hideViewStubLoading();
                // Only code "0" with non-null data fills the form; any other code leaves the form
                // untouched and shows nothing.
                if (result != null && "0".equals(result.getCode())) {
                    if (result.data == null) return;
                    // A delete_status of "1" shows a message and closes the screen before ptdata
                    // is set.
                    if ("1".equals(result.data.delete_status)) {//删除
                        showContent(InspectEditActivity.this, R.string.inspect_add_str23);
                        finish();
                        return;
                    }

                    ptdata = result.data;
                    edt_task_name.setText(InspectComm.getTextStr(ptdata.cat_title));
                    // Both ends of the range are required; otherwise "--" is shown and startDate
                    // and endDate keep their earlier values, which makes requestBianji stop at its
                    // date check if they are still empty.
                    if (ptdata.execute_date == null || TextUtils.isEmpty(ptdata.execute_date.start_time) || TextUtils.isEmpty(ptdata.execute_date.end_time)) {
                        tv_selectdate.setText("--");
                    } else {
                        startDate = ptdata.execute_date.start_time;
                        endDate = ptdata.execute_date.end_time;
                        tv_selectdate.setText(ptdata.execute_date.start_time + "-" + ptdata.execute_date.end_time);
                    }
                    // contentList is replaced only when the response has items; an empty or null
                    // list keeps whatever contentList already held.
                    if (ptdata.items != null && ptdata.items.size() > 0) {
                        contentList.clear();
                        for (InspectPtRenwuDetailEntity.ItemsBeanX itemlist : ptdata.items) {
                            TreeBean newbean = new TreeBean(itemlist.item_id, itemlist.item_name, itemlist.category_id, itemlist.template_id);
                            contentList.add(newbean);
                        }
                        updateTemplateAdapter();
                    }


                    // cat_type "2" loads the device-group layout and lists; every other value,
                    // null included, takes the device branch below.
                    if ("2".equals(ptdata.cat_type)) {//设备组任务设备组信息
                        setTaskTypeLayout(R.id.tv_shebeizu);
                        if (ptdata.device_group != null) {
                            deviceGroup.clear();
                            for (InspectPtRenwuDetailEntity.GroupItemBean bean : ptdata.device_group) {
                                InspectDeviceGroupEntity.ItemBean itemBean = new InspectDeviceGroupEntity.ItemBean();
                                itemBean.device_group_name = bean.device_group_name;
                                itemBean.device_group_id = bean.device_group_id;
                                deviceGroup.add(itemBean);
                            }
                            setShebeiZuText();
                            // The group's store IDs come from ptdata.stores, deduplicated by
                            // getDeviceGroupStoreIds.
                            deviceGroupAllStoreIDs = getDeviceGroupStoreIds(ptdata.stores);
                        }
                        //设备组任务计划信息
                        ArrayList<InspectPtRenwuDetailEntity.PlanItem> shebeiPlanItems = ptdata.plans;
                        if (shebeiPlanItems != null) {
                            sheBeiZuTaskList.clear();
                            for (int i = 0; i < shebeiPlanItems.size(); i++) {
                                InspectPtRenwuDetailEntity.PlanItem planItem = shebeiPlanItems.get(i);
                                ShebeiZuTastListBean shebeiZuTastListBean = new ShebeiZuTastListBean();
                                // Plans are named by position, the inspect_add_str7 text plus a
                                // 1-based index, so the third plan ends with "3"; getPlanName
                                // later maps a server plan_id back to these names.
                                shebeiZuTastListBean.name = getString(R.string.inspect_add_str7) + (i + 1);
                                shebeiZuTastListBean.plan_id = planItem.plan_id;
                                shebeiZuTastListBean.cat_id = planItem.cat_id;
                                shebeiZuTastListBean.months = planItem.execute_month == null ? new ArrayList<String>() : planItem.execute_month;  //巡检月
                                shebeiZuTastListBean.weeks = planItem.execute_week == null ? new ArrayList<String>() : planItem.execute_week;   //巡检周
                                ArrayList<InspectTimeBean> timeBeans = new ArrayList<>();
                                if (planItem.execute_time != null) {
                                    for (String item : planItem.execute_time) {
                                        InspectTimeBean timeBean = new InspectTimeBean();
                                        timeBean.name = item;
                                        timeBeans.add(timeBean);
                                    }
                                }
                                // An entry with addButtonFlag set is always appended after the
                                // real times, so a plan with times "08:00" and "14:00" holds three
                                // entries.
                                InspectTimeBean addInspectTimeBen = new InspectTimeBean();
                                addInspectTimeBen.addButtonFlag = true;
                                timeBeans.add(addInspectTimeBen);
                                shebeiZuTastListBean.tongyitime = timeBeans;
                                // Loaded plans are marked as having valid times, so
                                // requestBianji's isSetTimeOk check passes for them unless the
                                // flag is changed elsewhere.
                                shebeiZuTastListBean.isSetTimeOk = true;//基本巡检任务数据正常
                                mSheBeiZuTaskListAdapter.notifyDataSetChanged();
                                shebeiZuTastListBean.isSetTimeOk = true;
                                sheBeiZuTaskList.add(shebeiZuTastListBean);
                                mSheBeiZuTaskListAdapter.notifyDataSetChanged();
                            }
                            // At 10 or more loaded plans the add button is hidden, the same cap
                            // onTitleBarClickRight enforces.
                            if (sheBeiZuTaskList.size() >= 10) {
                                tv_shebeizu_add.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        setTaskTypeLayout(R.id.tv_shebei);
                        ArrayList<InspectPtRenwuDetailEntity.PlanItem> shebeiPlanItems = ptdata.plans;
                        if (shebeiPlanItems != null) {
                            sheBeiTaskList.clear();
                            for (int i = 0; i < shebeiPlanItems.size(); i++) {
                                InspectPtRenwuDetailEntity.PlanItem planItem = shebeiPlanItems.get(i);
                                ShebeiTastListBean shebeiTastListBean = new ShebeiTastListBean();
                                shebeiTastListBean.name = getString(R.string.inspect_add_str7) + (i + 1);
                                shebeiTastListBean.plan_id = planItem.plan_id;
                                shebeiTastListBean.cat_id = planItem.cat_id;
                                shebeiTastListBean.months = planItem.execute_month == null ? new ArrayList<String>() : planItem.execute_month;
                                shebeiTastListBean.weeks = planItem.execute_week == null ? new ArrayList<String>() : planItem.execute_week;
                                // Devices are grouped by store for this plan, with store names
                                // looked up from ptdata.stores.
                                shebeiTastListBean.allselectstoredevice = getStoreDevice(planItem.devices, ptdata.stores);
                                shebeiTastListBean.isSetTimeOk = true;//基本巡检任务数据正常
                                sheBeiTaskList.add(shebeiTastListBean);
                                mSheBeiTaskListAdapter.notifyDataSetChanged();
                            }
                            if (sheBeiTaskList.size() >= 10) {
                                tv_shebei_add.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Each executor becomes a TreeBean whose object2 holds that user's own store
                    // IDs joined by commas and whose object1 holds every task store ID from
                    // getStoreIdsString; requestBianji requires object2 to be non-empty.
                    if (ptdata.users_by_stores != null && ptdata.users_by_stores.size() > 0) {
                        userlistCopy.clear();
                        for (InspectPtRenwuDetailEntity.UsersByStoresBean bean : ptdata.users_by_stores) {
                            TreeBean treeBean = new TreeBean(bean.user_id, bean.real_name);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (InspectPtRenwuDetailEntity.UsersByStoresBean.StoresBeanX beanX : bean.stores) {
                                stringBuilder.append(beanX.store_id + ",");
                            }
                            // Removes the trailing comma: stores "3" and "9" build "3,9," and end
                            // as "3,9".
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            treeBean.setObject2(stringBuilder.toString());
                            treeBean.setObject1(getStoreIdsString(ptdata.stores));
                            userlistCopy.add(treeBean);
                        }
                    }
                    // Runs on every code "0" response that got past the delete check, so the
                    // executor list redraws even when users_by_stores was empty.
                    userListAdapterNotify();
                }
            }

            //按门店归组设备,并带上各预置位的巡检时间
            private ArrayList<InspectStoreBean> getStoreDevice(List<InspectPtRenwuDetailEntity.DevicesBean> items, List<InspectPtRenwuDetailEntity.StoresBean> storelist) {
                ArrayList<InspectStoreBean> data = new ArrayList<>();
                if (items != null) {
                    for (InspectPtRenwuDetailEntity.DevicesBean id : items) {
                        InspectStoreBean storeBean = null;
                        for (InspectStoreBean bean : data) {
                            if (id.store_id.equals(bean.store_id)) {
                                storeBean = bean;
                                break;
                            }
                        }
                        if (storeBean == null) {
                            storeBean = new InspectStoreBean();
                            storeBean.store_id = id.store_id;
                            storeBean.store_name = getStoreName(id.store_id, storelist);
                            data.add(storeBean);
                        }

                        InspectDeviceBean deviceBean = new InspectDeviceBean();
                        deviceBean.device_alias = id.alias;
                        deviceBean.device_auto_id = id.device_auto_id;
                        deviceBean.channel_id = id.channel_id;
                        deviceBean.store_id = id.store_id;
                        deviceBean.has_yuzhiweis = id.has_yuzhiwei;

                        // Each preset becomes an InspectYzwBean whose time list is its
                        // execute_times followed by one entry with addButtonFlag set, the same
                        // layout used for device-group plan times.
                        for (InspectPtRenwuDetailEntity.DevicesBean.ItemsBean item : id.items) {
                            InspectYzwBean inspectYzwBean = new InspectYzwBean();
                            inspectYzwBean.name = item.yuzhiwei_name;
                            if (item.execute_times != null) {
                                for (String str : item.execute_times) {
                                    InspectTimeBean inspectTimeBean = new InspectTimeBean();
                                    inspectTimeBean.name = str;
                                    inspectYzwBean.timelist.add(inspectTimeBean);
                                }
                            }

                            InspectTimeBean inspectTimeBean = new InspectTimeBean();
                            inspectTimeBean.addButtonFlag = true;
                            inspectYzwBean.timelist.add(inspectTimeBean);


                            deviceBean.yzwList.add(inspectYzwBean);
                        }

                        storeBean.devices.add(deviceBean);
                    }
                }
                return data;
            }


            // Returns the name of the first store with a matching ID, or "" when the list is null
            // or has no match.
            private String getStoreName(String store_id, List<InspectPtRenwuDetailEntity.StoresBean> storelist) {
                if (storelist != null) {
                    for (InspectPtRenwuDetailEntity.StoresBean bean : storelist) {
                        if (bean.store_id.equals(store_id)) {
                            return bean.store_name;
                        }
                    }
                }


                return "";
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                // Prefers the server's message and falls back to inspect_str39 when there is none.
                if (volleyEntity != null && !TextUtils.isEmpty(volleyEntity.getMsg())) {
                    showContent(InspectEditActivity.this, volleyEntity.getMsg());
                } else {
                    showContent(InspectEditActivity.this, getString(R.string.inspect_str39));
                }

            }
        });
    }

    /**
     * Joins store IDs with commas in list order, keeping duplicates, unlike
     * getDeviceGroupStoreIds; a null or empty list gives "".
     */
    public String getStoreIdsString(List<InspectPtRenwuDetailEntity.StoresBean> storelist) {
        StringBuilder stringBuilder = new StringBuilder();
        if (storelist == null || storelist.isEmpty()) {

        } else {
            for (InspectPtRenwuDetailEntity.StoresBean id : storelist) {
                stringBuilder.append(id.store_id + ",");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * The body is empty, so a call on an instance of this class returns without doing anything.
     */
    public void requestDeviceListIsSupportYzw() {
    }

    /**
     * Sends every store ID from the given list plus the user IDs from getUserIdsString, then
     * writes each returned user's store IDs into object1 of the matching TreeBean in userlistCopy;
     * object2, which requestBianji checks, is not changed.
     */
    public void requestZxrAndStoreByUseridAndStoreidDetail(List<InspectPtRenwuDetailEntity.StoresBean> storelist) {
        String user_ids = getUserIdsString();
        InspectManager.getInstance().requestZxrAndStoreByUseridAndStoreid(getStoreIdsString(storelist), user_ids, new BaseIF<InspectUserStoreEntity>() {
            @Override
            public void onSuccess(InspectUserStoreEntity result) {
                if (result != null) {
                    if (result.data != null) {
                        // Users are matched by itemId against user_id, and the first match wins.
                        // Users missing from the response keep their old object1, and a matched
                        // user with no stores gets "".
                        for (TreeBean bean : userlistCopy) {
                            for (InspectUserStoreEntity.UserBean userBean : result.data) {
                                if (bean.itemId.equals(userBean.user_id)) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    if (userBean.stores != null && userBean.stores.size() > 0) {
                                        for (InspectUserStoreEntity.StoreBean storeBean : userBean.stores) {
                                            stringBuilder.append(storeBean.store_id + ",");
                                        }
                                    }
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    }
                                    bean.setObject1(stringBuilder.toString());
                                    break;
                                }
                            }
                        }
                    }
                }
                // The list is refreshed even when the result or its data is null.
                userListAdapterNotify();
            }


            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                if (volleyEntity != null && !TextUtils.isEmpty(volleyEntity.getMsg())) {
                    showContent(InspectEditActivity.this, volleyEntity.getMsg());
                } else {
                    showContent(InspectEditActivity.this, R.string.inspect_str41);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent handles the result unless ifAddTaskType is 1 and the result is RESULT_OK for
        // request code 1; only that exact combination is dropped here.
        if (1 != ifAddTaskType || resultCode != RESULT_OK || requestCode != 1) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and stops: cat_id, name,
     * both dates, content items, a selected task type, groups for a group task, each plan, the
     * executor list, then each executor's stores.
     */
    private void requestBianji() {
        String confName = edt_task_name.getText().toString().trim();
        if (TextUtils.isEmpty(cat_id)) {
            showContent(this, R.string.inspect_str42);
            return;
        }
        if (TextUtils.isEmpty(confName)) {
            showContent(this, R.string.inspect_str43);
            return;
        }
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            showContent(this, R.string.inspect_str44);
            return;
        }
        if (contentList == null || contentList.isEmpty()) {
            showContent(this, R.string.inspect_str46);
            return;
        }

        if (!tv_shebei.isSelected() && !tv_shebeizu.isSelected()) {
            showContent(this, R.string.inspect_add_str19);
            return;
        }

        if (tv_shebeizu.isSelected()) {
            if (deviceGroup == null || deviceGroup.isEmpty()) {
                showContent(this, R.string.inspect_add_str14);
                return;
            }
        }

        // Group plans need months, weeks and valid times; device plans below also need at least
        // one selected store device. The message names the failing plan through bean.name, such as
        // its numbered plan name.
        if (tv_shebeizu.isSelected()) {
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

        // An executor with no store IDs in object2 stops the save, and the message is formatted
        // with that executor's itemtitle.
        for (TreeBean zxr : userlistCopy) {
            String storedid = zxr.getObject2();
            if (storedid == null || storedid.isEmpty()) {
                showContent(this, String.format(getString(R.string.inspect_str13), zxr.itemtitle));
                return;
            }
        }


        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("cat_id", cat_id);
        nameValueUtils.put("cat_title", confName); //巡检任务名称
        // The type comes from the toggle state: "2" for the device-group toggle, otherwise "1";
        // device_group_ids is sent only for "2".
        nameValueUtils.put("cat_type", tv_shebeizu.isSelected() ? "2" : "1"); // 巡检类型 2:设备组巡检
        nameValueUtils.put("start_date", startDate); //巡检开始日期
        nameValueUtils.put("end_date", endDate); //巡检结束日期
        nameValueUtils.put("items", getPlanContentJson());//巡检任务内容
        if (tv_shebeizu.isSelected()) {
            nameValueUtils.put("device_group_ids", getDeviceGroupId());
        }
        // plans and users_by_stores are serialized by inherited helpers from sheBeiTaskList or
        // sheBeiZuTaskList and userlistCopy.
        nameValueUtils.put("plans", getPlanJson());//巡检时间schedule
        nameValueUtils.put("users_by_stores", getUserStores());//执行人和执行门店json
        showViewStubLoading();
        InspectManager.getInstance().requestInspectUpdatePtdjPlan(nameValueUtils, new BaseIF<InspectCommEntity>() {
            @Override
            public void onSuccess(InspectCommEntity result) {
                hideViewStubLoading();
                showContent(InspectEditActivity.this, R.string.inspect_str49);
                // The refresh event is posted before finish so that any list subscribed to
                // RefreshPtInspectListBean can reload the edited task.
                EventBus.getDefault().post(new RefreshPtInspectListBean(true));
                finish();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                hideViewStubLoading();
                // Known error codes each map to their own string and return; a null or empty code,
                // an unknown code, or "500004" or "500036" without errorJsonData falls through to
                // the generic message at the end.
                if (volleyEntity != null && !TextUtils.isEmpty(volleyEntity.getCode())) {
                    String code = volleyEntity.getCode();
                    if ("500035".equals(code)) {
                        showContent(InspectEditActivity.this, R.string.inspect_add_str26);
                        return;
                    } else if ("500019".equals(code)) {
                        showContent(InspectEditActivity.this, R.string.inspect_add_str27);
                        return;
                    } else if ("500001".equals(code)) {
                        showContent(InspectEditActivity.this, R.string.inspect_add_str36);
                        return;
                    } else if ("500020".equals(code)) {
                        showContent(InspectEditActivity.this, R.string.inspect_add_str28);
                        return;
                    } else if ("10500038".equals(code)) {
                        showContent(InspectEditActivity.this, R.string.inspect_add_str29);
                        return;
                    } else if ("10500039".equals(code)) {
                        showContent(InspectEditActivity.this, R.string.inspect_add_str30);
                        return;
                    } else if ("100306001".equals(code)) {
                        showContent(InspectEditActivity.this, R.string.inspect_add_str31);
                        return;
                    } else if ("100306005".equals(code)) {
                        showContent(InspectEditActivity.this, R.string.inspect_add_str32);
                        return;
                    } else if ("500004".equals(code) && volleyEntity.errorJsonData != null) {
                        //巡检已有任务
                        InspectCommEntity.Data2 inspectCommEntity = null;
                        try {
                            // errorJsonData is turned back into JSON and parsed as Data2 to read
                            // plan_id; if parsing throws, the error is logged, inspectCommEntity
                            // stays null, and the message is shown with an empty plan name.
                            inspectCommEntity = new Gson().fromJson(new Gson().toJson(volleyEntity.errorJsonData), InspectCommEntity.Data2.class);
                        } catch (Exception ex) {
                            L.e("inspecterror", "解析json失败" + ex.getMessage());
                            L.e("inspecterror", volleyEntity.errorJsonData);
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        if (inspectCommEntity != null && !TextUtils.isEmpty(inspectCommEntity.plan_id))
                            stringBuilder.append(getPlanName(inspectCommEntity.plan_id));
                        showContent(InspectEditActivity.this, getString(R.string.inspect_add_str33, stringBuilder));
                        return;
                    } else if ("500036".equals(code) && volleyEntity.errorJsonData != null) {
                        //门店已失效
                        List<InspectCommEntity.Data1> inspectstorenameentity = null;
                        try {
                            // Parsed the same way, as a list of Data1; a failure is logged and
                            // leaves the list null, so only the inspect string is shown.
                            inspectstorenameentity = new Gson().fromJson(new Gson().toJson(volleyEntity.errorJsonData), new TypeToken<List<InspectCommEntity.Data1>>() {
                            }.getType());
                        } catch (Exception ex) {
                            L.e("inspecterror", "解析json失败" + ex.getMessage());
                            L.e("inspecterror", volleyEntity.errorJsonData);
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        if (inspectstorenameentity != null && inspectstorenameentity.size() > 0) {
                            for (InspectCommEntity.Data1 bean : inspectstorenameentity) {
                                // Stores without a name are skipped, so names "A", null and "B"
                                // give "A、B、" before trimming.
                                if (bean == null || bean.store_name == null || TextUtils.isEmpty(bean.store_name))
                                    continue;
                                stringBuilder.append(bean.store_name + "、");
                            }
                        }
                        // Removes the final "、", leaving "A、B" before store_no_store_widget is
                        // appended.
                        if (stringBuilder.toString().length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        showContent(InspectEditActivity.this, stringBuilder.toString() + getString(R.string.store_no_store_widget));
                        return;
                    }
                }
                // Falls back to the server's message, or to inspect_str50 when there is none.
                if (volleyEntity != null && !TextUtils.isEmpty(volleyEntity.getMsg())) {
                    showContent(InspectEditActivity.this, volleyEntity.getMsg());
                } else {
                    showContent(InspectEditActivity.this, R.string.inspect_str50);
                }
            }

            // Maps a server plan_id to the local plan name, searching the device-group list when
            // that toggle is selected and the device list otherwise; returns "" when nothing
            // matches.
            private String getPlanName(String plan_id) {
                if (tv_shebeizu.isSelected()) {
                    for (ShebeiZuTastListBean bean : sheBeiZuTaskList) {
                        if (bean.plan_id.equals(plan_id)) {
                            return bean.name;
                        }
                    }
                } else {
                    for (ShebeiTastListBean bean : sheBeiTaskList) {
                        if (bean.plan_id.equals(plan_id)) {
                            return bean.name;
                        }
                    }
                }
                return "";
            }
        });
    }
}
