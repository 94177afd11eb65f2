/*
 * A bottom sheet with camera, album, cancel and outside options. Showing it dims the activity to
 * 0.4 alpha, and any dismissal restores full alpha through the dismiss listener. A tap on any
 * option first hides the sheet. The camera and album options then start an activity for a result.
 * Cancel and outside start nothing.
 */
package com.dramerio.model.event.view.popuw;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.frame.lib.utils.FileProviderUtils;
import com.dramerio.model.event.databinding.PopupCamearPhotoBinding;
import com.dramerio.model.thridpart.popup.BasePopupWindow;

import java.io.File;

/**
 * Bottom pop-up offering to take a picture or pick one from the album. The answer comes back to
 * the activity's onActivityResult: request 5 for the camera, which writes into the header file set
 * with setmHeaderFile, and request 4 for the album, with the picked picture's URI as data.
 */
public class ModifyHeaderPopupWindow extends BasePopupWindow implements View.OnClickListener {

    public static final int REQUEST_PHOTO = 4;
    public static final int REQUEST_CAMERA = 5;

    private final PopupCamearPhotoBinding binding;
    private File mHeaderFile;

    public ModifyHeaderPopupWindow(Activity context) {
        super(context);
        binding = PopupCamearPhotoBinding.inflate(LayoutInflater.from(context));
        mViewContent = binding.getRoot();
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The window is given the full display size, so its content covers the whole screen while
        // it is shown.
        makePopupWindow(metrics.widthPixels, metrics.heightPixels, true);
        // Runs on every dismissal, including ones not made through hidePopupWindow, so the
        // activity is never left dimmed.
        mPopupWindow.setOnDismissListener(() -> backgroundAlpaha(mContext, 1f));
        binding.tvModifyCamera.setOnClickListener(this);
        binding.tvModifyPhoto.setOnClickListener(this);
        binding.tvModifyCancel.setOnClickListener(this);
        binding.tvModifyOutside.setOnClickListener(this);
    }

    public void setmHeaderFile(File headerFile) {
        mHeaderFile = headerFile;
    }

    @Override
    public void showPopupWindow() {
        // A second show while already showing is ignored, so the dimming is not applied twice.
        if (mPopupWindow == null || mPopupWindow.isShowing()) return;
        backgroundAlpaha(mContext, 0.4f);
        mPopupWindow.showAtLocation(mViewContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void hidePopupWindow() {
        // Hiding an unshown sheet does nothing.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) return;
        backgroundAlpaha(mContext, 1f);
        mPopupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The sheet is hidden before the next activity starts, whichever option was tapped.
        hidePopupWindow();
        Activity activity = (Activity) mContext;
        try {
            if (v.getId() == binding.tvModifyCamera.getId()) {
                // mHeaderFile is read only here, so setmHeaderFile has to be called before the
                // camera option is tapped.
                activity.startActivityForResult(FileProviderUtils.getImageCaptureIntent(activity, mHeaderFile), REQUEST_CAMERA);
            } else if (v.getId() == binding.tvModifyPhoto.getId()) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.startActivityForResult(intent, REQUEST_PHOTO);
            }
        } catch (Exception e) {
            // If the camera or album activity cannot be started, the error is only printed, and
            // the sheet stays hidden with no result delivered.
            e.printStackTrace();
        }
    }
}
