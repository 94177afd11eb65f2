package com.dramerio.model.thridpart.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Marks on pictures.
 */
public class ImageUtils {

    /**
     * A copy of the bitmap with a red box outlined at x, y of size width x height (px).
     */
    public static Bitmap drawNewBitmap(Bitmap bitmap, float x, float y, float width, float height) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, result.getWidth() / 300f));
        canvas.drawRect(x, y, x + width, y + height, paint);
        return result;
    }
}
