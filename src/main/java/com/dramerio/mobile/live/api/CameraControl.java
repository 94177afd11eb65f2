/*
 * Drives the device camera for a live session: start opens the camera chosen by mCameraId (back by
 * default) and sets the preview to the Live video size in NV21, with continuous video focus where
 * the camera supports it. It shows the preview on the Live surface and passes each preview frame
 * to Video.onPreviewFrame, which encodes it only while a Video encoder is started. stop detaches
 * the callback and releases the camera. start, switchCamera and toggleFlash test mCamera for null
 * to know whether a camera is open, and orientation and facing stay in fields so a later start
 * reuses them.
 */
package com.dramerio.mobile.live.api;

import android.hardware.Camera;

import com.dramerio.play.support.L;

import java.util.List;

/**
 * The camera of a live session: previews on the session's surface and hands every preview frame
 * (NV21, at the video size) to the video encoder.
 */
@SuppressWarnings("deprecation")
class CameraControl {

    private final Live mLive;
    private Camera mCamera;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int mDegrees;
    /**
     * Holds the torch state so toggleFlash can flip it; switchCamera resets it because the
     * previous camera's torch no longer applies.
     */
    private boolean mFlashOn;

    CameraControl(Live live) {
        mLive = live;
    }

    void start() {
        // Calling start twice keeps the open camera instead of opening a second one.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(Live.mVideoWidth, Live.mVideoHeight);
            parameters.setPreviewFormat(android.graphics.ImageFormat.NV21);
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            mCamera.setDisplayOrientation(mDegrees);
            mCamera.setPreviewDisplay(mLive.mSurfaceView.getHolder());
            mCamera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Video.onPreviewFrame(data);
                }
            });
            mCamera.startPreview();
        } catch (Exception e) {
            L.e("_dev", "camera start failed: " + e);
            // A failure part way through releases whatever was opened and leaves mCamera null, so
            // a later start can try again.
            stop();
        }
    }

    void stop() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Back to front or front to back; a running preview restarts on the other camera.
     */
    void switchCamera() {
        boolean running = mCamera != null;
        stop();
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        mFlashOn = false;
        if (running) {
            start();
        }
    }

    void toggleFlash() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return;
        }
        mFlashOn = !mFlashOn;
        parameters.setFlashMode(mFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
    }

    void setDisplayOrientation(int degrees) {
        mDegrees = degrees;
        if (mCamera != null) {
            mCamera.setDisplayOrientation(degrees);
        }
    }
}
