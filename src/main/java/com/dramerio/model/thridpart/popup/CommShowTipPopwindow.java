/*
 * Bubble pop-up built entirely in code. A white-text TextView on a rounded, mostly opaque black
 * background is its whole content, and showPopupWindow swaps in the text and places the bubble
 * under or over the anchor.
 */
package com.dramerio.model.thridpart.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Explanation bubble shown next to the tapped question-mark icon; a touch anywhere closes it.
 */
public class CommShowTipPopwindow extends PopupWindow {
    private final Context mContext;
    private final TextView mTvTip;

    public CommShowTipPopwindow(Context context) {
        super(context);
        mContext = context;
        mTvTip = new TextView(context);
        int padding = dp(10);
        mTvTip.setPadding(padding, padding, padding, padding);
        mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvTip.setTextColor(Color.WHITE);
        // Capped at seven tenths of the screen width, so long tips wrap instead of running to the
        // edge.
        mTvTip.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 7 / 10);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xcc000000);
        bg.setCornerRadius(dp(4));
        mTvTip.setBackground(bg);
        mTvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mTvTip);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a non-null background, so a touch outside or the
        // back key dismisses it; the click listener above covers taps on the bubble itself.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates; for example, 10 dp at density 2.75 gives 27.5,
        // stored as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * @param anchor  the tapped view
     * @param tip     text to show
     * @param isAbove shows the bubble above the view instead of below
     */
    public void showPopupWindow(View anchor, String tip, boolean isAbove) {
        mTvTip.setText(tip);
        if (isAbove) {
            // The tip is measured before showing because an unshown view has no height yet. The
            // offset of minus the anchor height minus the tip height, for example -40 - 60 = -100,
            // lifts the bubble so its bottom meets the anchor's top.
            mTvTip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            showAsDropDown(anchor, 0, -anchor.getHeight() - mTvTip.getMeasuredHeight());
        } else {
            showAsDropDown(anchor);
        }
    }
}
