// Stand-in for the camera-video SDK (com.dramerio.play): the player's surface with its tap, fling and pinch gestures.
package com.dramerio.play.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Turns touches into gesture callbacks once a listener is set: a confirmed tap, a fling classed by
 * its larger axis, and pinches that keep a scale held between 1 and 4, reported while it changes
 * and, if it changed, once more at the end as ZoomIn or ZoomOut. Without a listener, touches go to
 * the plain View handling.
 */
public class ScaleSurfaceView extends View {

    /** Pinch types passed to onScale: a scale in progress, and the two ends of a finished pinch. */
    public static final int Unknown = 0;
    public static final int ZoomIn = 1;
    public static final int ZoomOut = 2;

    private static final float MAX_SCALE = 4f;

    public enum FlingDirection {
        Left, Right, Up, Bottom
    }

    public interface OnGestureListener {
        void onSingleTapConfirmed();

        void onFling(FlingDirection direction, int displayWidth, boolean isPlaying);

        /**
         * x, y the pinch centre in view pixels, scale the picture's scale (1 = unscaled).
         */
        void onScale(float x, float y, float scale, int type);
    }

    private OnGestureListener mGestureListener;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;
    private float mScaleAtBegin = 1f;

    public ScaleSurfaceView(Context context) {
        this(context, null);
    }

    public ScaleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mGestureListener != null) {
                    mGestureListener.onSingleTapConfirmed();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mGestureListener == null || e1 == null || mScaleDetector.isInProgress()) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                FlingDirection direction;
                if (Math.abs(dx) >= Math.abs(dy)) {
                    direction = dx < 0 ? FlingDirection.Left : FlingDirection.Right;
                } else {
                    direction = dy < 0 ? FlingDirection.Up : FlingDirection.Bottom;
                }
                mGestureListener.onFling(direction, getWidth(), isPlaying());
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                mScaleAtBegin = mScale;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                if (mGestureListener != null) {
                    mGestureListener.onScale(detector.getFocusX(), detector.getFocusY(), mScale, Unknown);
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mGestureListener != null && mScale != mScaleAtBegin) {
                    mGestureListener.onScale(detector.getFocusX(), detector.getFocusY(), mScale,
                            mScale > mScaleAtBegin ? ZoomIn : ZoomOut);
                }
            }
        });
    }

    public void setOnTouchDownListener(OnGestureListener listener) {
        mGestureListener = listener;
    }

    /**
     * Whether a stream is on screen; passed to onFling.
     */
    public boolean isPlaying() {
        return false;
    }

    /**
     * Back to the unscaled picture.
     */
    public void resetScaleConfig() {
        mScale = 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureListener == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
