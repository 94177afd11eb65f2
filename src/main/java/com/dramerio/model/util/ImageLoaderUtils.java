/*
 * Static helpers that put remote, file and resource images into ImageView targets, mostly through
 * Glide and in a few paths through Universal Image Loader. URL methods first pass the string
 * through getUrl, then build a Glide request with full disk caching and placeholder and error
 * drawables, either passed in by the caller or taken from AppMgrUtils. Several methods return
 * early for a null Context or a destroyed Activity. getUniversalImageloader initialises the
 * Universal Image Loader singleton on first use, and every method that displays through that
 * library shares it. clearAllCache empties the caches of both libraries.
 */
package com.dramerio.model.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.frame.lib.log.L;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DPUtils;

import java.io.File;

public class ImageLoaderUtils {

    /**
     * Loads with full disk caching and no placeholder or error drawable; unlike
     * loadImageViewLoading, it does no Context check.
     */
    public static void loadImageView(Context context, String picUrl, ImageView imageView) {
        String newPicURL = getUrl(picUrl);
        Glide.with(context).load(newPicURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);
    }

    public static void loadImageViewLoading(Context context, String picUrl, ImageView imageView) {
        // Glide.with throws for a destroyed Activity, so both checks end the call silently and the
        // view keeps whatever it already shows.
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        String newPicURL = getUrl(picUrl);
        // AppMgrUtils supplies the same drawable for placeholder and error, and dontAnimate makes
        // the loaded image replace it without a crossfade.
        RequestBuilder requestBuilder = Glide.with(context).load(newPicURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(AppMgrUtils.getInstance().getCachePicture()).dontAnimate().error(AppMgrUtils.getInstance().getCachePicture());
        requestBuilder.into(imageView);
    }

    /**
     * Strips every backslash and double quote, so a JSON-escaped value such as "a\/b.png" (quotes
     * included) becomes a/b.png; null and empty input come back unchanged.
     */
    public static String getUrl(String picUrl) {
        if (!TextUtils.isEmpty(picUrl)) {
            // The first pattern is the regex for one backslash, written with two levels of
            // escaping: Java string, then regex.
            return picUrl.replaceAll("\\\\", "").replaceAll("\"", "");
        }
        return picUrl;
    }

    /**
     * Same guards and request as the three-argument form, but the caller gives the placeholder and
     * error drawable ids.
     */
    public static void loadImageViewLoading(Context context, String picUrl, ImageView imageView, int placeHolder, int error) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        String newPicURL = getUrl(picUrl);
        Glide.with(context).load(newPicURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeHolder).dontAnimate().error(error).into(imageView);
    }

    /**
     * centerCrop fills the view first, then CircleCrop cuts the bitmap to a circle; there is no
     * Context check here.
     */
    public static void loadImageViewCircle(Context context, String picUrl, ImageView imageView) {
        String newPicURL = getUrl(picUrl);
        RequestBuilder requestBuilder = Glide.with(context).load(newPicURL)
               .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(AppMgrUtils.getInstance().getCacheCircle()).error(AppMgrUtils.getInstance().getCacheCircle()).apply(RequestOptions.bitmapTransform(new CircleCrop()));
        requestBuilder.into(imageView);
    }

