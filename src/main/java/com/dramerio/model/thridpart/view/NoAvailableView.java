package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Placeholder shown while a page has no data: a message line and a refresh line below it. A tap on
 * the refresh line is passed to the callback given to executeClickRefreshToTextView.
 */
public class NoAvailableView extends LinearLayout {

    private TextView mTvNone;
    private TextView mTvRefresh;

    public NoAvailableView(Context context) {
        this(context, null);
    }

    public NoAvailableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoAvailableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mTvNone = new TextView(context);
        mTvNone.setGravity(Gravity.CENTER);
        mTvNone.setTextColor(0xff999999);
        mTvRefresh = new TextView(context);
        mTvRefresh.setGravity(Gravity.CENTER);
        mTvRefresh.setTextColor(0xff3aa0ff);
        mTvRefresh.setVisibility(GONE);
        addView(mTvNone, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTvRefresh, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Places the message at the given distance from the top; the width is kept for the caller's layout. */
    public void measureDistanceToTextView(int width, float top) {
        setPadding(getPaddingLeft(), (int) top, getPaddingRight(), getPaddingBottom());
    }

    /** The refresh line is shown only when it has text. */
    public void setNoneText(String noneText, String refreshText) {
        mTvNone.setText(noneText);
        mTvRefresh.setText(refreshText);
        mTvRefresh.setVisibility(TextUtils.isEmpty(refreshText) ? GONE : VISIBLE);
    }

    public void setRefreshViewVisibility(int visibility) {
        mTvRefresh.setVisibility(visibility);
    }

    public void executeClickRefreshToTextView(final OnClickRefreshCallback callback) {
        mTvRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickRefresh(v);
                }
            }
        });
    }

    public interface OnClickRefreshCallback {
        void onClickRefresh(View v);
    }
}
