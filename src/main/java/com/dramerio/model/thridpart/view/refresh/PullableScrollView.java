package com.dramerio.model.thridpart.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView content of a PullToRefreshLayout: refreshes when pulled at its top (unless turned off
 * with setCanPullToRefresh) and loads more when pulled at its bottom.
 */
public class PullableScrollView extends ScrollView implements Pullable {

    private boolean mCanPullToRefresh = true;

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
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
