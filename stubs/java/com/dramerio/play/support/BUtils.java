// Stand-in for the camera-video SDK (com.dramerio.play): bitmap helper.
package com.dramerio.play.support;

import android.graphics.Bitmap;

public class BUtils {

    /**
     * A copy of bitmap scaled to width x height.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
