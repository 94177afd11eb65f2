/*
 * Shows a bitmap scaled with FIT_CENTER under a dimmed square frame that the user can drag but
 * never move outside the picture, and cuts the framed part out at the bitmap's own resolution.
 * mCropRect holds the frame in view coordinates; getImageBounds maps the drawable through the
 * image matrix plus padding, and getCroppedBitmap maps the frame back through the inverse.
 * setImageBitmap empties the frame and requests a layout, and onLayout then builds the default
 * frame, so a new picture always gets a fresh centred frame.
 */
package com.dramerio.model.thridpart.view.cropper1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture fitted into the view with a square crop frame over it. The user drags the
 * frame; getCroppedBitmap cuts the framed part out of the picture.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Frame in view coordinates, padding included. When empty, onDraw draws no overlay, touches go
     * to the superclass and getCroppedBitmap returns null.
     */
    protected final RectF mCropRect = new RectF();
    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Last touch position; each MOVE offsets the frame by the distance from it.
     */
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        mDimPaint.setColor(0x99000000);
        mFramePaint.setColor(0xffffffff);
        mFramePaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke converted to pixels.
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The shown picture's bounds in view coordinates, or null without a picture. */
    protected RectF getImageBounds() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0) {
            return null;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The image matrix maps drawable pixels into the content area, which starts after the
        // padding, hence the offset. Example: a 1000x500 drawable in a 400x400 view without
        // padding scales by 0.4 to 400x200, giving bounds (0,100,400,300).
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    /** Centres a square frame of the given side (view pixels, at most the picture's). */
    protected void resetCropRect(float side) {
        RectF b = getImageBounds();
        if (b == null) {
            mCropRect.setEmpty();
        } else {
            // Clamping to the shorter side lets callers pass Float.MAX_VALUE for the largest
            // square. With the bounds above, side becomes 200 and the frame is (100,100,300,300).
            side = Math.min(side, Math.min(b.width(), b.height()));
            mCropRect.set(b.centerX() - side / 2, b.centerY() - side / 2, b.centerX() + side / 2, b.centerY() + side / 2);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A size change or an emptied frame resets the frame to 80% of the picture's shorter side,
        // which is 160 in the example above; a frame set earlier through resetCropRect is replaced
        // here.
        if (changed || mCropRect.isEmpty()) {
            RectF b = getImageBounds();
            if (b != null) {
                resetCropRect(Math.min(b.width(), b.height()) * 0.8f);
            }
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mCropRect.setEmpty();
        // The new drawable's bounds are known only after layout, so onLayout builds the frame.
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // With EVEN_ODD the area inside both rectangles is left out, so only the region outside
        // the frame is dimmed.
        mPath.addRect(mCropRect, Path.Direction.CW);
        canvas.drawPath(mPath, mDimPaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF b = getImageBounds();
        if (b == null || mCropRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // dx is clamped to [b.left - frame.left, b.right - frame.right], so the frame stays
            // inside the picture. Example: frame left 100 and right 300 on bounds 0 to 400 allows
            // dx from -100 to 100, and a drag of 150 moves it by only 100.
            float dx = Math.max(b.left - mCropRect.left, Math.min(b.right - mCropRect.right, event.getX() - mLastX));
            float dy = Math.max(b.top - mCropRect.top, Math.min(b.bottom - mCropRect.bottom, event.getY() - mLastY));
            mCropRect.offset(dx, dy);
            invalidate();
        }
        // This also runs on ACTION_DOWN, so the first MOVE is measured from the press.
        mLastX = event.getX();
        mLastY = event.getY();
        // Consuming every event, DOWN included, keeps the MOVE events coming to this view.
        return true;
    }

    /** The framed part of the picture at the picture's own resolution, or null without a picture. */
    public Bitmap getCroppedBitmap() {
        Drawable d = getDrawable();
        // Only a BitmapDrawable has pixels that can be cut here.
        if (!(d instanceof BitmapDrawable) || mCropRect.isEmpty()) {
            return null;
        }
        Bitmap src = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF r = new RectF(mCropRect);
        r.offset(-getPaddingLeft(), -getPaddingTop());
        // Padding is removed first because the image matrix does not include it. In the example,
        // frame (100,100,300,300) maps back to (250,0,750,500) in the bitmap.
        inverse.mapRect(r);
        int x = Math.max(0, Math.round(r.left));
        int y = Math.max(0, Math.round(r.top));
        // Rounding can push the rectangle past the bitmap's edge, so width and height are limited
        // to what is left after x and y.
        int w = Math.min(src.getWidth() - x, Math.round(r.width()));
        int h = Math.min(src.getHeight() - y, Math.round(r.height()));
        if (w <= 0 || h <= 0) {
            return null;
        }
        return Bitmap.createBitmap(src, x, y, w, h);
    }
}
