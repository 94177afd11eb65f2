/*
 * Shows a camera view for still photos and hands each captured picture to the hosting
 * picture-selection activity. initUI binds the view and applies the activity's add limit.
 * initListener makes the left button close the activity and routes each capture to a saved JPEG
 * that is passed to activity.addPhoto. The preview follows the fragment lifecycle: onResume
 * restarts it only when the camera permission is held, otherwise it asks through EasyPermissions
 * under request code 105, and a grant resumes the view and opens the camera on a background
 * thread.
 */
package com.dramerio.evaluation.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.BUtils;
import com.library.camera.CameraInterface;
import com.library.camera.JCameraView;
import com.library.camera.listener.ClickListener;
import com.library.camera.listener.JCameraListener;
import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.ViewUtils;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SucaiPaizhaoFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Set in initUI by casting the host, so this fragment must live inside
     * KpSelectPictureActivity; captureSuccess and resetCanAddPhoto read it and so depend on initUI
     * having run first.
     */
    KpSelectPictureActivity activity;
    private JCameraView jCameraView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sucai_paizhao;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        activity = (KpSelectPictureActivity) getActivity();
        jCameraView = (JCameraView) v.findViewById(R.id.jcameraview);
        // capture-only mode
        jCameraView.setFeatures(257);
        jCameraView.setTip("");
        // Must come after both activity and jCameraView are assigned above, since it reads the
        // first and writes to the second.
        resetCanAddPhoto();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                getActivity().finish();
            }
        });
        // Captured JPEGs in captureSuccess are written into this same directory.
        jCameraView.setSaveVideoPath(F.getKpScreenShotFile().getAbsolutePath());
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
            }

            @Override
            public void captureSuccess(Bitmap bitmap) {
                Log.i("JCameraView", "bitmap = " + bitmap.getWidth());
                // The file name is the time-based string plus a fixed suffix, so a base of "X"
                // gives "X_jcamera.jpg" inside the screenshot directory.
                String jpgStr = DateUtils.getInstance().createTimeStrFileName();
                jpgStr += "_jcamera.jpg";
                File jpg = F.createNewFile(F.getKpScreenShotFile(), jpgStr);
                BUtils.storePic(bitmap, jpg.getAbsolutePath(), false);
                KpSelectPictureActivity.SelectPictureAdapter.PictureBean pictureBean = new KpSelectPictureActivity.SelectPictureAdapter.PictureBean();
                pictureBean.pictureFile = jpg.getAbsolutePath();
                // Only the image path is set on the bean, with no video path, which marks the
                // entry as a still photo for the activity.
                activity.addPhoto(pictureBean);
                // Restarts the preview after the capture so the next photo can be taken without
                // leaving the screen.
                jCameraView.onResume();
            }
        });
    }

    /**
     * The view only knows the flag and message passed here, so this must be re-run whenever
     * activity.canAddPhoto() may have changed; the message is formatted with activity.maxNum.
     */
    public void resetCanAddPhoto() {
        jCameraView.setCanAddPhoto(activity.canAddPhoto(), getString(R.string.evaluation_xdtnew23, activity.maxNum));
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("pictrace", "paizhao-----------onstart---------");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("pictrace", "paizhao-----------onresume---------");
        // Returning early keeps the preview from starting without permission; onPermissionsGranted
        // resumes it instead once request 105 succeeds.
        if (!EasyPermissions.hasPermissions(getActivity(), "android.permission.CAMERA")) {
            checkPermission(getString(R.string.evaluation_str37), 105, "android.permission.CAMERA");
            return;
        }
        jCameraView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("pictrace", "paizhao-----------onPause---------");
        jCameraView.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("pictrace", "paizhao-----------onDetach---------");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i("pictrace", "paizhao-----------onAttach---------");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("pictrace", "paizhao-----------onDestroyView---------");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("pictrace", "paizhao-----------onStop---------");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets EasyPermissions sort the result and call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        if (requestCode == 105) {
            jCameraView.onResume();
            // The camera is opened on a new thread so the UI thread is not blocked.
            new Thread() {
                @Override
                public void run() {
                    CameraInterface.getInstance().doOpenCamera(jCameraView);
                }
            }.start();
        }
    }

    private void checkPermission(String denyMsg, int permissionsTag, String... neededPermissions) {
        EasyPermissions.requestPermissions(this, denyMsg, permissionsTag, neededPermissions);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        L.i("permtrace", "onPermissionsDenied");
        // Only request 105 is handled; denials under any other code are just logged.
        if (requestCode == 105) {
            ViewUtils.showPermissionToast(getActivity(), getString(R.string.evaluation_str1));
        }
    }
}
