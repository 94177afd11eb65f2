/*
 * Shows a dialog with three wheels for year, month and day, and hands the chosen entries to a
 * registered callback. In onCreate, the year list is built so that it ends at the current year,
 * along with the twelve months. setDayWheel then builds the day list for the selected year and
 * month, and changing either of those wheels rebuilds the days and resets the day to the first.
 * showDialog shows the window and moves each wheel to the requested date. The sure button refuses
 * dates after today and otherwise reports the three selected entries.
 */
package com.dramerio.staff.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.staff.R;

import java.util.ArrayList;
import java.util.Calendar;

public class Wheel_YMD_Dialog extends BaseDialog implements View.OnClickListener {
    private WheelView mWheelyear;
    private WheelView mWheelmonth;
    private WheelView mWheelday;
    /**
     * The selected entries are what the sure button reports. The wheel listeners keep them in step
     * with the wheels.
     */
    private SelectTimeBean mSelectYear;
    private SelectTimeBean mSelectMonth;
    private SelectTimeBean mSelectDay;
    private TextView tv_popup_wheel_cacel;
    private TextView tv_popup_wheel_sure;
    private TextView pop_title_tv ;
    /**
     * Each list is index-aligned with the labels given to its wheel, so a wheel index picks the
     * same position here.
     */
    private ArrayList<SelectTimeBean> mListYear = new ArrayList<>();
    private ArrayList<SelectTimeBean> mListMonth = new ArrayList<>();
    private ArrayList<SelectTimeBean> mListDay = new ArrayList<>();
    private int textSize = 16;
    /**
     * These starting values are replaced in fillAdapter: the end becomes the current year and the
     * start becomes the current year minus yearDuring.
     */
    private int startYear = 1990;
    private int endYear = 2050;
    /**
     * This is the number of years before the current one that the year wheel offers. With 99, the
     * wheel shows 100 years.
     */
    private int yearDuring = 99;
    private int startMonth = 1;
    private int startDay = 1;
    private onDialogWheelCallback mCallback;

