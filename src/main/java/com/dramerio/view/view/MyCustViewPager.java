/*
 * ViewPager that ignores touch while mScanScroll is false: it neither intercepts nor handles the
 * events, so swipes do nothing and only setCurrentItem turns pages.
 */
package com.dramerio.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose swiping can be turned off (setScanScroll(false)); it then turns only from code.
 */
public class MyCustViewPager extends ViewPager {

    private boolean mScanScroll = true;

    public MyCustViewPager(Context context) {
        super(context);
    }

    public MyCustViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        mScanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so when swiping is off the super call is skipped and the pager
        // never begins a drag, leaving touches to its children.
        return mScanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScanScroll && super.onTouchEvent(ev);
    }
}
