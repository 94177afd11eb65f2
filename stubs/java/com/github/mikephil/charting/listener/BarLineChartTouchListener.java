// Stand-in for com.github.mikephil.charting (chart library, not served): drag to pan a chart, reporting to its gesture listener.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

/** Dragging moves the chart's touch matrix sideways; the chart's gesture listener is told. */
public class BarLineChartTouchListener extends ChartTouchListener {

    private float mLastX;

    public BarLineChartTouchListener(Chart chart) {
        super(chart);
    }

    /** Pans here stop with the finger, so there is no fling to stop. */
    public void stopDeceleration() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                if (l != null) {
                    l.onChartGestureStart(event, ChartGesture.NONE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dX = event.getX() - mLastX;
                mLastX = event.getX();
                mChart.getViewPortHandler().getMatrixTouch().postTranslate(dX, 0);
                mChart.invalidate();
                if (l != null) {
                    l.onChartTranslate(event, dX, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (l != null) {
                    l.onChartGestureEnd(event, ChartGesture.DRAG);
                }
                return true;
            default:
                return false;
        }
    }
}
