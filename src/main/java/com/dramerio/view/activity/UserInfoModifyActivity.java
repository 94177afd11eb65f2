/*
 * Edits the signed-in user's profile and saves it through CUserManager. The avatar follows a chain
 * of activity results: a click opens the popup, and the popup starts the camera or the album
 * picker. onActivityResult then hands the picture to the cropper, and the cropper's answer becomes
 * mAvatar. mHeaderFile carries the camera's target path across that chain and is kept in the saved
 * instance state, since the activity can be recreated while the camera is open. Saving sends the
 * fields and updates the cached user info only after the service accepts.
 */
package com.dramerio.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.F;
import com.frame.lib.utils.FileProviderUtils;
import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityUserinfoModifyBinding;
import com.dramerio.library.view.databinding.PopupViewModifyheaderBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IUserEditCallback;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.view.utils.IntentAction;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's own details: the avatar (taken with the camera or chosen from the album,
 * cut and uploaded by UserCropperActivity), the name, the phone and the e-mail. Saving sends them
 * to the service, keeps them as the user's info and answers RESULT_OK, so the "me" tab shows them.
 */
public class UserInfoModifyActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private ActivityUserinfoModifyBinding mBinding;
    private PopupViewModifyheaderBinding mHeaderBinding;
    /**
     * Built on first use by showHeaderPopup and then reused. onClick dismisses it for every click
     * that is not on the avatar views, and only the popup's views send such clicks, so it exists
     * by then.
     */
    private PopupWindow mHeaderPopup;
    /** Where the camera writes the picture. */
    private File mHeaderFile;
    /** The avatar's address: the user's own until a new picture is uploaded. */
    private String mAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUserinfoModifyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        IUserInfo info = AppMgrUtils.getInstance().getUserInfo();
        mAvatar = info.getAvatar();
        // Restores the camera's target after recreation, so the camera result can still find the
        // picture it wrote.
        if (savedInstanceState != null && savedInstanceState.getString("header_file") != null) {
            mHeaderFile = new File(savedInstanceState.getString("header_file"));
        }
        // The fields start from the cached user info, so a save without edits sends the same
        // values back.
        mBinding.modifyName.setText(info.getRealName());
        mBinding.modifyPhone.setText(info.getMobile());
        mBinding.modifyEmail.setText(info.getEmail());
        ImageLoaderUtils.getUniversalImageloader(this, mAvatar, mBinding.modifyHead);
        mBinding.modifyHead.setOnClickListener(this);
        mBinding.tvHead.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mHeaderFile != null) {
            outState.putString("header_file", mHeaderFile.getAbsolutePath());
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.user_info_title);
        txtRight.setText(R.string.user_info_save);
        txtRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The avatar image and its label both open the source popup. Every other click comes from
        // the popup itself, which is closed first.
        if (id == R.id.modify_head || id == R.id.tv_head) {
            showHeaderPopup();
            return;
        }
        mHeaderPopup.dismiss();
        // Cancel and the outside area match neither branch, so for them closing the popup is all
        // that happens.
        if (id == R.id.tv_modify_camera) {
            // Each shot gets a fresh file name from DateUtils, so an earlier picture is not
            // overwritten.
            mHeaderFile = new File(F.getScreenShotFile(), DateUtils.getInstance().createTimeStrFileName() + ".jpg");
            // onActivityResult later reads the picture's path from mHeaderFile rather than from
            // the result intent.
            startActivityForResult(FileProviderUtils.getImageCaptureIntent(this, mHeaderFile), IntentAction.CODE.USER_CAMERA);
        } else if (id == R.id.tv_modify_photo) {
            // The album picker answers the chosen image's content URI through getData().
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, IntentAction.CODE.USER_PHOTO);
        }
    }

    /** The avatar's sources: camera, album, cancel (a tap outside cancels too). */
    private void showHeaderPopup() {
        if (mHeaderPopup == null) {
            mHeaderBinding = PopupViewModifyheaderBinding.inflate(getLayoutInflater());
            mHeaderPopup = new PopupWindow(mHeaderBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            mHeaderPopup.setBackgroundDrawable(new ColorDrawable(0x80000000));
            mHeaderBinding.tvModifyCamera.setOnClickListener(this);
            mHeaderBinding.tvModifyPhoto.setOnClickListener(this);
            mHeaderBinding.tvModifyCancel.setOnClickListener(this);
            mHeaderBinding.tvModifyOutside.setOnClickListener(this);
        }
        // The popup fills the window with a translucent background. Because it was created
        // focusable, it takes key events such as back.
        mHeaderPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled pickers, cameras and croppers all stop here, leaving the avatar unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // One cropper intent serves both sources: crop_type names the source, and the picture goes
        // as crop_uri for the album or crop_path for the camera.
        Intent cropper = ActivityStackUtils.setPackageName(new Intent(IntentAction.ACTION.USER_CROPPER), this);
        // An album result without a URI is ignored.
        if (requestCode == IntentAction.CODE.USER_PHOTO && data != null && data.getData() != null) {
            startActivityForResult(cropper.putExtra("crop_type", IntentAction.CODE.USER_PHOTO).putExtra("crop_uri", data.getData()),
                    IntentAction.CODE.USER_CROPPER);
        } else if (requestCode == IntentAction.CODE.USER_CAMERA) {
            startActivityForResult(cropper.putExtra("crop_type", IntentAction.CODE.USER_CAMERA).putExtra("crop_path", mHeaderFile.getAbsolutePath()),
                    IntentAction.CODE.USER_CROPPER);
        } else if (requestCode == IntentAction.CODE.USER_CROPPER && data != null) {
            // The cropper answers the uploaded picture's address.
            mAvatar = data.getStringExtra("crop_uri");
            // Shows the new avatar at once; it is sent to the service only when the user saves.
            ImageLoaderUtils.getUniversalImageloader(this, mAvatar, mBinding.modifyHead);
        }
    }

    @Override
    public void onTitleBarClickRight(View v) {
        // The fields are trimmed before sending, and the same trimmed values are cached on
        // success, so the stored info matches what the service received.
        final String realName = mBinding.modifyName.getText().toString().trim();
        final String mobile = mBinding.modifyPhone.getText().toString().trim();
        final String email = mBinding.modifyEmail.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("realname", realName);
        params.put("mobile", mobile);
        params.put("email", email);
        // An empty mAvatar leaves the avatar key out of the request rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(mAvatar)) {
            params.put("avatar", mAvatar);
        }
        // The loading overlay stays until one of the two callbacks hides it.
        showViewStubLoading();
        CUserManager.getInstance(this).requestEditSelf(params, new IUserEditCallback<Void>() {
            @Override
            public void onUserEditSuccess(Void data) {
                hideViewStubLoading();
                // The cache changes only here, after success. A failure leaves both the fields on
                // screen and the cached info untouched, so the user can save again.
                IUserInfo info = AppMgrUtils.getInstance().getUserInfo();
                info.setRealName(realName);
                info.setMobile(mobile);
                info.setEmail(email);
                info.setAvatar(mAvatar);
                // The avatar is also set on AppMgrUtils directly, and the whole info object is
                // stored again through addUserInfo.
                AppMgrUtils.getInstance().setAvatar(mAvatar);
                CUserManager.getInstance(UserInfoModifyActivity.this).addUserInfo(info);
                Toast.makeText(UserInfoModifyActivity.this, R.string.user_info_success, Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onUserEditFailed(VolleyEntity error) {
                hideViewStubLoading();
                Toast.makeText(UserInfoModifyActivity.this, R.string.user_info_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
