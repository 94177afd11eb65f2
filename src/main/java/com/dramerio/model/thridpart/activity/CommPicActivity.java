/*
 * Shows an image from a passed URL and, when re-upload is enabled, lets the user replace it with a
 * camera shot or a gallery pick, uploads the result and hands the new URL back to the caller. The
 * re-upload button opens a full-screen popup, and each choice first checks its runtime permission
 * through EasyPermissions. If the permission has to be requested, a later grant resumes the same
 * action from onPermissionsGranted. Picked or captured files come back in onActivityResult, where
 * renderPicture decodes a downsampled, rotation-corrected bitmap. uploadPicToUPYunNew writes that
 * bitmap to a JPEG and makes sure UPYun settings are cached before upload sends it. A successful
 * upload may first go through a server face-quality check, then stores the URL in mUrl, which
 * activityFinish returns as EXTRA_PIC_URL in re-upload mode.
 */
package com.dramerio.model.thridpart.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.lib.log.F;
import com.frame.lib.log.L;
import com.frame.lib.utils.BUtils;
import com.frame.lib.utils.FileProviderUtils;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.thridpart.activity.common.CommCameraActivity;
import com.dramerio.model.thridpart.dialog.NotFaceDialog;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceQualityEntity;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.DeviceUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ViewUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.view.imgsel.ISNav;
import com.dramerio.model.view.imgsel.common.ImageLoader;
import com.dramerio.model.view.imgsel.config.ISListConfig;
import com.dramerio.model.view.photoview.PhotoView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The loading overlay comes from the base class: renderPicture shows it, and the upload,
 * config-fetch and face-check callbacks hide it once their request completes.
 */
