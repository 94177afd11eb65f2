package com.dramerio.model.thridpart.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-to-refresh container of one content view, normally a Pullable one (PullableScrollView,
 * PullableRecycleView, ...), which decides when a pull refreshes or loads more. The listener gets
 * onRefresh and onLoadMore; the page ends them with refreshFinish and loadmoreFinish.
 */
public class PullToRefreshLayout extends RefreshLayoutBase {

    /** Result codes of refreshFinish and loadmoreFinish. */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private OnRefreshListener mListener;
    private OnRefreshDistanceListener mDistanceListener;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setOnRefreshDistanceListener(OnRefreshDistanceListener listener) {
        mDistanceListener = listener;
    }

    /**
     * Nested scrolling children are followed by SwipeRefreshLayout itself, which refreshes only
     * once they are back at their top; these two calls need no further work.
     */
    public void setHasNested(boolean hasNested) {
    }

    public void setNestedChildrenOffsetY(int offsetY) {
    }

    public void refreshFinish(int refreshResult) {
        setRefreshing(false);
    }

    public void refreshFinish(int refreshResult, int delay) {
        refreshFinish(refreshResult);
    }

    public void loadmoreFinish(int loadResult) {
        finishLoadMore();
    }

    private Pullable findPullable() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Pullable) {
                return (Pullable) child;
            }
        }
        return null;
    }

    @Override
    protected boolean canPullDown() {
        Pullable pullable = findPullable();
        // Besides the spinner (child 0) there must be a content child to ask.
        return pullable != null ? pullable.canPullDown() : getChildCount() > 1 && !super.canChildScrollUp();
    }

    @Override
    protected boolean canPullUp() {
        Pullable pullable = findPullable();
        return pullable != null && mListener != null && pullable.canPullUp();
    }

    @Override
    protected void onPullRefresh() {
        if (mListener != null) {
            mListener.onRefresh(this);
        } else {
            setRefreshing(false);
        }
    }

    @Override
    protected void onPullLoadMore() {
        mListener.onLoadMore(this);
    }

    @Override
    protected void onPullDistance(float distance) {
        if (mDistanceListener != null) {
            mDistanceListener.onRefreshDistance(distance);
        }
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public interface OnRefreshDistanceListener {
        void onRefreshDistance(float distance);
    }
}
