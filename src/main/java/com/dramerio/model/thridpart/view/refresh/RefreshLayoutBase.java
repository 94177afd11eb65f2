package com.dramerio.model.thridpart.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Common part of the pull-to-refresh views, on top of SwipeRefreshLayout: a pull down where
 * canPullDown allows it refreshes, a pull up where canPullUp allows it loads more (once, until
 * finishLoadMore), and the pull-down distance is reported while dragging.
 */
public abstract class RefreshLayoutBase extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mDownY;
    private boolean mLoading;

    public RefreshLayoutBase(Context context) {
        this(context, null);
    }

    public RefreshLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onPullRefresh();
            }
        });
    }

    protected abstract boolean canPullDown();

    protected abstract boolean canPullUp();

    protected abstract void onPullRefresh();

    protected abstract void onPullLoadMore();

    protected abstract void onPullDistance(float distance);

    @Override
    public boolean canChildScrollUp() {
        return !canPullDown();
    }

    /** Shows the refresh spinner and refreshes as if the user had pulled. */
    public void autoRefresh() {
        setRefreshing(true);
        // after the spinner shows, so a page may call this before it has set its listener
        post(new Runnable() {
            @Override
            public void run() {
                onPullRefresh();
            }
        });
    }

    protected boolean isLoading() {
        return mLoading;
    }

    protected void finishLoadMore() {
        mLoading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > 0 && canPullDown()) {
                    onPullDistance(dy);
                } else if (-dy > 3 * mTouchSlop && !mLoading && !isRefreshing() && canPullUp()) {
                    mLoading = true;
                    onPullLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
