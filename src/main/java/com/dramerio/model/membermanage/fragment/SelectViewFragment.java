/*
 * Abstract fragment base that keeps a date range, a set of selected stores and a filter map for a
 * screen, shows them in three header controls, and calls the subclass's selectViewRefresh whenever
 * any of them changes. initFilterView must run first; it binds the header views, builds the
 * drop-down filter and seeds chooseTime. Date and store picks go to other activities and come back
 * through onActivityResult. Store choices are also handed over through the ChooseStoreUtils
 * singleton. Selected stores are matched against its jinjing store list to set chooseStoreType,
 * which picks the filter layout and trims the age filter. getCurrTime and getAxisValues both turn
 * a range index into dates or chart labels.
 */
package com.dramerio.model.membermanage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.bean.CustomerTabsRefreshBean;
import com.dramerio.model.membermanage.dialog.DropDownMenu;
import com.dramerio.model.membermanage.util.CustomerUtil;
import com.dramerio.model.membermanage.util.MemberManageMgrUtils;
import com.dramerio.model.membermanage.util.MemberUtils;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.activity.common.face.CusChooseGroupStoreDeviceActivity;
import com.dramerio.model.thridpart.db.ChooseTimeBean;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.IntentAction;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.util.ChooseStoreUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SelectViewFragment extends BaseFragment implements DropDownMenu.OnListClickListener, View.OnClickListener {

    /**
     * Filter values from the drop-down; search replaces the whole map, and checkAgeCorrect may
     * remove its "age" entry.
     */
    Map<String, String> filterparams = new HashMap<>();

    private LinearLayout lay_selectdate, lay_selectstore, lay_filter;
    private TextView tv_date, tv_store, tv_filter;

    public ChooseTimeBean chooseTime;

    /**
     * Passed through to DropDownMenu.showSelectList each time the filter opens.
     */
    boolean showHmd = false;

    /**
     * Calls initFilterView with the filter button shown, so subclasses that override initUI and
     * call super get the header set up.
     */
    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        initFilterView(true, false);
    }

    private DropDownMenu dropDownMenu;
    private View mDataFilterLayout, mDataFilterLayout_jinjing;
    private View mDropView;

    /**
     * Must run before any click, onActivityResult or setTimeStr call, since those use the views,
     * the menu and chooseTime set here.
     */
    public void initFilterView(boolean showFilter, boolean showHmd) {
        this.showHmd = showHmd;
        dropDownMenu = DropDownMenu.newInstance(getActivity(), this);
        dropDownMenu.setShowShadow(true);

        // setCompoundDrawables (unlike its WithIntrinsicBounds form) draws nothing for a drawable
        // without bounds, so both arrows get their intrinsic size here.
        drawableUp = ContextCompat.getDrawable(getActivity(), R.drawable.img_select_up_arrow);
        drawableUp.setBounds(0, 0, drawableUp.getIntrinsicWidth(), drawableUp.getIntrinsicHeight());
        drawableDown = ContextCompat.getDrawable(getActivity(), R.drawable.img_select_down_arrow);
        drawableDown.setBounds(0, 0, drawableDown.getIntrinsicWidth(), drawableDown.getIntrinsicHeight());

        // Two filter layouts are built up front, the second with true; onClick picks between them
        // by store type, and resetFilterAgeStatus updates both.
        mDataFilterLayout = CustomerUtil.getInstance().getFilterView(getActivity(),false);
        mDataFilterLayout_jinjing = CustomerUtil.getInstance().getFilterView(getActivity(),true);
        mDropView = v.findViewById(R.id.ll_filter);

        lay_selectdate = v.findViewById(R.id.lay_selectdate);
        lay_selectstore = v.findViewById(R.id.lay_selectstore);
        lay_filter = v.findViewById(R.id.lay_filter);
        tv_date = v.findViewById(R.id.tv_date);
        tv_store = v.findViewById(R.id.tv_store);
        tv_filter = v.findViewById(R.id.tv_filter);
        lay_selectdate.setOnClickListener(this);
        lay_selectstore.setOnClickListener(this);
        lay_filter.setOnClickListener(this);

        // Stored start and end dates from MemberUtils become a custom range (index 5); otherwise
        // the index-2 range is used, and getCurrTime recomputes that range itself, so the two
        // dates passed there are not read.
        if (!TextUtils.isEmpty(MemberUtils.getInstance().getStartDate()) && !TextUtils.isEmpty(MemberUtils.getInstance().getEndDate())) {
            chooseTime = getDefaultDate(5, MemberUtils.getInstance().getStartDate(), MemberUtils.getInstance().getEndDate());
        } else {
            chooseTime = getDefaultDate(2, DateUtils.getInstance().createDateToYMD(6), DateUtils.getInstance().createDateToYMD());
        }
        setTimeStr();
        lay_filter.setVisibility(showFilter ? View.VISIBLE : View.GONE);
    }

    /**
     * Wraps the values in a bare Intent under the same extra keys ChooseDateActivity is sent, so
     * getCurrTime can parse a default range and a picker result the same way.
     */
    private ChooseTimeBean getDefaultDate(int mIndex, String startDate, String endDate) {
        Intent intent = new Intent();
        intent.putExtra("mIndex", mIndex);
        intent.putExtra("mDateStrStart", startDate);
        intent.putExtra("mDateStrEnd", endDate);
        return getCurrTime(intent);
    }

    /**
     * Shows the start date above the end date, each cut at its first space so any time part is
     * dropped.
     */
    public void setTimeStr() {
        tv_date.setText(chooseTime.getStartTime().split(" ")[0] + "\n" + chooseTime.getEndTime().split(" ")[0]);
    }

    public void setTimeStr(String date) {
        tv_date.setText(date);
    }

    /**
     * Text of the start time before its first space, or "" while no range or start time is set;
     * getEndDate does the same for the end.
     */
    public String getStartDate() {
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

    /**
     * The three checks are separate ifs, each matching one header id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_selectdate) {
            onclickDate();
        }
        if (id == R.id.lay_selectstore) {
            onclickStore();
        }
        if (id == R.id.lay_filter) {
            // The filter opens only once CustomerUtil has a non-empty map; then the arrow flips up
            // and the jinjing layout is used when every selected store is a jinjing store.
            if (CustomerUtil.getInstance().getMaps() != null && !CustomerUtil.getInstance().getMaps().isEmpty()) {
                tv_filter.setCompoundDrawables(null, null, drawableUp, null);
                dropDownMenu.showSelectList(ScreenUtils.getScreenWidth(getActivity()),isOnlyJinJingStore()? mDataFilterLayout_jinjing:mDataFilterLayout, mDropView,showHmd);
            }
        }
    }

    private Drawable drawableUp, drawableDown;

    /**
     * DropDownMenu callback when the menu closes; puts the down arrow back so it matches the up
     * arrow set in onClick.
     */
    @Override
    public void dismiss() {
        tv_filter.setCompoundDrawables(null, null, drawableDown, null);
    }

    /**
     * DropDownMenu callback with the chosen filters; the map reference is replaced, not merged,
     * and the subclass reloads.
     */
    @Override
    public void search(Map<String, String> params) {
        filterparams = params;
        selectViewRefresh();
    }

    public abstract void onclickDate();

    public void selectDate() {
        selectDate(false);
    }

    /**
     * Sends the current index and range so the picker opens on the present choice; the result
     * comes back under CHOOSE_DATE and is parsed by getCurrTime.
     */
    public void selectDate(boolean canSelectMaxOneYear) {
        Intent intent = new Intent(getContext(), ChooseDateActivity.class);
        intent.putExtra("mIndex", chooseTime.getTime());
        intent.putExtra("mDateStrStart", chooseTime.getStartTime());
        intent.putExtra("mDateStrEnd", chooseTime.getEndTime());
        intent.putExtra("one_year", canSelectMaxOneYear);
        startActivityForResult(intent, IntentAction.CODE.CHOOSE_DATE);
    }

    public abstract void onclickStore();

    /**
     * Passes true for the device flag, so getSelectdeviceIds returns null after a choice made this
     * way.
     */
    public void selectStore(boolean onlyselectjindian, boolean isOnlyShowFirstCheckBox) {
        selectStore(onlyselectjindian,isOnlyShowFirstCheckBox,true);
    }

    public abstract void selectJindianStore(boolean isJinDian);

    /**
     * The current selection is put in ChooseStoreUtils before launch; the result is read back from
     * there in onActivityResult under request code 0, not from the Intent.
     */
    public void selectStore(boolean onlyselectjindian, boolean isOnlyShowFirstCheckBox,boolean Jindian_not_show_device) {
        // Kept so getSelectdeviceIds can later skip device ids for this selection.
        notShowDevices = Jindian_not_show_device;
        ChooseStoreUtils.getInstance().setPreSelectStoreList(storelist);
        Intent intent = new Intent(getContext(), CusChooseGroupStoreDeviceActivity.class);
        intent.putExtra("curentgroupid", group_id);
        intent.putExtra("is_only_jindian", onlyselectjindian);
        intent.putExtra("key_isOnlyShowFirstCheckBox", isOnlyShowFirstCheckBox);
        intent.putExtra("Jindian_not_show_device", Jindian_not_show_device);
        startActivityForResult(intent, 0);
    }

    /**
     * When true, getSelectdeviceIds returns null without reading storelist.
     */
    private boolean notShowDevices = true;

    public void setNotShowDevices(boolean notShowDevices) {
        this.notShowDevices = notShowDevices;
    }

    public abstract void selectViewRefresh();

    /**
     * Current store selection: rebuilt from ChooseStoreUtils after a pick, read by the id getters
     * and by checkChooseStoreListType.
     */
    public List<CusStoreList> storelist = new ArrayList<>();
    public String group_id;
    /**
     * Starts as "1" and is replaced by the "curentgrouptype" extra after each store pick; group_id
     * is sent to and read back from the picker under "curentgroupid".
     */
    public String group_type = "1";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results change nothing; any OK result with data ends in
        // selectViewRefresh, whichever request it answers.
        if (resultCode == Activity.RESULT_OK && data != null) {
            CustomerTabsRefreshBean refreshBean = new CustomerTabsRefreshBean();
            if (requestCode == IntentAction.CODE.CHOOSE_DATE) {
                chooseTime = getCurrTime(data);
                setTimeStr();
            } else if (requestCode == 0) {
                // Clears and refills the list in place, so a null list from the singleton leaves
                // no stores selected.
                storelist.clear();
                List<CusStoreList> preStoreList = ChooseStoreUtils.getInstance().getAllPrePageSelectList();
                if (preStoreList != null) {
                    storelist.addAll(preStoreList);
                }
                // Runs before the group fields are read; setStoreName also recomputes
                // chooseStoreType and may drop the age filter before the subclass is told the
                // group type.
                setStoreName(storelist);
                group_id = data.getStringExtra("curentgroupid");
                group_type = data.getStringExtra("curentgrouptype");
                if (MemberManageMgrUtils.isJinDianGroup(group_type)) {
                    selectJindianStore(true);
                } else {
                    selectJindianStore(false);
                }
            }
            selectViewRefresh();
        }
    }

    public void setStoreName(List<CusStoreList> storelist) {
        setStoreName(storelist, "");
    }

    /**
     * The store label from a count and the first store's name (the name alone for one store).
     */
    public void setStoreName(int count, String storeName, String content) {
        String add = TextUtils.isEmpty(content) ? "" : ("\n" + "(" + content + ")");
        tv_store.setText((count == 1 ? storeName : String.format(getContext().getString(R.string.repeatcustomer113), count)) + add);
    }

    /**
     * A non-empty content adds "(content)" on a second line and allows two lines; otherwise the
     * label is held to one line.
     */
    public void setStoreName(List<CusStoreList> storelist, String content) {
        String add = TextUtils.isEmpty(content) ? "" : ("\n" + "(" + content + ")");
        tv_store.setSingleLine(TextUtils.isEmpty(content));
        tv_store.setMaxLines(TextUtils.isEmpty(content) ? 1 : 2);
        // One store shows its name; more use the count string, e.g. three stores pass 3; an empty
        // or null list passes "0".
        if (storelist != null && storelist.size() > 0) {
            if (storelist.size() == 1) {
                tv_store.setText(storelist.get(0).store_name + add);
            } else {
                tv_store.setText(String.format(getContext().getString(R.string.repeatcustomer113), storelist.size()) + add);
            }
        } else {
            tv_store.setText(String.format(getContext().getString(R.string.repeatcustomer113), "0") + add);
        }
        // The store type must be recomputed before checkAgeCorrect, which reads it through
        // isOnlyJinJingStore.
        chooseStoreType = checkChooseStoreListType();
        checkAgeCorrect();
    }

    /**
     * With only jinjing stores selected, removes the "age" filter and resets both age radios when
     * the age is not a key of getJinJingMaps or not a value of getMaps; nothing happens with no
     * filters or no age.
     */
    private void checkAgeCorrect() {
        if (filterparams != null && !filterparams.isEmpty()) {
            String age = filterparams.get("age");
            if (TextUtils.isEmpty(age)) {
                return;
            }
            if (isOnlyJinJingStore() && !CustomerUtil.getInstance().getJinJingMaps().containsKey(age)) {
                filterparams.remove("age");
                resetFilterAgeStatus();
            }
            if (isOnlyJinJingStore() && !CustomerUtil.getInstance().getMaps().containsValue(age)) {
                filterparams.remove("age");
                resetFilterAgeStatus();
            }
        }
    }

    /**
     * Checks the age_1 option in both layouts so either one shows the reset state when opened.
     */
    public void resetFilterAgeStatus(){
        ((RadioButton)mDataFilterLayout.findViewById(R.id.age_1)).setChecked(true);
        ((RadioButton)mDataFilterLayout_jinjing.findViewById(R.id.age_1)).setChecked(true);
    }

    /**
     * Joins store ids with commas, e.g. ids 12 and 34 give "12,34"; null when nothing is selected.
     * The trailing comma is always there to remove, as at least one id was added.
     */
    public String getSelectStoreIds() {
        String storeids = null;
        if (storelist != null && !storelist.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (CusStoreList storedata : storelist) {
                builder.append(storedata.getStoreId() + ",");
            }
            builder.deleteCharAt(builder.length() - 1);//去掉最后一个“，”
            storeids = builder.toString();
        }
        return storeids;
    }

    public boolean isOnlyJinJingStore() {
        return onlyJinJing == chooseStoreType;
    }

    public boolean isOnlyJingZhunStore() {
        return onlyJingZhun == chooseStoreType;
    }

    public boolean bothJingZhunAndJinJingStore() {
        return bothTwoDeviceStore == chooseStoreType;
    }

    /**
     * Values for chooseStoreType; it stays at 1 until setStoreName first recomputes it.
     */
    private int onlyJingZhun = 1;
    private int onlyJinJing = 2;
    private int bothTwoDeviceStore = 3;
    private int chooseStoreType = 1;

    /**
     * Counts selected stores whose store_id matches any jinjing store: all matched gives 2, none
     * gives 1, some gives 3, e.g. 2 of 3 matched gives 3. An empty selection or empty jinjing list
     * gives 1.
     */
    private int checkChooseStoreListType() {
        int result = onlyJingZhun;
        if (storelist == null || storelist.isEmpty()) {
            return result;
        }
        List<GroupStoreAllEntity.Data> jinjinglist = ChooseStoreUtils.getInstance().getJinjingStoreList();
        if (jinjinglist == null || jinjinglist.isEmpty()) {
            return result;
        }
        int size = 0;
        for (CusStoreList storeList : storelist) {
            for (GroupStoreAllEntity.Data jinjing : jinjinglist) {
                if (!TextUtils.isEmpty(storeList.store_id) && storeList.store_id.equals(jinjing.store_id)) {
                    size++;
                    // Counts each selected store once even if its id appears twice in the jinjing
                    // list, so size can equal but never exceed storelist.size().
                    break;
                }
            }
        }
        if (size == storelist.size()) {
            result = onlyJinJing;
        } else if (size == 0) {
            result = onlyJingZhun;
        } else {
            result = bothTwoDeviceStore;
        }
        return result;
    }

    /**
     * Builds "deviceautoid_channel" pairs joined by commas, e.g. devices 7 on channel 1 and 9 on
     * channel 2 give "7_1,9_2". Returns null when notShowDevices is set or no stores are selected,
     * and "" when the stores have no devices.
     */
    public String getSelectdeviceIds() {
        String deviceids = null;
        if (notShowDevices){
            return deviceids;
        }
        if (storelist != null && !storelist.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (CusStoreList storedata : storelist) {
                if (storedata.devicelist != null && storedata.devicelist.size() > 0) {
                    for (CusStoreList.CusDeviceBean deviceBean : storedata.devicelist) {
                        builder.append(deviceBean.deviceautoid + "_" + deviceBean.getChannel_id() + ",");
                    }
                }
            }
            // The check stops deleteCharAt from running on an empty builder when no store has
            // devices.
            if (builder.toString().length() > 0) {
                builder.deleteCharAt(builder.length() - 1);//去掉最后一个“，”
            }
            deviceids = builder.toString();
        }
        return deviceids;
    }

    /**
     * Reads "mIndex" (default 2) and, only for index 5 with both strings non-empty, the custom
     * dates; otherwise both default to today's date. Each index sets its own range, hb and tb
     * dates and info text, and any index not listed (such as 1) leaves these unset and only
     * records the index.
     */
    public ChooseTimeBean getCurrTime(Intent data) {
        ChooseTimeBean timeBean = new ChooseTimeBean();
        String startTime = DateUtils.getInstance().createDateToYMD();
        String endTime = DateUtils.getInstance().createDateToYMD();
        int index = data.getIntExtra("mIndex", 2);
        if (index == 5 && !TextUtils.isEmpty(data.getStringExtra("mDateStrStart")) && !TextUtils.isEmpty(data.getStringExtra("mDateStrEnd"))) {
            startTime = data.getStringExtra("mDateStrStart");
            endTime = data.getStringExtra("mDateStrEnd");
        }
        switch (index) {
            case 2:  //最近一周
                // Start arguments 6, 29, 89 and 179 give ranges of 7, 30, 90 and 180 entries
                // ending at argument 0; the hb pair uses the next block of the same length, e.g.
                // 13 to 7 for index 2.
                timeBean.setStartTime(DateUtils.getInstance().createDateToYMD(6));
                timeBean.setEndTime(DateUtils.getInstance().createDateToYMD());
                timeBean.hbLastStartDate = DateUtils.getInstance().createDateToYMD(13);
                timeBean.hbLastEndDate = DateUtils.getInstance().createDateToYMD(7);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj166);
                break;
            case 3:  //最近一月
                timeBean.setStartTime(DateUtils.getInstance().createDateToYMD(29));
                timeBean.setEndTime(DateUtils.getInstance().createDateToYMD());
                timeBean.hbLastStartDate = DateUtils.getInstance().createDateToYMD(59);
                timeBean.hbLastEndDate = DateUtils.getInstance().createDateToYMD(30);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj167);
                break;
            case 6:  //最近90天
                timeBean.setStartTime(DateUtils.getInstance().createDateToYMD(89));
                timeBean.setEndTime(DateUtils.getInstance().createDateToYMD());
                timeBean.hbLastStartDate = DateUtils.getInstance().createDateToYMD(179);
                timeBean.hbLastEndDate = DateUtils.getInstance().createDateToYMD(90);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj169);
                break;
            case 7:  //最近180天
                timeBean.setStartTime(DateUtils.getInstance().createDateToYMD(179));
                timeBean.setEndTime(DateUtils.getInstance().createDateToYMD());
                timeBean.hbLastStartDate = DateUtils.getInstance().createDateToYMD(359);
                timeBean.hbLastEndDate = DateUtils.getInstance().createDateToYMD(180);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj170);
                break;
            case 4:  //上个自然月
                // Start is the first day of the previous month; setting DAY_OF_MONTH to 0 on a
                // lenient Calendar rolls to the last day of the previous month, so a run in March
                // gives February 1 to February's last day.
                Calendar todayCalendar = Calendar.getInstance();
                todayCalendar.add(Calendar.MONTH, -1);
                todayCalendar.set(Calendar.DAY_OF_MONTH, 1);
                timeBean.setStartTime(DateUtils.createDateToYMD(todayCalendar.getTime()));

                todayCalendar = Calendar.getInstance();
                todayCalendar.set(Calendar.DAY_OF_MONTH, 0);
                timeBean.setEndTime(DateUtils.createDateToYMD(todayCalendar.getTime()));

                // The hb dates are offsets from the start date by 1 and by the number of days in
                // the range, both worked out by DateUtils from the range's day list.
                String[] dateArr = DateUtils.getAllDateBetweenDate1AndDateYMD(timeBean.getStartTime(), timeBean.getEndTime());
                timeBean.hbLastEndDate = DateUtils.createDateToYMD(timeBean.getStartTime(), 1);
                timeBean.hbLastStartDate = DateUtils.createDateToYMD(timeBean.getStartTime(), dateArr.length);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj168);
                break;
            case 5:  //自定义
                timeBean.setStartTime(startTime);
                timeBean.setEndTime(endTime);

                dateArr = DateUtils.getAllDateBetweenDate1AndDateYMD(timeBean.getStartTime(), timeBean.getEndTime());
                timeBean.hbLastEndDate = DateUtils.createDateToYMD(timeBean.getStartTime(), 1);
                timeBean.hbLastStartDate = DateUtils.createDateToYMD(timeBean.getStartTime(), dateArr.length);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj171);
                break;
            case 0:  //当日
                // Start and end are both today's date, since index 0 never takes the custom
                // strings.
                timeBean.setStartTime(startTime);
                timeBean.setEndTime(startTime);
                timeBean.hbLastStartDate = DateUtils.getInstance().createDateToYMD(1);
                timeBean.hbLastEndDate = DateUtils.getInstance().createDateToYMD(1);
                timeBean.tbLastStartDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getStartTime());
                timeBean.tbLastEndDate = DateUtils.getInstance().getLastYearDateYMD(timeBean.getEndTime());
                timeBean.info = getString(R.string.gkfx_ketj165);
                break;
            default:
                break;
        }
        timeBean.setTime(index);
        return timeBean;
    }

    /**
     * Same extra parsing as getCurrTime, so labels match the range that method builds for the same
     * Intent.
     */
    public static String[] getAxisValues(Intent data) {
        String startTime = DateUtils.getInstance().createDateToYMD();
        String endTime = DateUtils.getInstance().createDateToYMD();
        int index = data.getIntExtra("mIndex", 2);
        if (data != null && index == 5 && !TextUtils.isEmpty(data.getStringExtra("mDateStrStart")) && !TextUtils.isEmpty(data.getStringExtra("mDateStrEnd"))) {
            startTime = data.getStringExtra("mDateStrStart");
            endTime = data.getStringExtra("mDateStrEnd");
        }
        return getAxisValues(index, startTime, endTime);
    }

    /**
     * Returns chart labels for a range index: 24 hourly labels for a single day, one per day
     * otherwise, and null for index 1, unknown indexes, or a custom range with a missing date.
     */
    public static String[] getAxisValues(int index, String startTime, String endTime) {
        String[] values = null;
        switch (index) {
            case 0:  //当日 1小时展示
                values = new String[24];
                for (int i = 0; i < 24; i++) {
                    // Produces "00:00" through "23:00".
                    String dateValue = String.format("%02d", i) + ":00";
                    values[i] = dateValue;
                }
                break;
            case 1:  //昨日
                break;
            case 2: //最近一周 7天
                values = new String[7];
                for (int i = 0; i < 7; i++) {
                    // Arguments run 6 down to 0, so label 0 uses the same argument as index 2's
                    // range start in getCurrTime and the last uses 0; the 30-, 90- and 180-day
                    // cases follow the same pattern.
                    values[i] = DateUtils.getInstance().createDateToYMD(7 - i - 1);
                }
                break;
            case 3: //最近一月 30天
                values = new String[30];
                for (int i = 0; i < 30; i++) {
                    values[i] = DateUtils.getInstance().createDateToYMD(30 - i - 1);
                }
                break;
            case 6: //最近90天
                values = new String[90];
                for (int i = 0; i < 90; i++) {
                    values[i] = DateUtils.getInstance().createDateToYMD(90 - i - 1);
                }
                break;
            case 7: //最近180天
                values = new String[180];
                for (int i = 0; i < 180; i++) {
                    values[i] = DateUtils.getInstance().createDateToYMD(180 - i - 1);
                }
                break;
            case 4:  //上月 按上月天数
                // Moving back one month then reading getActualMaximum gives that month's length,
                // e.g. 28 labels for February in a non-leap year; each day is then set in turn.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH, -1);
                int lastMonthMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                values = new String[lastMonthMax];
                for (int i = 1; i <= lastMonthMax; i++) {
                    calendar.set(Calendar.DAY_OF_MONTH, i);
                    values[i - 1] = DateUtils.getInstance().createDateToYMD(calendar.getTime());
                }
                break;
            case 5:  //自定义 同一天时和当日一样 1小时展示，否则按起止之间的每一天展示
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    return null;
                }
                // Different dates list every day between them; the same date falls back to the 24
                // hourly labels of index 0, whose case does not read the null arguments.
                if (!startTime.equals(endTime)) {
                    values = DateUtils.getAllDateBetweenDate1AndDateYMD(startTime, endTime);
                } else {
                    values = getAxisValues(0, null, null);
                }
                break;
            default:
                break;
        }
        return values;
    }
}
