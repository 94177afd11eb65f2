/*
 * Draws a horizontally scrolling 24-hour playback timeline. The time under the centre marker is
 * held in mUpMilliseconds, and the view's horizontal scroll is always derived from it. Each onDraw
 * recomputes the tick spacing for the zoom level and lays out the tick rows. It then draws
 * recording segments from this view's own lists and from the StorePlayerTime singleton, then POS
 * and alarm marks, tick labels and the centre marker, and finally scrolls to mUpMilliseconds.
 * Dragging reaches GestureDetector's onScroll, which turns pixel distance into milliseconds,
 * clamps it, and updates an optional TextView tag, while onTouchEvent sends prepare, execute and
 * result callbacks to OnTouchToMoveListener. mLastSeekSeconds is filled while drawing and read
 * while dragging, so it caps how far a drag can go.
 */
package com.dramerio.uikit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.entity.SeekAudioEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.play.R;
import com.dramerio.play.support.BUtils;
import com.dramerio.play.support.L;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 播放器进度条自定义view
 */
public class UluLandscapeSeekTimeBar extends View {
    /**
     * Milliseconds in 24 hours; positions are clamped to 0..this value, and millisecond2Scroll
     * maps this range onto mTotalWidth.
     */
    public final static long MILLISECONDS_24 = 86400000L;
    /**
     * Seconds in 24 hours; the draw methods divide mTotalWidth by it to get pixels per second,
     * because segment times are first cut down to whole seconds.
     */
    private final static long SECONDS_24 = 86400L;
    private static final int DEFAULT_LONG_LINE_COUNT = 24;//默认播放进度条长刻度数
    private static final int DEFAULT_SHORT_LINE_COUNT = 144;//默认播放进度条短刻度数
    /**
     * 24 * 60 = 1440 ticks, one per minute, used when mDisMultiple is 2.
     */
    private static final int DEFAULT_SHORT_LINE_COUNT_V2 = DEFAULT_LONG_LINE_COUNT * 60;//默认分钟级缩放下进度条短刻度数
    /**
     * With 20 px between ticks, the timeline is 144 * 20 = 2880 px wide at zoom 1 and 1440 * 20 =
     * 28800 px wide at zoom 2.
     */
    private static final int DEFAULT_LINE_SPACE = 20;//刻度左右间距
    private static final int DEFAULT_LONG_LINE_HEIGHT = 20;//上下长刻度默认长度
    private static final int DEFAULT_SHORT_LINE_HEIGHT = 10;//上下短刻度度默认长度
    private static final int DEFAULT_LONG_MINUTE = 60;//1小时长刻度
    private static final int DEFAULT_SHORT_MINUTE = 10;//10分钟短刻度

    /**
     * Alpha levels on the 0..255 scale that Paint.setAlpha takes.
     */
    private static final int Alpha_0 = 0;
    private static final int Alpha_25 = 64;
    private static final int Alpha_30 = 76;
    private static final int Alpha_45 = 115;
    private static final int Alpha_50 = 127;
    private static final int Alpha_60 = 153;
    private static final int Alpha_100 = 255;
    private Context mContext;
    private TextView mTimeTag;
    private Paint mPaint;
    private static final int FONT_SIZE = 20;// 字体大小

    private GestureDetector mGestureDetector;//手势识别

    private int mDownShortLineYStart;//下短刻度起始Y
    private int mDownLongLineYStart;//下长刻度起始Y
    private int fontTotalHeight;// 字体高度
    private int mUpLineYStart;//上刻度起始Y

    private float mViewHeight;//view总高
    private float mViewWidth;//view总宽

    private int mainLineY;//中间线y 轴
    /**
     * getControlHeight overwrites this with the view height; drawTime uses it as the stroke width,
     * so segments fill the full height.
     */
    private int mainLineHeight=300;//中间线y 轴高度
    private float mTotalWidth;//时间轴总宽度
    private float mSignleWidth;//相邻刻度间距
    private float mMoveMinUnit;//分钟移动单位所占宽度
    private static String TAG = "__UluSeekTimeBar";
    /**
     * Flat list of pairs [start, end, start, end, ...] in milliseconds; the drawing code reads
     * index i as the start and i + 1 as the end.
     */
    private ArrayList<Long> mSeekTimeList = new ArrayList<>();
    /**
     * Single instants in milliseconds, each drawn as a band 20 seconds wide.
     */
    private ArrayList<Long> mPosOverlayTimeList = new ArrayList<>();
    /**
     * -1 means no alarm; drawAlarmTime skips any value <= 0.
     */
    private long mAlarmTime = -1;

