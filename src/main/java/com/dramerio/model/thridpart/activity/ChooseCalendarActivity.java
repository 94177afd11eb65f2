/*
 * Acts as an invisible go-between with no layout of its own: onCreate turns the caller's
 * yyyy-MM-dd string extras into calendar extras and starts CommonDateActivity, and
 * onActivityResult turns the calendar's millisecond answer back into strings under the caller's
 * keys and closes.
 */
package com.dramerio.model.thridpart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar day or range picker returning strings: opens the calendar (CommonDateActivity) on the
 * "mDateStrStart" / "mDateStrEnd" range (yyyy-MM-dd), one day when "extra_single_choose" is set
 * (default), and hands the choice back under the same two keys.
 */
public class ChooseCalendarActivity extends BaseActivity {
    public static final String EXTRA_SINGLE_CHOOSE = "extra_single_choose";
    public static final String EXTRA_START = "mDateStrStart";
    public static final String EXTRA_END = "mDateStrEnd";
    private static final int REQUEST_CALENDAR = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen has already started the calendar, so it is not started a second time;
        // the earlier request still reports back to onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        boolean single = getIntent().getBooleanExtra(EXTRA_SINGLE_CHOOSE, true);
        String start = getIntent().getStringExtra(EXTRA_START);
        String end = getIntent().getStringExtra(EXTRA_END);
        Intent intent = new Intent(this, CommonDateActivity.class);
        intent.putExtra(CommonDateActivity.EXTRA_TYPE, single ? CommonDateActivity.timePoint : CommonDateActivity.timeBucket);
        // A preset range needs both ends; with only one, neither is passed and the calendar opens
        // with no preset.
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            intent.putExtra(CommonDateActivity.EXTRA_STARTTIME, start);
            intent.putExtra(CommonDateActivity.EXTRA_ENDTIME, end);
        }
        // Passed on with a default of 1 here, while ChooseDateActivity passes 0 under its own key.
        intent.putExtra(CommonDateActivity.EXTRA_NEXTYEAR, getIntent().getIntExtra(CommonDateActivity.EXTRA_NEXTYEAR, 1));
        startActivityForResult(intent, REQUEST_CALENDAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CALENDAR) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            // The calendar answers in milliseconds; a missing extra reads as 0.
            long start = data.getLongExtra(CommonDateActivity.EXTRA_STARTTIME, 0);
            long end = data.getLongExtra(CommonDateActivity.EXTRA_ENDTIME, 0);
            // The ends are put in order, e.g. start 200 and end 100 become 100 and 200.
            if (start > end) {
                long t = start;
                start = end;
                end = t;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Intent result = new Intent();
            result.putExtra(EXTRA_START, format.format(new Date(start)));
            result.putExtra(EXTRA_END, format.format(new Date(end)));
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        // The screen closes on both OK and cancel, so the caller never lands on this empty screen.
        finish();
    }
}
