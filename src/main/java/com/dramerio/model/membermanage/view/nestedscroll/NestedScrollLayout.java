/*
 * Forwards each scroll change of the view to one optional listener after the base class has
 * handled it.
 */
package com.dramerio.model.membermanage.view.nestedscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its scroll position to a listener, e.g. to allow pull-to-refresh
 * only at the top.
 */
public class NestedScrollLayout extends NestedScrollView {

    public interface ScrollListener {
        void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private ScrollListener mScrollListener;

    public NestedScrollLayout(Context context) {
        super(context);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds a single listener; a new call replaces the old one, and null stops the reports.
     */
    public void setmScrollListener(ScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after super, so the view already has its new position; t is the new vertical
        // offset, which is 0 at the top.
        if (mScrollListener != null) {
            mScrollListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
