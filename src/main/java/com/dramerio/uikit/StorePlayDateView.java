package com.dramerio.uikit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player's row of days under the video, as com.dramerio.view.view.StorePlayDateView.
 */
public class StorePlayDateView extends com.dramerio.view.view.StorePlayDateView {

    public StorePlayDateView(Context context) {
        super(context);
    }

    public StorePlayDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
