package com.dramerio.evaluation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title row of the report lists: the title text followed by the icons the layout adds, in a row.
 */
public class CustomLayout extends LinearLayout {
    private TextView titleView;

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the title, in the row's first TextView (one is added in front when the layout has
     * none).
     */
    public void setText(CharSequence title) {
        if (titleView == null) {
            if (getChildCount() > 0 && getChildAt(0) instanceof TextView) {
                titleView = (TextView) getChildAt(0);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER_VERTICAL);
                // in a row the title takes the room the icons leave; in a column (as the report lists' layouts give it) the row's width
                addView(titleView, 0, getOrientation() == HORIZONTAL ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                        : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        titleView.setText(title);
    }
}
