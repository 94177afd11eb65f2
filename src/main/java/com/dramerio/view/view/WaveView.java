package com.dramerio.view.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sound wave of the camera's sound-wave network setup; the shared wave view does the work.
 */
public class WaveView extends com.dramerio.model.thridpart.view.WaveView {

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
