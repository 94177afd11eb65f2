package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row of the user-modify page: a title and the current value, laid out like UserListItemView.
 */
public class UserListItemModifyView extends UserListItemView {

    public UserListItemModifyView(Context context) {
        super(context);
    }

    public UserListItemModifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserListItemModifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
