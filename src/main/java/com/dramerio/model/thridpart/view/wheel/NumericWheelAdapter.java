/*
 * Maps wheel index i to the number minValue + i, so 0 to 23 gives 24 items, and index 5 reads "5",
 * or "05:00" with format "%02d:00".
 */
package com.dramerio.model.thridpart.view.wheel;

import android.content.Context;

import java.util.Locale;

/**
 * Wheel items for the numbers minValue to maxValue, each shown through format (e.g. "%02d:00").
 */
public class NumericWheelAdapter implements WheelViewAdapter {

    private final int mMinValue;
    private final int mMaxValue;
    private final String mFormat;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        mMinValue = minValue;
        mMaxValue = maxValue;
        mFormat = format;
    }

    @Override
    public int getItemsCount() {
        return mMaxValue - mMinValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        int value = mMinValue + index;
        // Locale.US keeps the digits ASCII whatever the device language; a null format prints the
        // plain number.
        return mFormat != null ? String.format(Locale.US, mFormat, value) : Integer.toString(value);
    }
}