    public Wheel_YMD_Dialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
        setBackKeyToDismiss(true);
    }

    /**
     * Reads the year from the device clock in the default time zone.
     */
    public static int getSysYear() {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR); // 获取年份
        return year;
    }
    /**
     * Only fillAdapter reads this, and it runs in onCreate, so the value must be set before the
     * dialog is first shown to change the year range.
     */
    public void setYearDuring(int during){
        this.yearDuring = during;
    }
    /**
     * Does nothing until onCreate has found the title view, so call it after the dialog has been
     * shown.
     */
    public void setPopTitle(int id){
        if( pop_title_tv != null ) {
            pop_title_tv.setText(id);
            pop_title_tv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_ymd_layout);
        initView();
        // fillAdapter needs the wheels found by initView, and initListener reads the lists that
        // fillAdapter fills, hence this order.
        fillAdapter();
        initListener();
    }

    private void initView() {
        mWheelyear = findViewById(R.id.wv_popup_time_year);
        mWheelmonth = findViewById(R.id.wv_popup_time_month);
        mWheelday = findViewById(R.id.wv_popup_time_day);

        tv_popup_wheel_cacel =  findViewById(R.id.tv_popup_wheel_cacel);
        tv_popup_wheel_sure =  findViewById(R.id.tv_popup_wheel_sure);
        pop_title_tv =  findViewById(R.id.pop_title_tv);
    }


    private void fillAdapter() {
        mListYear.clear();
        mListMonth.clear();
        int sysYear = getSysYear();

        endYear = sysYear;
        // Example: with yearDuring 99, the year wheel holds 100 entries and the current year sits
        // at index 99.
        startYear = sysYear - yearDuring;

        ArrayList<String> listYearname = new ArrayList<>();
        ArrayList<String> listMonthname = new ArrayList<>();

        for (int y = startYear; y <= endYear; y++) {
            // The bean index is the offset from startYear, which matches the wheel position of its
            // label.
            SelectTimeBean yearbean = new SelectTimeBean(y - startYear, y, y + mContext.getString(R.string.com_select_year));
            mListYear.add(yearbean);
            listYearname.add(y + mContext.getString(R.string.com_select_year));
        }

        for (int m = startMonth; m <= 12; m++) {
            SelectTimeBean monthbean = new SelectTimeBean(m - startMonth, m, m + mContext.getString(R.string.com_select_month));
            mListMonth.add(monthbean);
            listMonthname.add(m + mContext.getString(R.string.com_select_month));
        }

        mWheelyear.setItems(listYearname, 0);
        mWheelmonth.setItems(listMonthname, 0);
        // Both wheels start at their first entry, so the selected beans are set to match before
        // the day list is built from them.
        mSelectYear = mListYear.get(0);
        mSelectMonth = mListMonth.get(0);

        mWheelyear.setTextColor(ContextCompat.getColor(mContext, R.color.ulu20_999999), ContextCompat.getColor(mContext, R.color.yellowFF860D));
        mWheelyear.setTextSize(textSize);
        mWheelmonth.setTextColor(ContextCompat.getColor(mContext, R.color.ulu20_999999), ContextCompat.getColor(mContext, R.color.yellowFF860D));
        mWheelmonth.setTextSize(textSize);

        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setRatio(1);
        config.setColor(ContextCompat.getColor(mContext, R.color.ulu20_eeeeee));
        config.setThick(ConvertUtils.toPx(mContext, 1));

        mWheelyear.setDividerConfig(config);
        mWheelmonth.setDividerConfig(config);
        mWheelday.setDividerConfig(config);

        // Must come after mSelectYear and mSelectMonth are set, because getDay reads both.
        setDayWheel();

    }


    /**
     * Rebuilds the day list from scratch for the selected year and month and puts the day wheel
     * back on the first day. For example, month 2 of a non-leap year yields 28 entries.
     */
    private void setDayWheel() {

        mListDay.clear();

        ArrayList<String> listDayname = new ArrayList<>();

        int daytime = getDay();

        for (int d = startDay; d <= daytime; d++) {

            SelectTimeBean daybean = new SelectTimeBean(d - startDay, d, d + mContext.getString(R.string.com_select_day));
            mListDay.add(daybean);
            listDayname.add(d + mContext.getString(R.string.com_select_day));
        }

        mWheelday.setItems(listDayname, 0);
        mSelectDay = mListDay.get(0);
        mWheelday.setTextColor(ContextCompat.getColor(mContext, R.color.ulu20_999999), ContextCompat.getColor(mContext, R.color.yellowFF860D));
        mWheelday.setTextSize(textSize);
    }


    private void initListener() {
        mWheelyear.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                mSelectYear = mListYear.get(index);
                // The day count can change with the year, as in February, so the day list is
                // rebuilt and the day selection resets to the first.
                setDayWheel();

            }
        });

        mWheelmonth.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                mSelectMonth = mListMonth.get(index);
                setDayWheel();
            }
        });

        mWheelday.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                mSelectDay = mListDay.get(index);
            }
        });

        tv_popup_wheel_cacel.setOnClickListener(this);
        tv_popup_wheel_sure.setOnClickListener(this);

    }

    /**
     * The window is shown first so that onCreate has filled the lists. It is then stretched across
     * the bottom at 250 dp high, with no padding and a transparent background. A requested value
     * not found in its list leaves the earlier selection in place, for example a year older than
     * yearDuring allows.
     */
    public void showDialog(int year, int month, int day) {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = DPUtils.dp2px(mContext, 250);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setAttributes(attributes);

        for (SelectTimeBean bean : mListYear) {
            if (bean.time == year) {
                mSelectYear = bean;
                break;
            }
        }
        for (SelectTimeBean bean : mListMonth) {
            if (bean.time == month) {
                mSelectMonth = bean;
                break;
            }
        }
        // The day list is rebuilt for the year and month selected above before searching it.
        setDayWheel();
        for (SelectTimeBean bean : mListDay) {
            if (bean.time == day) {
                mSelectDay = bean;
                break;
            }
        }

        if (mSelectYear == null){
            mSelectYear = mListYear.get(0);
        }
        mWheelyear.setSelectedIndex(mSelectYear.index);
        if (mSelectMonth == null){
            mSelectMonth = mListMonth.get(0);
        }
        mWheelmonth.setSelectedIndex(mSelectMonth.index);
        // The rebuilt day wheel stays on its first day when no matching day is found.
        if (mSelectDay != null) {
            mWheelday.setSelectedIndex(mSelectDay.index);
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_popup_wheel_cacel) {
            dismiss();
        } else if (id == R.id.tv_popup_wheel_sure) {
            if ( mCallback != null ) {
                Calendar nowcalendar = Calendar.getInstance();
                int nyear = nowcalendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, hence the +1 to compare with the month wheel's
                // values 1 to 12.
                int nmonth = nowcalendar.get(Calendar.MONTH) + 1;
                int nday = nowcalendar.get(Calendar.DAY_OF_MONTH);
                // && binds tighter than ||, so this rejects two cases: a later month in the
                // current year, or a later day in the current month. Later years need no check
                // because the year wheel ends at the current year. Example: on day 10 of month 5,
                // picking month 5 day 12 shows the toast and keeps the dialog open.
                if( mSelectYear.time == nyear && mSelectMonth.time > nmonth || mSelectYear.time == nyear && mSelectMonth.time == nmonth && mSelectDay.time > nday ){
                    Toast.makeText(mContext, R.string.comm_data_cannot_dayu_today, Toast.LENGTH_SHORT).show();
                    return;
                }
                mCallback.onDialogWheelResult(mSelectYear, mSelectMonth, mSelectDay);
                dismiss();
            }
        }
    }


    /**
     * Gregorian rule: a year is leap if divisible by 4 but not by 100, or if divisible by 400. A
     * year divisible by 100 but not by 400 is not leap.
     */
    public boolean isLeapyear(int year) {
        return (0 == year % 4 && (year % 100 != 0)) || (0 == year % 400);
    }

    /**
     * Uses the selected year and month, so both must be set. Months 4, 6, 9 and 11, like any other
     * value, fall through to the default of 30 days.
     */
    private int getDay() {

        int year = mSelectYear.time;
        int month = mSelectMonth.time;
        boolean leap = isLeapyear(year);
        switch (month) {
            case 2:
                return leap ? 29 : 28;
            // 属于大月须31天 1-3-5--7----8----10--12月
            case 1://1
            case 3:// 3
            case 5:// 5
            case 7:// 7
            case 8://8
            case 10:// 10
            case 12:
                return 31;
            case 4:// 4
            case 6://6
            case 9://9
            case 11://11
            default:
                return 30;
        }
    }

    /**
     * Replaces any earlier callback. With none registered, the sure button does nothing.
     */
    public void addCallback(onDialogWheelCallback callback) {
        this.mCallback = callback;
    }


    public interface onDialogWheelCallback {
        void onDialogWheelResult(SelectTimeBean year, SelectTimeBean month, SelectTimeBean day);
    }

    /**
     * One wheel entry: index is its position in the list and on the wheel, time is the numeric
     * year, month or day, and showtimestr is the label, which toString returns.
     */
    public static class SelectTimeBean {
        public int index;
        public int time;
        public String showtimestr;

        public SelectTimeBean(int index, int time, String showtimestr) {
            this.index = index;
            this.time = time;
            this.showtimestr = showtimestr;
        }

        @Override
        public String toString() {
            return showtimestr;
        }
    }

}
