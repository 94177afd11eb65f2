/*
 * FrameLayout with no behaviour of its own beyond the three standard constructors; the controls it
 * holds and their layout come from its children and from FrameLayout.
 */
package com.dramerio.model.thridpart.view.videoviewplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the playback controls laid over the album player's video.
 */
public class UniversalMediaController extends FrameLayout {

    public UniversalMediaController(Context context) {
        super(context);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
