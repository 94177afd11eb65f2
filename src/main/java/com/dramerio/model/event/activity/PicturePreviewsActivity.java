/*
 * Shows one remote picture, taken from the "url" intent extra, in a zoomable view. A custom
 * preprocessor shrinks oversized bitmaps to about the screen's pixel count before display.
 */
package com.dramerio.model.event.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;

import com.frame.lib.log.L;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.view.ZoomableImageViewNoCache;
import com.dramerio.model.util.ImageLoaderUtils;

public class PicturePreviewsActivity extends BaseActivity {
	ZoomableImageViewNoCache detailImg;
	private DisplayImageOptions.Builder builder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picturepre);

		detailImg = (ZoomableImageViewNoCache) findViewById(R.id.civ_picture);

		// The cached picture is used as the placeholder for loading, for an empty URI and for
		// failure, so the view always shows something.
		builder = new DisplayImageOptions.Builder().showImageOnLoading(AppMgrUtils.getInstance().getCachePicture())
				.showImageForEmptyUri(AppMgrUtils.getInstance().getCachePicture())
				.showImageOnFail(AppMgrUtils.getInstance().getCachePicture()).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.NONE)
				.preProcessor((Bitmap bitmap) -> {
					// Runs on the decoded bitmap because ImageScaleType.NONE stops the loader from
					// scaling it.
					int s_width = bitmap.getWidth();
					int s_height = bitmap.getHeight();
					int d_width = ScreenUtils.getScreenWidth(getApplicationContext());
					int d_height = ScreenUtils.getScreenHeight(getApplicationContext());
			
					int s_size = s_width * s_height;
					int d_size = d_width * d_height;
					if (s_size > d_size) {
						// Scales both sides by sqrt(screen pixels / bitmap pixels): a 4000x3000
						// image on a 1080x1920 screen gives sqrt(2073600/12000000) ≈ 0.416, about
						// 1663x1247.
						float ratio = (float) Math.sqrt((float) d_size / (float) s_size);
						Matrix matrix = new Matrix();
						matrix.postScale(ratio, ratio);
						L.d("compress bitmap");
						return Bitmap.createBitmap(bitmap, 0, 0, s_width, s_height, matrix, false);
					}
			
					return bitmap;
				}).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565);
		// RGB_565 uses two bytes per pixel, half of ARGB_8888, and drops the alpha channel.
		DisplayImageOptions options = builder.build();
		
		// Without a "url" extra the URI is null and the empty-URI placeholder is shown.
		ImageLoaderUtils.getUniversalImageloader(this).displayImage(getIntent().getStringExtra("url"), detailImg, options);
	}

}