public class CommPicActivity extends BaseViewStubActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private PhotoView civ_picture;
    private PopupWindow popupWindow;

    /**
     * Request codes for the gallery picker and the camera screen; onActivityResult passes both to
     * renderPicture, which uses the code to decide where the file path is read from.
     */
    public static final int REQUEST_EVENT_PHOTO = 1;
    public static final int REQUEST_EVENT_CAMERA = 2;

    /**
     * Permission request codes that onPermissionsGranted and onPermissionsDenied match to resume
     * the chosen action or show the matching toast.
     */
    private static final int CAMERA_PERMISSION = 105;
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION = 134;

    private TextView re_upload_tv;
    /**
     * EXTRA_PIC_URL is used in both directions: it carries the image to show on entry and the
     * uploaded URL in the result.
     */
    public static final String EXTRA_PIC_URL = "extra_pic_url";
    public static final String EXTRA_RE_UPLOAD = "extra_re_upload";
    public static final String EXTRA_CHECK_FACE = "extra_check_face";
    /**
     * The value of this extra is sent unchanged as the "detection" parameter of the face-quality
     * request.
     */
    public static final String EXTRA_DETECTION = "EXTRA_DETECTION";

    private boolean mReUpload = false;
    private boolean mCheckFace = false;
    /**
     * Stays null until an upload (and any face check) succeeds, so leaving before that returns
     * RESULT_OK with a null URL extra; the URL shown on entry is never copied here.
     */
    private String mUrl;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_pic);
        String url = getIntent().getStringExtra(EXTRA_PIC_URL);
        civ_picture = (PhotoView) findViewById(R.id.civ_picture);
        // Displays the incoming URL right away, before any upload; later successful uploads reload
        // civ_picture with the new URL.
        ImageLoaderUtils.loadImageViewLoading(getApplicationContext(), url, civ_picture);
        findViewById(R.id.titlebar_left_viewpager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityFinish();
            }
        });

        // initView must run before iniListener, because the listener is set on re_upload_tv, which
        // initView looks up.
        initView();
        initData();
        iniListener();
    }

    private void initView() {
        mReUpload = getIntent().getBooleanExtra(EXTRA_RE_UPLOAD, false);
        mCheckFace = getIntent().getBooleanExtra(EXTRA_CHECK_FACE, false);
        re_upload_tv = (TextView) findViewById(R.id.re_upload_tv);
        re_upload_tv.setVisibility(mReUpload ? View.VISIBLE : View.GONE);
        // Registers a global loader on ISNav so the gallery picker opened by executeToOpenPhoto
        // can draw thumbnails from local file paths.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                ImageLoaderUtils.loadImageViewFile(context, new File(path), imageView);
            }
        });
    }

    private void iniListener() {
        re_upload_tv.setOnClickListener(this);
    }

    /**
     * Only re-upload mode sets a result; in view-only mode the caller gets the default cancelled
     * result.
     */
    private void activityFinish() {
        if (mReUpload) {
            Intent inter = new Intent();
            inter.putExtra(EXTRA_PIC_URL, mUrl);
            setResult(RESULT_OK, inter);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through activityFinish so the uploaded URL is returned the same way as with
        // the title-bar back button.
        activityFinish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.re_upload_tv == id) {
            showPopupWindow();
        }
    }

    /**
     * Builds a new full-screen PopupWindow on each call. The root layout fills the screen, so a
     * tap on the dimmed area (relRoot) dismisses it the same way Cancel does.
     */
    private void showPopupWindow() {
        LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menurView = mLayoutInflater.inflate(
                R.layout.select_photo_camera_common_layout, null);
        RelativeLayout relRoot = (RelativeLayout) menurView
                .findViewById(R.id.relRoot);
        relRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        RelativeLayout relCamera = (RelativeLayout) menurView
                .findViewById(R.id.relCamera);
        relCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without the permission, the popup stays open and the method returns; when the
                // permission is granted, onPermissionsGranted opens the camera and then dismisses
                // the popup.
                if (!EasyPermissions.hasPermissions(CommPicActivity.this, Manifest.permission.CAMERA)) {
                    EasyPermissions.requestPermissions(CommPicActivity.this, CommPicActivity.this.getString(R.string.comm_camera_permission), CAMERA_PERMISSION, Manifest.permission.CAMERA);
                    return;
                }
                executeToOpenCamera();

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        RelativeLayout relPhotoList = (RelativeLayout) menurView
                .findViewById(R.id.relPhotoList);
        relPhotoList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The gallery path asks for WRITE_EXTERNAL_STORAGE, which also grants read access,
                // before the picker lists files.
                if (!EasyPermissions.hasPermissions(CommPicActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(CommPicActivity.this, CommPicActivity.this.getString(R.string.comm_thirdpart_sdcard_qx), WRITE_EXTERNAL_STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
                executeToOpenPhoto();

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        RelativeLayout relCancel = (RelativeLayout) menurView
                .findViewById(R.id.relCancel);
        relCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(
                menurView,
                DeviceUtils.getInstance().getWidth(this),
                DeviceUtils.getInstance().getHeight(this));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that setOutsideTouchable can dismiss the window on
        // touches outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(menurView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so renderPicture only ever sees a RESULT_OK
        // intent.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_EVENT_CAMERA:
                renderPicture(requestCode, data);
                break;
            case REQUEST_EVENT_PHOTO:
                renderPicture(requestCode, data);
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        L.i("dramerio", "onRequestPermissionsResult");

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        L.i("dramerio", "onPermissionsGranted");
        switch (requestCode) {
            case CAMERA_PERMISSION:
                executeToOpenCamera();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case WRITE_EXTERNAL_STORAGE_PERMISSION:
                executeToOpenPhoto();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }

    }

    private void checkPermission(String rationale, int requestCode, String... permissions) {

        EasyPermissions.requestPermissions(this, rationale, requestCode, permissions);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        L.i("dramerio", "onPermissionsDenied");
        switch (requestCode) {
            case CAMERA_PERMISSION:
                ViewUtils.showPermissionToast(this, getString(R.string.comm_thirdpart_camera_qx2));
                break;
            case WRITE_EXTERNAL_STORAGE_PERMISSION:
                ViewUtils.showPermissionToast(this, getString(R.string.comm_thirdpart_sdcard_qx));
                break;
        }
    }

    /**
     * Opens a single-select picker that returns under REQUEST_EVENT_PHOTO with the chosen paths in
     * the "result" string-list extra; any exception while building the config is only printed, so
     * the tap then does nothing.
     */
    private void executeToOpenPhoto() {
        try {
            ISListConfig config = new ISListConfig.Builder(this)
                    // 是否多选
                    .multiSelect(false)
                        /* 是否记住上次选中记录*/
                    .rememberSelected(false)
                        /*“确定”按钮背景色*/
                    .btnBgColor(getResources().getColor(R.color.textcolorFF860D))
                        /*“确定”按钮文字颜色*/
                    .btnTextColor(Color.WHITE)
                        /*返回图标ResId*/
                    .backResId(R.drawable.icon_default_titlebar_back)
                        /*标题*/
                    .title(getString(R.string.comm_thirdpart_xuanze_tupian))
                        /*标题文字颜色*/
                    .titleColor(getResources().getColor(R.color.textcolorFF860D))
                        /*TitleBar背景色*/
                    .titleBgColor(Color.WHITE)
                        /*第一个是否显示相机*/
                    .needCamera(false)
                    .titleBgColor(Color.WHITE)
                    .build();
            ISNav.getInstance().toListActivity(this, config, REQUEST_EVENT_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts the in-app camera in still-capture mode with recording off; its result carries the
     * saved file path in the "photoUrl" extra.
     */
    private void executeToOpenCamera() {
        Intent intent = new Intent(this, CommCameraActivity.class);
        intent.putExtra("EXTRA_STATE_CAPTURE", true);
        intent.putExtra("BUTTON_STATE_RECORDER", false);
        startActivityForResult(intent, REQUEST_EVENT_CAMERA);
    }

    /**
     * Decodes in two passes. The first pass reads only the bounds to choose a sample size, and the
     * second pass decodes the scaled pixels. The result is rotated by its EXIF angle and then
     * uploaded.
     */
    private void renderPicture(int requestCode, Intent data) {
        showViewStubLoading();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // While this flag is true, decode calls only fill outWidth and outHeight and return no
            // bitmap.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            if (requestCode == REQUEST_EVENT_PHOTO) {
                ArrayList<String> list = data.getStringArrayListExtra("result");
                if (list != null && list.size() > 0) {
                    for (String uriPath : list) {
                        ContentResolver conResolver = this.getContentResolver();
                        // The bounds pass reads through the ContentResolver using a FileProvider
                        // URI, while the full decode below reads the path directly.
                        InputStream is = conResolver.openInputStream(FileProviderUtils.getFileForUri(CommPicActivity.this, new File(uriPath)));
                        BitmapFactory.decodeStream(is, null, options);
                        if (is != null) {
                            is.close();
                        }
                        // 只有宽高都超过屏幕时才缩小采样
                        boolean canAutoScaling = options.outWidth > mScreenWidth && options.outHeight > mScreenHeight;
                        // Both sides must exceed the screen before sampling. Example with a
                        // 1080x1920 screen: a 4000x3000 image gives max(4000/1080, 3000/1920) =
                        // max(3, 1) = 3; a 4000x1500 image keeps 1 because its height is below
                        // 1920.
                        options.inSampleSize = canAutoScaling ? Math.max(options.outWidth / mScreenWidth, options.outHeight / mScreenHeight) : 1;
                        options.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactory.decodeFile(uriPath, options);
                        // Picked images are turned by their EXIF orientation, as in the camera
                        // branch.
                        Bitmap newBitmap = rotateHeaderImage(readPictureDegree(uriPath), bitmap);
                        mBitmap = newBitmap;
                        uploadPicToUPYunNew(newBitmap);
                    }
                }
            } else if (requestCode == REQUEST_EVENT_CAMERA) {
                data.getBooleanExtra("isPhoto", true);
                String photoUrl = data.getStringExtra("photoUrl");
                BitmapFactory.decodeFile(photoUrl, options);
                // The EXIF angle comes from the original file, so a bitmap that has been decoded
                // and sampled keeps the same orientation.
                int degree = readPictureDegree(photoUrl);
                boolean canAutoScaling = options.outWidth > mScreenWidth && options.outHeight > mScreenHeight;
                options.inSampleSize = canAutoScaling ? Math.max(options.outWidth / mScreenWidth, options.outHeight / mScreenHeight) : 1;
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(photoUrl, options);
                Bitmap newBitmap = rotateHeaderImage(degree, bitmap);
                mBitmap = newBitmap;
                uploadPicToUPYunNew(newBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideViewStubLoading();
            showContent(CommPicActivity.this, R.string.comm_thirdpart_shangchuan_2);
        }
    }

    /**
     * Rotates clockwise about the origin with filtering; for 90 or 270 degrees the output's width
     * and height are swapped, and 0 gives an identity matrix.
     */
    private Bitmap rotateHeaderImage(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle: only the three pure rotations give 90,
     * 180 or 270, and flipped, transposed, missing or unknown values give 0. An empty path returns
     * 0 without opening the file.
     */
    private int readPictureDegree(String path) throws Exception {
        int degree = 0;
        if (TextUtils.isEmpty(path)) return degree;
        ExifInterface exifInterface = new ExifInterface(path);
        // 读取图片中相机方向信息
        int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        switch (ori) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        return degree;
    }


    private void uploadPicToUPYunNew(Bitmap bitmap) {
        // Uses a time-based file name, so a fresh JPEG goes to the screenshot directory on each
        // render; the same name is used for the remote object.
        final String fileName = DateUtils.getInstance().createTimeStrFileName() + ".jpg";

        final File file = F.createNewFile(F.getScreenShotFile(), fileName);
        BUtils.storePic(bitmap, file.getAbsolutePath(), false);

        // UPYun settings are fetched once and cached in AppMgrUtils; later uploads reuse them. If
        // the fetch fails, only the overlay is hidden and no message is shown.
        if (AppMgrUtils.getInstance().getUPYun() == null) {
            CStoreManager.getInstance().requestUPYun(new IStoreDefaultCallback<IUPYun>() {
                @Override
                public void onStoreDefaultSuccess(IUPYun yun) {
                    AppMgrUtils.getInstance().setUPYun(yun);
                    upload(file, fileName);
                }

                @Override
                public void onStoreDefaultFailed(VolleyEntity volleyEntity) {
                    hideViewStubLoading();
                }
            });
        } else {
            upload(file, fileName);
        }
    }

    /**
     * Asks the server whether the uploaded image passes the face-quality check. Only on success
     * are mUrl and the preview updated, so after a rejected image the previously accepted URL
     * stays in place.
     */
    private void requestCheckIsFace(final String url) {
        if (TextUtils.isEmpty(url)) {
            hideViewStubLoading();
            return;
        }
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("imgurl", url);
        nameValueUtils.put("detection", getIntent().getStringExtra(EXTRA_DETECTION));
        StaffManager.getInstance().requestPosFaceImgIsQuality(nameValueUtils, new BaseIF<FaceQualityEntity>() {
            @Override
            public void onSuccess(FaceQualityEntity result) {
                mUrl = url;
                ImageLoaderUtils.loadImageViewLoading(getApplicationContext(), url, civ_picture);
                showContent(CommPicActivity.this, R.string.comm_thirdpart_shangchuan_1);
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // Code 711198 opens the no-face dialog; any other code, including 711199 and
                // 711200, shows the same failure string.
                if ("711198".equals(volleyEntity.getCode())) {
                    showNoFacePop();
                } else if ("711199".equals(volleyEntity.getCode())) {
                    showContent(CommPicActivity.this, R.string.comm_thirdpart_shangchuan_5);
                } else if ("711200".equals(volleyEntity.getCode())) {
                    showContent(CommPicActivity.this, R.string.comm_thirdpart_shangchuan_5);
                } else {
                    showContent(CommPicActivity.this, R.string.comm_thirdpart_shangchuan_5);
                }
                hideViewStubLoading();
            }
        });
    }

    private void upload(final File file, final String fileName) {
        fileName.substring(fileName.indexOf("_") + 1, fileName.lastIndexOf("_"));
        // Uploads with the cached UPYun settings; both callbacks delete the local JPEG, because
        // the rest of the flow only uses the remote URL.
        UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(file.getAbsolutePath(), fileName, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                String url;
                // With a private cloud the URL is the base UPYun.URL alone; otherwise the file
                // name is appended, e.g. URL + "/" + fileName.
                if (OtherConfigUtils.getInstance().isPrivateCloud(CommPicActivity.this)) {
                    url = UPYunUtils.URL;
                } else {
                    url = UPYunUtils.URL + "/" + fileName;
                }

                // With face checking on, hiding the overlay and updating mUrl are left to
                // requestCheckIsFace's callbacks.
                if (mCheckFace) {
                    requestCheckIsFace(url);
                } else {
                    mUrl = url;
                    ImageLoaderUtils.loadImageViewLoading(getApplicationContext(), url, civ_picture);
                    showContent(CommPicActivity.this, R.string.comm_thirdpart_shangchuan_1);
                    hideViewStubLoading();
                }

                if (file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onFail() {
                if (file.exists()) {
                    file.delete();
                }
                hideViewStubLoading();
                showContent(CommPicActivity.this, R.string.comm_thirdpart_shangchuan_2);
            }
        });
    }

    private void showNoFacePop() {
        NotFaceDialog notFaceDialog = new NotFaceDialog(CommPicActivity.this);
        // The message is set after show().
        notFaceDialog.show();
        notFaceDialog.setMsg(R.string.comm_thirdpart_no_face);
    }

    private void initData() {
    }
}