    private OnTouchToMoveListener mTouchToMoveListener;

    /**
     * Only ever 1 or 2, because onDoubleTap wraps back to 1 after 2.
     */
    private int mDisMultiple = 1;//缩放比例，不能超过2

    /**
     * Time at the centre marker; every scrollTo is computed from this value, never the other way
     * round.
     */
    private long mUpMilliseconds;//上竖线所在时间,单位：毫秒

    /**
     * Largest segment end seen during the last draw, in the same units as the segment lists; 0
     * means none, which turns off the cap in repairUpMillisecond.
     */
    public long mLastSeekSeconds = 0;
    private boolean mTouchable = true;
    /**
     * Set by onScroll and cleared on ACTION_UP; it gates the execute and result callbacks, so a
     * plain tap reports no move.
     */
    private boolean isScroll = false;
    public UluLandscapeSeekTimeBar(Context context) {
        this(context, null);
    }

    public UluLandscapeSeekTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initPaint();
        mGestureDetector = new GestureDetector(mContext, onGestureListener);//实例化手势识别
        // At construction getWidth() is 0, so mTotalWidth and mViewWidth are 0 and the scroll
        // becomes 0. Only the stored time matters until onDraw recomputes the sizes and scrolls
        // again.
        mUpMilliseconds = com.dramerio.play.support.DateUtils.UTC2Hms(Calendar.getInstance().getTimeInMillis());
        moveTimeToPoint(mUpMilliseconds);
    }

    public void setTimeTag(TextView timeTag) {
        // A null argument is ignored, so an existing tag is kept.
        if(timeTag!=null) {
            mTimeTag = timeTag;
        }
    }
    public void setOnTouchToMoveListener(OnTouchToMoveListener listener) {
        mTouchToMoveListener = listener;
    }

    /**
     * Millisecond reference that the AI query times are offset against; repairUpMillisecond also
     * compares it with the current day.
     */
    private long mSelectDate = 0L;
    public void setSelectedDate(long date) {
        mSelectDate = date;
    }
    public void clearPlayTime() {
        mSeekTimeList.clear();
    }

    public ArrayList<Long> getPlayTime() {
        return mSeekTimeList;
    }

    public void setPlayTime(ArrayList<Long> list) {
        // Keeps the caller's list object itself, so later clearPlayTime and addPlayTime calls
        // change that same list.
        mSeekTimeList = list;
    }

    /**
     * Appends a batch of pairs, then moves the pair with the largest end to the tail. Example:
     * [0,10,20,50,30,40] has its largest end 50 at index 3; removing index 2 twice gives
     * [0,10,30,40], and appending 20,50 gives [0,10,30,40,20,50].
     */
    public void addPlayTime(ArrayList<Long> list) {
        mSeekTimeList.addAll(list);
        if (mSeekTimeList != null && mSeekTimeList.size() > 2) {
            int remove = -1;
            long max = -1;
            long maxStartTime = 1;
            // Walks only the odd indices, which hold the ends; the strict < keeps the first pair
            // when ends tie.
            for (int i = 1; i <= mSeekTimeList.size() - 1; i += 2) {
                if (max < mSeekTimeList.get(i)) {
                    remove = i;
                    max = mSeekTimeList.get(i);
                    maxStartTime = mSeekTimeList.get(i - 1);
                }
            }
            // Removing index remove - 1 twice drops the start and then the end, because the end
            // shifts down after the first removal.
            if (remove - 1 >= 0) {
                mSeekTimeList.remove(remove - 1);
            }
            if (remove - 1 >= 0) {
                mSeekTimeList.remove(remove - 1);
            }
            // The pair is appended after the removal, so the list size and the pair alignment stay
            // the same.
            mSeekTimeList.add(maxStartTime);
            mSeekTimeList.add(max);
        }
    }

    public void addAlarmTime(long alarmTime) {
        mAlarmTime = alarmTime;
    }

    public void addPosOverlayTime(ArrayList<Long> list) {
        // Replaces the previous points rather than merging with them.
        mPosOverlayTimeList.clear();
        mPosOverlayTimeList.addAll(list);
    }

    /**
     * 移动到指定毫秒位置处
     *
     * @param milliseconds 毫秒数
     */
    public void moveTimeToPoint(long milliseconds) {
        // Clamps to the day range before storing; onDraw later re-applies the scroll from the
        // stored value.
        if (milliseconds < 0) {
            milliseconds = 0;
        } else if (milliseconds > MILLISECONDS_24) {
            milliseconds = MILLISECONDS_24;
        }
        //movex=(毫秒-毫秒）*刻度数/总毫秒数-viewwidth/2
        this.mUpMilliseconds = milliseconds;//毫秒数
        scrollTo((int) millisecond2Scroll(milliseconds), getScrollY());
        invalidate();
    }

    /**
     * 毫秒数转实际x位移距离
     * @param milliseconds
     * @return
     */
    private float millisecond2Scroll(long milliseconds) {
        // Scroll x that puts the given time at the view centre. Example at zoom 1 with a width of
        // 1000: 12:00 is 43,200,000 ms, and 43,200,000 * 2880 / 86,400,000 = 1440, minus 500 gives
        // 940.
        float x = (milliseconds * mTotalWidth) / MILLISECONDS_24 - mViewWidth / 2;
        return x;
    }

    /**
     * x位移距离转毫秒数
     * @param scrollx
     * @return
     */
    private long scroll2Millisecond(float scrollx) {
        // Inverse of millisecond2Scroll; the cast truncates the fraction of a millisecond.
        long millisecond = (long) ((scrollx + mViewWidth / 2) * MILLISECONDS_24 / mTotalWidth);
        return millisecond;
    }

    //修复上线刻度位置
    private void repairUpMillisecond() {
        if (mUpMilliseconds < 0) {
            mUpMilliseconds = 0;
        } else if (mUpMilliseconds > MILLISECONDS_24) {
            mUpMilliseconds = MILLISECONDS_24;
        }

        //最晚播放时间不能超过当前时间
        if (mLastSeekSeconds != 0) {
            Calendar cCurTime = Calendar.getInstance();
            com.dramerio.play.support.DateUtils.UTC2Hms(cCurTime);
            if (mLastSeekSeconds < mUpMilliseconds && com.dramerio.play.support.DateUtils.equalSameDay(mSelectDate, cCurTime.getTimeInMillis())) {
                mUpMilliseconds = mLastSeekSeconds;
            }
        }
    }

    //初始化画笔
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_hometab_store_list_textcolor));
        mPaint.setTextSize(getResources().getDimension(R.dimen.c4player_textsize_dp_12));
    }

    //初始化默认参数
    private void initDefault() {
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        mSignleWidth = mViewWidth / DEFAULT_LONG_LINE_COUNT * mDisMultiple;
        mTotalWidth = mSignleWidth * DEFAULT_SHORT_LINE_COUNT;
        mMoveMinUnit = mSignleWidth * 2;
    }

    //初始化默认参数
    private void initDefaultV2() {
        // Runs on every onDraw and double tap, so width changes and zoom changes take effect. Tick
        // spacing stays fixed at DEFAULT_LINE_SPACE; the zoom only changes the tick count and so
        // the total width.
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        mSignleWidth = DEFAULT_LINE_SPACE;
        if (mDisMultiple == 1) {
            mTotalWidth = mSignleWidth * DEFAULT_SHORT_LINE_COUNT;
        } else {
            mTotalWidth = mSignleWidth * DEFAULT_SHORT_LINE_COUNT_V2;
        }
        mMoveMinUnit = mSignleWidth * 2;
    }

    // 获取高度，按钮高度，time高度，移动线的宽度，高度
    private void getControlHeight() {
        // The layout is computed only once, on the first call while fontTotalHeight is 0. It needs
        // mViewHeight, which is why onDraw calls initDefaultV2 first.
        if (fontTotalHeight == 0) {
            // Replaces the dimension text size set in initPaint with 20 px for all labels.
            mPaint.setTextSize(FONT_SIZE);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            fontTotalHeight = (int) (fm.bottom - fm.top);
            fontTotalHeight = (int) (Math.ceil(fm.descent - fm.top) + 2);
            mUpLineYStart = 0;
            mainLineHeight = (int) mViewHeight;
            // Bottom ticks end at the view's bottom edge, top ticks start at 0, and the segment
            // stroke is centred at half the height.
            mDownLongLineYStart = mUpLineYStart + mainLineHeight - DEFAULT_LONG_LINE_HEIGHT;
            mDownShortLineYStart = mUpLineYStart +  mainLineHeight - DEFAULT_SHORT_LINE_HEIGHT;
            mainLineY = mUpLineYStart + mainLineHeight / 2;
        }
    }

    /**
     * 画中间线
     * @param canvas
     */
    private void drawMainLine(Canvas canvas) {
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_white));
        mPaint.setStrokeWidth(mViewHeight);
        canvas.drawLine(0 - mViewWidth / 2, mViewHeight / 2, mTotalWidth + mViewWidth / 2, mViewHeight / 2, mPaint);


        mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_gray_bababa));
        mPaint.setStrokeWidth(mainLineHeight);
        canvas.drawLine(0, mainLineY, mTotalWidth, mainLineY, mPaint);
    }

    //画非AI视频查询录像进度条
    private void drawSeekTime(Canvas canvas) {
        // Reset before the scan, so the value reflects only the list drawn now.
        mLastSeekSeconds = 0;
        float seekTimeStartPointDraw = 0;
        float seekTimeStopPointDraw = 0;
        //先画日志
        if (mSeekTimeList!=null && mSeekTimeList.size() >= 2) {
            // Pixels per second. Example at zoom 1: 2880 / 86400 ≈ 0.0333, so 3,600,500 ms becomes
            // 3600 s by long division, which is 120 px.
            float moveUnitWidth = mTotalWidth / SECONDS_24;
            for (int i = 0; i < mSeekTimeList.size(); i = i + 2) {
                seekTimeStartPointDraw = mSeekTimeList.get(i) / 1000 * moveUnitWidth;
                seekTimeStopPointDraw = mSeekTimeList.get(i + 1) / 1000 * moveUnitWidth;
                mLastSeekSeconds = mSeekTimeList.get(i + 1) > mLastSeekSeconds ? mSeekTimeList.get(i + 1) : mLastSeekSeconds;
                // drawTime returns true once a segment reaches the end of the timeline, and the
                // pairs after it are not drawn.
                if (drawTime(canvas, seekTimeStartPointDraw, seekTimeStopPointDraw, ContextCompat.getColor(mContext, R.color.yellowFF860D), Alpha_30))
                    break;
            }
        }
    }

    //画AI视频查询录像进度条
    private void drawSeekAllTime(Canvas canvas) {
        mLastSeekSeconds = 0;
        float seekTimeStartPointDraw = 0;
        float seekTimeStopPointDraw = 0;
        //先画日志
        ArrayList<Long> seekTimeAll = StorePlayerTime.getInstance().getSeekTimeAll();
        if (seekTimeAll != null && seekTimeAll.size() >= 2) {
            float moveUnitWidth = mTotalWidth / SECONDS_24;
            for (int i=0;i<seekTimeAll.size();i=i+2) {
                seekTimeStartPointDraw = seekTimeAll.get(i) / 1000 * moveUnitWidth;
                seekTimeStopPointDraw = seekTimeAll.get(i + 1) / 1000 * moveUnitWidth;
                mLastSeekSeconds = seekTimeAll.get(i + 1)> mLastSeekSeconds?seekTimeAll.get(i + 1):mLastSeekSeconds;
                if (drawTime(canvas, seekTimeStartPointDraw, seekTimeStopPointDraw, ContextCompat.getColor(mContext, R.color.yellowFF860D), Alpha_25))
                    break;
            }
        }
    }

    //画易代，智瞻录像查询进度条
    private void drawYDZC_SeekTime(Canvas canvas) {
        long max = 0;
        // Does not reset mLastSeekSeconds; it only raises it if this list ends later, so the
        // result combines with whichever segment method ran before it.
        ArrayList<Long> ydZC_NVRList = StorePlayerTime.getInstance().getmYDZC_NVRList();
        float seekTimeStartPointDraw = 0;
        float seekTimeStopPointDraw = 0;
        //先画日志
        if (ydZC_NVRList != null && ydZC_NVRList.size() >= 2) {
            float moveUnitWidth = mTotalWidth / SECONDS_24;
            for (int i = 0; i < ydZC_NVRList.size(); i = i + 2) {
                seekTimeStartPointDraw = ydZC_NVRList.get(i) / 1000 * moveUnitWidth;
                seekTimeStopPointDraw = ydZC_NVRList.get(i + 1) / 1000 * moveUnitWidth;
                max = ydZC_NVRList.get(i + 1) > max ? ydZC_NVRList.get(i + 1) : max;
                if (drawTime(canvas, seekTimeStartPointDraw, seekTimeStopPointDraw, ContextCompat.getColor(mContext, R.color.textcolor_ff00CC00), Alpha_50))
                    break;
            }
        }
        mLastSeekSeconds = max > mLastSeekSeconds ? max : mLastSeekSeconds;
    }

    /**
     * 绘制录音
     * @param canvas
     */
    private void drawAudioTime(Canvas canvas) {
        ArrayList<SeekAudioEntity> seekTimeAudioList = StorePlayerTime.getInstance().getSeekTimeAudioList();
        if (seekTimeAudioList != null && seekTimeAudioList.size() > 0) {
            float moveUnitWidth = mTotalWidth / SECONDS_24;
            for (int i = 0; i < seekTimeAudioList.size(); i++) {
                // Each entry carries its own start and end in milliseconds, converted the same way
                // as the pairs.
                if (drawTime(canvas, seekTimeAudioList.get(i).audio_StartTime / 1000 * moveUnitWidth, seekTimeAudioList.get(i).audio_EndTime / 1000 * moveUnitWidth, ContextCompat.getColor(mContext, R.color.textcolor_FF0077FF), Alpha_50))
                    break;
            }
        }
    }
    private boolean mAllVideo = true;//默认查询所有
    public void setAllVideo(boolean isAllVideo) {
        mAllVideo = isAllVideo;
    }
    private boolean mAiVideoSearchScreen = false;
    public void setAiVideoSearchScreen(boolean isAiVideoSearchScreen) {
        mAiVideoSearchScreen = isAiVideoSearchScreen;
    }
    //画AI视频查询录像进度条
    private void drawAIVideoSearch(Canvas canvas) {
        List<VsAttrListEntity.VsAttrListItem> mVsAttrList = StorePlayerTime.getInstance().getVsAttrListItemList();
        if (mVsAttrList != null && mVsAttrList.size() > 0) {
            float moveUnitWidth = mTotalWidth / SECONDS_24;
            for (int i = 0; i < mVsAttrList.size(); i++) {
                // start_time and end_time are strings of seconds: multiplied by 1000 to
                // milliseconds, offset by mSelectDate, then divided back to whole seconds.
                // Long.parseLong throws NumberFormatException on a non-numeric string. Example:
                // start_time = mSelectDate / 1000 + 3600 gives 3600 s, which is 120 px at zoom 1.
                if(drawTime(canvas, (Long.parseLong(mVsAttrList.get(i).start_time) * 1000 - mSelectDate) / 1000 * moveUnitWidth, (Long.parseLong(mVsAttrList.get(i).end_time) * 1000 - mSelectDate) / 1000 * moveUnitWidth, ContextCompat.getColor(mContext, R.color.yellowFF860D), Alpha_60))
                    break;
            }
        }
    }
    //从多个通道中选择变化的为同一时间段的AI视频查询录像进度条
    private void drawSelectAIVideoSearch(Canvas canvas) {
        List<VsAttrListEntity.VsAttrListItem> mVsAttrList = StorePlayerTime.getInstance().getSelectVsAttrListItemList();
        if (mVsAttrList != null && mVsAttrList.size() > 0) {
            float moveUnitWidth = mTotalWidth / SECONDS_24;
            for (int i = 0; i < mVsAttrList.size(); i++) {
                // Same conversion for the selected items, drawn opaque in another colour; onDraw
                // calls this after the other AI segments, so they appear on top.
                if(drawTime(canvas, (Long.parseLong(mVsAttrList.get(i).start_time) * 1000 - mSelectDate) / 1000 * moveUnitWidth, (Long.parseLong(mVsAttrList.get(i).end_time) * 1000 - mSelectDate) / 1000 * moveUnitWidth, ContextCompat.getColor(mContext, R.color.c4player_f66261), Alpha_100))
                    break;
            }
        }
    }

    /**
     * 绘制POS订单
     * @param canvas
     */
    private void drawPosOverlayTime(Canvas canvas) {
        if(mPosOverlayTimeList!=null && mPosOverlayTimeList.size()>0) {
            float moveUnitWidth = mTotalWidth / SECONDS_24;
            for (int i = 0; i < mPosOverlayTimeList .size(); i++) {
                // Each instant is widened to 10 s before and 10 s after. A 20 s band is about 0.67
                // px wide at zoom 1 and 6.7 px at zoom 2.
                if(drawTime(canvas, ((mPosOverlayTimeList.get(i) / 1000) - 10) * moveUnitWidth, ((mPosOverlayTimeList.get(i)  / 1000) + 10) * moveUnitWidth, ContextCompat.getColor(mContext, R.color.ulu20_secondary_f03a3a), Alpha_50))
                    break;
            }
        }
    }

    /**
     * 绘制告警记录
     * @param canvas
     */
    private void drawAlarmTime(Canvas canvas) {
        if(mAlarmTime<=0)
            return;
        float moveUnitWidth = mTotalWidth / SECONDS_24;
        // The alarm band runs from 5 s before the alarm to 10 s after it.
        drawTime(canvas, ((mAlarmTime / 1000) - 5) * moveUnitWidth, ((mAlarmTime / 1000) + 10) * moveUnitWidth, ContextCompat.getColor(mContext, R.color.ulu20_secondary_f03a3a), Alpha_50);
    }

    //画时间段
    private boolean drawTime(Canvas canvas, float start, float stop, int color, int alpha) {
        mPaint.setColor(color);
        // Alpha is applied after setColor because setColor also replaces the alpha.
        mPaint.setAlpha(alpha);
        mPaint.setStrokeWidth(mainLineHeight);
        boolean drawOver = false;
        if (start < mTotalWidth) {
            if (stop > mTotalWidth) {
                int y = mainLineY;
                canvas.drawLine(start, y, mTotalWidth, y, mPaint);
                drawOver = true;
            } else {
                int y = mainLineY;
                canvas.drawLine(start, y, stop, y, mPaint);
            }

        } else
            drawOver = true;
        return drawOver;
    }

    //0-24小时全部时间长短刻度
    private void drawTimeAndLine(Canvas canvas) {
        mPaint.setStrokeWidth(1);
        for (int i = 0; i <= DEFAULT_SHORT_LINE_COUNT; i++) {
            if (i % DEFAULT_SHORT_MINUTE == 0) {
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_gray_bababa));
                String str = i / DEFAULT_SHORT_MINUTE < 10 ? "0" + i / DEFAULT_SHORT_MINUTE : "" + i / DEFAULT_SHORT_MINUTE;
                str += ":00";//minute
                canvas.drawText(str, -mPaint.measureText(str) / 2 + i * mSignleWidth, fontTotalHeight, mPaint);
            }

            mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_white));
            if (i % DEFAULT_SHORT_MINUTE == 0) {
                mPaint.setStrokeWidth(3);
                canvas.drawLine(i * mSignleWidth, mUpLineYStart, i * mSignleWidth,
                        mUpLineYStart + DEFAULT_LONG_LINE_HEIGHT, mPaint);
                //下排长刻度
                canvas.drawLine(i * mSignleWidth, mDownLongLineYStart, i * mSignleWidth,
                        mDownLongLineYStart + DEFAULT_LONG_LINE_HEIGHT, mPaint);
            } else {
                mPaint.setStrokeWidth(2);
                canvas.drawLine(i * mSignleWidth, mUpLineYStart, i * mSignleWidth, //x的起始坐标相同，宽度为2，
                        //实际为画一条宽度为2的线段
                        mUpLineYStart + DEFAULT_SHORT_LINE_HEIGHT, mPaint);
                //画下排短刻度
                canvas.drawLine(i * mSignleWidth, mDownShortLineYStart, i * mSignleWidth, //x的起始坐标相同，
                        //宽度为2，实际为画一条宽度为2的线段
                        mDownShortLineYStart + DEFAULT_SHORT_LINE_HEIGHT, mPaint);
            }
        }
    }

    //0-24小时全部时间长短刻度
    private void drawTimeAndLineV2(Canvas canvas) {
        mPaint.setStrokeWidth(1);
        // 144 ten-minute ticks at zoom 1 or 1440 one-minute ticks at zoom 2. The loop is
        // inclusive, so the 24:00 position also gets a tick.
        int tempShortCount = mDisMultiple == 1 ? DEFAULT_SHORT_LINE_COUNT : DEFAULT_SHORT_LINE_COUNT_V2;
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_white));
        for (int i = 0; i <= tempShortCount; i++) {
            switch (mDisMultiple) {
                case 1: {
                    // Every 6th tick is an hour. Example: i = 78 gives hour 13 and the label
                    // "13:00"; drawAllLine makes the same ticks long.
                    if (i % (60 / DEFAULT_SHORT_MINUTE) == 0) {
                        int hour = i / (60 / DEFAULT_SHORT_MINUTE);
                        drawAllLineName(canvas, i, (hour < 10 ? "0" + hour : "" + hour) + ":00");
                    }
                    drawAllLine(canvas, i, 60 / DEFAULT_SHORT_MINUTE);
                }
                break;
                case 2: {
                    // Every 10th tick is labelled. Example: i = 790 gives hour 13 and minute 10,
                    // so "13:10". Minutes are multiples of 10, so only 0 needs padding.
                    if (i % DEFAULT_SHORT_MINUTE == 0) {
                        int hour = i / (DEFAULT_LONG_MINUTE);
                        int minute = i % DEFAULT_LONG_MINUTE;
                        drawAllLineName(canvas, i, (hour < 10 ? "0" + hour : "" + hour) + ":" + (minute == 0 ? "00" : minute) + "");
                    }
                    drawAllLine(canvas, i, DEFAULT_SHORT_MINUTE);
                }
                break;
            }
        }
    }

    /**
     * 绘制刻度文字
     * @param canvas
     * @param i
     * @param showInfo
     */
    private void drawAllLineName(Canvas canvas, int i, String showInfo) {
        // Alpha is restored here because drawAllLine lowers it; the colour stays the white set
        // before the loop.
        mPaint.setAlpha(Alpha_100);
        // Centres the text on the tick's x; the baseline sits a quarter of fontTotalHeight below
        // mainLineY.
        canvas.drawText(showInfo, -mPaint.measureText(showInfo) / 2 + i * mSignleWidth, mainLineY + fontTotalHeight / 4, mPaint);
    }

    /**
     * 绘制刻度
     */
    private void drawAllLine(Canvas canvas, int i ,int count) {
        mPaint.setAlpha(Alpha_50);
        // count is the number of ticks per long mark: 6 at zoom 1 and 10 at zoom 2.
        if (i % count == 0) {
            mPaint.setStrokeWidth(2);
            canvas.drawLine(i * mSignleWidth, mUpLineYStart, i * mSignleWidth,
                    mUpLineYStart + DEFAULT_LONG_LINE_HEIGHT, mPaint);
            //下排长刻度
            canvas.drawLine(i * mSignleWidth, mDownLongLineYStart, i * mSignleWidth,
                    mDownLongLineYStart + DEFAULT_LONG_LINE_HEIGHT, mPaint);
        } else {
            mPaint.setStrokeWidth(1);
            canvas.drawLine(i * mSignleWidth, mUpLineYStart, i * mSignleWidth, //x的起始坐标相同，
                    //实际为画一条竖直线段
                    mUpLineYStart + DEFAULT_SHORT_LINE_HEIGHT, mPaint);
            //画下排短刻度
            canvas.drawLine(i * mSignleWidth, mDownShortLineYStart, i * mSignleWidth, //x的起始坐标相同，
                    //实际为画一条竖直线段
                    mDownShortLineYStart + DEFAULT_SHORT_LINE_HEIGHT, mPaint);
        }
    }

    //画选中竖线
    private void drawSelectLine(Canvas canvas) {
        // The marker resource is decoded on every draw.
        Bitmap selectLineBitmap = BitmapFactory.decodeResource(mContext.getApplicationContext().getResources(), R.drawable.player_v3_seekbar_line);
        if(selectLineBitmap!=null && !selectLineBitmap.isRecycled() && selectLineBitmap.getWidth()>0 && mainLineHeight >0){
            // Stretched to mainLineHeight while keeping its own width.
            Bitmap dstBmp = BUtils.zoomBitmap(selectLineBitmap,selectLineBitmap.getWidth(), mainLineHeight);
            // The canvas is already shifted by the scroll, so getScrollX() plus half the view
            // width lands on the visible centre, where mUpMilliseconds maps.
            if(dstBmp!=null && !dstBmp.isRecycled())
                canvas.drawBitmap(dstBmp, getScrollX() + ((mViewWidth / 2) - selectLineBitmap.getWidth() / 2), mUpLineYStart, mPaint);//垂直中线
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(getResources().getColor(R.color.transparent_70));
        // Sizes must be computed first, then the layout. Segments are drawn next, ticks and labels
        // over them, and the marker last on top.
        initDefaultV2();
        getControlHeight();
        // The AI screen shows either all recordings or only the AI query results, with the
        // selected highlight on top; any other screen draws the ordinary list.
        if(mAiVideoSearchScreen) {
            if(mAllVideo) {
                drawSeekAllTime(canvas);
                drawYDZC_SeekTime(canvas);
                drawAudioTime(canvas);
            } else {
                drawAIVideoSearch(canvas);
            }
            drawSelectAIVideoSearch(canvas);
        } else {
            drawSeekTime(canvas);
            drawYDZC_SeekTime(canvas);
            drawAudioTime(canvas);
        }
        drawPosOverlayTime(canvas);
        drawAlarmTime(canvas);
        drawTimeAndLineV2(canvas);
        drawSelectLine(canvas);
        // Re-applies the scroll after the sizes are recomputed, so the centre time holds after a
        // resize or zoom change.
        scrollTo((int) millisecond2Scroll(mUpMilliseconds), getScrollY());
    }

    //触摸监听
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, events are still consumed, but nothing moves and no callbacks fire.
        if(!mTouchable)
            return true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (mTouchToMoveListener != null) {
                    mTouchToMoveListener.onTouchToPrepare(mUpMilliseconds);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The gesture detector runs after this switch, so on the move that starts a scroll
                // isScroll is still false here; execute fires from the next move on.
                if (null != mTouchToMoveListener && isScroll) {
                    mTouchToMoveListener.onTouchToExecute(mUpMilliseconds);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The tag is hidden and the final time reported only if a drag happened; a plain
                // tap gets only the prepare callback.
                if (isScroll) {
                    isScroll = false;
                    if (mTimeTag!=null) {
                        mTimeTag.setVisibility(View.GONE);
                    }
                    if (mTouchToMoveListener!=null) {
                        mTouchToMoveListener.onTouchToResult(mUpMilliseconds);
                    }
                }
                break;
        }
        // Returning true for every event, DOWN included, keeps the rest of the gesture coming to
        // this view.
        mGestureDetector.onTouchEvent(event);
        return true;
    }
    private int FLING_MIN_DISTANCE = 100;//最小滑动的距离（像素）
    private int FLING_MIN_VELOCITY = 0;//滑动的最小速度
    private GestureDetector.OnGestureListener onGestureListener  = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Toggles the zoom 1 → 2 → 1.
            ++mDisMultiple;
            if(mDisMultiple>2)
                mDisMultiple =1;
            // Recomputes the width for the new scale and re-scrolls so the same time stays
            // centred.
            initDefaultV2();
            scrollTo((int) millisecond2Scroll(mUpMilliseconds), getScrollY());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            L.d(TAG, "onScroll()->" + distanceX+ ", "+millisecond2Scroll(mUpMilliseconds));
            isScroll = true;
            // GestureDetector gives distanceX as previous x minus current x, so dragging left
            // moves the time forward. Example at zoom 1: 20 px = 20 * 86,400,000 / 2880 = 600,000
            // ms, one 10-minute tick.
            mUpMilliseconds = scroll2Millisecond(millisecond2Scroll(mUpMilliseconds) + distanceX);
            // Clamping and the cap are applied before the tag and the scroll use the value.
            repairUpMillisecond();
            if (mTimeTag!=null) {
                mTimeTag.setVisibility(View.VISIBLE);
                mTimeTag.setText(DateUtils.getInstance().createTime_Timezone(mUpMilliseconds));
            }
            scrollTo((int) millisecond2Scroll(mUpMilliseconds), getScrollY());
            return true;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mTimeTag!=null) {
                mTimeTag.setVisibility(View.VISIBLE);
            }
            // Only logs the direction; the tag is shown and then hidden straight away, and false
            // is returned.
            if (Math.abs(e1.getX() - e2.getX()) > FLING_MIN_DISTANCE
                    && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                // Fling left
                if (e1.getX() > e2.getX()) {
                    L.d(TAG, "onFling()->Left," + (e1.getX() - e2.getX()) + ", " + Math.abs(velocityX));
                }else{
                    L.d(TAG, "onFling()->Right," + (e2.getX() - e1.getX()) + ", " + Math.abs(velocityX));
                }
            }
            if (mTimeTag!=null) {
                mTimeTag.setVisibility(View.GONE);
            }
            return false;
        }
    };

    /**
     * All three callbacks receive mUpMilliseconds, a value in milliseconds despite the parameter
     * name.
     */
    public interface OnTouchToMoveListener {
        void onTouchToPrepare(long seconds);
        void onTouchToExecute(long seconds);//移动中回调毫秒数
        void onTouchToResult(long seconds);
    }
    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }
}
