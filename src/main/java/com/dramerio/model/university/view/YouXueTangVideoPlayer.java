package com.dramerio.model.university.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

/**
 * The course video player: the standard player plus what the course video screen reads of it
 * (the layout to put the watermark on, whether the video has played to its end, its length).
 */
public class YouXueTangVideoPlayer extends JzvdStd {

    /**
     * Length of the video in milliseconds, known once playback has reported progress.
     */
    public long allTime;

    public YouXueTangVideoPlayer(Context context) {
        super(context);
    }

    public YouXueTangVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getLayout() {
        return this;
    }

    public boolean isAutoComlete() {
        return state == STATE_AUTO_COMPLETE;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        allTime = duration;
    }
}
