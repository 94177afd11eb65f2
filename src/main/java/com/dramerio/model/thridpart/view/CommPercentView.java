/*
 * Builds its children in code and reads no XML attributes: a row with the two grey labels, then an
 * 8 dp high horizontal progress bar with a maximum of 100. setPercentView fills in the labels,
 * swaps in the bar's drawable and sets the fill, so it is called again whenever the shown values
 * change.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Two-part share bar: the left and right labels over a horizontal bar whose filled part is the
 * left share in percent.
 */
public class CommPercentView extends LinearLayout {

    private TextView mTvLeft;
    private TextView mTvRight;
    private ProgressBar mProgressBar;

    public CommPercentView(Context context) {
        this(context, null);
    }

    public CommPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        mTvLeft = new TextView(context);
        mTvRight = new TextView(context);
        mTvLeft.setTextColor(0xff666666);
        mTvRight.setTextColor(0xff666666);
        // Width 0 with weight 1 gives the left label all the spare width, which pushes the right
        // label to the row's right end.
        row.addView(mTvLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(mTvRight);
        // The horizontal style is needed for setMax and setProgress to draw a filled bar rather
        // than a spinner.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        addView(row);
        // The 8 dp height is turned into pixels by the screen density, for example 8 × 3.0 = 24
        // px.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (8 * getResources().getDisplayMetrics().density)));
    }

    public void setPercentView(String left, String right, int progressDrawableRes, int progress) {
        mTvLeft.setText(left);
        mTvRight.setText(right);
        // The drawable is replaced on every call, so the colour can differ from one use to the
        // next; the id must name an existing drawable resource.
        mProgressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), progressDrawableRes));
        // The progress is a percent of the maximum of 100, so 40 fills 40% of the bar; ProgressBar
        // clamps values outside 0 to 100.
        mProgressBar.setProgress(progress);
    }
}
