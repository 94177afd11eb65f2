package com.dramerio.model.membermanage.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dramerio.model.membermanage.R;

/**
 * A change against the comparison period: the text (e.g. "12.50%") after an up arrow in the rise
 * colour or a down arrow in the fall colour; setDefaultText shows a plain text (e.g. "--", "0%").
 */
public class CompareTextView extends AppCompatTextView {

    private static final int COLOR_UP = Color.parseColor("#F5635B");
    private static final int COLOR_DOWN = Color.parseColor("#77BF69");
    private static final int COLOR_DEFAULT = Color.parseColor("#999999");
    private static final int ARROW_SIZE_PX = 20;

    public CompareTextView(Context context) {
        super(context);
    }

    public CompareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(boolean up, String text) {
        setTextV2(up, text, COLOR_UP, COLOR_DOWN, ARROW_SIZE_PX, R.drawable.img_up_arrow_v2, R.drawable.img_down_arrow_v2);
    }

    /**
     * arrowSize is the arrow's width and height in pixels.
     */
    public void setTextV2(boolean up, String text, int upColor, int downColor, int arrowSize, int upArrowRes, int downArrowRes) {
        Drawable arrow = ContextCompat.getDrawable(getContext(), up ? upArrowRes : downArrowRes);
        if (arrow != null) {
            arrow.setBounds(0, 0, arrowSize, arrowSize);
        }
        setCompoundDrawables(arrow, null, null, null);
        setTextColor(up ? upColor : downColor);
        setText(text);
    }

    public void setDefaultText(String text) {
        setCompoundDrawables(null, null, null, null);
        setTextColor(COLOR_DEFAULT);
        setText(text);
    }
}
