/*
 * init turns the date span into a list of month calendars and sets the adapter. The adapter builds
 * each month view from scratch out of the shared selection, range mode, recorded-day map and
 * decorators, so every change ends in notifyDataSetChanged. Day taps go through onDayClicked to
 * addSelection, which applies the mode's rules and calls the listener. selectDate and the
 * FluentInitializer only work once init has run, because isValid fails while mMinDate is null.
 */
package com.dramerio.library.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Scrolling list of months between a first date (inclusive) and a last date (exclusive) in which
 * the user picks one day (SINGLE) or the two ends of a range (RANGE). Picks are reported to the
 * OnDateSelectedListener, taps outside the dates to the OnInvalidDateSelectedListener. Days given
 * as recorded by setRecoded get a dot.
 */
public class CalendarPickerView extends ListView {

    /**
     * MULTIPLE adds each new day without clearing the ones before it; only SINGLE and RANGE ever
     * replace the selection.
     */
    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    /**
     * ARGB colours: the first fills selected days, the second fills the days strictly inside a
     * range.
     */
    private static final int SELECTED_COLOR = 0xff3aa0ff;
    private static final int RANGE_COLOR = 0xffd6eaff;

    /**
     * A single adapter instance is kept so every setter can call notifyDataSetChanged on it.
     */
    private final MonthAdapter mAdapter = new MonthAdapter();
    /**
     * One calendar per month, each set to the first of its month in the picker's time zone, in
     * ascending order.
     */
    private final List<Calendar> mMonths = new ArrayList<>();
    /**
     * Kept sorted and holding only midnight dates, so contains and equals match and the first and
     * last entries are the range ends.
     */
    private final List<Date> mSelected = new ArrayList<>();
    private List<CalendarCellDecorator> mDecorators = new ArrayList<>();
    /**
     * Keys are formatted day strings; it stays null until setRecoded is called.
     */
    private HashMap<String, Integer> mRecoded;
    private SelectionMode mMode = SelectionMode.SINGLE;
    private TimeZone mTimeZone = TimeZone.getDefault();
    private Locale mLocale = Locale.getDefault();
    private Date mMinDate;
    private Date mMaxDate;
    /**
     * Index into mMonths of the month last scrolled to; onMeasure sizes the list from it.
     */
    private int mShownMonth;
    /** Whether the selection holds a tapped day; in RANGE mode the first tap starts the range afresh. */
    private boolean mTapped;
    private OnDateSelectedListener mDateListener;
    private OnInvalidDateSelectedListener mInvalidDateListener;

    public CalendarPickerView(Context context) {
        super(context);
        // Zero divider height, so month blocks sit directly one below the next.
        setDividerHeight(0);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
    }

