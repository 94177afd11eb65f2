// Stand-in for com.library.camera (camera capture SDK, not served): the camera opener; no camera is opened here.
package com.library.camera;

public final class CameraInterface {

    private static final CameraInterface INSTANCE = new CameraInterface();

    private CameraInterface() {
    }

    public static CameraInterface getInstance() {
        return INSTANCE;
    }

    /** There is no camera SDK, so the view keeps its notice. */
    public void doOpenCamera(JCameraView view) {
    }
}
