package com.dramerio.evaluation.utils;

import android.graphics.Bitmap;

/**
 * Hands the evaluation screen a picture of the video being evaluated remotely.
 */
public interface KPStartShotPicIF {
    /**
     * @return the current frame, or null when none can be taken
     */
    Bitmap onShotPic();
}
