/*
 * The constructor builds a title that takes the spare width and two buttons at the end, reads
 * their texts from XML attributes, wires the taps and selects the left button. setLeftChecked is
 * the one place that keeps exactly one button selected and coloured. Taps select and then report
 * to the listener; setRightBtn selects without reporting.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title of a chart card (android:text) with two exclusive buttons at its end: the left one
 * (android:textOn) and the right one (android:textOff). A tap selects a button and reports it to the
 * CustomerItemViewClicklistener.
 */
public class ComItemTitleButton extends LinearLayout {

    protected TextView mTvTitle;
    protected TextView mBtnLeft;
    protected TextView mBtnRight;
    protected CustomerItemViewClicklistener mListener;

    public ComItemTitleButton(Context context) {
        this(context, null);
    }

    public ComItemTitleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComItemTitleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(0xff333333);
        mTvTitle.setTextSize(15);
        mBtnLeft = newButton(context);
        mBtnRight = newButton(context);
        // Width 0 with weight 1 makes the title fill the leftover space and pushes both buttons to
        // the end.
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mBtnLeft);
        addView(mBtnRight);
        // The order of this array sets the indices read below: 0 is the left text, 1 the right
        // text and 2 the title. Reordering it means changing those indices.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textOn, android.R.attr.textOff, android.R.attr.text});
        // getText returns null for an absent attribute, and that button then shows no text.
        mBtnLeft.setText(a.getText(0));
        mBtnRight.setText(a.getText(1));
        mTvTitle.setText(a.getText(2));
        a.recycle();
        mBtnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes before the listener runs, and it changes even when no
                // listener is set.
                setLeftChecked(true);
                if (mListener != null) {
                    mListener.clickLeftBtn();
                }
            }
        });
        mBtnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLeftChecked(false);
                if (mListener != null) {
                    mListener.clickRightBtn();
                }
            }
        });
        // The view starts with the left button selected, and nothing is reported.
        setLeftChecked(true);
    }

    private TextView newButton(Context context) {
        TextView tv = new TextView(context);
        // pad is 8dp in pixels: at density 2 it is 16 px, giving 16/8 px padding and a 96 px
        // (48dp) minimum size.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setGravity(Gravity.CENTER);
        // a key a finger's size (48dp)
        tv.setMinWidth(pad * 6);
        tv.setMinHeight(pad * 6);
        return tv;
    }

    protected void setLeftChecked(boolean left) {
        mBtnLeft.setSelected(left);
        mBtnRight.setSelected(!left);
        // The selected button is blue and the other gray; the selected state is also set for any
        // selector background.
        mBtnLeft.setTextColor(left ? 0xff3aa0ff : 0xff999999);
        mBtnRight.setTextColor(left ? 0xff999999 : 0xff3aa0ff);
    }

    public void setCustomerItemViewClicklistener(CustomerItemViewClicklistener listener) {
        mListener = listener;
    }

    /** Selects the right button when rightChecked, the left one otherwise, without reporting. */
    public void setRightBtn(boolean rightChecked) {
        setLeftChecked(!rightChecked);
    }

    public void showRight(boolean show) {
        // Hiding the right button does not change which button is selected.
        mBtnRight.setVisibility(show ? VISIBLE : GONE);
    }

    public interface CustomerItemViewClicklistener {
        void clickLeftBtn();

        void clickRightBtn();
    }
}
