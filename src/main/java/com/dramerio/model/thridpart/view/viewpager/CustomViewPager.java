package com.dramerio.model.thridpart.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, once startImageTimerTask is called, moves on to the next page every few seconds
 * until stopImageTimerTask or the last page. oldCurrentItem is the page its owner last saw selected.
 */
public class CustomViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    public int oldCurrentItem;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getCurrentItem() + 1 < getAdapter().getCount()) {
                setCurrentItem(getCurrentItem() + 1, true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startImageTimerTask() {
        stopImageTimerTask();
        postDelayed(mNextPage, INTERVAL);
    }

    public void stopImageTimerTask() {
        removeCallbacks(mNextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopImageTimerTask();
        super.onDetachedFromWindow();
    }
}
