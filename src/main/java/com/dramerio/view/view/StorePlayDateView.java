package com.dramerio.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dramerio.library.view.R;

/**
 * The player's row of days, a week to a screen, scrolled sideways.
 */
public class StorePlayDateView extends FrameLayout {

    private static final int DAYS_PER_SCREEN = 7;

    private HorizontalScrollView mScrollView;
    private GridView mGridView;
    private int mColumnWidth;

    public StorePlayDateView(Context context) {
        this(context, null);
    }

    public StorePlayDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = (HorizontalScrollView) LayoutInflater.from(context).inflate(R.layout.layout_store_videoplay_view_date, this, false);
        addView(mScrollView);
        mGridView = (GridView) mScrollView.findViewById(R.id.gv_store_videoplay_date);
    }

    public GridView getGridView() {
        return mGridView;
    }

    /**
     * Sizes the row for count days on a screen width wide.
     */
    public void initGridView(int width, int count) {
        mColumnWidth = width / DAYS_PER_SCREEN;
        mGridView.setLayoutParams(new LinearLayout.LayoutParams(mColumnWidth * count, LinearLayout.LayoutParams.WRAP_CONTENT));
        mGridView.setColumnWidth(mColumnWidth);
        mGridView.setStretchMode(GridView.NO_STRETCH);
        mGridView.setNumColumns(count);
    }

    /**
     * Scrolls so the day at index shows, at the right end of the row's own width (the keys beside
     * the row leave it less than the screen).
     */
    public void moveDateToSelectData(final int index) {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                int shown = mScrollView.getWidth() > 0 ? mScrollView.getWidth() : mColumnWidth * DAYS_PER_SCREEN;
                mScrollView.smoothScrollTo(Math.max(0, (index + 1) * mColumnWidth - shown), 0);
            }
        });
    }
}
