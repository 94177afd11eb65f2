/*
 * Draws a horizontally scrollable 24-hour ruler and lets the user drag it to pick a time of day.
 * onDraw derives every width from the view width, paints a gray track, overlays blue bands for
 * each [start, end] pair in playTime, then draws ticks and hour labels. The selected time is the
 * one under the horizontal center of the view. onTouchEvent turns drags into clamped scroll
 * offsets and reports that centered time to OnTouchToMoveListener as milliseconds from the start
 * of the day. The conversions use widths cached by onDraw, so they give meaningful values only
 * after the view has drawn once.
 */
package com.dramerio.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.utils.DateUtils;

public class StorePlayTimeView extends View {

    /**
     * Ticks across one view width. With 240 ticks spanning 24 hours each tick is 6 minutes, so one
     * screen shows 4.8 hours.
     */
    private static final int DEFAULT_COUNT_SCREEN = 48;
    /**
     * Total ticks on the ruler. Every 10th tick gets an hour label, so labels run from 00:00 to
     * 24:00 and the ruler is 240 / 48 = 5 view widths long.
     */
    private static final int DEFAULT_COUNT_TOTAL = 240;
    /**
     * Length of a day in milliseconds (86,400,000), the unit used by moveTimeToPoint, the listener
     * callbacks and the scroll conversions.
     */
    public static final long DEFAULT_SECONDS_24 = 24 * 3600 * 1000;
    /**
     * Length of a day in seconds, used by onDraw to scale playTime bounds after they are cut to
     * whole seconds.
     */
    private static final long SECONDS_24 = 24 * 3600;

    private final int linelong = 40;
    private final int lineshort = 15;
    private float mWidthViews;
    private float mWidthSingle;
    private float mWidthTotal;
    /**
     * Smallest horizontal finger travel, in pixels, that counts as a drag on release. For a 1080
     * px view it is 22.5 / 360 = 0.0625.
     */
    private float MoveMinUnit;//进行滑动结束之后的刷新最小单位

    private Paint mPaint;
    private float mScrollX;//按下时的滚动位置
    /**
     * Held in milliseconds from the day start. It is set by moveTimeToPoint and by each move while
     * a listener is attached, and it is what onTouchToResult receives.
     */
    private long mUpSeconds; //移动到的历史秒数
    private float mTouchX;//按下的历史点
    /**
     * Compared with DateUtils.getInstance().formatDateToSeconds(0) to pick the drag limit, and
     * subtracted from System.currentTimeMillis(). It must therefore be on the millisecond epoch
     * scale for that limit to fall inside the day.
     */
    private long mDateSeconds;//选中日期的正常0点秒数

    private OnTouchToMoveListener mTouchToMoveListener;

    /**
     * Flat list of pairs in milliseconds from the day start: an even index starts a band and the
     * next index ends it. A null array or one with fewer than two entries draws no bands.
     */
    private long[] playTime = {};//播放时间段  [00:03:40的毫秒,00:05:00的毫秒,00:07:48的毫秒,00:09:00的毫秒]

    public StorePlayTimeView(Context context) {
        this(context, null);
    }

