/*
 * Passes each of the three standard view constructors straight to the charting library's Chart and
 * adds no behaviour of its own.
 */
package com.dramerio.view.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.Chart;

/**
 * The bar-and-line chart of a store's data survey.
 */
public class CustCombinedChart extends Chart {

    public CustCombinedChart(Context context) {
        super(context);
    }

    public CustCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
