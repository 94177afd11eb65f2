/*
 * Adds nothing to the wheel package's WheelView beyond its three constructors, so drawing,
 * dragging and selection all come from that class.
 */
package com.dramerio.model.thridpart.view.wheel_v2.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wheel of the province/city/district picker; the wheel itself is wheel.WheelView.
 */
public class WheelView extends com.dramerio.model.thridpart.view.wheel.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
