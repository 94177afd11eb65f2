// Stand-in for com.github.mikephil.charting (chart library, not served): the touch handler of a chart.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public abstract class ChartTouchListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected final Chart mChart;

    protected ChartTouchListener(Chart chart) {
        mChart = chart;
    }

    @Override
    public abstract boolean onTouch(View v, MotionEvent event);
}
