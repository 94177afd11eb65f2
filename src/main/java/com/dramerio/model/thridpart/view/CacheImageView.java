/*
 * A Glide-backed image view that loads an http or https URL as a bitmap, caches it on disk, and
 * reshapes it according to a shape mode read from XML attributes. setImageUrl stores the URL and
 * starts a load, and every onLayout pass runs the same load again. Both the loaded bitmap and the
 * placeholder resource pass through the matching updateImage overload, which circle-crops it,
 * scales it to the view width, rounds its corners, or shows it as is. A shared success flag
 * decides whether getBitmap may return the displayed bitmap.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.frame.lib.utils.Util;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.common.picvideo.DensityUtil;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.util.ImageLoaderUtils;

public class CacheImageView extends AppCompatImageView {


    /**
     * Corner radius in dp for the rounded-rectangle mode, default 6, overridable by the
     * mycircleRadius attribute; it is converted to pixels only when the rounded drawable is built.
     */
    private int round_rec = 6;

    /**
     * Shape modes matching circleType values: ROUND and HEADER crop to a circle, SIZE scales to
     * the view width, ROUND_REC rounds corners, and DEFAULT, BIGGER and IM show the bitmap
     * unchanged; any other value makes updateImage set nothing.
     */
    private static final int CIRCLE_TYPE_DEFAULT = 0;
    private static final int CIRCLE_TYPE_ROUND = 1;
    private static final int CIRCLE_TYPE_SIZE = 2;
    private static final int CIRCLE_TYPE_HEADER = 3;
    private static final int CIRCLE_TYPE_BIGGER = 4;
    private static final int CIRCLE_TYPE_IM = 5;
    private static final int CIRCLE_TYPE_ROUND_REC = 6;
    private String mImageUrl;
    private int mDefResIds;
    private int mErrorResIds;
    /**
     * Public and read on every updateImage call, so changing it affects the next image set, not
     * the one already shown.
     */
    public int mCircleType;
    /**
     * Reset at the start of each load and set only when Glide delivers a non-null bitmap, so
     * placeholders and error images never count as loaded.
     */
    private boolean mLoadSuccess = false;

    public CacheImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainStyledAttributes(context, attrs);
    }

    public CacheImageView(Context context) {
        this(context, null, 0);
    }

    public CacheImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CacheImageView);
        mCircleType = a.getInt(R.styleable.CacheImageView_circleType, CIRCLE_TYPE_DEFAULT);
        round_rec = a.getInt(R.styleable.CacheImageView_mycircleRadius, round_rec);
        mDefResIds = a.getResourceId(R.styleable.CacheImageView_defaultImage, -1);
        mErrorResIds = a.getResourceId(R.styleable.CacheImageView_errorImage, -1);
        // Missing defaultImage or errorImage attributes come back as -1; any id <= 0 is replaced
        // by a mode-specific fallback, e.g. HEADER with neither attribute uses getHeaderUser for
        // both.
        switch(mCircleType) {
            case CIRCLE_TYPE_ROUND:
                if(mDefResIds <= 0) {
                    mDefResIds = AppMgrUtils.getInstance().getCacheCircle();
                }
                if(mErrorResIds <= 0) {
                    mErrorResIds = AppMgrUtils.getInstance().getCacheCircle();
                }
                break;
            case CIRCLE_TYPE_SIZE:
                if(mDefResIds <= 0) {
                    mDefResIds = AppMgrUtils.getInstance().getCachePictureBig();
                }
                if(mErrorResIds <= 0) {
                    mErrorResIds = AppMgrUtils.getInstance().getCachePictureBig();
                }
                break;
            case CIRCLE_TYPE_HEADER:
                if(mDefResIds <= 0) {
                    mDefResIds = AppMgrUtils.getInstance().getHeaderUser();
                }
                if(mErrorResIds <= 0) {
                    mErrorResIds = AppMgrUtils.getInstance().getHeaderUser();
                }
                break;
            case CIRCLE_TYPE_IM:
                if(mDefResIds <= 0) {
                    mDefResIds =AppMgrUtils.getInstance().getCachePictureIM();
                }
                if(mErrorResIds <= 0) {
                    mErrorResIds =AppMgrUtils.getInstance().getCachePictureIM();
                }
                break;

            case CIRCLE_TYPE_BIGGER:
                if(mDefResIds <= 0) {
                    mDefResIds =AppMgrUtils.getInstance().getCachePictureBig();
                }
                if(mErrorResIds <= 0) {
                    mErrorResIds =AppMgrUtils.getInstance().getCachePictureBig();
                }
                break;

            case CIRCLE_TYPE_ROUND_REC:
                if(mDefResIds <= 0) {
                    mDefResIds = AppMgrUtils.getInstance().getCacheRoundSqure();
                }
                if(mErrorResIds <= 0) {
                    mErrorResIds = AppMgrUtils.getInstance().getCacheRoundSqure();
                }
                break;
            default:
                if(mDefResIds <= 0) {
                    mDefResIds =AppMgrUtils.getInstance().getCachePicture();
                }
                if(mErrorResIds <= 0) {
                    mErrorResIds =AppMgrUtils.getInstance().getCachePicture();
                }
                break;

        }
        // The TypedArray must be recycled once all attributes are read.
        a.recycle();
    }

    public Bitmap getBitmap() {
        // Returns null until a network load has succeeded, even though a placeholder bitmap may be
        // on screen.
        if(!mLoadSuccess) {
            return null;
        }
        Drawable drawable = getDrawable();
        if(drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }
        return null;
    }

    /**
     * Same as getBitmap, but with filterNinePatch set it can also turn a nine-patch into a bitmap.
     */
    public Bitmap getBitmap(boolean filterNinePatch) {
        if(!mLoadSuccess) {
            return null;
        }
        Drawable drawable = getDrawable();
        if(drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        }
        if(drawable instanceof NinePatchDrawable && filterNinePatch) {
            // Translucent nine-patches need ARGB_8888 to keep alpha; opaque ones use RGB_565,
            // which takes 2 bytes per pixel instead of 4.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ?
                    Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    config);
            Canvas canvas = new Canvas(bitmap);
            // Bounds set to the intrinsic size so the nine-patch fills the new bitmap exactly.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * The URL is normalised through ImageLoaderUtils.getUrl before storing, and loading starts at
     * once.
     */
    public void setImageUrl(String url) {
        mImageUrl = ImageLoaderUtils.getUrl(url);
        loadImageIfNecessary(false, 0, 0);
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String url, int width, int height) {
        mImageUrl = ImageLoaderUtils.getUrl(url);
        loadImageIfNecessary(false, width, height);
    }


    private void loadImageIfNecessary(final boolean isInLayoutPass, int width, int height) {
        mLoadSuccess = false;
        // Only URLs starting with "http:" or "https:" (case-sensitive) are fetched; null, empty or
        // local paths show the default resource.
        if(!TextUtils.isEmpty(mImageUrl) && (mImageUrl.startsWith("http:") || mImageUrl.startsWith("https:"))) {
            // Video URLs are not decoded; the default resource is shown instead.
            if(Util.isVideo(mImageUrl)) {
                updateImage(mDefResIds);
            } else {
                // Glide shows the placeholder and error images itself; overriding setResource
                // routes each delivered bitmap through updateImage so the shape mode is applied.
                Glide.with(getContext()).asBitmap().load(mImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(mDefResIds).error(mErrorResIds).into(new BitmapImageViewTarget(this){
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (resource != null) {
                            // Set before updateImage so getBitmap already succeeds once the shaped
                            // image is on screen.
                            mLoadSuccess = true;
                            updateImage(resource);
                        } else {
                            updateImage(mErrorResIds);
                        }
                    }
                });

            }
        } else {
            updateImage(mDefResIds);
        }
    }

    /**
     * Takes a centred square from the bitmap and masks it to a circle. For 300x200: target 200,
     * leftPadding 50, topPadding 0, so source (50,0,250,200) maps to destination (0,0,200,200).
     */
    private Bitmap croppedBitmap(Bitmap original) {
        int width = original.getWidth();
        int height = original.getHeight();
        int target = Math.min(width, height);
        int leftPadding = (width - target) / 2;
        int topPadding = (height - target) / 2;
        Rect from = new Rect(leftPadding, topPadding, leftPadding + target , topPadding + target);
        Rect to = new Rect(0, 0, target, target);
        Bitmap result = Bitmap.createBitmap(target , target , Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        final Paint paint = new Paint();
        paint.setAntiAlias(true); // do not disable
        paint.setFilterBitmap(true); // do not disable
        paint.setDither(true); // do not disable

        // Starts fully transparent so pixels outside the circle stay clear in the ARGB_8888
        // result.
        canvas.drawARGB(0, 0, 0, 0);

        RectF rectF = new RectF(to);
        // Radii of half the side length turn the rounded rectangle into a filled circle that
        // serves as the mask.
        canvas.drawRoundRect(rectF, to.width() / 2, to.height() / 2, paint);

        // SRC_IN keeps bitmap pixels only where the circle was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(original, from, to, paint);
        return result;
    }

    /**
     * Scales uniformly so the bitmap width equals the view width, e.g. view 540, bitmap 1080x720
     * gives scale 0.5 and a 540x360 result.
     */
    private Bitmap zoomBitmap(Bitmap original) {
        int width = original.getWidth();
        int height = original.getHeight();
        Matrix matrix = new Matrix();
        // Before layout the view width is 0, so the bitmap is returned unscaled.
        if (getWidth() <= 0) {
            return original;
        }
        float scale =( (float)getWidth()) / width;
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(original , 0, 0, width, height, matrix, true);
    }

    /**
     * Only stores the id; it takes effect on the next load or updateImage call.
     */
    public void setDefImageResId(int defaultImage) {
        this.mDefResIds = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        this.mErrorResIds = errorImage;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every layout pass repeats the load with the stored URL, or shows the default resource
        // when there is none.
        loadImageIfNecessary(true, 0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws so state-dependent drawing reflects the new drawable state.
        invalidate();
    }

    private void updateImage(Bitmap resource) {
       switch (mCircleType) {
            case CIRCLE_TYPE_ROUND:
            case CIRCLE_TYPE_HEADER:
                setImageBitmap(croppedBitmap(resource));
                break;
            case CIRCLE_TYPE_SIZE:
                setImageBitmap(zoomBitmap(resource));
                break;
            case CIRCLE_TYPE_BIGGER:
            case CIRCLE_TYPE_DEFAULT:
            case CIRCLE_TYPE_IM:
                setImageBitmap(resource);
                break;
            case CIRCLE_TYPE_ROUND_REC:
                RoundedBitmapDrawable roundedBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                // dip2px converts the dp radius to pixels for the current density.
                roundedBitmapDrawable.setCornerRadius(DensityUtil.dip2px(NewBaseApplication.getInstance(), round_rec));
                setImageDrawable(roundedBitmapDrawable);
                break;
            default:
                break;
        }
    }

    /**
     * Resource counterpart of the bitmap overload: shaped modes decode the resource to a bitmap
     * first, while plain modes hand the id straight to setImageResource.
     */
    public void updateImage(int resId) {
        switch (mCircleType) {
            case CIRCLE_TYPE_ROUND:
            case CIRCLE_TYPE_HEADER:
                setImageBitmap(croppedBitmap(BitmapFactory.decodeResource(getResources(), resId)));
                break;
            case CIRCLE_TYPE_SIZE:
                setImageBitmap(zoomBitmap(BitmapFactory.decodeResource(getResources(), resId)));
                break;
            case CIRCLE_TYPE_BIGGER:
            case CIRCLE_TYPE_DEFAULT:
            case CIRCLE_TYPE_IM:
                setImageResource(resId);
                break;
            case CIRCLE_TYPE_ROUND_REC:
                RoundedBitmapDrawable roundedBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), resId));
                roundedBitmapDrawable.setCornerRadius(DensityUtil.dip2px(NewBaseApplication.getInstance(), round_rec));
                setImageDrawable(roundedBitmapDrawable);
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the file on the calling thread and circle-crops it when round is true; mImageUrl and
     * mLoadSuccess are untouched, and the next layout pass sets the image again from mImageUrl or
     * the default resource.
     */
    public void setFilePath(String path, boolean round) {
        Bitmap bmp = BitmapFactory.decodeFile(path);
        if(!round) {
            setImageBitmap(bmp);
        } else {
            setImageBitmap(croppedBitmap(bmp));
        }
    }
}
