package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap toggles it and reports the new
 * state to the OnChangedListener; setCheck changes it without reporting.
 */
public class SlipButton extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;
    private OnChangedListener mListener;

    public SlipButton(Context context) {
        this(context, null);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawn inside the padding: a padded switch takes taps on a larger area than its track
        float l = getPaddingLeft(), t = getPaddingTop();
        float w = getWidth() - getPaddingRight(), h = getHeight() - getPaddingBottom(), r = (h - t) / 2;
        mPaint.setColor(!isEnabled() ? 0xffe0e0e0 : mChecked ? 0xff4cd964 : 0xffd0d0d0);
        canvas.drawRoundRect(l, t, w, h, r, r, mPaint);
        mPaint.setColor(0xffffffff);
        canvas.drawCircle(mChecked ? w - r : l + r, t + r, r - 2, mPaint);
    }

    @Override
    public boolean performClick() {
        mChecked = !mChecked;
        invalidate();
        if (mListener != null) {
            mListener.OnChanged(mChecked);
        }
        return super.performClick();
    }

    public void setCheck(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void SetOnChangedListener(OnChangedListener listener) {
        mListener = listener;
    }

    public interface OnChangedListener {
        void OnChanged(boolean checkState);
    }
}
