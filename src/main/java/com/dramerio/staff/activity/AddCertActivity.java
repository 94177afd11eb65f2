/*
 * Lets a user add a new staff certificate, or edit one passed in by intent extras. Picking a staff
 * member (add only) loads the message receivers for that person's store and shows their names. A
 * validity range comes back from a date activity. A camera or gallery photo is decoded,
 * downsampled, rotated by its EXIF tag, written to a temp file and uploaded to UPYun, and the
 * resulting URL is kept in mZsUrl. Child results come back through onActivityResult under request
 * codes 1 (gallery), 2 (camera), 3 (preview) and 16 (dates). Confirm checks the fields, posts to
 * the add or edit endpoint via StaffManager and finishes with RESULT_OK on success.
 */
package com.dramerio.staff.activity;

import android.Manifest;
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
import com.frame.lib.utils.BUtils;
import com.frame.lib.utils.FileProviderUtils;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.CommPicActivity;
import com.dramerio.model.thridpart.activity.CommonDateActivity;
import com.dramerio.model.thridpart.dialog.NotFaceDialog;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.staff.StaffManager;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceClerkCertificateEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetCertMsgReceiverEntity;
import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetUserEntity;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.DeviceUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.view.imgsel.ISNav;
import com.dramerio.model.view.imgsel.common.ImageLoader;
import com.dramerio.model.view.imgsel.config.ISListConfig;
import com.dramerio.staff.R;
import com.dramerio.staff.dialog.Choose_Cert_Dialog;
import com.dramerio.staff.dialog.Choose_Staff_Dialog;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AddCertActivity extends BaseTitleBarActivity implements View.OnClickListener {
    private TextView yuangong_tv;//员工
    private Choose_Staff_Dialog staffDialog;
    /**
     * Certificate passed in under extra_cert; in edit mode it prefills the form and supplies the
     * id sent with the edit request.
     */
    private FaceClerkCertificateEntity.FaceClerkCertificateItem mItem;
    private boolean mIsEdit;
    /**
     * In add mode this is set from the picked staff item's id, and in edit mode from
     * mItem.user_id; while it is empty the add request is refused.
     */
    private String mChooseUserId;
    private TextView zslx_tv;//证书类型
    private Choose_Cert_Dialog certDialog;//证书类型dialog
    private ImageView zs_pic;//证书照片
    private ImageView zs_del_iv;//证书图片删除按钮
    private TextView yxq_tv;//有效期
    private TextView zhengshujsr_tv;//提醒谁证书接收人
    /**
     * Local paths of chosen images: replaced by the picker's result list on code 1, appended to on
     * code 2.
     */
    private ArrayList<String> mPathList = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Fixed target file for camera captures, so each new capture overwrites the previous one.
     */
    private File mHeaderFile;
    private int mRequestNum = 0;
    private Bitmap mBitmap;
    /**
     * Remote URL of the certificate image. It is set after a successful upload, by the preview
     * screen, or from mItem, and cleared by the delete icon; both submit paths refuse to send
     * while it is empty.
     */
    private String mZsUrl;
    /**
     * Validity bounds as strings, formatted yyyy-MM-dd when they come from the date picker and
     * taken unchanged from mItem in edit mode.
     */
    private String mStartDate;
    private String mEndDate;
    private TextView zhengshujsr_content_tv;//证书接收人
    private TextView cancel_tv;
    private TextView sure_tv;
    /**
     * 该员工所属的哪些门店有哪些消息接收人
     */
    public List<FaceGetCertMsgReceiverEntity.FaceGetCertMsgReceiverItem> mMsgReceiver = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the views are built because updateEditView, reached from
        // initData, depends on mIsEdit and mItem.
        mIsEdit = getIntent().getBooleanExtra("extra_cert_edit", false);
        mItem = (FaceClerkCertificateEntity.FaceClerkCertificateItem) getIntent().getSerializableExtra("extra_cert");
        setContentView(R.layout.activity_add_cert);
        // initView must run before initData, since updateEditView writes into the views looked up
        // there.
        initView();
        initData();
        iniListener();
    }
    private void initView() {
        yuangong_tv = findViewById(R.id.yuangong_tv);
        zslx_tv = findViewById(R.id.zslx_tv);
        zs_pic = findViewById(R.id.zs_pic);
        zs_del_iv = findViewById(R.id.zs_del_iv);
        yxq_tv = findViewById(R.id.yxq_tv);
        zhengshujsr_tv = findViewById(R.id.zhengshujsr_tv);
        zhengshujsr_content_tv = findViewById(R.id.zhengshujsr_content_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        sure_tv = findViewById(R.id.sure_tv);

    }

    private void initData() {
        // Camera captures land in this file in the screenshot directory; the loader registered
        // below lets the image picker show local files by path.
        mHeaderFile = new File(F.getScreenShotFile(), "staff_head_image.jpg");
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                ImageLoaderUtils.loadImageViewFile(context, new File(path), imageView);
            }

        });
        updateEditView();
    }

    private void iniListener() {
        yuangong_tv.setOnClickListener(this);
        zs_pic.setOnClickListener(this);
        zs_del_iv.setOnClickListener(this);
        yxq_tv.setOnClickListener(this);
        zslx_tv.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
    }

    private void updateEditView() {
        // The form is prefilled only when the edit flag is set and a certificate was passed;
        // otherwise it stays blank as in add mode.
        if (!mIsEdit) {
            return;
        }
        if (mItem == null) {
            return;
        }
        if (!TextUtils.isEmpty(mItem.realname)) {
            yuangong_tv.setText(mItem.realname);
            mChooseUserId = mItem.user_id;
            // Clearing the drawables matches showStaffDialog and showCertDialog, which ignore taps
            // in edit mode.
            yuangong_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Loads the receivers of the certificate's store, so the receiver line fills in
            // without a new staff pick.
            requestMsgReceiver(mItem.store_id);
        }
        zslx_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!TextUtils.isEmpty(mItem.imgurl)) {
            mZsUrl = mItem.imgurl;
            ImageLoaderUtils.loadImageViewRound(this, mZsUrl, zs_pic, 10);
            zs_del_iv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mItem.start_date) && !TextUtils.isEmpty(mItem.end_date)) {
            mStartDate = mItem.start_date;
            mEndDate = mItem.end_date;
            // Shown as start, a hyphen, then end; dates in yyyy-MM-dd form contain hyphens
            // themselves, so the separator is not unique in the text.
            yxq_tv.setText(mStartDate + "-" + mEndDate);
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvLeft, TextView ivLeft, TextView tvRight) {
        super.onChangedTitleBarStyle(tvLeft, ivLeft, tvRight);
        if (mIsEdit) {
            tvLeft.setText(R.string.staff_str_51);
        } else {
            tvLeft.setText(R.string.staff_str_31);
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves every view registered in iniListener, and the confirm button picks
        // the edit or add request from mIsEdit.
        int id = v.getId();
        if (R.id.sure_tv == id) {
            if (mIsEdit) {
                requestEditCert();
            } else {
                requestAddCert();
            }
        } else if (R.id.cancel_tv == id) {
            finish();
        } else if (R.id.yuangong_tv == id) {
            showStaffDialog();
        } else if (R.id.zslx_tv == id) {
            showCertDialog();
        } else if (R.id.yxq_tv == id) {
            // The current bounds are passed in, and the picked range comes back under request code
            // 16 as long extras that onActivityResult formats.
            startActivityForResult(new Intent(this, CommonDateActivity.class).putExtra("startTime", mStartDate).putExtra("endTime", mEndDate)
                            .putExtra("nextyear", 1) //设置上一年 和下一年的个数
                            .putExtra("one_year", true) //设置最多显示一年的日历
                            .putExtra("timeType", 1) //1.按日选取
                    , 16);
        } else if (R.id.zs_del_iv == id) {
            // Restoring the placeholder and clearing mZsUrl means the next tap on the image opens
            // the source popup instead of the preview, and confirm fails until a new upload
            // succeeds.
            zs_del_iv.setVisibility(View.GONE);
            zs_pic.setImageResource(R.drawable.icon_tianjia_100);
            mZsUrl = null;
        } else if (R.id.zs_pic == id) {
            // The delete icon's visibility doubles as the flag that an image is present.
            if (zs_del_iv.getVisibility() == View.VISIBLE) {
                showZsPic();
            } else {
                showPopupWindow();
            }
        }
    }

    /**
     * Checks run in the order user, image, dates, and stop at the first gap with its own message;
     * the loading overlay appears only after all three pass. For example, a chosen user and dates
     * but no image gives staff_str_42 and sends nothing.
     */
    private void requestAddCert() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        if (TextUtils.isEmpty(mChooseUserId)) {
            showContent(this, R.string.staff_str_41);
            return;
        }
        nameValueUtils.put("user_id", mChooseUserId);
        // Both add and edit send type as the fixed value 1.
        nameValueUtils.put("type", 1);
        if (TextUtils.isEmpty(mZsUrl)) {
            showContent(this, R.string.staff_str_42);
            return;
        }
        nameValueUtils.put("imgurl", mZsUrl);
        if (TextUtils.isEmpty(mStartDate) || TextUtils.isEmpty(mEndDate)) {
            showContent(this, R.string.staff_str_43);
            return;
        }
        showViewStubLoading();
        nameValueUtils.put("start_date", mStartDate);
        nameValueUtils.put("end_date", mEndDate);
        StaffManager.getInstance().requestFaceAddCertificate(nameValueUtils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity mdata) {
                hideViewStubLoading();
                AddCertActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(VolleyEntity mError) {
                // Error code 706067 gets a dedicated dialog instead of the generic failure
                // message; a null error takes the generic branch.
                if (mError != null && "706067".equals(mError.getCode())) {
                    showChongFuAddCertDialog();
                } else {
                    showContent(AddCertActivity.this, R.string.staff_str_44);
                }
                hideViewStubLoading();
            }
        });
    }

    /**
     * Relies on mItem being non-null, which holds when the screen was opened with extra_cert, and
     * sends the id only when present. Unlike add, dates are checked before the image, and no user
     * id is sent.
     */
    private void requestEditCert() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        if (!TextUtils.isEmpty(mItem.id)) {
            nameValueUtils.put("id", mItem.id);
        }
        nameValueUtils.put("type", 1);
        if (TextUtils.isEmpty(mStartDate) || TextUtils.isEmpty(mEndDate)) {
            showContent(this, R.string.staff_str_43);
            return;
        }
        nameValueUtils.put("start_date", mStartDate);
        nameValueUtils.put("end_date", mEndDate);
        if (TextUtils.isEmpty(mZsUrl)) {
            showContent(this, R.string.staff_str_42);
            return;
        }
        showViewStubLoading();
        nameValueUtils.put("imgurl", mZsUrl);
        StaffManager.getInstance().requestFaceEditCertificate(nameValueUtils, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity mdata) {
                hideViewStubLoading();
                AddCertActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(VolleyEntity mError) {
                showContent(AddCertActivity.this, R.string.staff_str_52);
                hideViewStubLoading();
            }
        });
    }

    private void showChongFuAddCertDialog() {
        NotFaceDialog d = new NotFaceDialog(AddCertActivity.this);
        d.show();
        d.setMsg(R.string.staff_str_45);
        d.setMsgTxtSize(16);
        d.setDialogTitleVisibility(true);
    }


    /**
     * Works in add mode only. The dialog is created once and reused, but its callback is replaced
     * on each open.
     */
    private void showStaffDialog() {
        if (mIsEdit) {
            return;
        }
        if (staffDialog == null) {
            staffDialog = new Choose_Staff_Dialog(this);
        }
        staffDialog.setChooseCallback(new Choose_Staff_Dialog.onStaffDialogCallback() {
            @Override
            public void onStaffResult(FaceGetUserEntity.FaceGetUserItem mItem) {
                yuangong_tv.setText(mItem.realname);
                // Here the id comes from the staff item's id field, whereas edit mode uses the
                // certificate's user_id.
                mChooseUserId = mItem.id;
                requestMsgReceiver(mItem.store_id);
            }

        });
        // The current choice is handed to the dialog only when one exists.
        if (!TextUtils.isEmpty(mChooseUserId)) {
            staffDialog.setmChooseUserId(mChooseUserId);
        }
        staffDialog.showDialog();
    }

    private void showCertDialog() {
        if (mIsEdit) {
            return;
        }
        // Works in add mode only; the dialog instance is created once and reused for later taps.
        if (certDialog == null) {
            certDialog = new Choose_Cert_Dialog(this);
        }
        certDialog.showDialog();
    }

    private void requestMsgReceiver(String mChooseStoreId) {
        // The overlay is shown before the empty-store check, so that branch hides it again before
        // returning. Page 1 with a limit of 10000 asks for all receivers in a single page.
        showViewStubLoading();
        NameValueUtils nameValueUtils = new NameValueUtils();
        if (TextUtils.isEmpty(mChooseStoreId)) {
            hideViewStubLoading();
            showContent(this, R.string.staff_str_46);
            return;
        }
        nameValueUtils.put("store_ids", mChooseStoreId);
        nameValueUtils.put("page", 1);
        nameValueUtils.put("limit", 10000);
        StaffManager.getInstance().requestFaceGetCertificateMsgReceiver(nameValueUtils, new BaseIF<FaceGetCertMsgReceiverEntity>() {
            @Override
            public void onSuccess(FaceGetCertMsgReceiverEntity mdata) {
                // Clearing first stops names from an earlier store from lingering. A missing data
                // wrapper or an empty list leaves the list empty, which dealMsgReceiver shows as
                // staff_str_38.
                mMsgReceiver.clear();
                if (mdata.data != null && mdata.data.data != null && !mdata.data.data.isEmpty()) {
                    mMsgReceiver.addAll(mdata.data.data);
                }
                dealMsgReceiver();
                hideViewStubLoading();
            }

            @Override
            public void onFailed(VolleyEntity mError) {
                mMsgReceiver.clear();
                // Only error 706043 gets its own message; any failure still empties the list and
                // refreshes the receiver line.
                if (mError != null && "706043".equals(mError.getCode())) {
                    showContent(AddCertActivity.this, R.string.staff_str_40);
                }
                dealMsgReceiver();
                hideViewStubLoading();
            }
        });
    }

    private void dealMsgReceiver() {
        // The placeholder label is hidden and the content line shown whether or not any receivers
        // exist.
        zhengshujsr_tv.setVisibility(View.GONE);
        zhengshujsr_content_tv.setVisibility(View.VISIBLE);
        if (!mMsgReceiver.isEmpty()) {
            StringBuilder mSbUseName = new StringBuilder();
            // The break comes after the append, so at most 102 names are joined (indices 0 to
            // 101). Each name is followed by the separator and the last one is removed below;
            // receivers A and B give A、B.
            for (int i = 0; i < mMsgReceiver.size(); i++) {
                mSbUseName.append(mMsgReceiver.get(i).real_name).append("、");
                if (i > 100) {
                    break;
                }
            }
            if (mSbUseName.length() > 0) {
                mSbUseName.deleteCharAt(mSbUseName.length() - 1);
            }
            zhengshujsr_content_tv.setText(mSbUseName.toString());
        } else {
            zhengshujsr_content_tv.setText(R.string.staff_str_38);
        }
    }

    //点击已上传的证书照片
    private void showZsPic() {
        // The preview opens only when there is a URL to show.
        if (TextUtils.isEmpty(mZsUrl)) {
            showContent(this, R.string.staff_str_42);
            return;
        }
        Intent intent = new Intent(this, CommPicActivity.class);
        intent.putExtra("extra_pic_url", mZsUrl);
        intent.putExtra("extra_re_upload", true);
        // With extra_re_upload the preview may return a new URL under code 3, which
        // onActivityResult stores and displays.
        startActivityForResult(intent, 3);
    }

    /******************
     * 点击上传证书
     */

    //点击照片上传区域
    private void showPopupWindow() {
        // The popup is rebuilt on each call and sized to the full screen; tapping the backdrop
        // root or the cancel row dismisses it.
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.select_photo_camera_common_layout, null);

        RelativeLayout relRoot = contentView.findViewById(R.id.relRoot);
        relRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        RelativeLayout relCamera = contentView.findViewById(R.id.relCamera);
        relCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission, the request goes out under code 105 and the popup
                // stays open, so the user taps again after granting.
                if (!EasyPermissions.hasPermissions(AddCertActivity.this, Manifest.permission.CAMERA)) {
                    EasyPermissions.requestPermissions(AddCertActivity.this, getString(R.string.staff_str_1), 105, Manifest.permission.CAMERA);
                    return;
                }
                executeToOpenCamera();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        RelativeLayout relPhotoList = contentView.findViewById(R.id.relPhotoList);
        relPhotoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery needs external storage write permission, requested under code 134 in
                // the same way.
                if (!EasyPermissions.hasPermissions(AddCertActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(AddCertActivity.this, getString(R.string.staff_str_9), 134, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }
                executeToOpenPhoto();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        RelativeLayout relCancel = contentView.findViewById(R.id.relCancel);
        relCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(contentView, DeviceUtils.getInstance().getWidth(this), DeviceUtils.getInstance().getHeight(this));
        // Being focusable with a background drawable lets the popup take touches and the back key.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void executeToOpenPhoto() {
        try {
            // Single selection with nothing remembered, so the list returned under code 1 normally
            // holds one path.
            ISListConfig config = new ISListConfig.Builder(this)
                    // 是否多选
                    .multiSelect(false)
                    // 是否记住上次选中记录
                    .rememberSelected(false)
                    // “确定”按钮背景色
                    .btnBgColor(getResources().getColor(R.color.textcolorFF860D))
                    // “确定”按钮文字颜色
                    .btnTextColor(Color.WHITE)
                    .backResId(R.drawable.icon_default_titlebar_back)
                    // 标题
                    .title(getString(R.string.staff_str_3))
                    // 标题颜色
                    .titleColor(getResources().getColor(R.color.textcolorFF860D))
                    // TitleBar背景色
                    .titleBgColor(Color.WHITE)
                    // 第一个是否显示相机
                    .needCamera(false)
                    // titleBgColor
                    .titleBgColor(Color.WHITE)
                    .build();
            // The picker returns its chosen paths under request code 1, in the string-list extra
            // named result.
            ISNav.getInstance().toListActivity(this, config, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void executeToOpenCamera() {
        try {
            // The capture intent points the camera at mHeaderFile through a file provider, so the
            // photo is read from that file when code 2 returns, not from the result intent.
            Intent capture = FileProviderUtils.getImageCaptureIntent(AddCertActivity.this, mHeaderFile);
            startActivityForResult(capture, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes in two passes: bounds only to learn the size, then pixels with a sample size. It
     * then rotates by EXIF and passes the bitmap to the upload. Any exception hides the loading
     * overlay and shows staff_str_5.
     */
    private void renderPicture(int requestCode, Intent resultData) {
        showViewStubLoading();
        try {
            Bitmap bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            if (requestCode == 1) {
                mPathList = resultData.getStringArrayListExtra("result");
                if (mPathList != null) {
                    mRequestNum = 0;
                    for (String url : mPathList) {
                        File cameraFile = new File(url);
                        // The bounds pass reads through the content resolver, while the full
                        // decode below reads the file path directly.
                        try (InputStream in = getContentResolver().openInputStream(FileProviderUtils.getFileForUri(this, cameraFile))) {
                            BitmapFactory.decodeStream(in, null, options);
                        }
                        // 宽高都超过屏幕时按比例缩小
                        options.inSampleSize = (options.outWidth > mScreenWidth && options.outHeight > mScreenHeight)
                                ? Math.max(options.outWidth / mScreenWidth, options.outHeight / mScreenHeight) : 1;
                        // Must be reset before the real decode; otherwise decodeFile returns no
                        // bitmap, rotateHeaderImage fails, and the catch reports an error.
                        options.inJustDecodeBounds = false;
                        Bitmap bitmapTemp = BitmapFactory.decodeFile(url, options);
                        bitmap = rotateHeaderImage(readPictureDegree(url), bitmapTemp);
                        this.mBitmap = bitmap;
                        uploadPicToUPYunNew(mBitmap);
                    }
                }
            } else if (requestCode == 2) {
                String photoPath = mHeaderFile.getAbsolutePath();
                // Records how many paths were held before this capture is appended.
                mRequestNum = mPathList == null ? 0 : mPathList.size();
                if (mPathList == null) {
                    mPathList = new ArrayList<>();
                }
                mPathList.add(photoPath);
                // Bounds-only pass, because options still has inJustDecodeBounds set from above.
                BitmapFactory.decodeFile(photoPath, options);
                // The EXIF rotation is read from the file itself, because camera output may be
                // stored sideways. Gallery picks are corrected the same way.
                int degree = readPictureDegree(photoPath);
                // Example: a 4000x3000 photo on a 1080x1920 screen gives max(4000/1080, 3000/1920)
                // = max(3, 1) = 3, which the decoder rounds down to a power of two, so it decodes
                // at half size. A 4000x1000 photo gives 1 because only its width exceeds the
                // screen.
                options.inSampleSize = (options.outWidth > mScreenWidth && options.outHeight > mScreenHeight)
                        ? Math.max(options.outWidth / mScreenWidth, options.outHeight / mScreenHeight) : 1;
                options.inJustDecodeBounds = false;
                Bitmap bitmap1 = BitmapFactory.decodeFile(photoPath, options);
                bitmap = rotateHeaderImage(degree, bitmap1);
                this.mBitmap = bitmap;
                uploadPicToUPYunNew(mBitmap);

            }
        } catch (Exception e) {
            e.printStackTrace();
            hideViewStubLoading();
            showContent(this, R.string.staff_str_5);
        }
    }

    private Bitmap rotateHeaderImage(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 or 270 degrees the width and height swap, so a 1000x2000 bitmap becomes
        // 2000x1000; a degree of 0 applies an identity matrix.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to a rotation in degrees. A missing tag counts as normal, and
     * mirrored or transposed orientations also give 0. An empty path returns 0 without opening
     * anything, while an unreadable file throws to the caller's catch.
     */
    private int readPictureDegree(String path) throws Exception {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        ExifInterface exifInterface = new ExifInterface(path);
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        int degree = 0;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degree = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degree = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degree = 270;
        }

        return degree;
    }

    private void uploadPicToUPYunNew(final Bitmap bitmap) {
        // Each upload gets a fresh timestamp-based name, which also becomes the remote file name.
        String fileName = DateUtils.getInstance().createTimeStrFileName() + ".jpg";
        final File file = F.createNewFile(F.getScreenShotFile(), fileName);
        // The bitmap is written to disk because the uploader takes a file path.
        BUtils.storePic(bitmap, file.getAbsolutePath(), false);
        // UPYun settings are fetched on first use and cached in AppMgrUtils, so later uploads skip
        // this request. If the fetch fails, only the loading overlay is hidden and no message is
        // shown.
        if (AppMgrUtils.getInstance().getUPYun() == null) {
            CStoreManager.getInstance().requestUPYun(new IStoreDefaultCallback<IUPYun>() {
                @Override
                public void onStoreDefaultSuccess(IUPYun mUPYunEntity) {
                    AppMgrUtils.getInstance().setUPYun(mUPYunEntity);
                    upload(file, fileName);
                }

                @Override
                public void onStoreDefaultFailed(VolleyEntity mError) {
                    hideViewStubLoading();
                }
            });
        } else {
            upload(file, fileName);
        }
    }

    private void upload(final File file, final String fileName) {
        // The name must hold two underscores: with none, substring(0, -1) throws; with one at
        // index k, substring(k+1, k) throws.
        int filePrefixIndex = fileName.indexOf("_");
        int fileSuffixIndex = fileName.lastIndexOf("_");
        final String filePrefix = fileName.substring(filePrefixIndex + 1, fileSuffixIndex);
        String path = file.getAbsolutePath();
        UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(path, fileName, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                // On a private cloud the base URL alone is stored; otherwise the file name is
                // appended after a slash.
                mZsUrl = OtherConfigUtils.getInstance().isPrivateCloud(AddCertActivity.this) ? UPYunUtils.URL : UPYunUtils.URL + "/" + fileName;
                ImageLoaderUtils.loadImageViewRound(AddCertActivity.this, mZsUrl, zs_pic, 10);
                zs_del_iv.setVisibility(View.VISIBLE);
                showContent(AddCertActivity.this, R.string.staff_str_4);
                hideViewStubLoading();
                // The local temp copy is deleted on both outcomes once the upload call reports
                // back.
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
                showContent(AddCertActivity.this, R.string.staff_str_5);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous image, URL and dates stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                renderPicture(requestCode, data);
            } else if (requestCode == 1) {
                renderPicture(requestCode, data);
            }else if (requestCode == 3) {
                // Only a non-empty URL replaces mZsUrl; the delete icon's visibility is left as it
                // was.
                String url = data.getStringExtra("extra_pic_url");
                if (!TextUtils.isEmpty(url)) {
                    mZsUrl = url;
                    ImageLoaderUtils.loadImageViewRound(AddCertActivity.this, url, zs_pic, 10);
                }
            }else if (requestCode == 16) {
                // format treats the long as epoch milliseconds; a missing extra defaults to 0,
                // which formats as the epoch day in the device time zone.
                SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
                mStartDate = formats.format(data.getLongExtra("startTime", 0));
                mEndDate = formats.format(data.getLongExtra("endTime", 0));
                yxq_tv.setText(mStartDate + "-" + mEndDate);
            }
        }
    }
}
