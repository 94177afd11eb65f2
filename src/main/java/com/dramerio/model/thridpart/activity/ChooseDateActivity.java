/*
 * Builds its option list in code. getOptions picks the rows from the intent flags, and a tap on a
 * ready row turns the index into a range worked out from today by getRange. The custom row goes
 * through the calendar and onActivityResult instead. Both paths end in deliverResult, which closes
 * the screen. getRange and getDateArray are static, so a caller can read the result or recompute a
 * ready range without this screen.
 */
package com.dramerio.model.thridpart.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date range picker: a list of ready ranges and "custom", which opens the calendar
 * (CommonDateActivity). The choice goes back as "mIndex" with the range as "mDateStrStart" and
 * "mDateStrEnd" (yyyy-MM-dd); read it with getDateArray.
 * <p>
 * Index: 0 today, 1 yesterday, 2 last 7 days, 3 last 30 days, 4 last calendar month, 5 custom,
 * 6 last 90 days, 7 last 180 days, 8 the day before yesterday; -1 none chosen.
 * <p>
 * Extras: "mIndex", "mDateStrStart", "mDateStrEnd" (the current choice); "extra_show_today"
 * (default true), "extra_show_lastday", "extra_show_before_yesterday"; "extra_hide_week",
 * "extra_hide_month", "extra_hide_month3", "extra_hide_month6"; "extra_single_select" (one day:
 * a day other than today goes back as a custom day); "one_year" and "nextyear" are handed to the
 * calendar.
 */
public class ChooseDateActivity extends BaseTitleBarActivity {
    public static final String EXTRA_INDEX = "mIndex";
    public static final String EXTRA_START = "mDateStrStart";
    public static final String EXTRA_END = "mDateStrEnd";

    public static final int INDEX_TODAY = 0;
    public static final int INDEX_YESTERDAY = 1;
    public static final int INDEX_WEEK = 2;
    public static final int INDEX_MONTH = 3;
    public static final int INDEX_LAST_MONTH = 4;
    public static final int INDEX_CUSTOM = 5;
    public static final int INDEX_DAYS_90 = 6;
    public static final int INDEX_DAYS_180 = 7;
    public static final int INDEX_BEFORE_YESTERDAY = 8;

    private static final int REQUEST_CUSTOM = 1;

    /**
     * The chosen range handed back by getDateArray.
     */
    public static class ChooseDateInfo {
        /**
         * Holds one of the INDEX_ values, or -1 when no choice was made.
         */
        public int mIndex;
        public String mDataStr;
        public String mDataStrEnd;
    }

