package com.dramerio.view.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The store search field; the shared search field does the work.
 */
public class SearchEditText extends com.dramerio.model.thridpart.view.SearchEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
