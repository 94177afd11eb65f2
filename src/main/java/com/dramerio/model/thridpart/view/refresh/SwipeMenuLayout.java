/*
 * Builds one list row as a sideways-scrolling strip: the content view stretched to the row's full
 * width, followed by a bar of menu buttons that shows only once the row is scrolled left.
 * SwipeMenuListView's adapter calls setUp for each row it hands out, and the row reports button
 * taps and content taps back to that list. A drag that ends past half the menu width snaps open,
 * and any shorter drag snaps shut. The list opens rows on demand through smoothOpenMenu.
 */
package com.dramerio.model.thridpart.view.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of a SwipeMenuListView: the adapter's row view at full width with the menu buttons to its
 * right, shown by scrolling the row sideways (by a swipe unless sliding is prevented, or by
 * smoothOpenMenu).
 */
public class SwipeMenuLayout extends HorizontalScrollView {

    /**
     * Single horizontal child of the scroll view, holding the content first and mMenuView after
     * it, so the scroll range equals the menu's width.
     */
    private final LinearLayout mRow;
    private final LinearLayout mMenuView;
    private View mContentView;
    private boolean mSlideEnabled = true;

    public SwipeMenuLayout(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        mMenuView = new LinearLayout(context);
        addView(mRow);
    }

    View getContentView() {
        return mContentView;
    }

    /** Puts content and the buttons of menu into the row; a button tap is reported with index. */
    void setUp(View content, final SwipeMenu menu, final int position, final SwipeMenuListView listView) {
        // A recycled row may still be scrolled open, so it is reset to closed before being
        // refilled.
        scrollTo(0, 0);
        mRow.removeAllViews();
        mMenuView.removeAllViews();
        mContentView = content;
        // The zero width set here is replaced in onMeasure by the row's own width.
        mRow.addView(content, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT));
        mRow.addView(mMenuView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            final int index = i;
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setTextSize(item.getTitleSize());
            button.setTextColor(item.getTitleColor());
            button.setBackground(item.getBackground());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    smoothCloseMenu();
                    listView.onMenuItemClick(position, menu, index);
                }
            });
            mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mSlideEnabled = !listView.isPreventSlide();
        if (mSlideEnabled) {
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The scroll view takes the row's touches, so a content tap is passed to the
                    // list as a click on this whole row.
                    listView.performItemClick(SwipeMenuLayout.this, position, listView.getItemIdAtPosition(position));
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContentView != null) {
            // Pins the content to the visible width, e.g. 1080 px, so the menu lies just beyond
            // the right edge.
            mContentView.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void smoothOpenMenu() {
        smoothScrollTo(mMenuView.getWidth(), 0);
    }

    public void smoothCloseMenu() {
        smoothScrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSlideEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSlideEnabled) {
            return false;
        }
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // With a 400 px menu, a release at scrollX 250 opens the menu fully and one at 150
            // closes it.
            if (getScrollX() > mMenuView.getWidth() / 2) {
                smoothOpenMenu();
            } else {
                smoothCloseMenu();
            }
        }
        return handled;
    }
}