    /**
     * The caller's current choice; it picks the highlighted row and decides whether the custom row
     * shows its range.
     */
    protected int mIndex;
    protected String mDateStrStart;
    protected String mDateStrEnd;
    /**
     * In one-day mode the last-month row is hidden, the calendar opens for a single day, and any
     * ready row but today comes back as INDEX_CUSTOM.
     */
    protected boolean mSingleSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIndex = getIntent().getIntExtra(EXTRA_INDEX, -1);
        mDateStrStart = getIntent().getStringExtra(EXTRA_START);
        mDateStrEnd = getIntent().getStringExtra(EXTRA_END);
        mSingleSelect = getIntent().getBooleanExtra("extra_single_select", false);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.WHITE);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int[] option : getOptions()) {
            addOptionRow(list, option[0], option[1]);
        }
        // The title bar base places the scroll view under the title bar.
        setContentView(scrollView);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.choose_time);
    }

    /**
     * The rows shown, each {index, label}.
     */
    protected List<int[]> getOptions() {
        Intent it = getIntent();
        List<int[]> options = new ArrayList<>();
        // Today is shown unless turned off, while yesterday and the day before are shown only when
        // asked for.
        if (it.getBooleanExtra("extra_show_today", true)) {
            options.add(new int[]{INDEX_TODAY, getChooseDateStrIndex(INDEX_TODAY)});
        }
        if (it.getBooleanExtra("extra_show_lastday", false)) {
            options.add(new int[]{INDEX_YESTERDAY, getChooseDateStrIndex(INDEX_YESTERDAY)});
        }
        if (it.getBooleanExtra("extra_show_before_yesterday", false)) {
            options.add(new int[]{INDEX_BEFORE_YESTERDAY, getChooseDateStrIndex(INDEX_BEFORE_YESTERDAY)});
        }
        if (!it.getBooleanExtra("extra_hide_week", false)) {
            options.add(new int[]{INDEX_WEEK, getChooseDateStrIndex(INDEX_WEEK)});
        }
        if (!it.getBooleanExtra("extra_hide_month", false)) {
            options.add(new int[]{INDEX_MONTH, getChooseDateStrIndex(INDEX_MONTH)});
        }
        // Last calendar month is never a single day, so it is left out in one-day mode.
        if (!mSingleSelect) {
            options.add(new int[]{INDEX_LAST_MONTH, getChooseDateStrIndex(INDEX_LAST_MONTH)});
        }
        if (!it.getBooleanExtra("extra_hide_month3", false)) {
            options.add(new int[]{INDEX_DAYS_90, getChooseDateStrIndex(INDEX_DAYS_90)});
        }
        if (!it.getBooleanExtra("extra_hide_month6", false)) {
            options.add(new int[]{INDEX_DAYS_180, getChooseDateStrIndex(INDEX_DAYS_180)});
        }
        // Custom is always present and always last.
        options.add(new int[]{INDEX_CUSTOM, getChooseDateStrIndex(INDEX_CUSTOM)});
        return options;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void addOptionRow(LinearLayout list, final int index, int labelRes) {
        TextView row = new TextView(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(15), 0, dp(15), 0);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        String label = getString(labelRes);
        // The range is added only when the current choice is custom and both ends are set; split("
        // ")[0] drops anything after the first space, such as a time.
        if (index == INDEX_CUSTOM && mIndex == INDEX_CUSTOM
                && !TextUtils.isEmpty(mDateStrStart) && !TextUtils.isEmpty(mDateStrEnd)) {
            label = label + "  " + mDateStrStart.split(" ")[0] + "~" + mDateStrEnd.split(" ")[0];
        }
        row.setText(label);
        row.setTextColor(index == mIndex ? 0xffff860d : 0xff333333);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionClick(index);
            }
        });
        list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        View line = new View(this);
        line.setBackgroundColor(0xffeeeeee);
        list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private void onOptionClick(int index) {
        if (index == INDEX_CUSTOM) {
            Intent intent = new Intent(this, CommonDateActivity.class);
            // Single day or range mode, following mSingleSelect.
            intent.putExtra(CommonDateActivity.EXTRA_TYPE, mSingleSelect ? CommonDateActivity.timePoint : CommonDateActivity.timeBucket);
            // The calendar opens on the caller's range only when that range came from a custom
            // choice.
            if (mIndex == INDEX_CUSTOM && !TextUtils.isEmpty(mDateStrStart) && !TextUtils.isEmpty(mDateStrEnd)) {
                intent.putExtra(CommonDateActivity.EXTRA_STARTTIME, mDateStrStart.split(" ")[0]);
                intent.putExtra(CommonDateActivity.EXTRA_ENDTIME, mDateStrEnd.split(" ")[0]);
            }
            intent.putExtra(CommonDateActivity.EXTRA_ONEYEAR_DURATION, getIntent().getBooleanExtra("one_year", false));
            intent.putExtra(CommonDateActivity.EXTRA_NEXTYEAR, getIntent().getIntExtra("nextyear", 0));
            startActivityForResult(intent, REQUEST_CUSTOM);
            return;
        }
        // The range has to be read before the index is rewritten to INDEX_CUSTOM, because getRange
        // returns null for custom and range[0] would then fail.
        String[] range = getOptionRange(index);
        // For example, in one-day mode a tap on yesterday sends back yesterday as both ends with
        // index 5.
        if (mSingleSelect && index != INDEX_TODAY) {
            index = INDEX_CUSTOM;
        }
        deliverResult(index, range[0], range[1]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel, or when no data comes back, nothing is delivered and the list stays open for
        // another choice.
        if (requestCode == REQUEST_CUSTOM && resultCode == RESULT_OK && data != null) {
            long start = data.getLongExtra(CommonDateActivity.EXTRA_STARTTIME, 0);
            long end = data.getLongExtra(CommonDateActivity.EXTRA_ENDTIME, 0);
            // The ends are put in order before formatting, as in ChooseCalendarActivity.
            if (start > end) {
                long t = start;
                start = end;
                end = t;
            }
            deliverResult(INDEX_CUSTOM, formatYMD(new Date(start)), formatYMD(new Date(end)));
        }
    }

    /**
     * {start, end} of the ready range of a row.
     */
    protected String[] getOptionRange(int index) {
        // Subclasses can override this to give a row a different range; by default it is the
        // static getRange.
        return getRange(index);
    }

    /**
     * Hands the choice back to the caller and closes.
     */
    protected void deliverResult(int index, String start, String end) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_START, start);
        intent.putExtra(EXTRA_END, end);
        setResult(RESULT_OK, intent);
        finish();
    }

    protected static String formatYMD(Date date) {
        // A new formatter is made on each call, so the static helpers share no formatter state.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * yyyy-MM-dd of the day daysBack days before today.
     */
    protected static String dayBefore(int daysBack) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries when stepping back.
        calendar.add(Calendar.DATE, -daysBack);
        return formatYMD(calendar.getTime());
    }

    /**
     * {start, end} of a ready range; null for custom.
     */
    public static String[] getRange(int index) {
        switch (index) {
            case INDEX_TODAY:
                // Both ends count as included, so the week row runs from 6 days back to today, 7
                // days in all, and the 30, 90 and 180 day rows start 29, 89 and 179 days back.
                return new String[]{dayBefore(0), dayBefore(0)};
            case INDEX_YESTERDAY:
                return new String[]{dayBefore(1), dayBefore(1)};
            case INDEX_BEFORE_YESTERDAY:
                return new String[]{dayBefore(2), dayBefore(2)};
            case INDEX_WEEK:
                return new String[]{dayBefore(6), dayBefore(0)};
            case INDEX_MONTH:
                return new String[]{dayBefore(29), dayBefore(0)};
            case INDEX_DAYS_90:
                return new String[]{dayBefore(89), dayBefore(0)};
            case INDEX_DAYS_180:
                return new String[]{dayBefore(179), dayBefore(0)};
            // The first day is found by moving back one month and then setting day 1, and the last
            // day is day 1 of this month minus one day. For example, when the previous month has
            // 30 days, the result runs from its day 1 to its day 30.
            case INDEX_LAST_MONTH: {
                Calendar first = Calendar.getInstance();
                first.add(Calendar.MONTH, -1);
                first.set(Calendar.DAY_OF_MONTH, 1);
                Calendar last = Calendar.getInstance();
                last.set(Calendar.DAY_OF_MONTH, 1);
                last.add(Calendar.DATE, -1);
                return new String[]{formatYMD(first.getTime()), formatYMD(last.getTime())};
            }
            default:
                // Custom, -1 and unknown values give null, so callers must check for it, as
                // getDateArray does.
                return null;
        }
    }

    /**
     * Reads a result of this screen. Without dates in it, a ready range is worked out from the
     * index.
     */
    public static ChooseDateInfo getDateArray(Intent data) {
        ChooseDateInfo info = new ChooseDateInfo();
        // A null intent reads as -1, which gives no range.
        info.mIndex = data == null ? -1 : data.getIntExtra(EXTRA_INDEX, -1);
        if (data != null) {
            info.mDataStr = data.getStringExtra(EXTRA_START);
            info.mDataStrEnd = data.getStringExtra(EXTRA_END);
        }
        // If either date is missing, both are replaced by the ready range of the index, worked out
        // at the time of reading. Custom and -1 keep whatever was read.
        if (TextUtils.isEmpty(info.mDataStr) || TextUtils.isEmpty(info.mDataStrEnd)) {
            String[] range = getRange(info.mIndex);
            if (range != null) {
                info.mDataStr = range[0];
                info.mDataStrEnd = range[1];
            }
        }
        return info;
    }

    /**
     * The label (string resource) of an index, or 0 when it has none.
     */
    public static int getChooseDateStrIndex(int index) {
        switch (index) {
            case INDEX_TODAY:
                return R.string.comm_date_today;
            case INDEX_YESTERDAY:
                return R.string.comm_date_yesterday;
            case INDEX_BEFORE_YESTERDAY:
                return R.string.comm_date_before_yesterday;
            case INDEX_WEEK:
                return R.string.comm_date_week;
            case INDEX_MONTH:
                return R.string.comm_date_month;
            case INDEX_LAST_MONTH:
                return R.string.comm_date_last_month;
            case INDEX_CUSTOM:
                return R.string.comm_date_custom;
            case INDEX_DAYS_90:
                return R.string.comm_date_days90;
            case INDEX_DAYS_180:
                return R.string.comm_date_days180;
            default:
                // Unknown indexes give 0, which is not a valid string resource; getOptions only
                // asks for known ones.
                return 0;
        }
    }
}
