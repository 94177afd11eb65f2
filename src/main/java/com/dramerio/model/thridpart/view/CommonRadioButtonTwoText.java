package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button of the picture-type tabs; its text may hold two lines.
 */
public class CommonRadioButtonTwoText extends AppCompatRadioButton {

    public CommonRadioButtonTwoText(Context context) {
        super(context);
    }

    public CommonRadioButtonTwoText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRadioButtonTwoText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
