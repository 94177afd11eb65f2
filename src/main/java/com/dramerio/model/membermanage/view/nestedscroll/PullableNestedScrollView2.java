package com.dramerio.model.membermanage.view.nestedscroll;

import android.content.Context;
import android.util.AttributeSet;

import com.dramerio.model.thridpart.view.refresh.Pullable;

/**
 * Scrolling content of a PullToRefreshLayout that reports its scrolls (NestedScrollLayout):
 * refreshes when pulled at its top unless turned off with setCanPullToRefresh, loads more when
 * pulled at its bottom.
 */
public class PullableNestedScrollView2 extends NestedScrollLayout implements Pullable {

    private boolean mCanPullToRefresh = true;

    public PullableNestedScrollView2(Context context) {
        super(context);
    }

    public PullableNestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableNestedScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanPullToRefresh(boolean canPullToRefresh) {
        mCanPullToRefresh = canPullToRefresh;
    }

    @Override
    public boolean canPullDown() {
        return mCanPullToRefresh && !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return !canScrollVertically(1);
    }
}
