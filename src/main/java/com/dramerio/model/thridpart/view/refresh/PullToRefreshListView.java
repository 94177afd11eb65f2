/*
 * Builds its view tree in code: one FrameLayout holds the SwipeMenuListView with the empty view
 * stacked over it, and a footer row on the list carries the foot text. RefreshLayoutBase asks
 * canPullDown and canPullUp and calls onPullRefresh and onPullLoadMore; this class answers from
 * its flags and the list's scroll position and passes the calls on to the listener. The empty view
 * is recomputed by updateEmptyView after adapter changes, after each finish call and after
 * setCanPullUpAndDowm with showEmpty.
 */
package com.dramerio.model.thridpart.view.refresh;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * A SwipeMenuListView with pull-to-refresh and pull-up-to-load-more. The listener gets onRefresh
 * and onLoadMore; the page ends them with refreshFinish and loadmoreFinish (code 0 success, 1
 * failure, 2 nothing more to load, which shows the foot "no data" text). An empty list shows the
 * empty view: icon, text, link text and a tap-to-refresh line.
 */
public class PullToRefreshListView extends RefreshLayoutBase {

    /**
     * The real list; most setters below pass straight through to it.
     */
    private final SwipeMenuListView mListView;
    private final LinearLayout mEmptyView;
    private final ImageView mEmptyIcon;
    private final TextView mEmptyText;
    private final TextView mNoneTextLink;
    private final TextView mRefreshText;
    private final TextView mFootView;
    /**
     * Both pulls and the empty view are on until setCanPullUpAndDowm changes them.
     */
    private boolean mCanPullDown = true;
    private boolean mCanPullUp = true;
    private boolean mShowEmpty = true;
    private OnRefreshListener mListener;
    private OnRefreshDistanceListener mDistanceListener;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list and the empty view share one FrameLayout so the refresh layout has a single
        // content child; the empty view, added second, draws over the list.
        FrameLayout content = new FrameLayout(context);
        mListView = new SwipeMenuListView(context);
        content.addView(mListView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mEmptyView = new LinearLayout(context);
        mEmptyView.setOrientation(LinearLayout.VERTICAL);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyIcon = new ImageView(context);
        mEmptyText = newText(context, 0xff999999);
        mNoneTextLink = newText(context, 0xff999999);
        mNoneTextLink.setMovementMethod(LinkMovementMethod.getInstance());
        mRefreshText = newText(context, 0xff3aa0ff);
        mRefreshText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the refresh line shows the spinner and refreshes just as a pull does.
                autoRefresh();
            }
        });
        mEmptyView.addView(mEmptyIcon);
        mEmptyView.addView(mEmptyText);
        mEmptyView.addView(mNoneTextLink);
        mEmptyView.addView(mRefreshText);
        // Hidden until updateEmptyView finds no rows.
        mEmptyView.setVisibility(GONE);
        content.addView(mEmptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFootView = newText(context, 0xff999999);
        // 12 dp of padding converted to pixels.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mFootView.setPadding(pad, pad, pad, pad);
        mFootView.setVisibility(GONE);
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.addView(mFootView);
        // The footer is added before any adapter and is not selectable. Since it exists, ListView
        // wraps every adapter so that its count includes the footer, which is why getCount and
        // updateEmptyView subtract getFooterViewsCount.
        mListView.addFooterView(footer, null, false);
    }

    private static TextView newText(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        return tv;
    }

    public SwipeMenuListView getListView() {
        return mListView;
    }

    /**
     * Same list as getListView.
     */
    public SwipeMenuListView getmSwipeListView() {
        return mListView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setOnRefreshDistanceListener(OnRefreshDistanceListener listener) {
        mDistanceListener = listener;
    }

    /** canPullDown allows refreshing, canPullUp loading more. */
    public void setCanPullUpAndDowm(boolean canPullDown, boolean canPullUp) {
        mCanPullDown = canPullDown;
        mCanPullUp = canPullUp;
    }

    /** As above; showEmpty tells whether an empty list shows the empty view. */
    public void setCanPullUpAndDowm(boolean canPullDown, boolean canPullUp, boolean showEmpty) {
        // Unlike the two-argument form, this applies the new showEmpty at once.
        setCanPullUpAndDowm(canPullDown, canPullUp);
        mShowEmpty = showEmpty;
        updateEmptyView();
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
        if (adapter != null) {
            // notifyDataSetChanged on the adapter then re-evaluates the empty view.
            adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    updateEmptyView();
                }
            });
        }
        // Checked at once as well; a null adapter counts as empty.
        updateEmptyView();
    }

    private void updateEmptyView() {
        ListAdapter adapter = mListView.getAdapter();
        // the adapter's own count: this observer runs before the list's, whose count is still the old one
        boolean empty = adapter == null || adapter.getCount() - mListView.getFooterViewsCount() <= 0;
        // Example: an adapter with no items plus the footer counts 1 - 1 = 0, so the empty view
        // shows unless showEmpty was turned off.
        mEmptyView.setVisibility(mShowEmpty && empty ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mListView.setOnItemLongClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mListView.setOnScrollListener(listener);
    }

    public int getCount() {
        // Without an adapter the list counts 0 while one footer exists, and max turns the -1 into
        // 0.
        return Math.max(0, mListView.getCount() - mListView.getFooterViewsCount());
    }

    public void setSwipeMenuCreator(SwipeMenuListView.SwipeMenuCreatorPosition creator) {
        mListView.setMenuCreator(creator);
    }

    public void setOnMenuItemClickListener(SwipeMenuListView.OnMenuItemClickListener listener) {
        mListView.setOnMenuItemClickListener(listener);
    }

    public void setPreventSlide(boolean preventSlide) {
        mListView.setPreventSlide(preventSlide);
    }

    public void setEmptyText(String text) {
        mEmptyText.setText(text);
    }

    public void setEmptyIconAndText(int iconRes, String text, String refreshText) {
        mEmptyIcon.setImageResource(iconRes);
        mEmptyText.setText(text);
        mRefreshText.setText(refreshText);
        // A null or empty refreshText hides the tap-to-refresh line.
        mRefreshText.setVisibility(TextUtils.isEmpty(refreshText) ? GONE : VISIBLE);
    }

    public void setNoneTextLink(SpannableString text) {
        mNoneTextLink.setText(text);
    }

    public void setRefreshViewVisibility(int visibility) {
        // Overrides the visibility that setEmptyIconAndText chose.
        mRefreshText.setVisibility(visibility);
    }

    public void setFootNoDataText(String text) {
        mFootView.setText(text);
    }

    public void refreshFinish(int refreshResult) {
        setRefreshing(false);
        // A refresh starts the list over, so the "no data" foot text is hidden.
        mFootView.setVisibility(GONE);
        updateEmptyView();
    }

    /** Code 2 means nothing more to load and shows the foot "no data" text, if any. */
    public void loadmoreFinish(int loadResult) {
        finishLoadMore();
        // Code 2 with foot text set shows it; code 2 without text, and codes 0 and 1, hide it.
        mFootView.setVisibility(loadResult == 2 && !TextUtils.isEmpty(mFootView.getText()) ? VISIBLE : GONE);
        updateEmptyView();
    }

    public void finishRefreshOrLoadmore(boolean isRefresh, int result) {
        if (isRefresh) {
            refreshFinish(result);
        } else {
            loadmoreFinish(result);
        }
    }

    @Override
    protected boolean canPullDown() {
        // Through canChildScrollUp in the base class this decides whether a pull down starts a
        // refresh; a list that is not VISIBLE is not asked about its scroll, so only mCanPullDown
        // counts.
        return mCanPullDown && (mListView.getVisibility() != VISIBLE || !mListView.canScrollVertically(-1));
    }

    @Override
    protected boolean canPullUp() {
        // Needs a listener because onPullLoadMore calls it without a check; rows must exist beyond
        // the footer and the list must be at its bottom.
        return mCanPullUp && mListener != null && getCount() > 0 && !mListView.canScrollVertically(1);
    }

    @Override
    protected void onPullRefresh() {
        if (mListener != null) {
            mListener.onRefresh(this);
        } else {
            // Without a listener the spinner that the pull started is stopped at once.
            setRefreshing(false);
        }
    }

    @Override
    protected void onPullLoadMore() {
        // Reached only after canPullUp returned true, which required mListener to be set.
        mListener.onLoadMore(this);
    }

    @Override
    protected void onPullDistance(float distance) {
        // The pull distance is passed on only when a distance listener is set.
        if (mDistanceListener != null) {
            mDistanceListener.onRefreshDistance(distance);
        }
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshListView pullToRefreshListView);

        void onLoadMore(PullToRefreshListView pullToRefreshListView);
    }

    public interface OnRefreshDistanceListener {
        void onRefreshDistance(float distance);
    }
}
