package com.dramerio.view.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The time axis of the playback bar that the finger slides; drawn as the play time view.
 */
public class StorePlayTimeSlideView extends StorePlayTimeView {

    public StorePlayTimeSlideView(Context context) {
        super(context);
    }

    public StorePlayTimeSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
