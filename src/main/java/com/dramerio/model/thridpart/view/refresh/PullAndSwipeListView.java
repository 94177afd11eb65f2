package com.dramerio.model.thridpart.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView content of a PullToRefreshLayout: refreshes when pulled at its top and loads more when
 * pulled at its bottom, each only while allowed by setPulltoRefreshAndLoadmore.
 */
public class PullAndSwipeListView extends ListView implements Pullable {

    private boolean mCanRefresh = true;
    private boolean mCanLoadMore = true;

    public PullAndSwipeListView(Context context) {
        super(context);
    }

    public PullAndSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullAndSwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPulltoRefreshAndLoadmore(boolean canRefresh, boolean canLoadMore) {
        mCanRefresh = canRefresh;
        mCanLoadMore = canLoadMore;
    }

    @Override
    public boolean canPullDown() {
        return mCanRefresh && !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return mCanLoadMore && getCount() > 0 && !canScrollVertically(1);
    }
}
