/*
 * The constructor fills mDates backwards from lastDay in calendar steps of one day, so index
 * DAYS-1 is lastDay and index 0 is 29 days earlier. getView shows each entry as month-day and
 * weekday and colours the entry at mSelectedIndex. updateSelected moves the mark for a valid
 * index, and updateSelectedData finds the index whose day contains a moment and hands it to
 * updateSelected.
 */
package com.dramerio.uikit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dramerio.library.view.databinding.LayoutItemviewStoreVideoplayDateBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The days of the player's date row: the DAYS days up to the given day (its midnight, in ms),
 * oldest first; each item is the day's midnight. The chosen day is underlined and shown in orange;
 * it starts as the given day.
 */
public class StorePlayDateAdapter extends BaseAdapter {
    public static final int DAYS = 30;
    /**
     * A fixed 24-hour span, used only to find where each day ends when matching a moment. A day
     * starting at t covers t up to, but not including, t + 86400000.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Context mContext;
    private final long[] mDates = new long[DAYS];
    private int mSelectedIndex;
    /**
     * Gives a two-digit month and day joined by a hyphen; the weekday format below gives the short
     * day name. Both use the default locale.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private final SimpleDateFormat mWeekFormat = new SimpleDateFormat("EEE", Locale.getDefault());

    public StorePlayDateAdapter(Context context, long lastDay) {
        this.mContext = context;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastDay);
        // Filled from the last index down. Calendar.add steps by calendar date, so each entry
        // keeps lastDay's clock time: mDates[29] is lastDay, mDates[28] is one day earlier, and so
        // on.
        for (int i = DAYS - 1; i >= 0; i--) {
            mDates[i] = calendar.getTimeInMillis();
            calendar.add(Calendar.DATE, -1);
        }
        mSelectedIndex = DAYS - 1;
    }

    @Override
    public int getCount() {
        return DAYS;
    }

    @Override
    public Object getItem(int position) {
        // Returned as a boxed Long holding the day's start in milliseconds.
        return mDates[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void updateSelected(int position) {
        // Positions outside 0 to DAYS-1 are ignored, and then no rebind happens.
        if (position >= 0 && position < DAYS) {
            mSelectedIndex = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Chooses the day that contains the given moment (ms); a moment outside the row changes
     * nothing.
     */
    public void updateSelectedData(long date) {
        for (int i = 0; i < DAYS; i++) {
            // The range is half-open, so a moment exactly at the next day's start belongs to the
            // next entry. Moments before mDates[0] or past the last day change nothing.
            if (date >= mDates[i] && date < mDates[i] + DAY_MS) {
                updateSelected(i);
                return;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutItemviewStoreVideoplayDateBinding binding;
        // The binding is stored as the tag on first inflate and read back when a view is recycled.
        if (convertView == null) {
            binding = LayoutItemviewStoreVideoplayDateBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LayoutItemviewStoreVideoplayDateBinding) convertView.getTag();
        }
        Date date = new Date(mDates[position]);
        boolean selected = position == mSelectedIndex;
        binding.tvItemviewStoreVideoplayDate.setText(mDateFormat.format(date));
        binding.tvItemviewStoreVideoplayWeek.setText(mWeekFormat.format(date));
        // Orange for the chosen day and grey otherwise. Colours and underline are set every time
        // because recycled views keep the previous item's state.
        int color = selected ? 0xffff860d : 0xff666666;
        binding.tvItemviewStoreVideoplayDate.setTextColor(color);
        binding.tvItemviewStoreVideoplayWeek.setTextColor(color);
        // INVISIBLE rather than GONE keeps the underline's space, so chosen and unchosen items lay
        // out at the same height.
        binding.ivItemviewStoreVideoplayLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
