/*
 * Keeps the tallest height it has been laid out with and compares each later height against it. A
 * shrink below that height is reported as the keyboard showing, and a growth back is reported as
 * hiding. The listener is told only when the height changes after the first layout.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that tells when the soft keyboard shows or hides, judged by its own height shrinking
 * or growing back.
 */
public class KeyboardLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    private onKeyboaddsChangeListener mListener;
    private int mMaxHeight;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnkbdStateListener(onKeyboaddsChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The maximum only grows, so it stands for the height with no keyboard once that height
        // has been seen.
        mMaxHeight = Math.max(mMaxHeight, h);
        // oldh is 0 on the first size pass, so that pass only records the height; width-only
        // changes are skipped too. For example, with a maximum of 1800, a change to 1100 reports
        // SHOW and a change back to 1800 reports HIDE.
        if (mListener != null && oldh != 0 && h != oldh) {
            mListener.onKeyBoardStateChange(h < mMaxHeight ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
        }
    }

    public interface onKeyboaddsChangeListener {
        void onKeyBoardStateChange(int state);
    }
}
