/*
 * Lets the user pick either one date or a start/end pair on a calendar and returns the choice as
 * millisecond timestamps in the result Intent. onCreate reads the launch extras and seeds the
 * selection with today or a parsed "yyyy-MM-dd" default. initCalendar then sets the visible range,
 * the selection mode and the listeners, and may replace that seed with the start/end extras. The
 * shared list datas holds the chosen dates in click order: the date listener fills or resets it,
 * and the right title-bar button reads it to build the result.
 */
package com.dramerio.model.thridpart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.library.timessquare.CalendarCellDecorator;
import com.dramerio.library.timessquare.CalendarPickerView;
import com.dramerio.library.timessquare.SampleDecorator;
import com.dramerio.model.thridpart.utils.LanguageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class CommonDateActivity extends BaseTitleBarActivity {
    public static final String EXTRA_TYPE = "timeType";
    public static final String EXTRA_STARTTIME = "startTime";
    public static final String EXTRA_ENDTIME = "endTime";
    public static final String EXTRA_DEFAULT_SELECT_DATA = "=default_select_data";
    public static final String EXTRA_LAST_YEAR = "lastYear";
    public static final String EXTRA_NEXTYEAR = "nextyear";
    public static final String EXTRA_ONEYEAR_DURATION = "one_year";

    /**
     * Values for EXTRA_TYPE: timePoint puts the picker in SINGLE mode for one date, and timeBucket
     * puts it in RANGE mode for a start and end.
     */
    public static final int timePoint = 0;
    public static final int timeBucket = 1;
    private CalendarPickerView dialogView;
    private int timeType = 0;
    private Intent resultIt;
    private String defaultData = null;

    /**
     * Selected dates in click order: index 0 is the start and index 1 the end in range mode, and
     * single mode keeps only the latest click; the result uses at most the first two.
     */
    private ArrayList<Date> datas = new ArrayList<>(2);
    /**
     * Date to highlight at startup; initChooseDate sets it to null when start/end extras are
     * given, so initCalendar skips re-selecting it.
     */
    private Date mSelectDate = null;
    /**
     * When true, a range may span one calendar year from its start instead of 180 days.
     */
    private boolean mIsOneYearDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commondateactvity);
        timeType = getIntent().getIntExtra(CommonDateActivity.EXTRA_TYPE, CommonDateActivity.timePoint);
        defaultData = getIntent().getStringExtra(CommonDateActivity.EXTRA_DEFAULT_SELECT_DATA);
        mIsOneYearDuration = getIntent().getBooleanExtra(EXTRA_ONEYEAR_DURATION, false);
        // Today is the fallback, and getDefaultDate overwrites it only when the default extra
        // parses; it must be added to datas before initCalendar, because initChooseDate may clear
        // the list again.
        mSelectDate = new Date();
        getDefaultDate();
        datas.add(mSelectDate);
        initCalendar();
    }

    /**
     * If the extra is absent or fails to parse, mSelectDate keeps its current value.
     */
    private void getDefaultDate() {
        if (defaultData != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd");
            try {
                mSelectDate = sdf.parse(defaultData);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for null or unparsable input, so callers must null-check the result.
     */
    private Date getChooseDate(String datadate) {
        if (datadate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd");
            try {
                return sdf.parse(datadate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Bounds are inclusive: a date equal to startDate or endDate counts as in range, and any null
     * argument gives false.
     */
    private boolean checkDate(Date startDate, Date endDate, Date chooseData) {
        boolean inRange = true;
        if (chooseData == null || startDate == null || endDate == null
                || chooseData.before(startDate) || chooseData.after(endDate)) {
            inRange = false;
        }
        return inRange;
    }

    /**
     * Runs only when both extras are non-empty and replaces the default selection. Each extra is
     * added to datas and selected only if it parses and lies within the calendar bounds, start
     * first. If the start is skipped, the end lands at index 0 and is later returned as both start
     * and end. It is called after dialogView.init, so dialogView is already set for the selectDate
     * calls.
     */
    private void initChooseDate(Date startDate, Date endDate) {
        String startTime = getIntent().getStringExtra(EXTRA_STARTTIME);
        String endTime = getIntent().getStringExtra(EXTRA_ENDTIME);

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            mSelectDate = null;
            datas.clear();
            if (dialogView != null) {
                dialogView.clearHighlightedDates();
                dialogView.clearOldSelections();
            }
            Date startDatas = getChooseDate(startTime);
            if ((startDatas != null) && checkDate(startDate, endDate, startDatas)) {
                datas.add(startDatas);
                dialogView.selectDate(startDatas);
            }
            Date endDatas = getChooseDate(endTime);
            if (endDatas != null && checkDate(startDate, endDate, endDatas)) {
                datas.add(endDatas);
                dialogView.selectDate(endDatas);
            }
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft,
                                          TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.choose_time);
        txtRight.setText(R.string.confirm);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setTextColor(getResources().getColor(
                R.color.yellowFF860D));
        showOrHideSpaceLine(false);
    }

    /**
     * Range mode with two or more entries sends datas[0] as start and datas[1] as end; with one
     * entry it sends that date as both. Single mode sends datas[0] as both. If datas is empty,
     * nothing happens and the screen stays open.
     */
    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        if (timeType == CommonDateActivity.timeBucket) {
            if (datas != null) {
                if (datas.size() >= 2) {
                    resultIt = new Intent();
                    resultIt.putExtra(CommonDateActivity.EXTRA_STARTTIME, datas
                            .get(0).getTime());
                    resultIt.putExtra(CommonDateActivity.EXTRA_ENDTIME, datas
                            .get(1).getTime());
                    this.setResult(RESULT_OK, resultIt);
                    this.finish();
                } else if (datas.size() == 1) {
                    resultIt = new Intent();
                    resultIt.putExtra(CommonDateActivity.EXTRA_STARTTIME, datas
                            .get(0).getTime());
                    resultIt.putExtra(CommonDateActivity.EXTRA_ENDTIME, datas
                            .get(0).getTime());
                    this.setResult(RESULT_OK, resultIt);
                    this.finish();
                }
            }
        } else {
            if (datas != null && datas.size() >= 1) {
                resultIt = new Intent();
                resultIt.putExtra(CommonDateActivity.EXTRA_STARTTIME, datas
                        .get(0).getTime());
                resultIt.putExtra(CommonDateActivity.EXTRA_ENDTIME, datas
                        .get(0).getTime());
                this.setResult(RESULT_OK, resultIt);
                this.finish();
            }
        }
    }

    /**
     * The lower bound is the first day of the current month, shifted by EXTRA_LAST_YEAR years
     * (default -2). The upper bound is now plus EXTRA_NEXTYEAR years, or now plus one day when
     * that extra is 0 or negative. With the defaults, the range runs from day 1 of this month two
     * years back to this time tomorrow.
     */
    private void initCalendar() {
        dialogView = (CalendarPickerView) findViewById(R.id.dialog_times_square_calendar_view);
        Calendar lastYear = Calendar.getInstance();
        lastYear.set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
        lastYear.add(Calendar.YEAR, getIntent().getIntExtra(EXTRA_LAST_YEAR, -2));

        Calendar nextyear = Calendar.getInstance();
        int nextYearInt = getIntent().getIntExtra(EXTRA_NEXTYEAR, 0);
        if (nextYearInt > 0) {
            nextyear.add(Calendar.YEAR, nextYearInt);
        } else {
            nextyear.add(Calendar.DATE, 1);
        }
        dialogView.setDecorators(Arrays.asList(new CalendarCellDecorator[]{new SampleDecorator(LanguageUtils.isZh())}));

        // init preselects today; initChooseDate and the mSelectDate check below then adjust that
        // selection.
        CalendarPickerView.FluentInitializer fluentInitializer = dialogView.init(lastYear.getTime(),
                nextyear.getTime()).withSelectedDate(new Date());

        if (timeType == CommonDateActivity.timeBucket) {
            fluentInitializer.inMode(CalendarPickerView.SelectionMode.RANGE);
        } else {
            fluentInitializer.inMode(CalendarPickerView.SelectionMode.SINGLE);
        }
        // Passes the same bounds given to init, so a start or end outside the visible range is
        // dropped.
        initChooseDate(lastYear.getTime(), nextyear.getTime());
        if (mSelectDate != null) {
            dialogView.selectDate(mSelectDate);
        }
        dialogView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {

            @Override
            public void onDateUnselected(Date date) {
                // Any unselect empties the whole list, so the next click starts a new range from
                // scratch.
                datas.clear();
            }

            @Override
            public void onDateSelected(Date date) {
                if (timeType == CommonDateActivity.timeBucket) {
                    if (datas.size() >= 1) {
                        // Whole days from the start to the clicked date, truncated by integer
                        // division: 180 days and 23 hours gives 180 and is allowed, while 181 days
                        // is rejected. The divisor 86,400,000 fits in an int.
                        int days = (int) ((date.getTime() - datas.get(0).getTime()) / (1000 * 3600 * 24));
                        // In one-year mode only the calendar-year check applies and days is
                        // unused; a date exactly one year after the start is still accepted.
                        if (mIsOneYearDuration) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(datas.get(0).getTime());
                            calendar.add(Calendar.YEAR, 1);
                            if (date.after(calendar.getTime())) {
                                // On rejection both the picker's selection and datas are cleared,
                                // so the user must choose a new start.
                                dialogView.clearOldSelections();
                                datas.clear();
                                Toast.makeText(CommonDateActivity.this, R.string.noday_1year, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (days > 180) {
                            dialogView.clearOldSelections();
                            datas.clear();
                            Toast.makeText(CommonDateActivity.this, R.string.noday180, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The first click in a range becomes the start and the next click the end.
                    datas.add(date);
                } else {
                    datas.clear();
                    datas.add(date);
                }
            }
        });
        // Clicks on dates outside the range are ignored without feedback.
        dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {

            @Override
            public void onInvalidDateSelected(Date date) {
            }
        });
    }


}
