/*
 * Lays out the weeks of one month in a grid, labelling each cell with its ordinal and its
 * begin-end date range, both taken from MonthBean.weeklist. A cell is highlighted when today falls
 * within its range or when its position equals the week set through setmCurrWeek, so two cells can
 * be highlighted at once. setMonthBean and setmCurrWeek each trigger a redraw. The dates in each
 * pair are expected in the pattern "yyyy年MM月dd日", which isCurrentWeek and dayuCurrentTime parse.
 */
package com.dramerio.model.passengeranalyzer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.model.passengeranalyzer.R;
import com.dramerio.model.passengeranalyzer.utils.AnaDateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Starts empty, so the grid shows nothing until setMonthBean is called.
     */
    MonthBean monthBean = new MonthBean();


    /**
     * -1 matches no position, so only the current-week rule highlights a cell until a week is
     * chosen.
     */
    private int mCurrWeek = -1;

    /**
     * Leaves mContext and mLayoutInflater null, yet getView needs both, so only the Context
     * constructor suits an adapter that draws rows.
     */
    public WeekAdapter() {

    }

    public WeekAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return monthBean.weeklist.size();
    }

    @Override
    public Object getItem(int position) {
        return monthBean.weeklist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        if (convertView == null) {
            holder = new MyHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_week_gridview, parent, false);
            holder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
            holder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
            holder.lay_calendar_item = (RelativeLayout) convertView.findViewById(R.id.lay_calendar_item);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // Each entry is a two-element array: index 0 is the week's first day and index 1 its last.
        String[] mWeekArr = monthBean.weeklist.get(position);
        String beginDate = mWeekArr[0];
        String endDate = mWeekArr[1];
        // The ordinal is 1-based: position 0 reads as week 1, placed between the two string
        // resources.
        holder.tv_left.setText(mContext.getResources().getString(R.string.week_string1) + (position + 1) + mContext.getResources().getString(R.string.week_string2));
        holder.tv_right.setText(beginDate + "-" + endDate);

        if (isCurrentWeek(beginDate, endDate) || mCurrWeek == position) {
            holder.lay_calendar_item.setBackgroundResource(R.drawable.bg_calendar_btn_pressed_wb);
            holder.tv_left.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_right.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.lay_calendar_item.setBackgroundResource(R.drawable.bg_calendar_btn_normal_wb);
            holder.tv_left.setTextColor(Color.parseColor("#808080"));
            holder.tv_right.setTextColor(Color.parseColor("#808080"));

        }

        return convertView;
    }

    public void setMonthBean(MonthBean monthBean) {
        this.monthBean = monthBean;
        notifyDataSetChanged();
    }

    public void setmCurrWeek(int mCurrWeek) {
        this.mCurrWeek = mCurrWeek;
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so each instance needs an enclosing WeekAdapter; the order of
     * weeklist sets the order of the cells.
     */
    public class MonthBean {
        public List<String[]> weeklist = new ArrayList<String[]>();
        public int year = 0;
        public int month = 0;
        public int day = 0;
        public int weekPosion;

        public MonthBean(List<String[]> weeklist, int year, int month, int day) {
            this.weeklist = weeklist;
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public MonthBean() {
        }
    }

    public class MyHolder {
        public TextView tv_left;
        public TextView tv_right;
        public RelativeLayout lay_calendar_item;
    }

    public boolean isCurrentWeek(String beginDate, String endDate) {
        // Today is formatted and then parsed with the same pattern, which drops the time of day so
        // the comparison is by whole days; this relies on AnaDateUtils.getFormatDate producing
        // that pattern.
        String startstevtime = AnaDateUtils.getFormatDate(Calendar.getInstance().getTime());
        boolean result = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date dateselTime = format.parse(startstevtime);
            Date begin = format.parse(beginDate);
            Date end = format.parse(endDate);
            // Both ends are inclusive: for a week from the 1st to the 7th, the 7th still counts as
            // the current week.
            if (dateselTime.getTime() >= begin.getTime()
                    && dateselTime.getTime() <= end.getTime()) {
                result = true;
            } else {
                result = false;
            }
        } catch (ParseException e) {

            // Any unparsable date makes the week count as not current.
            return false;
        }
        return result;
    }

    /**
     * Returns true only when the week begins strictly after today; a week beginning today gives
     * false, as does any parse error.
     */
    public boolean dayuCurrentTime(String beginDate) {
        String startstevtime = AnaDateUtils.getFormatDate(Calendar.getInstance().getTime());
        boolean result = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date dateselTime = format.parse(startstevtime);
            Date begin = format.parse(beginDate);
            if (begin.getTime() > dateselTime.getTime()) {
                result = true;
            } else {
                result = false;
            }
        } catch (ParseException e) {
            return false;
        }
        return result;
    }
}
