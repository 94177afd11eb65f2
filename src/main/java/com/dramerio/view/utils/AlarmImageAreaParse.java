/*
 * Loads a picture as a bitmap with Glide and draws red outlines of the areas read from the
 * coordinates text onto a mutable copy. Each area is also cut out of the unmarked original.
 * Results arrive on Glide's callback: Area gets the marked copy, then AreaList gets it again with
 * the cuts. Only onResourceReady calls the listener, so a failed or cleared load reports nothing.
 */
package com.dramerio.view.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads an alarm picture and draws the areas that set the alarm off onto it. The coordinates
 * text holds four numbers an area (left, top, right, bottom), as fractions of the picture when
 * they are at most 1, in pixels otherwise. The result comes through Area; AreaList also gets each
 * area cut out.
 */
public class AlarmImageAreaParse {

    /**
     * Matches integers and decimals with an optional minus sign, so separators are ignored:
     * "[0.1,0.2,0.5,0.6]" yields four numbers.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    public AlarmImageAreaParse(Context context, String picUrl, final String coordinates, final ParseListener listener) {
        // The application context ties the load to the app rather than to one screen.
        Glide.with(context.getApplicationContext()).asBitmap().load(picUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Canvas needs a mutable bitmap, so drawing goes on this copy; the cuts come from
                // resource and carry no red lines.
                Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                List<Bitmap> details = new ArrayList<>();
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(Color.RED);
                paint.setStyle(Paint.Style.STROKE);
                // The stroke is 1/200 of the width but at least 2 px, e.g. 5 px on a 1000 px wide
                // picture.
                paint.setStrokeWidth(Math.max(2f, bitmap.getWidth() / 200f));
                List<Float> numbers = new ArrayList<>();
                if (coordinates != null) {
                    Matcher matcher = NUMBER.matcher(coordinates);
                    while (matcher.find()) {
                        numbers.add(Float.parseFloat(matcher.group()));
                    }
                }
                // Numbers are taken four at a time; a trailing group of fewer than four is
                // skipped.
                for (int i = 0; i + 3 < numbers.size(); i += 4) {
                    float left = scale(numbers.get(i), bitmap.getWidth());
                    float top = scale(numbers.get(i + 1), bitmap.getHeight());
                    float right = scale(numbers.get(i + 2), bitmap.getWidth());
                    float bottom = scale(numbers.get(i + 3), bitmap.getHeight());
                    // On a 1000x500 picture, 0.1,0.2,0.5,0.6 gives left 100, top 100, right 500,
                    // bottom 300, so the cut is x 100, y 100, w 400, h 200. min and abs accept the
                    // corners in either order, and w and h are clipped at the picture's edge.
                    int x = (int) Math.max(0, Math.min(left, right));
                    int y = (int) Math.max(0, Math.min(top, bottom));
                    int w = (int) Math.min(bitmap.getWidth() - x, Math.abs(right - left));
                    int h = (int) Math.min(bitmap.getHeight() - y, Math.abs(bottom - top));
                    // An area of zero size, or one lying wholly past the right or bottom edge,
                    // gives a negative or zero w or h and no cut, but its outline is still drawn.
                    if (w > 0 && h > 0) {
                        details.add(Bitmap.createBitmap(resource, x, y, w, h));
                    }
                    canvas.drawRect(left, top, right, bottom, paint);
                }
                listener.Area(bitmap);
                listener.AreaList(bitmap, details);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static float scale(float value, int size) {
        // Values up to 1, zero and negatives included, are fractions of size, e.g. 0.5 of 1000
        // gives 500, while 2 stays 2 px.
        return value <= 1f ? value * size : value;
    }

    public interface ParseListener {
        void Area(Bitmap bitmap);

        void AreaList(Bitmap bitmap, List<Bitmap> mDetailList);
    }
}
