/*
 * Horizontal, vertically centred row assembled in code: an optional icon, a title, and a value
 * text that fills the remaining width and is right-aligned. The three attributes are read once in
 * the constructor. After that the value is replaced through setText, and subclasses reach the
 * children through the protected fields.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a settings-like list: an icon (android:src), a title (android:title) and a value text
 * (android:text) on the right.
 */
public class UserListItemView extends LinearLayout {

    protected ImageView mIvIcon;
    protected TextView mTvTitle;
    protected TextView mTvText;

    public UserListItemView(Context context) {
        this(context, null);
    }

    public UserListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Default padding is 12dp on every side (24px at density 2). It is applied only when the
        // layout gave neither left nor top padding.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            setPadding(pad, pad, pad, pad);
        }
        mIvIcon = new ImageView(context);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(0xff333333);
        mTvTitle.setTextSize(15);
        mTvText = new TextView(context);
        mTvText.setTextColor(0xff999999);
        mTvText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = pad;
        addView(mIvIcon, lp);
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the value text all the space left after the icon and title,
        // so its END gravity pushes it to the right edge.
        addView(mTvText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.src, android.R.attr.text, android.R.attr.title});
        mIvIcon.setImageDrawable(a.getDrawable(0));
        // Without android:src the icon is GONE, so neither it nor its right margin takes space,
        // and the title starts at the padding.
        mIvIcon.setVisibility(a.hasValue(0) ? VISIBLE : GONE);
        mTvText.setText(a.getText(1));
        mTvTitle.setText(a.getText(2));
        a.recycle();
    }

    public void setText(String text) {
        mTvText.setText(text);
    }

    /** Lets the row grow with a value of several lines instead of keeping a fixed height. */
    public void measureLayoutHeight() {
        // The row must already have layout params, from being inflated or added to a parent,
        // because getLayoutParams() is dereferenced here.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }
}
