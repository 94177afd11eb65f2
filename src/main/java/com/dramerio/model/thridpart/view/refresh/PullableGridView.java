package com.dramerio.model.thridpart.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView content of a PullToRefreshLayout: refreshes when pulled at its top and loads more when
 * pulled at its bottom.
 */
public class PullableGridView extends GridView implements Pullable {

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullDown() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return getCount() > 0 && !canScrollVertically(1);
    }
}
