// Stand-in for the com.frame.lib framework library (not served): bitmap load, scale and save helpers.
package com.frame.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

public final class BUtils {

    private BUtils() {
    }

    /**
     * Decodes the file at path. With size 0 the full image is decoded; otherwise it is sampled
     * down by powers of two while both sides stay at least size pixels.
     */
    public static Bitmap createBitmap(String path, int size) {
        if (size <= 0) {
            return BitmapFactory.decodeFile(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Scales both sides by the factor. */
    public static Bitmap scale(Bitmap bitmap, float factor) {
        Matrix matrix = new Matrix();
        matrix.postScale(factor, factor);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Scales to width by height. */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static boolean storePic(Bitmap bitmap, String path) {
        return storePic(bitmap, path, false);
    }

    /** Writes the bitmap as JPEG (quality 100) to path; recycles it afterwards when asked. */
    public static boolean storePic(Bitmap bitmap, String path, boolean recycle) {
        if (bitmap == null || path == null) {
            return false;
        }
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(path)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            ok = false;
        }
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return ok;
    }
}
