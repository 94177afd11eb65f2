/*
 * Adds nothing to CustomViewPager beyond its two constructors; paging and the timed auto-advance
 * work as in the base class.
 */
package com.dramerio.model.thridpart.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CustomViewPager of the scanned-commodity pages.
 */
public class CustomScanViewPager extends CustomViewPager {

    public CustomScanViewPager(Context context) {
        super(context);
    }

    public CustomScanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