    public CalendarPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDividerHeight(0);
    }

    public FluentInitializer init(Date minDate, Date maxDate) {
        return init(minDate, maxDate, TimeZone.getDefault(), Locale.getDefault());
    }

    /** Shows the months from minDate up to maxDate (exclusive) and clears the selection. */
    public FluentInitializer init(Date minDate, Date maxDate, TimeZone timeZone, Locale locale) {
        mTimeZone = timeZone;
        mLocale = locale;
        // Only the lower bound is moved to midnight; the upper bound is kept exactly, so with
        // isValid's before check maxDate itself is excluded.
        mMinDate = dayStart(minDate);
        mMaxDate = maxDate;
        mMode = SelectionMode.SINGLE;
        mSelected.clear();
        mTapped = false;
        mMonths.clear();
        mShownMonth = 0;
        Calendar month = calendar(mMinDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Uses one millisecond before maxDate, so a maxDate at midnight on the 1st of a month adds
        // no month in which every day is invalid.
        Calendar last = calendar(new Date(maxDate.getTime() - 1));
        while (!month.after(last)) {
            mMonths.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        // Setting the adapter again makes the list drop the old views and rebuild from the new
        // month list.
        setAdapter(mAdapter);
        return new FluentInitializer();
    }

    public class FluentInitializer {

        public FluentInitializer inMode(SelectionMode mode) {
            mMode = mode;
            // Redraws the months, because the range shading in buildMonth depends on the mode.
            mAdapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            // A date outside the bounds is ignored here, because the boolean from selectDate is
            // dropped.
            selectDate(date);
            return this;
        }
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        // Null is replaced by an empty list, so buildMonth can always iterate over the decorators.
        mDecorators = decorators == null ? new ArrayList<CalendarCellDecorator>() : decorators;
        mAdapter.notifyDataSetChanged();
    }

    /** Days whose value is 1 are marked as having a recording; keys are yyyy-MM-dd or yyyyMMdd. */
    public void setRecoded(HashMap<String, Integer> recoded) {
        mRecoded = recoded;
        mAdapter.notifyDataSetChanged();
    }

    /** Selects date, without reporting it, and scrolls to its month. Returns false outside the dates. */
    public boolean selectDate(Date date) {
        // Before init this returns false, because mMinDate is still null.
        if (!isValid(date)) {
            return false;
        }
        // The day is first moved to midnight so it matches the day cells; report false means no
        // listener call and mTapped stays as it is.
        addSelection(dayStart(date), false);
        scrollToMonthOf(date);
        return true;
    }

    /** Drops the selection; each dropped date is reported as unselected. */
    public void clearOldSelections() {
        // The list is copied before clearing, so the listener receives the dropped dates while the
        // selection is already empty.
        List<Date> old = new ArrayList<>(mSelected);
        mSelected.clear();
        mAdapter.notifyDataSetChanged();
        if (mDateListener != null) {
            for (Date date : old) {
                mDateListener.onDateUnselected(date);
            }
        }
    }

    /** The picker highlights only selections, so there is no other highlighting to clear. */
    public void clearHighlightedDates() {
    }

    /** Each month measures itself, so a dialog needs no extra sizing. */
    public void fixDialogDimens() {
    }

    public List<Date> getSelectedDates() {
        // Returns a copy, so callers cannot change the selection directly.
        return new ArrayList<>(mSelected);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateListener = listener;
    }

    public void setOnInvalidDateSelectedListener(OnInvalidDateSelectedListener listener) {
        mInvalidDateListener = listener;
    }

    /** Without a bounded height (wrap_content) the list is as high as a month, within the room given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a wrap_content height reaches here; the guard also skips this step before init,
        // while mMonths is empty.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && mShownMonth < mMonths.size()) {
            // Builds a spare copy of the shown month only to measure it; it is never added to the
            // list.
            View month = buildMonth(mMonths.get(mShownMonth));
            month.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Fixes the height at the month's own height, capped by the room given.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(month.getMeasuredHeight(),
                    MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Calendar calendar(Date date) {
        // Uses the picker's zone and locale, so month boundaries and the first weekday follow what
        // init set.
        Calendar c = Calendar.getInstance(mTimeZone, mLocale);
        c.setTime(date);
        return c;
    }

    private Date dayStart(Date date) {
        Calendar c = calendar(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private boolean isValid(Date date) {
        // Valid days run from mMinDate inclusive up to mMaxDate exclusive.
        return mMinDate != null && !date.before(mMinDate) && date.before(mMaxDate);
    }

    private void scrollToMonthOf(Date date) {
        Calendar c = calendar(date);
        for (int i = 0; i < mMonths.size(); i++) {
            // Matches on year and month only; a date in no listed month leaves both the scroll and
            // mShownMonth unchanged.
            if (mMonths.get(i).get(Calendar.YEAR) == c.get(Calendar.YEAR)
                    && mMonths.get(i).get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
                mShownMonth = i;
                setSelection(i);
                return;
            }
        }
    }

    private void addSelection(Date day, boolean report) {
        // In SINGLE mode each new day replaces the previous one. In RANGE mode the selection is
        // restarted on the user's first reported tap, when both ends are already set, or when the
        // new day comes before the one end held. Example: tap day 5, giving [5], then day 9,
        // giving [5, 9], then day 12; size is now above one, so the selection restarts as [12].
        if (mMode == SelectionMode.SINGLE) {
            mSelected.clear();
        } else if (mMode == SelectionMode.RANGE && (report && !mTapped
                || mSelected.size() > 1 || (mSelected.size() == 1 && day.before(mSelected.get(0))))) {
            if (report) {
                // For taps, each dropped end is reported as unselected before the new day is
                // reported as selected.
                clearOldSelections();
            } else {
                mSelected.clear();
            }
        }
        // A repeated day is not added twice, but a tap on it is still reported below.
        if (!mSelected.contains(day)) {
            mSelected.add(day);
            // Sorting keeps index 0 and the last index as the range ends, whatever order the days
            // were tapped in.
            Collections.sort(mSelected);
        }
        // Becomes true after the first reported tap and is reset only by init.
        mTapped |= report;
        mAdapter.notifyDataSetChanged();
        if (report && mDateListener != null) {
            mDateListener.onDateSelected(day);
        }
    }

    private void onDayClicked(Date day) {
        // A tap outside the bounds leaves the selection as it is and only tells the invalid-date
        // listener.
        if (!isValid(day)) {
            if (mInvalidDateListener != null) {
                mInvalidDateListener.onInvalidDateSelected(day);
            }
            return;
        }
        addSelection(day, true);
    }

    private boolean isRecorded(Date day) {
        if (mRecoded == null) {
            return false;
        }
        // The dashed key is tried first, and the first key found decides, even when its value is
        // not 1.
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyyMMdd"}) {
            // Locale.US keeps the digits ASCII; the zone matches the one the cell dates were built
            // in.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(mTimeZone);
            Integer value = mRecoded.get(format.format(day));
            if (value != null) {
                return value == 1;
            }
        }
        return false;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        // 8 dp of vertical padding, converted to pixels by the screen density.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, pad, 0, pad);
        return cell;
    }

    private View buildMonth(Calendar month) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy-MM", mLocale);
        titleFormat.setTimeZone(mTimeZone);
        TextView title = newCell(titleFormat.format(month.getTime()));
        title.setTextSize(16);
        layout.addView(title);
        // The short weekday array is indexed by the Calendar constants 1 to 7, and index 0 is
        // unused.
        String[] weekdays = new DateFormatSymbols(mLocale).getShortWeekdays();
        int firstDay = month.getFirstDayOfWeek();
        LinearLayout header = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++) {
            // Rotates the week to start at the locale's first day. Example: firstDay 2 (Monday)
            // and i = 6 give (1 + 6) % 7 + 1 = 1, Sunday, in the last column.
            TextView cell = newCell(weekdays[(firstDay - 1 + i) % 7 + 1]);
            cell.setTextColor(Color.GRAY);
            header.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(header);
        Calendar day = (Calendar) month.clone();
        // The number of cells before the 1st. Example: the 1st falls on day 4 (Wednesday) and the
        // week starts on day 1, so (4 - 1 + 7) % 7 = 3 blank cells.
        int lead = (day.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        day.add(Calendar.DATE, -lead);
        Date first = mSelected.isEmpty() ? null : mSelected.get(0);
        Date last = mSelected.isEmpty() ? null : mSelected.get(mSelected.size() - 1);
        // Runs while the week's first cell is still inside the month or before it, so it stops at
        // the first week that starts after the month ends.
        while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH) || day.before(month)) {
            LinearLayout week = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final Date date = day.getTime();
                boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
                TextView cell = newCell(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
                // a day is a finger's size
                cell.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
                // Clears newCell's padding so the minimum height alone sets the cell size.
                cell.setPadding(0, 0, 0, 0);
                if (inMonth) {
                    boolean selected = mSelected.contains(date);
                    // Days strictly between the two ends are shaded; the ends themselves are drawn
                    // as selected.
                    boolean inRange = mMode == SelectionMode.RANGE && first != null && date.after(first) && date.before(last);
                    cell.setTextColor(selected ? Color.WHITE : isValid(date) ? Color.BLACK : Color.LTGRAY);
                    if (selected || inRange) {
                        GradientDrawable bg = new GradientDrawable();
                        bg.setColor(selected ? SELECTED_COLOR : RANGE_COLOR);
                        // Selected days get rounded corners (radius 100 px); range days stay
                        // square so the band looks continuous.
                        bg.setCornerRadius(selected ? 100 : 0);
                        cell.setBackground(bg);
                    }
                    if (isRecorded(date)) {
                        // The dot is added before the decorators run, so they see and may change
                        // this text.
                        cell.setText(cell.getText() + "\n•");
                    }
                    for (CalendarCellDecorator decorator : mDecorators) {
                        decorator.decorate(cell, date);
                    }
                    // Only days of the month are clickable; the blank cells before and after them
                    // get no listener.
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onDayClicked(date);
                        }
                    });
                }
                // Equal weights split the row into seven columns of the same width.
                week.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                day.add(Calendar.DATE, 1);
            }
            layout.addView(week);
        }
        // every month six weeks high, so the list shows one month whole wherever it stands
        while (layout.getChildCount() < 8) {
            TextView blank = newCell("");
            blank.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            layout.addView(blank);
        }
        return layout;
    }

    /**
     * Each call to getView builds a new month view and ignores convertView, so any change to the
     * selection, mode or marks appears after notifyDataSetChanged.
     */
    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMonths.size();
        }

        @Override
        public Object getItem(int position) {
            return mMonths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return buildMonth(mMonths.get(position));
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public interface OnInvalidDateSelectedListener {
        void onInvalidDateSelected(Date date);
    }
}
