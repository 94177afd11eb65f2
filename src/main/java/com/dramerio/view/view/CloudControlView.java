/*
 * Draws a circular direction pad and turns touches on it into listener calls. onDraw works out
 * three radii from the view width and paints a base disc, a highlight wedge, an inner disc, a
 * centre back button with text, and four arrow icons. onTouchEvent reuses those radii, so the
 * touch geometry follows the last draw. A press sets the wedge angles and fires a direction or
 * back callback; release or cancel clears the highlight and fires the stop callback.
 */
package com.dramerio.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.frame.lib.log.L;
import com.dramerio.library.view.R;

public class CloudControlView extends View {

    /**
     * Start and sweep of the highlight wedge in degrees. A sweep of 0 hides it, and each direction
     * press sets a 90-degree quadrant centred on that direction.
     */
    private float mStartAngle = -45;
    private float mSweepAngle = 0;
    /**
     * Radii set in onDraw: mCircle_2 is half the width and is also the centre coordinate,
     * mCircle_1 is half of that, and mCircle_0 is a quarter. mCircle_0_click is the radius of the
     * pressed overlay, 0 while not pressed.
     */
    private float mCircle_0 = 0;
    private float mCircle_0_click = 0;
    private float mCircle_1 = 0;
    private float mCircle_2 = 0;

    private Paint mPaint;
    private Bitmap[] mBitmaps;
    private String mText;
    private Paint.FontMetricsInt mFontMetricsInt;
    /**
     * When false, the base disc is drawn grey and direction presses are ignored, but the back
     * button still responds.
     */
    private boolean clickable = true;
    /**
     * Indexed by onDraw: 0 enabled base, 5 disabled base, 1 highlight wedge, 2 inner disc and
     * text, 3 back button, 4 pressed overlay.
     */
    private static final int [] COLOR_PAINT = {Color.parseColor("#40b2a9"),Color.parseColor("#7bcac4"),Color.parseColor("#ffffff"),Color.parseColor("#999999"),Color.parseColor("#cccccc"),Color.parseColor("#aaaaaa")};
    public CloudControlView(Context context ) {
        this(context , null);
    }

