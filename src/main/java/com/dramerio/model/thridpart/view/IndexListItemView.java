/*
 * Adds nothing to UserListItemView: each of its three constructors passes its arguments straight
 * to the matching UserListItemView constructor, so all layout and behaviour are inherited.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Entry row of an index list, laid out like UserListItemView.
 */
public class IndexListItemView extends UserListItemView {

    public IndexListItemView(Context context) {
        super(context);
    }

    public IndexListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
