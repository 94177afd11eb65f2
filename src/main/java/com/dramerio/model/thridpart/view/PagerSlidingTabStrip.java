/*
 * Keeps a horizontal row of TextView tabs, one per page title of the pager's adapter, and draws a
 * 2 dp underline beneath the current tab. The strip adds its own listener to the pager; that
 * listener stores the position and offset that onDraw reads, restyles the tabs, scrolls the chosen
 * one into the middle and then passes each event on to the delegate. A tap on a tab sets the
 * pager's page, which comes back through that same listener.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs for a ViewPager, one per page title, with a line under the current one. A tap on a
 * tab shows its page; page changes are passed on to the listener given to setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private ViewPager mPager;
    /**
     * The delegate gets the pager's events after the strip has used them, so callers can follow
     * page changes without a listener of their own on the pager.
     */
    private ViewPager.OnPageChangeListener mDelegateListener;
    private boolean mShouldExpand;
    /**
     * The position and the fraction of the way to the next tab are what onDraw uses to place the
     * underline.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;

    public PagerSlidingTabStrip(Context context) {
        super(context);
        init(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The fill viewport stretches the tab row to the strip's width, which expand mode needs so
        // that the weighted tabs can share it.
        setFillViewport(true);
        // A ViewGroup skips its own onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(0xff3aa0ff);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called while swiping; an offset of 0.5 puts the underline halfway toward the
                // next tab.
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                invalidate();
                if (mDelegateListener != null) {
                    mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // the mark moves to the chosen tab even when no scroll step follows (a tap's jump)
                mCurrentPosition = position;
                mCurrentOffset = 0;
                invalidate();
                updateTabStyles(position);
                View tab = mTabsContainer.getChildAt(position);
                if (tab != null) {
                    // This centres the chosen tab: left 500, width 200 on a 1080 px strip gives a
                    // scroll to 500 − 440 = 60; a negative value is clamped by the scroll view.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
                if (mDelegateListener != null) {
                    mDelegateListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mDelegateListener != null) {
                    mDelegateListener.onPageScrollStateChanged(state);
                }
            }
        });
        // The pager should already have its adapter; otherwise no tabs are built until
        // notifyDataSetChanged is called again.
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's page titles. */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        // The tabs are always removed first, so with no pager or adapter the strip stays empty.
        if (mPager == null || mPager.getAdapter() == null) {
            return;
        }
        // This padding is 12 dp on both sides of each tab's title, turned into pixels.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mPager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap only asks the pager to change page; the tab styles and the scroll
                    // follow through onPageSelected.
                    mPager.setCurrentItem(position);
                }
            });
            // With expand each tab gets width 0 and weight 1, so the tabs share the width equally;
            // otherwise each tab takes its own width.
            mTabsContainer.addView(tab, mShouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // This takes the current page from the pager, so the restyled tab and the underline match
        // it after a rebuild.
        mCurrentPosition = mPager.getCurrentItem();
        updateTabStyles(mCurrentPosition);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // The cast holds because the row only ever gets TextViews from notifyDataSetChanged.
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? 0xff3aa0ff : 0xff666666);
            tab.setSelected(i == selected);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only one delegate is kept; a new one replaces the last.
        mDelegateListener = listener;
    }

    /** With expand the tabs share the width equally instead of taking their own width. */
    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        // The layout params are fixed when the tabs are made, so changing the mode has to rebuild
        // them.
        notifyDataSetChanged();
    }

    public void setCurrentItem(int position) {
        if (mPager != null) {
            mPager.setCurrentItem(position);
        }
        // The strip updates itself at once, even when no pager is set.
        mCurrentPosition = position;
        mCurrentOffset = 0;
        updateTabStyles(position);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This gives null when there are no tabs or the position is past the last one, and then
        // nothing is drawn.
        View tab = mTabsContainer.getChildAt(mCurrentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft(), right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        if (next != null && mCurrentOffset > 0) {
            // This moves both edges toward the next tab: left 0, next left 200 and offset 0.25
            // give 50.
            left += (next.getLeft() - left) * mCurrentOffset;
            right += (next.getRight() - right) * mCurrentOffset;
        }
        // The underline is 2 dp thick and sits on the strip's bottom edge.
        float h = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - h, right, getHeight(), mIndicatorPaint);
    }
}
