/*
 * Ignores all swipe touches while mScanScroll is false. It neither intercepts them from its
 * children nor handles those sent to it, so touches pass on to its pages and parents, and
 * setCurrentItem still changes pages.
 */
package com.dramerio.model.thridpart.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off with setScanScroll(false); pages still change
 * through setCurrentItem.
 */
public class ControlScrollViewPager extends ViewPager {

    private boolean mScanScroll = true;

    public ControlScrollViewPager(Context context) {
        super(context);
    }

    public ControlScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        mScanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled also lets the parent receive the gesture.
        return mScanScroll && super.onTouchEvent(ev);
    }
}
