/*
 * Clips all of the image's drawing to a rounded rectangle the size of the view, with corners of 6
 * dp. The clip path is rebuilt on every draw, so it follows changes of size.
 */
package com.dramerio.model.thridpart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn inside a rounded rectangle.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 6 dp radius becomes pixels through the density, for example 6 × 2.0 = 12 px.
        float r = 6 * getResources().getDisplayMetrics().density;
        mPath.reset();
        // The path is reset first so that old rectangles do not build up from draw to draw; this
        // float overload of addRoundRect needs API 21 or later.
        mPath.addRoundRect(0, 0, getWidth(), getHeight(), r, r, Path.Direction.CW);
        // Saving and restoring the canvas keeps the clip to the image itself, so drawing after it
        // is not clipped.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
