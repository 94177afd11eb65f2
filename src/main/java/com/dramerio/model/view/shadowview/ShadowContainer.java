/*
 * A FrameLayout that gives itself a white background with 8 dp rounded corners, unless one is
 * already set, and a 4 dp elevation whose shadow follows the background's outline. At density 2
 * this gives 16 px corners and 8 px of elevation.
 */
package com.dramerio.model.view.shadowview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card container: a white rounded background raised by an elevation shadow around its content.
 */
public class ShadowContainer extends FrameLayout {

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        // The superclass constructor has already applied any background set in the layout XML, and
        // that background is kept.
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xffffffff);
            bg.setCornerRadius(8 * d);
            setBackground(bg);
        }
        setElevation(4 * d);
    }
}
