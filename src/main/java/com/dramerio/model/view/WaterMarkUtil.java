/*
 * Covers a view with faint, repeated, rotated text. showWatermarkView adds a full-size View whose
 * background is a WaterMarkDrawable. The drawable redraws the text in staggered rows, turned about
 * its centre, each time the view is drawn.
 */
package com.dramerio.model.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the user's name over a view as a faint watermark, repeated in slanted rows.
 */
public class WaterMarkUtil {

    /**
     * @param parent the view to cover; the watermark is added as its last child
     * @param text   the watermark, e.g. "name[account]"
     * @param color  the text colour
     */
    public static void showWatermarkView(Activity activity, ViewGroup parent, String text, int color) {
        if (activity == null || parent == null) {
            return;
        }
        View mark = new View(activity);
        mark.setBackground(new WaterMarkDrawable(activity, text, color));
        // A view that is neither clickable nor focusable leaves touches and focus to the views
        // beneath it.
        mark.setClickable(false);
        mark.setFocusable(false);
        // As the last child it is drawn after, and so over, earlier children in parents that stack
        // their children.
        parent.addView(mark, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class WaterMarkDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;
        private final float density;

        WaterMarkDrawable(Context context, String text, int color) {
            // A null text becomes empty, which draw treats as nothing to draw.
            this.text = text == null ? "" : text;
            this.density = context.getResources().getDisplayMetrics().density;
            paint.setColor(color);
            // setColor has already taken the alpha from color, so this must come after it; 40 out
            // of 255 keeps the text faint.
            paint.setAlpha(40);
            // This is 14 dp converted to pixels for the screen's density.
            paint.setTextSize(14 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            int width = bounds.width();
            int height = bounds.height();
            if (width == 0 || height == 0 || text.isEmpty()) {
                return;
            }
            float textWidth = paint.measureText(text);
            float stepX = textWidth + 60 * density;
            float stepY = 90 * density;
            // The diagonal covers the bounds at any rotation, so reaching diagonal/2 beyond each
            // edge leaves no bare corners after rotating. Example: 300x400 gives 500, so rows run
            // from y -250 up to 650.
            int diagonal = (int) Math.sqrt(width * width + height * height);
            canvas.save();
            canvas.rotate(-30, width / 2f, height / 2f);
            int row = 0;
            for (float y = -diagonal / 2f; y < height + diagonal / 2f; y += stepY) {
                // Every other row starts half a step further left, so the text staggers between
                // rows.
                float offset = (row++ % 2) * stepX / 2;
                for (float x = -diagonal / 2f - offset; x < width + diagonal / 2f; x += stepX) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            // This replaces the faint alpha of 40 set in the constructor.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
