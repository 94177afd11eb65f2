/*
 * Full-screen date picker covering from the first day of the month two years back up to tomorrow,
 * with per-day values taken from record data shown on the calendar. onCreate() sizes the window,
 * wires the close text and sets up the calendar, preselecting today and then any stored date; each
 * picked date goes straight to the listener passed in. show() runs onCreate() on first use through
 * super.show(), then reapplies the stored date, turns the RecordEntity from setRecoded() into a
 * map of date string to recorded value for the calendar, and pushes a spacer view down by the
 * stored top margin. Values set in between therefore take effect at the next show().
 */
package com.dramerio.model.thridpart.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.L;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.library.timessquare.CalendarCellDecorator;
import com.dramerio.library.timessquare.CalendarPickerView;
import com.dramerio.library.timessquare.SampleDecorator;
import com.dramerio.model.thridpart.http.manager.device.entity.RecordEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class PlayerTimesSquareDialog extends BaseDialog{

    private CalendarPickerView dialogView;
    private RecordEntity mRecoded;
    /**
     * Date to highlight; applied in onCreate() and again on every show(), so it can change between
     * shows.
     */
    private Date mSelectDate = null;
    private OnDateSelectedListener mDateListener;
    private TextView mCancel;
    /**
     * Top margin in pixels for the spacer view; set by show(int) and kept for later plain show()
     * calls, 0 until then.
     */
    private int mMarginTop = 0;
    /**
     * Becomes true on the first setRecoded() call, even when null is passed, and is never reset.
     */
    private boolean isRequestRecoded = false;

    public PlayerTimesSquareDialog(Context context, OnDateSelectedListener listener) {
        super(context, R.style.DialogCalendarStyle);
        this.setBackKeyToDismiss(true);
        this.mDateListener = listener;
    }

    public PlayerTimesSquareDialog(Context context, Date date, OnDateSelectedListener listener) {
        super(context, R.style.DialogCalendarStyle);
        this.setBackKeyToDismiss(true);
        this.mDateListener = listener;
        setSelectDate(date);
    }

    public void setSelectDate(Date date) {
        mSelectDate = date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_v3_dialog_times_square);
        // Needs mContext to be an Activity, since resetWindowSize() reads the display through its
        // window.
        resetWindowSize();
        mCancel = (TextView) findViewById(R.id.dialog_times_square_txt_close);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initCalendar();
    }

    private void initCalendar() {
        dialogView = (CalendarPickerView) findViewById(R.id.dialog_times_square_calendar_view);

        // Start of the range: day 1 of the current month, two years back; called on the 15th of a
        // month, it gives day 1 of that same month two years earlier.
        final Calendar nextMonth = Calendar.getInstance();
        nextMonth.set(Calendar.DAY_OF_MONTH, 1);
        nextMonth.add(Calendar.YEAR, -2);

        // End of the range: the current moment plus one day.
        final Calendar lastMonth =  Calendar.getInstance();
        lastMonth.add(Calendar.DATE, 1);

        dialogView.setDecorators(Arrays.asList(new CalendarCellDecorator[] { new SampleDecorator(LanguageUtils.isZh()) }));

        L.d("fanlin", "时间起点：" + DateUtils.getInstance().createDateToYMDHMS(nextMonth.getTimeInMillis()) + ", 时间终点：" + DateUtils.getInstance().createDateToYMDHMS(lastMonth.getTimeInMillis()));
        // The days are the device's, as the player's; the locale is fixed. Today is
        // preselected, and mSelectDate then overrides it.
        dialogView.init(nextMonth.getTime(), lastMonth.getTime(), TimeZone.getDefault(), Locale.CHINESE)
                .withSelectedDate(Calendar.getInstance().getTime());
        if (mSelectDate != null) {
            dialogView.selectDate(mSelectDate);
        }
        // Forwards every selection to mDateListener; unselection is ignored.
        dialogView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                mDateListener.onDateSelected(date);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        // A date the picker reports as invalid only shows a short toast from a string resource.
        dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
            @Override
            public void onInvalidDateSelected(Date date) {
                Toast.makeText(mContext, mContext.getString(R.string.str_thirdpart_str_28), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Width is the full display width, height is the display height less the status bar, and
     * dimAmount 0 leaves whatever is behind undimmed.
     */
    private void resetWindowSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = metrics.widthPixels;
        params.height = metrics.heightPixels - getStatusBarHeight();
        params.dimAmount = 0;
        dialogWindow.setAttributes(params);
    }

    /**
     * Adds 40 dp, converted to pixels, to the given margin before showing.
     */
    public void show(int marginTop) {
        mMarginTop = marginTop + DPUtils.dp2px(mContext, 40);
        show();
    }

    @Override
    public void show() {
        // super.show() runs onCreate() the first time, so dialogView exists before the lines below
        // use it.
        super.show();
        if (mSelectDate != null) {
            dialogView.selectDate(mSelectDate);
        }
        // A missing entity, data or item list each pass null to the calendar; otherwise item dates
        // map to their recorded values, and a date listed twice keeps the later value.
        if (mRecoded != null) {
            if (mRecoded.getData() != null) {
                if (mRecoded.getData().getItems() != null) {
                    HashMap<String, Integer> map = new HashMap<>();
                    for (RecordEntity.Item item:mRecoded.getData().getItems()) {
                        map.put(item.getDate(), item.getRecorded());
                    }
                    dialogView.setRecoded(map);
                } else {
                    dialogView.setRecoded(null);
                }
            } else {
                dialogView.setRecoded(null);
            }
        } else {
            dialogView.setRecoded(null);
        }

        // The spacer gets a fresh full-width, wrap-height params object carrying only the top
        // margin, replacing the params from the layout file.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, mMarginTop, 0, 0);
        findViewById(R.id.dialog_times_square_space).setLayoutParams(params);

    }

    /**
     * Only stored here; the calendar reads it at the next show().
     */
    public void setRecoded(RecordEntity bean) {
        mRecoded = bean;
        isRequestRecoded = true;
    }

    public boolean isRequestRecoded() {
        return isRequestRecoded;

    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

}
