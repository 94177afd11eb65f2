/*
 * Adds nothing to LinearLayout: its three constructors only pass their arguments on, so its
 * orientation and children come from the layout XML or the caller.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of the store search history list.
 */
public class PullToRefreshView extends LinearLayout {

    public PullToRefreshView(Context context) {
        super(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
