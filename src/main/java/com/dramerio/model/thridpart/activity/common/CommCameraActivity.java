package com.dramerio.model.thridpart.activity.common;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.frame.lib.log.F;
import com.frame.lib.utils.BUtils;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.library.camera.JCameraView;
import com.library.camera.listener.ClickListener;
import com.library.camera.listener.JCameraListener;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Full-screen camera: takes a photo ("EXTRA_STATE_CAPTURE") and/or records a clip
 * ("BUTTON_STATE_RECORDER"). The result: "isPhoto", "photoUrl" (the JPEG, for a clip its first
 * frame) and, for a clip, "videoUrl".
 */
public class CommCameraActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    public static final String EXTRA_STATE_CAPTURE = "EXTRA_STATE_CAPTURE";
    public static final String BUTTON_STATE_RECORDER = "BUTTON_STATE_RECORDER";

    /** JCameraView features: capture only, record only, both. */
    private static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    private static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    private static final int BUTTON_STATE_BOTH = 0x103;
    private static final int REQUEST_PERMISSION = 105;

    private JCameraView mCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCameraView = new JCameraView(this);
        setContentView(mCameraView);

        boolean capture = getIntent().getBooleanExtra(EXTRA_STATE_CAPTURE, true);
        boolean record = getIntent().getBooleanExtra(BUTTON_STATE_RECORDER, false);
        mCameraView.setFeatures(capture && record ? BUTTON_STATE_BOTH
                : (record ? BUTTON_STATE_ONLY_RECORDER : BUTTON_STATE_ONLY_CAPTURE));
        mCameraView.setSaveVideoPath(F.getKpScreenShotFile().getAbsolutePath());
        mCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        mCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                Intent intent = new Intent();
                intent.putExtra("isPhoto", true);
                intent.putExtra("photoUrl", savePicture(bitmap));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                Intent intent = new Intent();
                intent.putExtra("isPhoto", false);
                intent.putExtra("videoUrl", url);
                intent.putExtra("photoUrl", savePicture(firstFrame));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private String savePicture(Bitmap bitmap) {
        File file = new File(F.getKpScreenShotFile(), System.currentTimeMillis() + "_jcamera.jpg");
        BUtils.storePic(bitmap, file.getAbsolutePath(), false);
        return file.getAbsolutePath();
    }

    private String[] getPermissions() {
        if (getIntent().getBooleanExtra(BUTTON_STATE_RECORDER, false)) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        }
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (EasyPermissions.hasPermissions(this, getPermissions())) {
            mCameraView.onResume();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.comm_permission_camera_tip), REQUEST_PERMISSION, getPermissions());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (EasyPermissions.hasPermissions(this, getPermissions())) {
            mCameraView.onResume();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        finish();
    }
}
