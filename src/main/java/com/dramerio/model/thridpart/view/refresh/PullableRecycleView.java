package com.dramerio.model.thridpart.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView content of a PullToRefreshLayout: refreshes when pulled at its top and loads more
 * when pulled at its bottom, each only while allowed by setCanPullUpAndDown.
 */
public class PullableRecycleView extends RecyclerView implements Pullable {

    private boolean mCanPullUp = true;
    private boolean mCanPullDown = true;

    public PullableRecycleView(Context context) {
        super(context);
    }

    public PullableRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** canPullUp allows loading more, canPullDown allows refreshing. */
    public void setCanPullUpAndDown(boolean canPullUp, boolean canPullDown) {
        mCanPullUp = canPullUp;
        mCanPullDown = canPullDown;
    }

    @Override
    public boolean canPullDown() {
        return mCanPullDown && !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return mCanPullUp && getAdapter() != null && getAdapter().getItemCount() > 0 && !canScrollVertically(1);
    }
}
