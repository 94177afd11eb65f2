/*
 * Base fragment for a filter bar with a date range, a store/device selection and an arrival-hour
 * window, which subclasses build their queries from. initUI calls initFilterView, which binds the
 * three bar entries and seeds chooseTime. Taps go to the abstract onclickDate/onclickStore hooks
 * or to the hour popup. Results come back through onActivityResult and onPopupWheelResult, which
 * update the shared fields (chooseTime, storelist, group_id, group_type, arriveHour) and then call
 * selectViewRefresh. getCurrTime turns a range index into the chosen and comparison periods, and
 * the static getAxisValues builds matching chart labels for the same indexes.
 */
package com.dramerio.model.membermanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.bean.CustomerTabsRefreshBean;
import com.dramerio.model.membermanage.dialog.DropDownMenu;
import com.dramerio.model.membermanage.dialog.PiciWhellTimePop;
import com.dramerio.model.membermanage.util.MemberManageMgrUtils;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.face.CusChooseGroupStoreDeviceActivity;
import com.dramerio.model.thridpart.db.ChooseTimeBean;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureSetItemEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.IntentAction;
import com.dramerio.model.util.ChooseStoreUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PiCiSelectViewFragment extends BaseFragment implements DropDownMenu.OnListClickListener, View.OnClickListener, PiciWhellTimePop.OnPiCiPopupWheelCallback {
    private LinearLayout lay_selectdate, lay_selectstore, lay_filter;
    /**
     * Current date range. It is seeded in initFilterView and replaced on a date-picker result;
     * setTimeStr, getStartDate, getEndDate and selectDate all read it.
     */
    public ChooseTimeBean chooseTime;
    private TextView tv_date, tv_store, tv_filter;
    private Drawable drawableUp, drawableDown;
    /**
     * Replaced as a whole, not merged, each time search() is called.
     */
    Map<String, String> filterparams = new HashMap<>();
    private PiciWhellTimePop mPopupWindow;
    /**
     * Last hours chosen in the popup, kept as "HH:00" strings so the wheel reopens at the previous
     * selection.
     */
    private FigureSetItemEntity.TimeBean itemBean;
    /**
     * Hour window as "start-end" with the end exclusive; the default covers the whole day.
     */
    private String arriveHour = "0-24";
    /**
     * When true, getSelectdeviceIds returns null whatever is selected; selectStore sets it before
     * launching the picker.
     */
    private boolean notShowDevices = true;
    /**
     * Selected stores. The list object is kept and its contents are replaced on each store-picker
     * result; it is also handed to the picker as the preselection.
     */
    public List<CusStoreList> storelist = new ArrayList<>();
    /**
     * Overwritten with the picker's group type on every store result.
     */
    public String group_type = "1";
    public String group_id;// 选中的组织代码

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // Passes true for showhour, so the arrival-hour entry is visible by default.
        initFilterView(true, false);
    }

    /**
     * @param showhour         whether the arrival-hour filter is shown
     * @param default_one_year not used
     */
    public void initFilterView(boolean showhour, boolean default_one_year) {
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set once here
        // to the intrinsic size.
        drawableUp = ContextCompat.getDrawable(getActivity(), R.drawable.img_select_up_arrow);
        drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getIntrinsicHeight());
        drawableDown = ContextCompat.getDrawable(getActivity(), R.drawable.img_select_down_arrow);
        drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(), drawableDown.getIntrinsicHeight());
        lay_selectdate = v.findViewById(R.id.lay_selectdate);
        lay_selectstore = v.findViewById(R.id.lay_selectstore);
        lay_filter = v.findViewById(R.id.lay_filter);
        tv_date = v.findViewById(R.id.tv_date);
        tv_store = v.findViewById(R.id.tv_store);
        tv_filter = v.findViewById(R.id.tv_filter);
        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        lay_filter.setOnClickListener(this);
        // Uses the stored custom range (index 5) only when both dates are non-empty. Otherwise it
        // uses index 2, whose dates getCurrTime recomputes itself instead of reading the extras
        // passed here.
        if (!TextUtils.isEmpty(MemberUtils.getInstance().getStartDate()) && !TextUtils.isEmpty(MemberUtils.getInstance().getEndDate())) {
            chooseTime = getDefaultDate(5, MemberUtils.getInstance().getStartDate(), MemberUtils.getInstance().getEndDate());
        } else {
            chooseTime = getDefaultDate(2, DateUtils.getInstance().createDateToYMD(6), DateUtils.getInstance().createDateToYMD());
        }
        // Must run after chooseTime is assigned, because it reads it.
        setTimeStr();
        lay_filter.setVisibility(showhour ? View.VISIBLE : View.GONE);
        // Starts at 00:00–24:00 to match the "0-24" default of arriveHour.
        itemBean = new FigureSetItemEntity.TimeBean();
        itemBean.s_tm = "00:00";
        itemBean.e_tm = "24:00";
    }

    /**
     * Packs the values under the same extra keys a date-picker result uses, so getCurrTime parses
     * both the same way.
     */
    private ChooseTimeBean getDefaultDate(int type, String dateStart, String dateEnd) {
        Intent data = new Intent();
        data.putExtra("mIndex", type);
        data.putExtra("mDateStrStart", dateStart);
        data.putExtra("mDateStrEnd", dateEnd);
        return getCurrTime(data);
    }

    public void setTimeStr() {
        // Shows only the part before the first space of each bound, start on the first line and
        // end on the second; a value without a space is shown whole.
        tv_date.setText(chooseTime.getStartTime().split(" ")[0] + "\n" + chooseTime.getEndTime().split(" ")[0]);
    }

    public String getStartDate() {
        // Returns "" rather than null when there is no range or the start is empty.
        if (chooseTime != null && !TextUtils.isEmpty(chooseTime.getStartTime())) {
            return chooseTime.getStartTime().split(" ")[0];
        }
        return "";
    }

    public String getEndDate() {
        if (chooseTime != null && !TextUtils.isEmpty(chooseTime.getEndTime())) {
            return chooseTime.getEndTime().split(" ")[0];
        }
        return "";
    }

    public String getArriveHour() {
        return arriveHour;
    }


    @Override
    public void onClick(View v) {
        // Each id matches at most one branch, so only one action runs per tap.
        int id = v.getId();
        if (id == R.id.lay_selectdate) {
            onclickDate();
        }
        if (id == R.id.lay_selectstore) {
            onclickStore();
        }
        if (id == R.id.lay_filter) {
            showTimeWindow();
        }
    }

    /**
     * Shows the arrival-hour picker.
     */
    private void showTimeWindow() {
        // The popup is created on first use and reused afterwards.
        if (mPopupWindow == null) {
            mPopupWindow = new PiciWhellTimePop(getActivity());
        }
        mPopupWindow.addCallback(this);
        // Opens the wheel at the last hours chosen, or 00:00–24:00 before any choice.
        mPopupWindow.showPopupWindow(itemBean.s_tm, itemBean.e_tm);
    }

    @Override
    public void onPopupWheelResult(int startHour, int endHour) {
        // The wheel's end hour is inclusive and the stored end is exclusive. For example,
        // startHour 9 and endHour 17 give "09:00"-"18:00" on screen and arriveHour "9-18".
        String s = String.format("%02d:00", startHour);
        String e = String.format("%02d:00", endHour + 1);
        itemBean.s_tm = s;
        itemBean.e_tm = e;
        tv_filter.setText(s + "-" + e);
        arriveHour = String.format("%d-%d", startHour, endHour + 1);
        // The popup is hidden before the refresh, so subclasses see the new arriveHour when
        // selectViewRefresh runs.
        mPopupWindow.hidePopupWindow();
        selectViewRefresh();
    }

    public abstract void onclickDate();

    public abstract void selectViewRefresh();

    public abstract void onclickStore();

    /**
     * Called after every store-picker result, with true when MemberManageMgrUtils.isJinDianGroup
     * accepts the returned group type.
     */
    public abstract void selectJindianStore(boolean isjindian);


    public void selectDate() {
        // Defaults to not allowing a one-year maximum range.
        selectDate(false);
    }

    public void selectDate(boolean canSelectMaxOneYear) {
        Intent intent = new Intent(getContext(), ChooseDateActivity.class);
        // Sends the current index and bounds so the picker opens on the present selection.
        intent.putExtra("mIndex", chooseTime.getTime());
        intent.putExtra("mDateStrStart", chooseTime.getStartTime());
        intent.putExtra("mDateStrEnd", chooseTime.getEndTime());
        intent.putExtra("one_year", canSelectMaxOneYear);
        startActivityForResult(intent, IntentAction.CODE.CHOOSE_DATE);
    }

    public void selectStore(boolean isOnlyJindian, boolean keyIsOnlyShowFirstCheckBox) {
        // Defaults jindianNotShowDevice to true, so device ids are suppressed afterwards.
        selectStore(isOnlyJindian, keyIsOnlyShowFirstCheckBox, true);
    }

    public void selectStore(boolean isOnlyJindian, boolean keyIsOnlyShowFirstCheckBox, boolean jindianNotShowDevice) {
        // Saved before launch so getSelectdeviceIds follows this choice once the result arrives.
        notShowDevices = jindianNotShowDevice;
        // The current selection goes to the picker through the ChooseStoreUtils singleton, not
        // through the intent.
        ChooseStoreUtils.getInstance().setPreSelectStoreList(storelist);
        Intent intent = new Intent(getContext(), CusChooseGroupStoreDeviceActivity.class);
        intent.putExtra("curentgroupid", group_id);
        intent.putExtra("is_only_jindian", isOnlyJindian);
        intent.putExtra("key_isOnlyShowFirstCheckBox", keyIsOnlyShowFirstCheckBox);
        intent.putExtra("Jindian_not_show_device", jindianNotShowDevice);
        // Request code 0 marks the store picker in onActivityResult.
        startActivityForResult(intent, 0);
    }


    @Override
    public void dismiss() {
        // Resets the hour entry's arrow to the down state when the menu closes.
        tv_filter.setCompoundDrawables(null, null, drawableDown, null);
    }

    @Override
    public void search(Map<String, String> map) {
        // Replaces the previous parameters entirely with the given map, then refreshes.
        filterparams = map;
        selectViewRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, and no refresh happens.
        if (resultCode == Activity.RESULT_OK && data != null) {
            new CustomerTabsRefreshBean();
            if (requestCode == IntentAction.CODE.CHOOSE_DATE) {
                // Date results are parsed with the same getCurrTime used for the defaults, so all
                // range indexes behave the same.
                chooseTime = getCurrTime(data);
                setTimeStr();
            } else if (requestCode == 0) {
                // The new selection is read from ChooseStoreUtils, not from the intent. If that
                // list is null, storelist stays empty and the label shows a count of 0.
                storelist.clear();

                List<CusStoreList> preStoreList = ChooseStoreUtils.getInstance().getAllPrePageSelectList();
                if (preStoreList != null) {
                    storelist.addAll(preStoreList);
                }
                setStoreName(storelist);

                // The group id and type are taken from the result extras and replace the previous
                // values.
                group_id = data.getStringExtra("curentgroupid");
                group_type = data.getStringExtra("curentgrouptype");
                if (!MemberManageMgrUtils.isJinDianGroup(group_type)) {
                    selectJindianStore(false);
                } else {
                    selectJindianStore(true);
                }
            }
            // One refresh covers both request codes, and also any other code that returns
            // RESULT_OK.
            selectViewRefresh();
        }
    }

    public void setStoreName(List<CusStoreList> storelist) {
        setStoreName(storelist, "");
    }

    // Shows the selected store name or count, with an optional tip on a second line
    public void setStoreName(List<CusStoreList> storelist, String selectTip) {
        // A non-empty tip switches the view to two lines and appends "\n(tip)". For example, one
        // store named A with tip T shows "A", then "(T)".
        boolean repeat = !TextUtils.isEmpty(selectTip);
        String selectTipText = "";
        if (repeat) {
            selectTipText = "\n(" + selectTip + ")";
        }
        tv_store.setSingleLine(!repeat);
        tv_store.setMaxLines(repeat ? 2 : 1);
        // A single store shows its name. Several stores show the repeatcustomer113 text filled
        // with their count, so three stores fill in "3". A null or empty list fills in "0".
        if (storelist != null && storelist.size() > 0) {
            if (storelist.size() == 1) {
                tv_store.setText(storelist.get(0).store_name + selectTipText);
            } else {
                tv_store.setText(String.format(getContext().getString(R.string.repeatcustomer113), storelist.size() + "") + selectTipText);
            }
        } else {
            tv_store.setText(String.format(getContext().getString(R.string.repeatcustomer113), "0") + selectTipText);
        }
    }

    // Comma-separated ids of the selected stores, or null if none
    public String getSelectStoreIds() {
        String storeids = null;
        // Returns null, not "", when nothing is selected.
        if (storelist != null && !storelist.isEmpty()) {
            StringBuilder storemeg = new StringBuilder();
            for (CusStoreList storeid : storelist) {
                // Every id gets a trailing comma, and the last one is removed below. Stores with
                // ids 11 and 12 give "11,12". The list is non-empty here, so the delete always has
                // a character to remove.
                storemeg.append(storeid.getStoreId() + ",");
            }
            storemeg.deleteCharAt(storemeg.length() - 1);
            storeids = storemeg.toString();
        }
        return storeids;
    }

    public int getSelectStoreCount() {
        int storecount = 0;
        if (storelist != null && !storelist.isEmpty()) {
            // Gives 0 for both a null and an empty list.
            storecount = storelist.size();
        }
        return storecount;
    }


    // Comma-separated "deviceautoid_channel" pairs of the selected devices
    public String getSelectdeviceIds() {
        String deviceids = null;
        // Returns null as soon as devices are suppressed, even if stores carry device lists.
        if (notShowDevices) {
            return deviceids;
        }
        if (storelist != null && !storelist.isEmpty()) {
            StringBuilder storemeg = new StringBuilder();
            for (CusStoreList storebean : storelist) {
                if (storebean.devicelist != null && storebean.devicelist.size() > 0) {
                    for (CusStoreList.CusDeviceBean devicebean : storebean.devicelist) {
                        // Each device adds "deviceautoid_channel,". Device 5 on channel 1 and
                        // device 7 on channel 2 give "5_1,7_2".
                        storemeg.append(devicebean.deviceautoid + "_" + devicebean.getChannel_id() + ",");
                    }
                }
            }
            // The length check guards the delete. When stores are selected but none has devices,
            // the result is "" rather than null.
            if (storemeg.toString().length() > 0) {
                storemeg.deleteCharAt(storemeg.length() - 1);
            }
            deviceids = storemeg.toString();
        }
        return deviceids;
    }


    public ChooseTimeBean getCurrTime(Intent data) {
        ChooseTimeBean timeBean = new ChooseTimeBean();
        String startDate = DateUtils.getInstance().createDateToYMD();
        String endDate = DateUtils.getInstance().createDateToYMD();
        // A missing index defaults to 2. Both dates default to today, and only index 5 with both
        // strings non-empty uses the supplied dates, so index 5 with an empty bound covers today
        // only.
        int time = data.getIntExtra("mIndex", 2);
        if (time == 5 && !TextUtils.isEmpty(data.getStringExtra("mDateStrStart")) && !TextUtils.isEmpty(data.getStringExtra("mDateStrEnd"))) {
            startDate = data.getStringExtra("mDateStrStart");
            endDate = data.getStringExtra("mDateStrEnd");
        }
        // Each case sets the chosen period, an hb period before it and a tb period from
        // getLastYearDateYMD of each bound, plus an info string. Any index not listed, such as 1,
        // leaves every field unset but still records the index.
        switch (time) {
            case 0:
                timeBean.setStartTime(startDate);
                // Index 0 uses one date, today, for both bounds, and the hb bounds both use offset
                // 1.
                timeBean.setEndTime(startDate);
                timeBean.hbLastStartDate = DateUtils.getInstance().createDateToYMD(1);
                timeBean.hbLastEndDate = DateUtils.getInstance().createDateToYMD(1);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj165);
                break;
            case 2:
                // The offsets passed to createDateToYMD mirror each other. Index 2 uses 6..0 for
                // the chosen period and 13..7 for hb, so both span seven offsets. Indexes 3, 6 and
                // 7 follow the same pattern with 30, 90 and 180.
                timeBean.setStartTime(DateUtils.getInstance().createDateToYMD(6));
                timeBean.setEndTime(DateUtils.getInstance().createDateToYMD());
                timeBean.hbLastStartDate = DateUtils.getInstance().createDateToYMD(13);
                timeBean.hbLastEndDate = DateUtils.getInstance().createDateToYMD(7);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj166);
                break;
            case 3:
                timeBean.setStartTime(DateUtils.getInstance().createDateToYMD(29));
                timeBean.setEndTime(DateUtils.getInstance().createDateToYMD());
                timeBean.hbLastStartDate = DateUtils.getInstance().createDateToYMD(59);
                timeBean.hbLastEndDate = DateUtils.getInstance().createDateToYMD(30);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj167);
                break;
            case 4:
                Calendar time4 = Calendar.getInstance();
                // Moving back one month and setting day 1 gives the first day of the previous
                // month.
                time4.add(Calendar.MONTH, -1);
                time4.set(Calendar.DAY_OF_MONTH, 1);
                timeBean.setStartTime(DateUtils.createDateToYMD(time4.getTime()));
                Calendar time5 = Calendar.getInstance();
                // Day 0 rolls back, by Calendar's lenient handling, to the last day of the
                // previous month. Together with the start, this covers that whole month.
                time5.set(Calendar.DAY_OF_MONTH, 0);
                timeBean.setEndTime(DateUtils.createDateToYMD(time5.getTime()));
                String[] dateArr4 = DateUtils.getAllDateBetweenDate1AndDateYMD(timeBean.getStartTime(), timeBean.getEndTime());
                // The hb end is offset 1 from the start date, and the hb start is offset by the
                // number of days in the range. A 28-day range therefore uses offsets 1 and 28 from
                // its start.
                timeBean.hbLastEndDate = DateUtils.createDateToYMD(timeBean.getStartTime(), 1);
                timeBean.hbLastStartDate = DateUtils.createDateToYMD(timeBean.getStartTime(), dateArr4.length);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj168);
                break;
            case 5:
                timeBean.setStartTime(startDate);
                timeBean.setEndTime(endDate);
                // Custom ranges derive hb the same way as index 4, from the count of dates between
                // the chosen bounds.
                String[] dateArr5 = DateUtils.getAllDateBetweenDate1AndDateYMD(timeBean.getStartTime(), timeBean.getEndTime());
                timeBean.hbLastEndDate = DateUtils.createDateToYMD(timeBean.getStartTime(), 1);
                timeBean.hbLastStartDate = DateUtils.createDateToYMD(timeBean.getStartTime(), dateArr5.length);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj171);
                break;
            case 6:
                timeBean.setStartTime(DateUtils.getInstance().createDateToYMD(89));
                timeBean.setEndTime(DateUtils.getInstance().createDateToYMD());
                timeBean.hbLastStartDate = DateUtils.getInstance().createDateToYMD(179);
                timeBean.hbLastEndDate = DateUtils.getInstance().createDateToYMD(90);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj169);
                break;
            case 7:
                timeBean.setStartTime(DateUtils.getInstance().createDateToYMD(179));
                timeBean.setEndTime(DateUtils.getInstance().createDateToYMD());
                timeBean.hbLastStartDate = DateUtils.getInstance().createDateToYMD(359);
                timeBean.hbLastEndDate = DateUtils.getInstance().createDateToYMD(180);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj170);
                break;
        }
        // The index is always recorded, even when no case matched.
        timeBean.setTime(time);
        return timeBean;
    }

    public static String[] getAxisValues(Intent data) {
        String startDate = DateUtils.getInstance().createDateToYMD();
        String endDate = DateUtils.getInstance().createDateToYMD();
        // A null intent is treated as index 2 with today's dates, the same defaults getCurrTime
        // uses.
        int time = data != null ? data.getIntExtra("mIndex", 2) : 2;
        if (data != null) {
            if (time == 5 && !TextUtils.isEmpty(data.getStringExtra("mDateStrStart")) && !TextUtils.isEmpty(data.getStringExtra("mDateStrEnd"))) {
                startDate = data.getStringExtra("mDateStrStart");
                endDate = data.getStringExtra("mDateStrEnd");
            }
        }
        return getAxisValues(time, startDate, endDate);
    }

    /**
     * Returns one label per data point for the given index, or null for index 1, unknown indexes,
     * or index 5 with an empty bound.
     */
    public static String[] getAxisValues(int time, String startDate, String endDate) {
        String[] legend = null;
        switch (time) {
            case 0:
                legend = new String[24];
                for (int i = 0; i < legend.length; i++) {
                    int tempI = i;
                    // Index 0 gives 24 hour labels, "00:00" through "23:00".
                    String value = String.format("%02d", tempI) + ":00";
                    legend[i] = value;
                }
                break;
            case 2:
                legend = new String[7];
                for (int i = 0; i < legend.length; i++) {
                    // Label i uses offset length-1-i, so the oldest date comes first and offset 0
                    // comes last. Seven labels run from offset 6 down to 0.
                    legend[i] = DateUtils.getInstance().createDateToYMD((legend.length - i) - 1);
                }
                break;
            case 3:
                legend = new String[30];
                for (int i = 0; i < legend.length; i++) {
                    legend[i] = DateUtils.getInstance().createDateToYMD((legend.length - i) - 1);
                }
                break;
            case 4:
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -1);
                // The day count is taken after moving back a month, so the array holds one label
                // per day of the previous month. Setting the day then stays inside that month.
                int days_4 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                legend = new String[days_4];
                for (int i = 0; i < legend.length; i++) {
                    calendar.set(Calendar.DAY_OF_MONTH, i + 1);
                    legend[i] = DateUtils.getInstance().createDateToYMD(calendar.getTime());
                }
                break;
            case 5:
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    // A custom range of a single day falls back to the 24 hourly labels of index
                    // 0.
                    if (startDate.equals(endDate)) {
                        return getAxisValues(0, null, null);
                    }
                    // Multi-day custom ranges get every date between the bounds as labels.
                    legend = DateUtils.getAllDateBetweenDate1AndDateYMD(startDate, endDate);
                }
                break;
            case 6:
                legend = new String[90];
                for (int i = 0; i < legend.length; i++) {
                    legend[i] = DateUtils.getInstance().createDateToYMD((legend.length - i) - 1);
                }
                break;
            case 7:
                legend = new String[180];
                for (int i = 0; i < legend.length; i++) {
                    legend[i] = DateUtils.getInstance().createDateToYMD((legend.length - i) - 1);
                }
                break;
            default:
                break;
        }
        return legend;
    }
}