    public CloudControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.textsize_dp_10));
        mFontMetricsInt = mPaint.getFontMetricsInt();

        // Order matches the direction codes of drawBitmap and sendCallback: 0 left, 1 right, 2
        // top, 3 bottom.
        mBitmaps = new Bitmap[4];
        mBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_control_arrow_left);
        mBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_control_arrow_right);
        mBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_control_arrow_up);
        mBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.icon_control_arrow_down);
        mText = context.getString(R.string.store_player_back);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is read, so the pad is laid out as a square of that side; a width of 200
        // gives radii 100, 50 and 25.
        mCircle_2 = getWidth() / 2;
        mCircle_1 = mCircle_2 / 2;
        mCircle_0 = mCircle_2 / 4;

        if (clickable){
            mPaint.setColor(COLOR_PAINT[0]);
        }else {
            mPaint.setColor(COLOR_PAINT[5]);
        }
        canvas.drawCircle(mCircle_2, mCircle_2, mCircle_2, mPaint);

        mPaint.setColor(COLOR_PAINT[1]);
        // The wedge spans the full outer bounds but is then covered by the inner disc, so only a
        // ring segment shows.
        canvas.drawArc(new RectF(0, 0, mCircle_2 * 2, mCircle_2 * 2), mStartAngle, mSweepAngle, true, mPaint);

        mPaint.setColor(COLOR_PAINT[2]);
        canvas.drawCircle(mCircle_2, mCircle_2, mCircle_1, mPaint);

        mPaint.setColor(COLOR_PAINT[3]);
        canvas.drawCircle(mCircle_2, mCircle_2, mCircle_0, mPaint);
        mPaint.setColor(COLOR_PAINT[4]);
        // Covers the back button at full radius while it is pressed, and has radius 0 otherwise.
        canvas.drawCircle(mCircle_2, mCircle_2, mCircle_0_click, mPaint);

        mPaint.setColor(COLOR_PAINT[2]);
        // Ascent is negative, so subtracting half of ascent plus descent centres the text
        // vertically; with ascent -10 and descent 3 the baseline sits 3.5 pixels below centre.
        canvas.drawText(mText, mCircle_2, mCircle_2 - (mFontMetricsInt.ascent + mFontMetricsInt.descent) / 2, mPaint);

        drawBitmap(canvas, mBitmaps[0], 0);
        drawBitmap(canvas, mBitmaps[1], 1);
        drawBitmap(canvas, mBitmaps[2], 2);
        drawBitmap(canvas, mBitmaps[3], 3);
    }

    // left right top buttom
    private void drawBitmap(Canvas canvas, Bitmap bitmap, int direction) {
        // Each arrow sits halfway across the ring between the outer edge and the inner disc. With
        // radii 100 and 50, the left arrow centre is x = 25 and the right is (300 + 50) / 2 = 175,
        // also 25 from the far edge.
        int x = 0;
        int y = 0;
        int bitmapLeft = bitmap.getWidth();
        int bitmapTop = bitmap.getHeight();
        switch (direction) {
            case 0:
                x = (int) ((mCircle_2 - mCircle_1) / 2);
                y = (int) mCircle_2;
                break;
            case 1:
                x = (int) ((mCircle_2 * 3 + mCircle_1) / 2);
                y = (int) mCircle_2;
                break;
            case 2:
                x = (int) mCircle_2;
                y = (int) ((mCircle_2 - mCircle_1) / 2);
                break;
            case 3:
                x = (int) mCircle_2;
                y = (int) ((mCircle_2 * 3 + mCircle_1) / 2);
                break;
            default:
                break;
        }
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmapLeft, bitmapTop), new Rect(x - bitmapLeft / 2, y - bitmapTop / 2, x + bitmapLeft / 2, y + bitmapTop / 2), mPaint);
    }

    private double distance(float x, float y) {
        return Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Offsets are measured from the pad centre at (mCircle_2, mCircle_2).
                float offsetX = event.getX();
                float offsetY = event.getY();
                offsetX = offsetX - mCircle_2;
                offsetY = offsetY - mCircle_2;
                // The back button is tested first and ignores the clickable flag. It fills the
                // pressed overlay and calls onBack directly, not through sendCallback.
                if (distance(offsetX, offsetY) < mCircle_0) {
                    mCircle_0_click = mCircle_0;
                    if (null != listener) listener.onBack();
                    invalidate();
                    return true;
                }

                if (distance(offsetX, offsetY) > mCircle_2) return true;
                L.d("fanlin", "clickable = " + clickable);
                if (!clickable) return true;
                // Each branch tests which axis dominates, so the quadrants split along the
                // diagonals. A point exactly on a diagonal matches none and fires no direction.
                if (offsetX > 0 && offsetX > Math.abs(offsetY)) {//right
                    mStartAngle = -45;
                    mSweepAngle = 90;
                    sendCallback(1);
                } else if (offsetY > 0 && offsetY > Math.abs(offsetX)) {//buttom
                    mStartAngle = 45;
                    mSweepAngle = 90;
                    sendCallback(3);
                } else if (offsetX < 0 && (Math.abs(offsetX) > Math.abs(offsetY))) {//left
                    mStartAngle = 135;
                    mSweepAngle = 90;
                    sendCallback(0);
                } else if (offsetY < 0 && (Math.abs(offsetY) > Math.abs(offsetX))) {//top
                    mStartAngle = 225;
                    mSweepAngle = 90;
                    sendCallback(2);
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel always clears both highlights and sends stop, even after a
                // back press or a press outside the pad.
                mSweepAngle = 0;
                mCircle_0_click = 0;
                invalidate();
                sendCallback(6);
                return true;

        }
        // Every event is consumed, so the view keeps receiving the rest of any gesture that starts
        // on it.
        return true;
    }

    /**
     * Codes 0 to 3 map to left, right, top and bottom, and 6 maps to stop. Any other code, or a
     * null listener, does nothing.
     */
    public void sendCallback(int what) {
        if (null != listener) {
            switch (what) {
                case 0://left
                    listener.onLeft();
                    break;
                case 1://right
                    listener.onRight();
                    break;
                case 2://top
                    listener.onTop();
                    break;
                case 3://buttom
                    listener.onButtom();
                    break;
                case 6://stop
                    listener.onStop();
                default:
                    break;
            }
        }
    }

    public interface CloudControlListener {
        void onLeft();

        void onRight();

        void onTop();

        void onButtom();

        void onStop();
        void onBack();
    }

    private CloudControlListener listener;

    public void setListener(CloudControlListener listener) {
        this.listener = listener;
    }
    /**
     * Only stores the flag read by onDraw and onTouchEvent. It does not redraw, so the colour
     * change shows at the next draw.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
