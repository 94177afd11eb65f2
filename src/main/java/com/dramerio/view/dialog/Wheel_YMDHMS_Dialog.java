/*
 * onCreate sets the fixed ranges for year, month, hour, minute and second, and lets year and month
 * scrolling rebuild the day wheel through updateDays. Wheel positions are offsets, not values:
 * year position plus START_YEAR, month position equal to Calendar.MONTH (0 to 11), day position
 * plus one. showDialog(Calendar) opens the sheet and then moves the wheels, so it is used instead
 * of show. Sure turns the positions back into a Calendar.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.wheel.NumericWheelAdapter;
import com.dramerio.model.thridpart.view.wheel.OnWheelScrollListener;
import com.dramerio.model.thridpart.view.wheel.WheelView;

import java.util.Calendar;

/**
 * Bottom sheet with year, month, day, hour, minute and second wheels for jumping the playback to a
 * moment. Sure hands the chosen moment to the callback; the day wheel follows the month's length.
 */
public class Wheel_YMDHMS_Dialog extends BaseDialog implements View.OnClickListener, OnWheelScrollListener {

    /**
     * Year at wheel position 0; every year position is added to it.
     */
    private static final int START_YEAR = 2000;

    private WheelView year_wv, month_wv, day_wv, hour_wv, minute_wv, second_wv;
    private onDialogWheelCallback mCallback;

    public Wheel_YMDHMS_Dialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheel_ymdhms_view);
        year_wv = (WheelView) findViewById(R.id.year_wv);
        month_wv = (WheelView) findViewById(R.id.month_wv);
        day_wv = (WheelView) findViewById(R.id.day_wv);
        hour_wv = (WheelView) findViewById(R.id.hour_wv);
        minute_wv = (WheelView) findViewById(R.id.minute_wv);
        second_wv = (WheelView) findViewById(R.id.second_wv);
        // The top year is taken when the dialog is created.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        year_wv.setViewAdapter(new NumericWheelAdapter(mContext, START_YEAR, thisYear, "%d"));
        // Shows 01 to 12 while its positions 0 to 11 match Calendar.MONTH directly.
        month_wv.setViewAdapter(new NumericWheelAdapter(mContext, 1, 12, "%02d"));
        hour_wv.setViewAdapter(new NumericWheelAdapter(mContext, 0, 23, "%02d"));
        minute_wv.setViewAdapter(new NumericWheelAdapter(mContext, 0, 59, "%02d"));
        second_wv.setViewAdapter(new NumericWheelAdapter(mContext, 0, 59, "%02d"));
        // Month, hour, minute and second wrap around, for example 12 to 01; year and day stop at
        // their ends.
        month_wv.setCyclic(true);
        hour_wv.setCyclic(true);
        minute_wv.setCyclic(true);
        second_wv.setCyclic(true);
        // Only year and month change the number of days in a month, so only they listen.
        year_wv.addScrollingListener(this);
        month_wv.addScrollingListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
    }

    /**
     * Shows the dialog with the wheels on the given moment.
     */
    public void showDialog(Calendar time) {
        super.show();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setAttributes(wl);

        // Years before START_YEAR go to position 0, so 1999 shows 2000; 2023 gives position 23.
        year_wv.setCurrentItem(Math.max(0, time.get(Calendar.YEAR) - START_YEAR));
        month_wv.setCurrentItem(time.get(Calendar.MONTH));
        // The day wheel is rebuilt for the given month before the day is set, so for February 2023
        // it has 28 entries and day 28 lands on position 27.
        updateDays();
        day_wv.setCurrentItem(time.get(Calendar.DAY_OF_MONTH) - 1);
        hour_wv.setCurrentItem(time.get(Calendar.HOUR_OF_DAY));
        minute_wv.setCurrentItem(time.get(Calendar.MINUTE));
        second_wv.setCurrentItem(time.get(Calendar.SECOND));
    }

    public void setmCallback(onDialogWheelCallback callback) {
        mCallback = callback;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        // clear resets every field and day 1 is always valid, so getActualMaximum measures just
        // the chosen month: positions 24 and 1 give February 2024 with 29 days.
        month.clear();
        month.set(START_YEAR + year_wv.getCurrentItem(), month_wv.getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The old day is kept across the rebuild and clamped: the 31st (position 30) moved to
        // April becomes position 29, the 30th.
        int current = day_wv.getCurrentItem();
        day_wv.setViewAdapter(new NumericWheelAdapter(mContext, 1, days, "%02d"));
        day_wv.setCurrentItem(Math.min(current, days - 1));
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    /**
     * Runs when a year or month scroll stops, not while it moves.
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        updateDays();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sure_tv && mCallback != null) {
            Calendar time = Calendar.getInstance();
            // clear zeroes the milliseconds, so only the six wheel values make up the time, in the
            // default time zone.
            time.clear();
            // Example: positions 23, 5, 14, 8, 30 and 0 give 15 June 2023, 08:30:00.
            time.set(START_YEAR + year_wv.getCurrentItem(), month_wv.getCurrentItem(), day_wv.getCurrentItem() + 1,
                    hour_wv.getCurrentItem(), minute_wv.getCurrentItem(), second_wv.getCurrentItem());
            mCallback.onDialogWheelResult(time);
        }
        // Cancel, and sure without a callback, only close the dialog.
        dismiss();
    }

    public interface onDialogWheelCallback {
        void onDialogWheelResult(Calendar time);
    }
}
