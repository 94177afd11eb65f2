/*
 * Wraps the adapter given to setAdapter so that every row becomes a SwipeMenuLayout holding the
 * adapter's own view plus a menu built for that position by the creator. The wrapper forwards
 * counts, ids, view types and data-change notices to the inner adapter. Each row calls back here
 * for button taps and for the preventSlide setting. smoothOpenMenu finds an on-screen row by
 * position, closes any other open row, opens that row and remembers it in mTouchView.
 */
package com.dramerio.model.thridpart.view.refresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows carry a menu of buttons to their right, built per row by the
 * SwipeMenuCreatorPosition. A row's menu opens by a sideways swipe (unless prevented) or by
 * smoothOpenMenu; mTouchView is the row whose menu was opened last. Button taps go to the
 * OnMenuItemClickListener.
 */
public class SwipeMenuListView extends ListView {

    /**
     * Last row opened through smoothOpenMenu; it may since have scrolled away or been reused for
     * another position.
     */
    public SwipeMenuLayout mTouchView;

    private SwipeMenuCreatorPosition mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Read by each row during setUp, so a change shows only on rows built afterwards.
     */
    private boolean mPreventSlide;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMenuCreator(SwipeMenuCreatorPosition menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setPreventSlide(boolean preventSlide) {
        mPreventSlide = preventSlide;
    }

    boolean isPreventSlide() {
        return mPreventSlide;
    }

    void onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (mOnMenuItemClickListener != null) {
            mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
        }
    }

    public int dp2px(int dp) {
        // Converts with the screen density and truncates: at density 2.75, 15 dp gives 41.25 and
        // so 41 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Opens the menu of the row at position if that row is on screen, closing the one open before. */
    public void smoothOpenMenu(int position) {
        // The child index is position minus the first visible position, e.g. 12 - 10 = 2; a row
        // off screen yields null and nothing happens.
        View view = getChildAt(position - getFirstVisiblePosition());
        if (view instanceof SwipeMenuLayout) {
            if (mTouchView != null && mTouchView != view && mTouchView.isOpen()) {
                mTouchView.smoothCloseMenu();
            }
            // Also closes any other open row on screen, not only mTouchView, since rows can be
            // opened by swiping too.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != view && child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).isOpen()) {
                    ((SwipeMenuLayout) child).smoothCloseMenu();
                }
            }
            mTouchView = (SwipeMenuLayout) view;
            mTouchView.smoothOpenMenu();
        }
    }

    /** With a menu creator set, each row of adapter is wrapped with its menu. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // The creator must be set before the adapter, because a null creator leaves the adapter
        // unwrapped.
        super.setAdapter(mMenuCreator == null || adapter == null ? adapter : new MenuAdapter(adapter));
    }

    private class MenuAdapter extends BaseAdapter {

        private final ListAdapter mAdapter;
        private final DataSetObserver mObserver;
        /**
         * Number of observers registered on this wrapper; the inner adapter carries the one shared
         * mObserver while this is above zero.
         */
        private int mObserverCount;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            // The first observer to arrive hooks the wrapper to the inner adapter and the last to
            // leave unhooks it, so each inner change is relayed once.
            if (mObserverCount++ == 0) {
                mAdapter.registerDataSetObserver(mObserver);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            if (--mObserverCount == 0) {
                mAdapter.unregisterDataSetObserver(mObserver);
            }
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // Forwarding the view types keeps each recycled row paired with content of the same
            // type.
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout = convertView instanceof SwipeMenuLayout
                    ? (SwipeMenuLayout) convertView : new SwipeMenuLayout(getContext());
            // The previous content is offered as convertView so the inner adapter can reuse it.
            View content = mAdapter.getView(position, layout.getContentView(), parent);
            // A view may have only one parent, so content still inside another row is taken out
            // first; otherwise addView in setUp would throw.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            SwipeMenu menu = new SwipeMenu();
            // A fresh menu is built on each call, so the creator can give each position different
            // buttons.
            mMenuCreator.onCreateSwipeMenuPosition(position, menu);
            layout.setUp(content, menu, position, SwipeMenuListView.this);
            return layout;
        }
    }

    public interface SwipeMenuCreatorPosition {
        void onCreateSwipeMenuPosition(int position, SwipeMenu menu);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
