package com.dramerio.evaluation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bar of the evaluation store header (layout_kp_store_bar_view); its content comes from the
 * layout.
 */
public class KpStoreBar extends LinearLayout {
    public KpStoreBar(Context context) {
        super(context);
    }

    public KpStoreBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
