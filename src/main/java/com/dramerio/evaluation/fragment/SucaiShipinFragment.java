/*
 * Records videos through a camera view and passes each one to the hosting picture-selection
 * activity as an entry holding the video path plus a JPEG of its first frame. initUI binds and
 * configures the view, reads a flag from the launching intent and applies the activity's add
 * limit. initListener wires the left button and the recording callback. Permissions come in two
 * steps: onResume needs both camera and microphone, and if either is missing it asks for the
 * camera under code 105. A grant of 105 then asks for the microphone under code 114, and only a
 * grant of 114 resumes the preview. A denial of either request shows its own toast.
 */
package com.dramerio.evaluation.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.BUtils;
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

public class SucaiShipinFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    KpSelectPictureActivity activity;
    /**
     * Read from the "extra_isHasVideo" intent extra in initUI; false when the extra is absent.
     */
    boolean hasVideo;
    private JCameraView jCameraView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sucai_shipin;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        activity = (KpSelectPictureActivity) getActivity();
        jCameraView = (JCameraView) v.findViewById(R.id.jcameraview);
        jCameraView.setTypeFlash(35);
        // record-only mode
        jCameraView.setFeatures(258);
        jCameraView.setTip("");
        // getActivity() is used directly here, so the fragment must already be attached when
        // initUI runs.
        hasVideo = getActivity().getIntent().getBooleanExtra("extra_isHasVideo", false);
        resetCanAddPhoto();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                getActivity().finish();
                // After finishing the activity, the preview is also paused and any recording is
                // stopped on the view.
                jCameraView.onPause();
                jCameraView.stopVideo();
            }
        });
        jCameraView.setSaveVideoPath(F.getKpScreenShotFile().getAbsolutePath());
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // url is the recorded video's path; firstFrame is saved with the same time-based
                // naming as photos, e.g. base "X" gives "X_jcamera.jpg".
                Log.i("JCameraView", "url = " + url);
                String jpgStr = DateUtils.getInstance().createTimeStrFileName();
                jpgStr += "_jcamera.jpg";
                File jpg = F.createNewFile(F.getKpScreenShotFile(), jpgStr);
                BUtils.storePic(firstFrame, jpg.getAbsolutePath(), false);

                KpSelectPictureActivity.SelectPictureAdapter.PictureBean pictureBean = new KpSelectPictureActivity.SelectPictureAdapter.PictureBean();
                pictureBean.pictureFile = jpg.getAbsolutePath();
                // Setting videoFile alongside pictureFile is what distinguishes a video entry from
                // a photo entry, with the JPEG serving as its preview image.
                pictureBean.videoFile = url;
                activity.addPhoto(pictureBean);
                // Restarts the preview after a recording so another can be made.
                jCameraView.onResume();
            }

            @Override
            public void captureSuccess(Bitmap bitmap) {
            }
        });
    }

    public void resetCanAddPhoto() {
        // Unlike the photo fragment, the message takes no format argument such as the maximum
        // count.
        jCameraView.setCanAddPhoto(activity.canAddPhoto(), getString(R.string.evaluation_xdtnew22));
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("pictrace", "shipin-----------onstart---------");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("pictrace", "shipin-----------onresume---------");
        // Both permissions are checked, but the request chain starts with only the camera; the
        // microphone is asked for after that grant.
        if (!EasyPermissions.hasPermissions(getActivity(), "android.permission.CAMERA", "android.permission.RECORD_AUDIO")) {
            checkPermission(getString(R.string.evaluation_str37), 105, "android.permission.CAMERA");
            return;
        }
        // Reached only when both camera and microphone are already held.
        jCameraView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.i("pictrace", "shipin-----------onPause---------");
        jCameraView.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("pictrace", "shipin-----------onDetach---------");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i("pictrace", "shipin-----------onAttach---------");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("pictrace", "shipin-----------onDestroyView---------");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("pictrace", "shipin-----------onStop---------");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        L.i("permtrace", "onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        L.i("permtrace", "onPermissionsGranted");
        // A camera grant does not resume the preview yet; it moves on to the microphone request
        // under code 114.
        if (requestCode == 105) {
            // camera granted, now ask for the microphone
            String mP2 = "android.permission.RECORD_AUDIO";
            String mP1 = "android.permission.RECORD_AUDIO";
            checkPermission(getString(R.string.evaluation_xdt_75), 114, mP1, mP2);
        } else if (requestCode == 114) {
            // The preview is resumed only once the microphone request succeeds.
            jCameraView.onResume();
        }
    }

    private void checkPermission(String denyMsg, int permissionsTag, String... neededPermissions) {
        EasyPermissions.requestPermissions(this, denyMsg, permissionsTag, neededPermissions);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        L.i("permtrace", "onPermissionsDenied");
        // Each request code shows its own message, so the user can see which permission was
        // refused.
        if (requestCode == 105) {
            ViewUtils.showPermissionToast(getActivity(), getString(R.string.evaluation_str1));
        } else if (requestCode == 114) {
            ViewUtils.showPermissionToast(getActivity(), getString(R.string.evaluation_xdt_78));
        }
    }
}
