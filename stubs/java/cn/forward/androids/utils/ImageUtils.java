// Stand-in for cn.forward.androids (helper library, not served): bitmap decoding sized to the screen.
package cn.forward.androids.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Decodes the image file, sampled down by powers of two while it stays at least as large as
     * the screen; null when the file cannot be decoded.
     */
    public static Bitmap createBitmapFromPath(String path, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int maxW = Math.max(1, dm.widthPixels);
        int maxH = Math.max(1, dm.heightPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxW && options.outHeight / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
