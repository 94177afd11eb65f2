/*
 * Loads an image picked from the album or taken by the camera, shrinks it to roughly screen size
 * and turns it upright, then shows it in a CropImageView. When the commit button is tapped, the
 * cropped bitmap is saved to a timestamped JPEG file and uploaded through UPYunUtils. On success
 * it returns a CShotPicture describing the upload under "jump_extra" with RESULT_OK. Back returns
 * RESULT_CANCELED, and a failed upload leaves the screen open so the user can try again.
 */
package com.dramerio.model.event.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.F;
import com.frame.lib.utils.BUtils;
import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.module.bean.CShotPicture;
import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.view.cropper1.CropImageView;

import java.io.File;
import java.io.InputStream;

/**
 * 图片剪裁的activity
 */
public class EventCenterCropperActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private Button mBtnCommit;
    private CropImageView mCropImageView;
    private Bitmap mBitmap;
    /**
     * Rotation in degrees read from the camera file's EXIF data; it stays 0 for album images.
     */
    private int mDegree = 0;
    /**
     * Stream opened only for the album case's size probe, and closed in cropBitmap's finally
     * block.
     */
    private InputStream mInputStream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eventcenter_cropper);

        initViews();
        cropBitmap();
        registListener();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleTV, TextView rightTV, TextView subTitleTV) {
        super.onChangedTitleBarStyle(titleTV, rightTV, subTitleTV);
        titleTV.setText(R.string.event_cropper_title);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes with RESULT_CANCELED, so the caller can tell a cancel from a
        // finished upload.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {
        mBtnCommit = (Button) findViewById(R.id.btn_crop_commit);
        mCropImageView = (CropImageView) findViewById(R.id.civ_crop_cropimageview);
    }

    private void registListener() {
        mBtnCommit.setOnClickListener(this);
    }

    private void cropBitmap() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image dimensions into options.outWidth/outHeight, with no
            // pixels decoded, so the sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bundle extras = getIntent().getExtras();
            int crop_type = extras.getInt("crop_type");
            String imgPath = null;
            Uri uri = null;
            switch (crop_type) {
                // Album images arrive as a content Uri; it is resolved to a file path for the
                // second decode, and a stream is opened to read the bounds.
                case 4: // from album
                    uri = (Uri) extras.getParcelable("crop_uri");
                    imgPath = convertUriToPath(uri);
                    mInputStream = getContentResolver().openInputStream(uri);
                    BitmapFactory.decodeStream(mInputStream, null, options);
                    break;
                // Camera images arrive as a file path, and only these have their EXIF orientation
                // read.
                case 5: // from camera
                    imgPath = extras.getString("crop_path");
                    BitmapFactory.decodeFile(imgPath, options);
                    mDegree = readPictureDegree(imgPath);
                    break;
            }
            boolean canInSample = false;
            // Downsampling applies only when the image is larger than the screen in both width and
            // height; if either side fits, the image is decoded at full size.
            if (options.outWidth > mScreenWidth && options.outHeight > mScreenHeight) {
                canInSample = true;
            }
            // Example: a 4000x3000 image on a 1080x1920 screen gives max(4000/1080, 3000/1920) =
            // max(3, 1) = 3. Integer division means the result can still be somewhat larger than
            // the screen.
            options.inSampleSize = canInSample ? Math.max(options.outWidth / mScreenWidth, options.outHeight / mScreenHeight) : 1;
            options.inJustDecodeBounds = false;
            // Both sources are decoded from imgPath at this point, and an unknown crop_type leaves
            // imgPath null.
            Bitmap temp_bitmap = BitmapFactory.decodeFile(imgPath, options);
            temp_bitmap = rotateHeaderImage(mDegree, temp_bitmap);
            mBitmap = temp_bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_default_picture_cache_big);
        } finally {
            try {
                if (mInputStream != null) mInputStream.close();
            } catch (Exception e) {
            }
        }
        mCropImageView.setImageBitmap(mBitmap);
    }


    /**
     * Returns the DATA column (the file path) of the first row the content resolver gives for the
     * Uri.
     */
    private String convertUriToPath(Uri uri) throws Exception {
        String[] pojo = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DATE_MODIFIED};
        Cursor cursor = getContentResolver().query(uri, pojo, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        cursor.close();
        return path;
    }

    private Bitmap rotateHeaderImage(final int photoDegree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(photoDegree);
        // With the filter flag set, the rotated copy is smoothed; at 0 degrees the matrix is the
        // identity.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private int readPictureDegree(String path) throws Exception {
        int degree = 0;
        if (TextUtils.isEmpty(path)) return degree;
        ExifInterface exifInterface = new ExifInterface(path);
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Only the three plain rotation tags are mapped; any other orientation value, mirrored
        // ones included, gives 0.
        switch (orientation) {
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

    private void uploadPicToUPYun(Bitmap bitmap) {
        showViewStubLoading();
        // The file name comes from the current time, and the same name is used for the local file
        // and the uploaded object.
        final String picName = DateUtils.getInstance().createTimeStrFileName() + ".jpg";
        final File targetFile = F.createNewFile(F.getScreenShotFile(), picName);
        BUtils.storePic(bitmap, targetFile.getAbsolutePath(), false);
        UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(targetFile.getAbsolutePath(), picName, new UPYunUtils.UploadPicCB() {
            @Override
            public void onSuccess() {
                hideViewStubLoading();
                Intent intent = new Intent();
                IShotPicture shotPicture = new CShotPicture();
                OtherConfigUtils.getInstance();
                boolean privateCloud = OtherConfigUtils.isPrivateCloud(EventCenterCropperActivity.this);
                String picPath = "";
                if (privateCloud) {
                    // For a private cloud, the path is the text of UPYunUtils.URL after "//" up to
                    // and including ".com". Otherwise it is everything after "//".
                    picPath = UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2, UPYunUtils.URL.indexOf(".com") + 4);
                } else {
                    picPath = UPYunUtils.URL.substring(UPYunUtils.URL.indexOf("//") + 2);
                }
                shotPicture.setPicPath(picPath);
                String permanentUrl = "";
                if (privateCloud) {
                    // The private-cloud URL is the base URL alone; otherwise the file name is
                    // appended after a slash.
                    permanentUrl = UPYunUtils.URL;
                } else {
                    permanentUrl = UPYunUtils.URL + "/" + picName;
                }
                shotPicture.setUrl(permanentUrl);
                shotPicture.setCloudType("2");
                // Size in whole kilobytes by integer division, so a 2500-byte file gives "2".
                String capacity = "" + targetFile.length() / 1024;
                shotPicture.setCapacity(capacity);
                shotPicture.setCreateTime(DateUtils.getInstance().createDate());
                shotPicture.setPicType("8");
                Bundle extras = new Bundle();
                // The caller reads the upload details from this extra.
                extras.putParcelable("jump_extra", shotPicture);
                intent.putExtras(extras);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail() {
                // The activity stays open with the crop view intact, so commit can be tapped
                // again.
                hideViewStubLoading();
                Toast.makeText(EventCenterCropperActivity.this, R.string.event_cropper_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_crop_commit) {
            // The stored rotation was already applied to the displayed bitmap in cropBitmap, so it
            // is cleared before the cropped region is uploaded.
            mDegree = 0;
            uploadPicToUPYun(mCropImageView.getCroppedBitmap());
        }
    }
}
