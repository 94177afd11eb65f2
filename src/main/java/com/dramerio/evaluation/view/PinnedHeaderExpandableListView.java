package com.dramerio.evaluation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the header of the first visible group pinned at its top. The
 * header view comes from OnHeaderUpdateListener.getPinnedHeader() (none pinned when that gives
 * none); the listener fills it for the group at the top on every scroll. The
 * next group's header pushes the pinned one up. A tap on the pinned header clicks it, or toggles
 * its group when it has no click listener and header group clicks are allowed.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        /**
         * @return the view drawn as pinned header, or null for no pinned header
         */
        View getPinnedHeader();

        /**
         * Fills the pinned header for the group at the top (negative while no group is there).
         */
        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private View mHeaderView;
    private boolean mHeaderVisible;
    private OnScrollListener mScrollListener;
    private OnHeaderUpdateListener mHeaderUpdateListener;
    private boolean mIsHeaderGroupClickable = true;
    private boolean mTouchOnHeader;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    /**
     * @param isHeaderGroupClickable whether a tap on the pinned header may toggle its group
     */
    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener, boolean isHeaderGroupClickable) {
        mIsHeaderGroupClickable = isHeaderGroupClickable;
        super.setOnGroupClickListener(onGroupClickListener);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        mHeaderView = listener == null ? null : listener.getPinnedHeader();
        refreshHeader();
        requestLayout();
    }

    private View headerView() {
        return mHeaderView;
    }

    private void measureHeader(View header) {
        header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * Fills the header for the group at the top and places it, pushed up by the next group's
     * header when that one reaches it.
     */
    protected void refreshHeader() {
        View header = headerView();
        if (header == null || getWidth() == 0 || getChildCount() == 0) {
            mHeaderVisible = false;
            return;
        }
        int firstVisiblePos = getFirstVisiblePosition();
        int firstVisibleGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        mHeaderUpdateListener.updatePinnedHeader(header, firstVisibleGroupPos);
        mHeaderVisible = firstVisibleGroupPos >= 0;
        if (!mHeaderVisible) {
            return;
        }
        measureHeader(header);
        int height = header.getMeasuredHeight();
        int offset = 0;
        int nextGroupPos = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos + 1));
        View next = getChildAt(1);
        if (nextGroupPos == firstVisibleGroupPos + 1 && next != null && next.getTop() < height) {
            offset = next.getTop() - height;
        }
        header.layout(0, offset, header.getMeasuredWidth(), offset + height);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null && mHeaderVisible) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View header = mHeaderView;
        if (header != null && mHeaderVisible && ev.getY() >= header.getTop() && ev.getY() <= header.getBottom()
                && (mTouchOnHeader || ev.getAction() == MotionEvent.ACTION_DOWN)) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchOnHeader = true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && mTouchOnHeader) {
                mTouchOnHeader = false;
                if (!header.performClick() && mIsHeaderGroupClickable) {
                    int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
                    if (group >= 0) {
                        if (isGroupExpanded(group)) {
                            collapseGroup(group);
                        } else {
                            expandGroup(group);
                        }
                    }
                }
            }
            return true;
        }
        mTouchOnHeader = false;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0) {
            refreshHeader();
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
