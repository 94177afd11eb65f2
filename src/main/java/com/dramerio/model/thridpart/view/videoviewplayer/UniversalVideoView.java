/*
 * Adds nothing to the platform VideoView beyond its three constructors, so playback, sizing and
 * media controls all behave as in VideoView.
 */
package com.dramerio.model.thridpart.view.videoviewplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view of the album player page.
 */
public class UniversalVideoView extends VideoView {

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
