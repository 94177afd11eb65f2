/*
 * Shows a number and its unit in one TextView and shrinks only the unit, using a relative-size
 * span. Each call resets the colour to the one read at construction.
 */
package com.dramerio.model.membermanage.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A figure with its unit: the value at full size followed by the unit in smaller type, e.g.
 * "12.5" + "min", in the view's own text colour.
 */
public class CompareTextView2 extends AppCompatTextView {

    private static final float UNIT_SCALE = 0.6f;

    /**
     * Captured after super() so that text colours from XML or a style are included; a tip colour
     * set by a subclass is undone by the next setText(value, unit).
     */
    private final ColorStateList mValueColors;

    public CompareTextView2(Context context) {
        super(context);
        mValueColors = getTextColors();
    }

    public CompareTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mValueColors = getTextColors();
    }

    public CompareTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mValueColors = getTextColors();
    }

    public void setText(String value, String unit) {
        SpannableStringBuilder text = new SpannableStringBuilder(value == null ? "" : value);
        if (unit != null && unit.length() > 0) {
            int start = text.length();
            text.append(unit);
            // The span covers only the appended unit: "12.5" + "min" spans indices 4 to 7, drawn
            // at 0.6 of the text size.
            text.setSpan(new RelativeSizeSpan(UNIT_SCALE), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setTextColor(mValueColors);
        setText(text);
    }
}
