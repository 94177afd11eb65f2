/*
 * init takes the right-hand compound drawable, or a platform icon, as the clear icon, sizes it and
 * hides it. setClearIconVisible swaps it in and out of the right slot while keeping the other
 * three. onTouchEvent treats a finger lifted inside the icon's strip as a clear tap. Nothing in
 * this class shows the icon, so callers decide when it appears.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Edit text with a clear icon at its end (android:drawableRight, or a default one). A tap on the
 * icon calls the OnClearListener, or empties the text when there is none.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private OnClearListener mOnClearListener;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables uses each drawable's bounds as given, so without these the icon
        // would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }

    public void setOnClearListener(OnClearListener listener) {
        mOnClearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip runs from the start of the right padding, which includes the drawable, to
        // the inner edge of the plain padding. With width 300, padding 10 and a 24 px icon, that
        // is x from 266 to 290. Only ACTION_UP is checked, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            if (mOnClearListener != null) {
                mOnClearListener.onClear();
            } else {
                setText("");
            }
            // The tap is consumed, so the EditText does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnClearListener {
        void onClear();
    }
}
