package com.dramerio.model.thridpart.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Texts, bars and watermarks drawn onto pictures. Sizes and paddings are in dp; each method
 * returns a new bitmap.
 */
public class ImageUtil {

    private static Bitmap copy(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
    }

    private static Paint textPaint(Context context, int size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(DPUtils.dp2px(context, size));
        return paint;
    }

    /** text at the bottom left, paddingLeft from the left and paddingBottom from the bottom. */
    public static Bitmap drawTextToLeftBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                              int paddingLeft, int paddingBottom) {
        Paint paint = textPaint(context, size, color);
        Bitmap result = copy(bitmap);
        new Canvas(result).drawText(text, DPUtils.dp2px(context, paddingLeft),
                result.getHeight() - DPUtils.dp2px(context, paddingBottom), paint);
        return result;
    }

    /** text at the bottom right, paddingRight from the right and paddingBottom from the bottom. */
    public static Bitmap drawTextToRightBottom(Context context, Bitmap bitmap, String text, int size, int color,
                                               int paddingRight, int paddingBottom) {
        Paint paint = textPaint(context, size, color);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap result = copy(bitmap);
        new Canvas(result).drawText(text, result.getWidth() - bounds.width() - DPUtils.dp2px(context, paddingRight),
                result.getHeight() - DPUtils.dp2px(context, paddingBottom), paint);
        return result;
    }

    /** A bar of the color over the full width at the bottom, height dp high. */
    public static Bitmap drawRacttoBottom(Context context, Bitmap bitmap, int color, int height) {
        Bitmap result = copy(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(result).drawRect(0, result.getHeight() - DPUtils.dp2px(context, height), result.getWidth(),
                result.getHeight(), paint);
        return result;
    }

    /** watermark at the top right of src, paddingRight from the right and paddingTop from the top. */
    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap watermark, int paddingRight,
                                                 int paddingTop) {
        if (src == null) {
            return null;
        }
        Bitmap result = copy(src);
        if (watermark != null) {
            new Canvas(result).drawBitmap(watermark,
                    result.getWidth() - watermark.getWidth() - DPUtils.dp2px(context, paddingRight),
                    DPUtils.dp2px(context, paddingTop), null);
        }
        return result;
    }
}
