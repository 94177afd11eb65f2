/*
 * Grabs one frame from a video with MediaMetadataRetriever and returns it in one of three forms:
 * set into an ImageView, as a full-size Bitmap, or as a thumbnail at most 512 pixels on its longer
 * side. Each method opens its own retriever, sets the source, reads one frame and releases the
 * retriever in a finally block, so it is freed on failure too.
 */
package com.dramerio.model.thridpart.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.frame.lib.log.L;

import java.util.Hashtable;

public class VideoUtils {

    /**
     * Takes the sync frame closest to 1 microsecond. Errors from setDataSource or the ImageView
     * reach the caller, because only release is guarded.
     */
    public static void setLoalVideoBitmap(String filePath, ImageView imageView) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(filePath);
            imageView.setImageBitmap(media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
        } finally {
            releaseQuietly(media);
        }
    }

    /**
     * Returns the frame that getFrameAtTime picks when no time is given. Returns null after
     * logging when the source cannot be read.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } catch (Exception e) {
            L.e("lbin6666", e.getMessage());
            return null;
        } finally {
            releaseQuietly(media);
        }
    }

    /**
     * Errors from release are printed, not thrown, so they cannot replace the caller's return
     * value or pending exception.
     */
    private static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bitmap createVideoThumbnail(String url) {
        final int THUMBNAIL_SIZE = 512;
        Bitmap imageBitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network and widevine URLs go through the overload that takes a header map, here
            // empty. Any other string is treated as a local path.
            if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("widevine://")) {
                retriever.setDataSource(url, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            imageBitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (imageBitmap == null) {
            return null;
        }

        int width = imageBitmap.getWidth();
        int height = imageBitmap.getHeight();
        int max = Math.max(width, height);
        // Scales down only and keeps the aspect ratio. A 1920x1080 frame gets scale 512/1920,
        // about 0.267, giving 512x288. A 400x300 frame is returned unchanged.
        if (max > THUMBNAIL_SIZE) {
            float scale = (float) THUMBNAIL_SIZE / max;
            int w = Math.round(scale * width);
            int h = Math.round(scale * height);
            imageBitmap = Bitmap.createScaledBitmap(imageBitmap, w, h, true);
        }
        return imageBitmap;
    }


}
