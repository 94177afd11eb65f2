/*
 * Loads a picture picked from the gallery (a content uri) or taken with the camera (a file path),
 * lets the user crop it and uploads the result to UPYun, returning its address. onCreate finds the
 * views, then cropBitmap calls createBitmap, which reads the image bounds first, chooses a sample
 * size, decodes the bitmap and rotates camera photos by their EXIF angle. Images wider and taller
 * than 320 go into CropImageView with a CropImage helper, and smaller ones are shown as they are
 * with no cropping. The commit button saves either a 320 by 320 crop or the whole bitmap to a
 * timestamped jpg and uploads it; on success it returns "crop_uri" with RESULT_OK, and back
 * returns RESULT_CANCELED.
 */
package com.dramerio.view.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.frame.lib.log.F;
import com.frame.lib.utils.BUtils;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.ypyun.UPYunUtils;
import com.dramerio.model.thridpart.view.cropper.CropImage;
import com.dramerio.model.thridpart.view.cropper.CropImageView;
import com.dramerio.view.utils.IntentAction;

import java.io.File;
import java.io.InputStream;

public class UserCropperActivity extends BaseTitleBarActivity implements
		View.OnClickListener
{
	private Button mBtnCommit;
	private CropImageView mCropImageView;

	/**
	 * Kept as a field so the finally block in createBitmap can close whichever stream is still
	 * open.
	 */
	private InputStream mInputStream;
	private Bitmap mBitmap;
	private ImageView mIvImage;
	private CropImage mCropImage;
	/**
	 * Filled from EXIF only for crop_type USER_CAMERA (file path). A content uri keeps 0.
	 */
	private int mDegree = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_cropper);
		initViews();
		cropBitmap();
		registListener();
	}

	@Override
	protected void onChangedTitleBarStyle(TextView mTvTitle, TextView mTvLeft,
			TextView mTvRight)
	{
		super.onChangedTitleBarStyle(mTvTitle, mTvLeft, mTvRight);
		mTvTitle.setText(R.string.user_modify_cropper);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(Activity.RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initViews()
	{
		mBtnCommit = (Button) findViewById(R.id.btn_crop_commit);
		mIvImage = (ImageView) findViewById(R.id.iv_crop_imageview);
		mCropImageView = (CropImageView) findViewById(R.id.civ_crop_cropimageview);
	}

	private void registListener()
	{
		mBtnCommit.setOnClickListener(this);
	}

	private void cropBitmap()
	{
		// Returns whether cropping applies and sets mBitmap as a side effect.
		boolean iSDrawCorp = createBitmap();
		// With no bitmap the activity ends without calling setResult, so the caller gets the
		// default canceled result.
		if(mBitmap==null){
			finish();
			return;
		}
		if (iSDrawCorp)
		{
			mIvImage.setVisibility(View.GONE);
			mCropImageView.setVisibility(View.VISIBLE);
			mCropImageView.clear();
			mCropImageView.setImageBitmap(mBitmap);
			mCropImageView.setImageBitmapResetBase(mBitmap, true);
			// mHandler is a field initialised before onCreate runs, so it is non-null here, and
			// its handleMessage ignores every message.
			mCropImage = new CropImage(this, mCropImageView, mHandler);
			mCropImage.setCropWidth(320);
			mCropImage.crop(mBitmap);
		} else
		{
			mIvImage.setVisibility(View.VISIBLE);
			mCropImageView.setVisibility(View.GONE);
			mIvImage.setImageBitmap(mBitmap);
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btn_crop_commit)
		{
			// The bitmap was already rotated in createBitmap, so the angle plays no part in the
			// upload.
			mDegree = 0;
			// mCropImage is only created when the image was large enough to crop; otherwise the
			// whole decoded bitmap is uploaded.
			uploadPicToUPYun(mCropImage != null ? mCropImage.cropAndSave(320, 320)
					: mBitmap);
		}
	}

	private void uploadPicToUPYun(final Bitmap bt)
	{
		showViewStubLoading();
		// The same name is used for the local file, the remote file and the returned address.
		String mFileName = DateUtils.getInstance().createTimeStrFileName()+".jpg";
		File file = F.createNewFile(F.getScreenShotFile(), mFileName);
		BUtils.storePic(bt,file.getAbsolutePath(),false);

		UPYunUtils.getInstance(AppMgrUtils.getInstance().getUPYun()).uploadPic(
				file.getAbsolutePath(),mFileName,
				new UPYunUtils.UploadPicCB()
				{
					@Override
					public void onSuccess()
					{
						hideViewStubLoading();

						String uri = "";
						// For a private cloud the returned address is UPYunUtils.URL alone;
						// otherwise it is URL + "/" + the file name.
						if(OtherConfigUtils.getInstance().isPrivateCloud(UserCropperActivity.this))
						{
							uri = UPYunUtils.URL;
						}else{
							uri = UPYunUtils.URL + "/"+mFileName;
						}
		        		
		        		setResult(Activity.RESULT_OK, new Intent().putExtra("crop_uri", uri));
		        		finish();
					}
					
					@Override
					public void onFail() {
						hideViewStubLoading();

						// The activity stays open after a failed upload, so the user can press
						// commit again.
						Toast.makeText(UserCropperActivity.this, R.string.user_cropper_failed, Toast.LENGTH_SHORT).show();
					}
				});
	}

	private boolean createBitmap()
	{
		boolean iSDrawCorp = true;
		try
		{
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
			// allocated.
			opts.inJustDecodeBounds = true;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

			String filePath = null;
			Uri uri = null;
			Bundle bundle = getIntent().getExtras();
			// A missing extras bundle throws and is caught, and any other crop_type leaves no
			// source, so the decode fails and the catch leaves mBitmap null.
			switch (bundle.getInt("crop_type"))
			{
			case IntentAction.CODE.USER_PHOTO:
				// The stream is read for bounds. The full decode below reopens the uri, so a uri
				// without a readable path still gives a bitmap.
				uri = (Uri) bundle.getParcelable("crop_uri");
				filePath = getRealFilePath(this, uri);
				mInputStream = getContentResolver().openInputStream(uri);
				BitmapFactory.decodeStream(mInputStream, null, opts);
				break;
			case IntentAction.CODE.USER_CAMERA:
				filePath = bundle.getString("crop_path");
				BitmapFactory.decodeFile(filePath, opts);
				// Only camera photos are read for EXIF orientation; a failure to read it throws
				// into the catch below.
				mDegree = readPictureDegree(filePath);
				break;
			}

			int w = opts.outWidth;
			int h = opts.outHeight;
			// Example with screen 1080 by 1920: a 4000 by 3000 image exceeds both, so inSampleSize
			// = max(4000 / 1080, 3000 / 1920) = max(3, 1) = 3 with integer division; if only one
			// side exceeds the screen the size stays 1.
			if (w > 320 && h > 320)
			{
				opts.inSampleSize = !(w > mScreenWidth && h > mScreenHeight) ? 1 : Math.max(w / mScreenWidth,
						h / mScreenHeight);
			} else
			{
				// Images 320 or smaller on either side are decoded at full size and shown without
				// the crop view.
				opts.inSampleSize = 1;
				iSDrawCorp = false;
			}
			// Turned off so the second pass decodes the actual pixels with the chosen sample size.
			opts.inJustDecodeBounds = false;
			if (uri != null)
			{
				// The bounds pass consumed the first stream, so it is closed before the field is
				// replaced.
				if (mInputStream != null)
				{
					mInputStream.close();
				}
				mInputStream = getContentResolver().openInputStream(uri);
				mBitmap = BitmapFactory.decodeStream(mInputStream, null, opts);
			} else
			{
				mBitmap = BitmapFactory.decodeFile(filePath, opts);
			}
			mBitmap = rotateHeaderImage(mDegree, mBitmap);
		} catch (Exception e)
		{
			e.printStackTrace();
			// Any failure leaves no bitmap and no crop, and cropBitmap then finishes the activity.
			mBitmap = null;
			iSDrawCorp = false;
		} finally
		{
			// Errors while closing are ignored so they cannot replace the result already computed.
			try
			{
				if (mInputStream != null)
				{
					mInputStream.close();
				}
			} catch (Exception e)
			{
			}
			;
		}
		return iSDrawCorp;
	}

	/**
	 * 通过URI获取文件真实路径
	 */
	public static String getRealFilePath(final Context context, final Uri uri)
	{
		// A uri with no scheme or a file scheme gives its path; a content uri gives the DATA
		// column of the first row; any other scheme, an empty cursor or a missing column gives
		// null. For USER_PHOTO the value only fills filePath, which the decode ignores because uri
		// is set.
		if (null == uri)
			return null;
		final String scheme = uri.getScheme();
		String data = null;
		if (scheme == null)
			data = uri.getPath();
		else if (ContentResolver.SCHEME_FILE.equals(scheme))
		{
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme))
		{
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { ImageColumns.DATA }, null, null, null);
			if (null != cursor)
			{
				if (cursor.moveToFirst())
				{
					int index = cursor.getColumnIndex(ImageColumns.DATA);
					if (index > -1)
					{
						data = cursor.getString(index);
					}
				}
				cursor.close();
			}
		}
		Log.i("aaaa", "filepath:"+data);
		return data;
	}

	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
		}
	};

	private String convertUriToPath(Uri uriGiven) throws Exception
	{
		Cursor cursor = getContentResolver().query(uriGiven, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		cursor.moveToFirst();
		int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		String result = cursor.getString(columnIndex);
		cursor.close();
		return result;
	}

	/**
	 * 将图片进行一定角度的旋转
	 */
	private Bitmap rotateHeaderImage(int degress, Bitmap bitmap)
	{
		// Rotating about the origin with createBitmap gives a result sized to the rotated image,
		// so a 3000 by 4000 bitmap at 90 degrees becomes 4000 by 3000; true turns on filtering.
		Matrix m = new Matrix();
		m.postRotate(degress);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), m, true);
		return bitmap;
	}

	/**
	 * 读取照片旋转角度
	 * 
	 * @param path
	 *            照片路径
	 * @return 角度
	 */
	private int readPictureDegree(String path) throws Exception
	{
		// No path means no EXIF to read, so the image is treated as upright.
		if (TextUtils.isEmpty(path))
			return 0;
		int degree = 0;
		ExifInterface exifInterface = new ExifInterface(path);
		// A missing tag falls back to ORIENTATION_NORMAL, and flipped or transposed orientations
		// also fall through to 0 degrees.
		int orientation = exifInterface.getAttributeInt(
				ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL);
		switch (orientation)
		{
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
}
