/*
 * Gives SlipButton the setter names setChecked and setOnChangedListener, each forwarding to
 * SlipButton's setCheck or SetOnChangedListener, so callers can use either name; the three
 * constructors pass their arguments straight to SlipButton.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * SlipButton under the setter names of the local-storage pages.
 */
public class ComSlipButton extends SlipButton {

    public ComSlipButton(Context context) {
        super(context);
    }

    public ComSlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComSlipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChecked(boolean checked) {
        setCheck(checked);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        SetOnChangedListener(listener);
    }
}
