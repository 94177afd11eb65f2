/*
 * Extends AAChartView and caches the device's scaled touch slop in each constructor, so the value
 * is ready before any touch arrives.
 */
package com.dramerio.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartView;

public class AAChartViewWrapper extends AAChartView {

    private float downX;
    private float downY;
    private float moveHorizontal;
    private float moveVertical;
    private int scaledTouchSlop;

    public AAChartViewWrapper(Context context) {
        super(context);
        this.scaledTouchSlop = getScaledTouchSlop(context);
    }

    public AAChartViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaledTouchSlop = getScaledTouchSlop(context);
    }

    public AAChartViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.scaledTouchSlop = getScaledTouchSlop(context);
    }

    /**
     * The touch slop is the distance in pixels that a pointer must travel before the platform
     * treats it as a drag. It scales with screen density.
     */
    private int getScaledTouchSlop(Context context) {
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
