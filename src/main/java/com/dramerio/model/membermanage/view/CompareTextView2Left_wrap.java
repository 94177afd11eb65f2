package com.dramerio.model.membermanage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dramerio.model.membermanage.R;

/**
 * A left-aligned, wrapping CompareTextView2 of the overview cards. Where a figure cannot be
 * counted the card shows a tip instead, in the given colour: no passing / entrance device (gdsb),
 * no stay device (ldsb), no try-on device (scklsb), members not enabled (daodianhuiyuan).
 */
public class CompareTextView2Left_wrap extends CompareTextView2 {

    public CompareTextView2Left_wrap(Context context) {
        super(context);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public CompareTextView2Left_wrap(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public void setGdsbTipV2(int color) {
        setTip(R.string.gkfx_tip_gdsb, color);
    }

    public void setLdsbTipV2(int color) {
        setTip(R.string.gkfx_tip_ldsb, color);
    }

    public void setScklsbTipV2(int color) {
        setTip(R.string.gkfx_tip_scklsb, color);
    }

    public void setDaodianhuiyuanTipV2(int color) {
        setTip(R.string.gkfx_tip_daodianhuiyuan, color);
    }

    private void setTip(int textRes, int color) {
        setTextColor(color);
        setText(textRes);
    }
}