    public StorePlayTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaint();
    }

    public void setOnTouchToMoveListener(OnTouchToMoveListener listener) {
        this.mTouchToMoveListener = listener;
    }

    /**
     * Selects a time of day in milliseconds and scrolls so that time sits at the horizontal
     * center. It does not call the listener.
     */
    public void moveTimeToPoint(long movePoint) {
        this.mUpSeconds = movePoint;
        scrollTo((int) getCurrentScrollBySeconds(movePoint), getScrollY());
    }

    /**
     * Maps a time of day to the scroll offset that centers it: its position on the full ruler
     * minus half the view width. In a 1080 px view (5400 px ruler), 12:00 = 43,200,000 ms gives
     * 2700 - 540 = 2160.
     */
    private float getCurrentScrollBySeconds(long moveSeconds) {
        return moveSeconds * this.mWidthTotal / DEFAULT_SECONDS_24 - mWidthViews / 2;
    }

    /**
     * Inverse of getCurrentScrollBySeconds: adds back half the view width and scales to
     * milliseconds. A scroll of 2160 in a 1080 px view yields 43,200,000 (12:00).
     */
    private long getCurrentSecondsByScroll(float scrollpoint) {
        return (long) ((scrollpoint + mWidthViews / 2) * DEFAULT_SECONDS_24 / this.mWidthTotal);
    }

    /**
     * Only read by the drag limit in onTouchEvent. It neither moves nor redraws the ruler.
     */
    public void setSelectedDateSeconds(long seconds) {
        this.mDateSeconds = seconds;
    }

    private void initPaint() {
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mPaint.setColor(getResources().getColor(R.color.hometab_store_list_textcolor));
        this.mPaint.setTextSize(getResources().getDimension(R.dimen.textsize_dp_12));
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.mPaint.setColor(getResources().getColor(R.color.hometab_store_list_textcolor));
        // Sizes are recomputed on every draw from the current width, so a width change rescales
        // the whole ruler on the next frame.
        mWidthViews = getWidth();
        mWidthSingle = 1.0f * mWidthViews / DEFAULT_COUNT_SCREEN * 1;
        MoveMinUnit = this.mWidthSingle / (DEFAULT_COUNT_TOTAL * 1.5f);
        mWidthTotal = mWidthSingle * DEFAULT_COUNT_TOTAL;
        // Vertical layout is relative to the middle line. Labels sit 15 px above it, long ticks
        // run 40 px below it, short ticks span 12 to 27 px below, the thin play line is at +20 and
        // the track at +30.
        int centerLine = getHeight() / 2;
        float lineShortStart = centerLine + 12;
        float textStartY = centerLine - lineshort;
        //如果有播放的mp4的画，那么就占用的是second第30个像素的时间
        mPaint.setColor(getResources().getColor(R.color.gray_EAEAEA));
        mPaint.setStrokeWidth(20);
        int line2long = centerLine + 20;
        float linelongmov = centerLine + 30;
        // The gray track covers the whole day and is drawn first so the play bands paint over it.
        canvas.drawLine(0, linelongmov, mWidthTotal, linelongmov, mPaint);

        if (playTime != null && playTime.length >= 2) {//可以播放mp4
            // Pixels per second of the day; with a 5400 px ruler this is 0.0625.
            float singl = mWidthTotal / SECONDS_24;
            for (int i = 0; i < playTime.length; i = i + 2) {
                // Integer division cuts each bound to whole seconds before scaling. For example,
                // 00:03:40.900 is drawn at 220 s, i.e. 13.75 px on a 5400 px ruler.
                float start = (playTime[i] / 1000) * singl;
                float end = (playTime[i + 1] / 1000) * singl;
                mPaint.setColor(getResources().getColor(R.color.blue_c7e5fe));
                mPaint.setStrokeWidth(20);
                // A band that starts past the end of the day stops the loop, so no later pairs are
                // drawn.
                if (start >= mWidthTotal) {
                    break;
                }
                // A band that runs past the end of the day is clipped at the ruler end and also
                // ends the loop.
                if (end >= mWidthTotal) {
                    canvas.drawLine(start, linelongmov, mWidthTotal, linelongmov, mPaint);
                    mPaint.setStrokeWidth(4);
                    mPaint.setColor(getResources().getColor(R.color.blue_9BD2FF));
                    canvas.drawLine(start, line2long, mWidthTotal, line2long, mPaint);
                    break;
                } else {
                    canvas.drawLine(start, linelongmov, end, linelongmov, mPaint);
                    mPaint.setStrokeWidth(4);
                    mPaint.setColor(getResources().getColor(R.color.blue_9BD2FF));
                    canvas.drawLine(start, line2long, end, line2long, mPaint);
                }
            }
        }

        //恢复标准画笔色
        mPaint.setColor(getResources().getColor(R.color.hometab_store_list_textcolor));
        mPaint.setStrokeWidth(1);
        // Draws 241 ticks, 0 through 240 inclusive, so both 00:00 and 24:00 get a mark.
        for (int i = 0; i <= DEFAULT_COUNT_TOTAL; i++) {
            if (i % 10 == 0) {
                int num = i / 10;
                // The hour label is zero-padded to two digits; for example, i = 30 gives num 3 and
                // "03:00". Subtracting half of measureText centers it on the tick.
                String textString = (num < 10 ? "0" + num : "" + num) + ":00";
                mPaint.getFontMetricsInt();
                canvas.drawText(textString, i * this.mWidthSingle - mPaint.measureText(textString) / 2, textStartY, mPaint);
            }
            // Every 5th tick (each half hour) is long and thicker; all others are short.
            if (i % 5 == 0) {
                mPaint.setStrokeWidth(3);
                canvas.drawLine(i * this.mWidthSingle, centerLine, i * this.mWidthSingle, linelong + centerLine, mPaint);
            } else {
                mPaint.setStrokeWidth(2);
                canvas.drawLine(i * this.mWidthSingle, lineShortStart, i * this.mWidthSingle, lineshort + lineShortStart, mPaint);
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchLongX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = touchLongX;
                // Each move is measured from the scroll offset and x saved here rather than
                // accumulated, so every move sets an absolute position.
                mScrollX = getScrollX();
                if (this.mTouchToMoveListener != null) {
                    this.mTouchToMoveListener.onTouchToPrepare();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases the offset, which advances the centered time.
                float scollx = (mScrollX + mTouchX - touchLongX);
                //限定值处理逻辑
                float minScollx = -mWidthViews / 2;
                float maxScollx = mWidthTotal - mWidthViews / 2;
                // When the selected day equals this DateUtils value, the upper limit becomes the
                // offset that centers the current time, so the ruler cannot be dragged past now.
                if (this.mDateSeconds == DateUtils.getInstance().formatDateToSeconds(0)) {//今天,进行最大值修改
                    maxScollx = getCurrentScrollBySeconds(System.currentTimeMillis() - this.mDateSeconds);
                    if (scollx >= maxScollx) {
                        scollx = maxScollx;
                    } else if (scollx <= minScollx) {
                        scollx = minScollx;
                    }
                } else {//其他天,进行滑动逻辑处理而已
                    if (scollx <= minScollx) {
                        scollx = minScollx;
                    } else if (scollx >= maxScollx) {
                        scollx = maxScollx;
                    }
                }
                scrollTo((int) scollx, getScrollY());
                if (this.mTouchToMoveListener != null) {
                    // mUpSeconds is only updated while a listener is attached.
                    this.mUpSeconds = this.getCurrentSecondsByScroll(scollx);
                    this.mTouchToMoveListener.onTouchToExecute(this.mUpSeconds);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release within MoveMinUnit of the down point, such as a tap, reports nothing.
                // Otherwise the listener gets the last time computed during the drag or set by
                // moveTimeToPoint.
                if (this.mTouchToMoveListener != null && Math.abs(this.mTouchX - touchLongX) > MoveMinUnit) {
                    this.mTouchToMoveListener.onTouchToResult(this.mUpSeconds);
                }
                break;
            default:
                break;
        }
        // The event is always consumed so the view keeps receiving MOVE and UP for the whole
        // gesture.
        return true;
    }

    /**
     * Callbacks in gesture order: onTouchToPrepare on down, onTouchToExecute on each move with the
     * centered time in milliseconds, and onTouchToResult on release after a real drag.
     */
    public interface OnTouchToMoveListener {
        void onTouchToPrepare();

        void onTouchToExecute(long seconds);

        void onTouchToResult(long seconds);
    }

    public long[] getPlayTime() {
        return playTime;
    }

    /**
     * Stores the array reference as given. The new bands appear on the next draw, which this
     * setter does not request.
     */
    public void setPlayTime(long[] playTime) {
        this.playTime = playTime;
    }
}
