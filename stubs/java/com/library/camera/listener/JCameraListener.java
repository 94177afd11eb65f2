// Stand-in for com.library.camera (camera capture SDK, not served): told a taken photo or recorded clip.
package com.library.camera.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
