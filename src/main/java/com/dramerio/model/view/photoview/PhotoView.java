/*
 * Shows the drawable through three matrices. mBaseMatrix fits and centres the picture in the view,
 * and mSuppMatrix holds the user's zoom and pan on top of that fit. mDrawMatrix is their product,
 * and it becomes the image matrix. The gesture callbacks change only mSuppMatrix and then call
 * applyMatrix, which clamps the result to the view edges and draws it. A new drawable or a size
 * change rebuilds the fit and clears the zoom.
 */
package com.dramerio.model.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its picture and lets the user zoom it with two fingers, pan it when zoomed
 * and toggle the zoom with a double tap.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Zoom is measured against the fitted size, and the gestures keep it between 1 and this value.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ImageView only uses the image matrix in MATRIX scale type, and super is called so the
        // override stays out of the way.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The wanted scale is clamped, and only the ratio still needed is applied. For
                // example, at 3.5 with a pinch factor of 1.5 the target 5.25 is clamped to 4, so
                // the matrix scales by 4/3.5, about 1.14, around the fingers.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance since the last scroll event in the finger's opposite
                // sense, so they are negated to move the picture with the finger. The unzoomed
                // picture does not pan.
                if (getScale() > 1f) {
                    mSuppMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, the double tap returns to the fit. Otherwise it zooms 2x around the
                // tapped point.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Passing single taps to performClick keeps a normal OnClickListener working.
                return performClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed, the parent, such as a pager, is asked not to take the drag. All events are
        // consumed either way.
        if (getScale() > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private float getScale() {
        // Only mSuppMatrix is read, and its scales are always uniform, so MSCALE_X is the zoom
        // over the fit: 1 means not zoomed.
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        // The superclass constructor can call setImageDrawable before this class's field
        // initializers have run, and then the matrices are still null.
        if (mSuppMatrix == null) {
            return;
        }
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // Before layout the width is 0, and drawables without a size report an intrinsic width of
        // -1. The fit then stays identity until onSizeChanged runs this again.
        if (d != null && getWidth() > 0 && d.getIntrinsicWidth() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the zoomed picture covering the view where it is larger than the view. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            // On each axis a picture no larger than the view is centred. A larger one is pushed so
            // that no gap shows at an edge. For example, with a view 1000 px wide, a picture
            // mapped 2000 px wide at left 100 gets dx -100, and one 800 px wide at left 50 gets dx
            // 50.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction also goes into mSuppMatrix, so the next gesture starts from the
            // clamped position.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(mDrawMatrix);
    }
}
