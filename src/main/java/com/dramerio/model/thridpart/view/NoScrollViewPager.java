package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dramerio.model.thridpart.view.viewpager.ControlScrollViewPager;

/**
 * ViewPager that the user cannot swipe; pages change only through setCurrentItem.
 */
public class NoScrollViewPager extends ControlScrollViewPager {

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScanScroll(false);
    }
}