    /**
     * dp is a corner radius in density-independent units, turned into pixels by DPUtils.dp2px
     * before RoundedCorners receives it.
     */
    public static void loadImageViewRound(Context context, String picUrl, ImageView imageView, int dp) {
        String newPicURL = getUrl(picUrl);
        RequestBuilder requestBuilder = Glide.with(context).load(newPicURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(AppMgrUtils.getInstance().getCacheRoundSqure()).error(AppMgrUtils.getInstance().getCacheRoundSqure()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DPUtils.dp2px(context, dp))));
        requestBuilder.into(imageView);
    }

    public static void loadImageViewRound(Context context, String picUrl, ImageView imageView, int dp, int placeHolder, int error) {
        String newPicURL = getUrl(picUrl);
        // The request carries a CenterCrop plus RoundedCorners chain that uses dp as a pixel
        // value, and then a bitmapTransform whose radius is dp converted to pixels.
        Glide.with(context).load(newPicURL).transform(new CenterCrop(), new RoundedCorners(dp))
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeHolder).error(error).apply(RequestOptions.bitmapTransform(new RoundedCorners(DPUtils.dp2px(context, dp)))).into(imageView);
    }

    /**
     * Displays through Universal Image Loader instead of Glide, with one large placeholder shown
     * while loading, for an empty URI and on failure.
     */
    public static void loadImageView2(Context context, String picUrl, ImageView imageView) {
        String newPicURL = getUrl(picUrl);
        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, which halves bitmap memory but
        // drops alpha; EXACTLY_STRETCHED scales the decoded image to the exact target size.
        getUniversalImageloader(context).displayImage(newPicURL, imageView, new DisplayImageOptions.Builder()
                .showImageOnLoading(AppMgrUtils.getInstance().getCachePictureBig())
                .showImageForEmptyUri(AppMgrUtils.getInstance().getCachePictureBig())
                .showImageOnFail(AppMgrUtils.getInstance().getCachePictureBig())
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build());
    }

    /**
     * override decodes and caches the image at width by height pixels instead of the view's
     * measured size.
     */
    public static void loadImageViewLoadingSize(Context context, String picUrl, int width, int height, ImageView imageView, int placeHolder, int error) {
        String newPicURL = getUrl(picUrl);
        Glide.with(context).load(newPicURL)
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(width, height).placeholder(placeHolder).dontAnimate().error(error).into(imageView);
    }

    /**
     * File sources skip getUrl and set no disk cache strategy, so Glide's default applies; there
     * is no Context check.
     */
    public static void loadImageViewFile(Context context, File file, ImageView imageView, int placeHolder, int error) {
        Glide.with(context).load(file).placeholder(placeHolder).dontAnimate().error(error).into(imageView);
    }

    public static void loadImageViewFile(Context context, File file, ImageView imageView) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        Glide.with(context).load(file).placeholder(AppMgrUtils.getInstance().getCachePicture()).dontAnimate().error(AppMgrUtils.getInstance().getCachePicture()).into(imageView);
    }

    public static void loadImageViewFileRound(Context context, File file, ImageView imageView, int radius) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        // radius goes to RoundedCorners as pixels, unlike loadImageViewRound, which converts its
        // value from dp.
        Glide.with(context).load(file).placeholder(AppMgrUtils.getInstance().getCacheRoundSqure()).error(AppMgrUtils.getInstance().getCacheRoundSqure()).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }

    public static void loadImageGifFile(Context context, File file, ImageView imageView) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        // asGif decodes only GIF data, so a file in another format ends in the error drawable.
        Glide.with(context).asGif().load(file).placeholder(AppMgrUtils.getInstance().getCachePicture()).dontAnimate().error(AppMgrUtils.getInstance().getCachePicture()).into(imageView);

    }

    /**
     * Takes the URL as given without getUrl; the request is built the same way as in
     * loadImageGifUrl.
     */
    public static void loadImageGifurl(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        Glide.with(context).asGif().load(url).placeholder(AppMgrUtils.getInstance().getCachePicture()).dontAnimate().error(AppMgrUtils.getInstance().getCachePicture()).into(imageView);

    }

    public static void loadImageGifUrl(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        Glide.with(context).asGif().load(url).placeholder(AppMgrUtils.getInstance().getCachePicture()).dontAnimate().error(AppMgrUtils.getInstance().getCachePicture()).into(imageView);
    }

    /**
     * res is a drawable resource id; there is no Context check and no placeholder.
     */
    public static void loadImageViewRes(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res).dontAnimate().into(imageView);
    }


    public static void clearDiskCache(final Context mContext) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so on the main thread the
            // work moves to a new thread, and on any other thread it runs in place; an exception
            // inside that new thread is outside this try block.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(mContext).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void clearMemory(Context context) {
        try {
            // Called from any thread other than the main one, this method does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears Universal Image Loader's disk and memory caches, then Glide's; Glide's disk clearing
     * may finish later on its own thread, and Glide's memory is cleared only when this is called
     * on the main thread.
     */
    public static void clearAllCache(Context context) {
        getUniversalImageloader(context).clearDiskCache();
        getUniversalImageloader(context).clearMemoryCache();

        clearDiskCache(context);
        clearMemory(context);
    }


    /**
     * Returns the shared ImageLoader, and on the first call initialises it with the Application
     * context so the singleton holds no Activity.
     */
    public static ImageLoader getUniversalImageloader(Context context) {
        if (context != null && context instanceof Activity) {
            // 使用 Application 的 Context
            context = context.getApplicationContext();
        }

        if (ImageLoader.getInstance().isInited() == false) { // 提前初始化
            L.i("lbin6666", "getUniversalImageloader--configuration is null----");

            ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
            // The disk cache is 50 * 1024 * 1024 = 52,428,800 bytes. LIFO runs the most recently
            // queued display first. WeakMemoryCache lets bitmaps be collected once nothing else
            // references them, denyCacheImageMultipleSizesInMemory keeps one size per URI in
            // memory, and Md5FileNameGenerator names cache files by the MD5 of the URI.
            builder.threadPriority(3).denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache()).diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO);
            ImageLoader.getInstance().init(builder.build());
        }

        return   ImageLoader.getInstance();
    }

    /**
     * Displays imageurl into imageView through the shared loader, using the standard picture as
     * the loading, empty and fail drawable; the URL does not go through getUrl.
     */
    public static void getUniversalImageloader(Context context,String imageurl,ImageView imageView) {
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(AppMgrUtils.getInstance().getCachePicture()).showImageForEmptyUri(AppMgrUtils.getInstance().getCachePicture()).showImageOnFail(AppMgrUtils.getInstance().getCachePicture()).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        getUniversalImageloader(context).displayImage(imageurl,imageView,displayImageOptions);
    }
}
