/*
 * Builds a horizontal, vertically centred row in code: a grey 16 sp title that takes the spare
 * width, then the info icon, then the info text. The title and icon come from android:text and
 * android:src in XML and can later be changed through the setters. The icon starts hidden, and it
 * stays hidden until showInfoIcon(true) is called.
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
 * Title row of a home-page module: the title (android:text) on the left, an info text and an info
 * icon (android:src) on the right.
 */
public class HomeModuleItemTitleView extends LinearLayout {

    private TextView mTvTitle;
    private TextView mTvInfo;
    private ImageView mIvInfo;

    public HomeModuleItemTitleView(Context context) {
        this(context, null);
    }

    public HomeModuleItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeModuleItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(0xff333333);
        mTvTitle.setTextSize(16);
        mTvInfo = new TextView(context);
        mTvInfo.setTextColor(0xff999999);
        mTvInfo.setGravity(Gravity.END);
        mIvInfo = new ImageView(context);
        // The icon stays GONE even when android:src gives it an image, since setting the drawable
        // later does not change visibility.
        mIvInfo.setVisibility(GONE);
        // Width 0 with weight 1 lets the title fill the spare width and pushes the icon and info
        // text to the right end; the icon is added first, so it sits left of the info text.
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mIvInfo);
        addView(mTvInfo);
        // Index 0 of the result is android:src and index 1 is android:text, in the order of this
        // array; with null attrs (the code-only constructor) nothing is defined, so the drawable
        // and text read as null.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        mIvInfo.setImageDrawable(a.getDrawable(0));
        mTvTitle.setText(a.getText(1));
        // The TypedArray is recycled once both values are read; it must not be used after this.
        a.recycle();
    }

    public void setText(String title) {
        mTvTitle.setText(title);
    }

    public void setInfoText(String info) {
        mTvInfo.setText(info);
    }

    public void showInfoIcon(boolean show) {
        mIvInfo.setVisibility(show ? VISIBLE : GONE);
    }
}
