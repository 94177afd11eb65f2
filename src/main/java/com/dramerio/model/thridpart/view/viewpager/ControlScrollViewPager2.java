/*
 * Adds nothing to ControlScrollViewPager beyond its two constructors, so swiping is switched on
 * and off by setScanScroll exactly as in the base class.
 */
package com.dramerio.model.thridpart.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ControlScrollViewPager of the tabbed statistics pages.
 */
public class ControlScrollViewPager2 extends ControlScrollViewPager {

    public ControlScrollViewPager2(Context context) {
        super(context);
    }

    public ControlScrollViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
