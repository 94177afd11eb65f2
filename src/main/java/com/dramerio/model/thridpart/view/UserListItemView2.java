package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * UserListItemView whose value text is an info line that can carry a red dot after it.
 */
public class UserListItemView2 extends UserListItemView {

    public UserListItemView2(Context context) {
        super(context);
    }

    public UserListItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserListItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInfo(String info) {
        mTvText.setText(info);
    }

    /** Shows or hides the red dot; padding is the gap between the text and the dot. */
    public void setInfoDrawable(boolean show, int padding) {
        GradientDrawable dot = null;
        if (show) {
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xffff3b30);
            dot.setSize(size, size);
        }
        mTvText.setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
        mTvText.setCompoundDrawablePadding(padding);
    }
}
