/*
 * LinearLayout that adds only the three standard constructors. Its nested ItemBean is a mutable
 * holder with a public string field named time and a checked flag.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of selectable tags; each tag is described by an ItemBean.
 */
public class UserListItemTagView extends LinearLayout {

    public UserListItemTagView(Context context) {
        super(context);
    }

    public UserListItemTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserListItemTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class ItemBean {
        public String time;
        public boolean isChecked;
    }
}
