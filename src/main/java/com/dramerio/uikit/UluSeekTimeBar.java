/*
 * Draws a horizontally scrolling 24-hour timeline whose centre marks the cursor time, held in
 * mUpMilliseconds as milliseconds from 0 to MILLISECONDS_24. Each onDraw recomputes the day's
 * pixel width from the zoom level. It then paints recorded-segment layers taken from this view's
 * own lists and from the StorePlayerTime singleton, followed by tick marks, labels and the cursor
 * bitmap. Finally it scrolls so the cursor time sits at the view's horizontal centre. Dragging
 * goes through a GestureDetector whose onScroll turns pixel distance into a new cursor time, while
 * onTouchEvent reports prepare, execute and result phases to the OnTouchToMoveListener; a double
 * tap switches between the ten-minute and one-minute scales.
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

public class UluSeekTimeBar extends View {
    /**
     * default value
     */
    private static final int DEFAULT_LONG_LINE_COUNT = 24;
    /**
     * Ticks per day: 144 ten-minute ticks in coarse mode and, for the V2 constant below, 1440
     * one-minute ticks in fine mode.
     */
    private static final int DEFAULT_SHORT_LINE_COUNT = 144;
    private static final int DEFAULT_SHORT_LINE_COUNT_V2 = 1440;
    /**
     * Pixel gap between neighbouring ticks in both modes, so the day is 144*20 = 2880 px wide in
     * coarse mode and 1440*20 = 28800 px in fine mode.
     */
    private static final int DEFAULT_LINE_SPACE = 20;
    /**
     * Pixel heights of the long and short tick marks drawn at the top and bottom edges.
     */
    private static final int DEFAULT_LONG_LINE_HEIGHT = 20;
    private static final int DEFAULT_SHORT_LINE_HEIGHT = 10;
    private static final int DEFAULT_SHORT_MINUTE = 10;
    private static final int DEFAULT_LONG_MINUTE = 60;
    private static final int FONT_SIZE = 20;
    private  static String TAG = "__UluSeekTimeBar";

    /**
     * One day in milliseconds (86,400,000); the cursor is clamped to 0..this value, both ends
     * included.
     */
    public static final long MILLISECONDS_24 = 24*60*60*1000;
    /**
     * Divisor for pixels per second in every segment layer.
     */
    private static final long SECONDS_24 = 24*60*60;

    /**
     * view width & height
     **/
    private float mViewWidth;
    private float mViewHeight;
    /**
     * Pixel width of the whole day, set by initDefaultV2 on each draw and on double tap; every
     * time-to-pixel conversion uses it, and it stays zero until one of those runs.
     */
    private float mTotalWidth;

    private Context mContext;
    private Paint mPaint;//绘图工具
    private TextView mTimeTag;//显示时间的控件
    /**
     * Also acts as a run-once flag: getControlHeight lays out the vertical positions only while
     * this is still zero.
     */
    private int fontTotalHeight;//字符串的高度
    private int mUpLineYStart;//上面长线的开始
    /**
     * Stroke width for timeline segments; replaced by the full view height on the first draw so
     * segments fill the bar top to bottom.
     */
    private int mainLineHeight = 300;
    /**
     * Vertical centre of the view, used as the y of every segment stroke and as the reference for
     * label baselines.
     */
    private int mainLineY;
    private int mDownLongLineYStart;//下面长线开始
    private int mDownShortLineYStart;//下面短线开始
    private float mMoveMinUnit;//最小的移动距离单位
    private float mSignleWidth;//小单位宽度
    /**
     * Flat list of pairs [start0, end0, start1, end1, ...]; values are divided by 1000 before
     * scaling against the day, so they are read as milliseconds into the day.
     */
    private ArrayList<Long> mSeekTimeList = new ArrayList<>();//轨迹列表
    /**
     * Single instants; each one is drawn as a window from 10 s before to 10 s after.
     */
    private ArrayList<Long> mPosOverlayTimeList = new ArrayList<>();// pos时间点
    /**
     * Any value of zero or below means no alarm marker is drawn.
     */
    private long mAlarmTime = -1;
    /**
     * These two flags choose which segment layers onDraw paints.
     */
    private boolean mAllVideo = true;
    private boolean mAiVideoSearchScreen = false;

    private GestureDetector mGestureDetector;
    private OnTouchToMoveListener mTouchToMoveListener;

    private long mUpMilliseconds;//当前游标单位毫秒
    /**
     * Largest end value among the recording pairs drawn on the last pass, rebuilt during drawing;
     * when non-zero, repairUpMillisecond keeps a drag from moving the cursor past it on the
     * current day.
     */
    public long mLastSeekSeconds = 0;
    /**
     * AI search times are scaled by 1000 and then have this subtracted to give offsets within the
     * selected day; repairUpMillisecond also compares it with the current time.
     */
    private long mSelectDate;   //选中的查询日，时间戳
    /**
     * Toggled by double tap; initDefaultV2 and drawTimeAndLineV2 read it on every draw.
     */
    private int mDisMultiple = 1; //最小时间间隔倍数，1表示10分钟；2表示1分钟

    public UluSeekTimeBar(Context context) {
        this(context,null);
    }

    public UluSeekTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // The view has no size yet, so mTotalWidth and mViewWidth are zero and moveTimeToPoint
        // scrolls to 0; onDraw re-applies the right scroll once the width is known.
        initPaint();//必须要初始化画笔工具
        this.mGestureDetector = new GestureDetector(this.mContext,onGestureListener);
        long current = Calendar.getInstance().getTimeInMillis();
        // The value returned by UTC2Hms becomes the starting cursor, clamped to the day range by
        // moveTimeToPoint.
        current = com.dramerio.play.support.DateUtils.UTC2Hms(current);
        mUpMilliseconds = current;
        this.moveTimeToPoint(mUpMilliseconds);
    }

    /**
     * 设置 timeTag
     * **/
    public void setTimeTag(TextView textView){
        // A null argument is ignored and the previous label view is kept.
        if(textView != null){
            mTimeTag = textView;
        }
    }

    /**
     * 凡是移动了SeekbBar都会经过这个回调函数 准备，执行  结果 这三个都会调用
     * */
    public void setOnTouchToMoveListener(OnTouchToMoveListener listener){
        this.mTouchToMoveListener = listener;
    }

    /**
     * 设置选中的日期的时间戳
     * */
    public void setSelectedDate(long selectedDate){
        this.mSelectDate = selectedDate;
    }
    //清空数据
    public void clearPlayTime(){
        mSeekTimeList.clear();
    }
    /** 获取录像片段列表
     * **/
    public ArrayList<Long> getPlayTime(){
        // Returns the live list, so changes made by the caller show up on the next draw.
        return mSeekTimeList;
    }
    //设置录像片段列表
    public void setPlayTime(ArrayList<Long> playTime){
        // The caller's list object itself is stored, so later changes by either side are shared,
        // and addPlayTime also appends into it.
        mSeekTimeList = playTime;
    }
    //分页数据累加，并把结束时间最晚的片段移到末尾
    public void addPlayTime(ArrayList<Long> playTime) {
        // Starts sit at even indices and ends at odd ones; the scan below reads only odd indices.
        mSeekTimeList.addAll(playTime);

        // A list of one pair or less is left as it is.
        if (mSeekTimeList != null && mSeekTimeList.size() > 2) {
            long times = -1;
            long timee = 1;
            int pos = -1;

            // Picks the pair with the greatest end; the strict comparison keeps the first one
            // found on a tie. Example: [10,20,5,50,30,40] picks end 50 at index 3, whose start is
            // 5.
            for (int i = 1; i <= mSeekTimeList.size() - 1; i = i + 2) {
                if (times < mSeekTimeList.get(i)) {
                    times = mSeekTimeList.get(i);
                    timee = mSeekTimeList.get(i - 1);
                    pos = i;
                }
            }

            // Removing index pos-1 twice takes out the start and then the end, which shifts down
            // into that slot; the example becomes [10,20,30,40], then [10,20,30,40,5,50] after the
            // two adds.
            if ((pos - 1) >= 0) {
                mSeekTimeList.remove(pos - 1);
            }
            if ((pos - 1) >= 0) {
                mSeekTimeList.remove(pos - 1);
            }
            mSeekTimeList.add(timee);
            mSeekTimeList.add(times);
        }
    }
    //添加智能分析数据
    public void addAlarmTime(long alarmTime){
        // Replaces any earlier alarm time; only one marker is kept.
        mAlarmTime = alarmTime;
    }
    //添加pos时间点
    public void addPosOverlayTime(ArrayList<Long> posOverlayTimeList){
        // Replaces the earlier points rather than adding to them.
        mPosOverlayTimeList.clear();
        mPosOverlayTimeList.addAll(posOverlayTimeList);
    }
    //定位到某个时间点
    public void moveTimeToPoint(long milliseconds) {
        if(milliseconds < 0){
            milliseconds = 0;
        }else if(milliseconds > MILLISECONDS_24){
            milliseconds = MILLISECONDS_24;
        }
        mUpMilliseconds = milliseconds;
        float scrollX = this.millisecond2Scroll(mUpMilliseconds);//像素单位转换  mUpMilliseconds -> x
        this.scrollTo((int)scrollX,this.getScrollY());
        this.invalidate();//执行onDraw
    }
    //获取当前播放器播放进度
    public long getCurrentPlayerTime(){
        return mUpMilliseconds;
    }
    /**
     * seek和scroll（像素单位晓得那个相互转换
     * **/
    private float millisecond2Scroll(long milliseconds){
        // Maps a time to the scroll offset that puts it at the view's centre: with a 2880 px day
        // and a 1080 px view, 12:00 (43,200,000 ms) gives 1440 - 540 = 900.
        return milliseconds*mTotalWidth/(float) MILLISECONDS_24 - mViewWidth/2;
    }
    private long scroll2Millisecond(float scroll){
        // Inverse of millisecond2Scroll: 900 maps back to (900 + 540) * 86,400,000 / 2880 =
        // 43,200,000 ms.
        return (long)((scroll+mViewWidth /2)*(float)MILLISECONDS_24/mTotalWidth);
    }
    private void repairUpMillisecond(){
        //当超出时间范围 是要进行移动 关键工作是滑动进度条
        //这是时间控制，
        if(mUpMilliseconds < 0){
            mUpMilliseconds = 0;
        }else if(mUpMilliseconds > MILLISECONDS_24){
            mUpMilliseconds = MILLISECONDS_24;
        }
        // The cap applies only when the selected date falls on the same day as now; the cursor
        // then cannot go past the latest recorded end. With mLastSeekSeconds at zero there is no
        // cap.
        if(mLastSeekSeconds != 0){
            Calendar current = Calendar.getInstance();
            com.dramerio.play.support.DateUtils.UTC2Hms(current);
            if ((mLastSeekSeconds < mUpMilliseconds)
                    && com.dramerio.play.support.DateUtils.equalSameDay(mSelectDate, current.getTimeInMillis())) {
                mUpMilliseconds = mLastSeekSeconds;
            }
        }
    }
    /**
     * init System
     * init Paint
     * **/
    private void initPaint(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        //设置画笔颜色
        mPaint.setColor(ContextCompat.getColor(mContext,R.color.c4player_hometab_store_list_textcolor));
        //设置画笔文字大小
        mPaint.setTextSize(getResources().getDimension(R.dimen.c4player_textsize_dp_12));
    }
    private void initDefault(){
        mViewWidth = this.getWidth();
        mViewHeight = this.getHeight();

        mSignleWidth = mViewWidth/DEFAULT_LONG_LINE_COUNT*mDisMultiple;
        mTotalWidth = DEFAULT_SHORT_LINE_COUNT*mSignleWidth;
        mMoveMinUnit = mSignleWidth * 2;
    }

    private void initDefaultV2() {
        // Runs on each draw and on double tap, so the day's width follows mDisMultiple; the tick
        // gap stays 20 px in both modes, and one tick is ten minutes or one minute.
        mViewWidth = this.getWidth();
        mViewHeight = this.getHeight();

        mSignleWidth = DEFAULT_LINE_SPACE;
        if (mDisMultiple == 1) {
            mTotalWidth = DEFAULT_SHORT_LINE_COUNT * DEFAULT_LINE_SPACE;
        } else {
            mTotalWidth = DEFAULT_SHORT_LINE_COUNT_V2 * DEFAULT_LINE_SPACE;
        }
        mMoveMinUnit = DEFAULT_LINE_SPACE * 2;
    }

    private void getControlHeight(){
        // Runs only on the first draw; later size changes do not move these positions.
        if (fontTotalHeight == 0) {
            mPaint.setTextSize(FONT_SIZE);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            fontTotalHeight = (int)(metrics.bottom - metrics.top);
            // Text height is descent minus top, rounded up, plus 2 px of padding.
            fontTotalHeight = (int) (Math.ceil(metrics.descent - metrics.top) + 2);

            int startY = 0;
            mUpLineYStart = startY;
            mainLineHeight =  (int)mViewHeight;
            // Bottom ticks start one tick height above the bottom edge so that they end on it.
            mDownLongLineYStart = startY + (int)mViewHeight - DEFAULT_LONG_LINE_HEIGHT;
            mDownShortLineYStart = startY + (int)mViewHeight - DEFAULT_SHORT_LINE_HEIGHT;
            mainLineY = startY + (int)mViewHeight / 2;
        }
    }

    private void drawMainLine(Canvas canvas){
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_white));
        mPaint.setStrokeWidth(mViewHeight);
        canvas.drawLine(-mViewWidth/2,mViewHeight/2,mTotalWidth+mViewWidth/2,mViewHeight/2,mPaint);

        mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_gray_bababa));
        mPaint.setStrokeWidth(mainLineHeight);
        canvas.drawLine(0, mainLineY, mTotalWidth, mainLineY, mPaint);
    }
    // 绘制轨迹
    private void drawSeekTime(Canvas canvas){
        // Reset on each draw so it reflects only the pairs drawn now; drawYDZC_SeekTime can then
        // raise it with its own ends.
        mLastSeekSeconds = 0;
        if(mSeekTimeList!=null && mSeekTimeList.size()>=2){

            long startval, endval;
            int color = ContextCompat.getColor(mContext, R.color.yellowFF860D);
            // Pixels per second: 2880 / 86400 = 1/30 in coarse mode, so a one-hour pair (3,600,000
            // ms) spans 120 px, which is six ten-minute ticks.
            float unit = mTotalWidth / SECONDS_24;
            float mStartSec;
            float mEndSec;
            for(int i=0;i<mSeekTimeList.size();i=i+2){
                startval = mSeekTimeList.get(i);
                endval = mSeekTimeList.get(i+1);
                // Integer division drops the sub-second part before scaling.
                mStartSec = unit * (startval / 1000);
                mEndSec = unit * (endval / 1000);
                mLastSeekSeconds = mSeekTimeList.get(i + 1) > mLastSeekSeconds ? mSeekTimeList.get(i + 1) : mLastSeekSeconds;

                // drawTime returns true once a pair reaches past the day's end; later pairs are
                // neither drawn nor counted in the maximum.
                if (drawTime(canvas,mStartSec,mEndSec,  color, 76))
                    break;
            }
        }
    }

    private void drawSeekAllTime(Canvas canvas){
        mLastSeekSeconds = 0;
        // Works like drawSeekTime but reads the shared list from StorePlayerTime and draws at
        // alpha 64 instead of 76.
        ArrayList<Long> seekAlllist = StorePlayerTime.getInstance().getSeekTimeAll();
        if(seekAlllist != null && seekAlllist.size() >= 2){
            float unit = mTotalWidth/SECONDS_24;
            for(int i=0;i<seekAlllist.size();i=i+2){
                long startval = seekAlllist.get(i);
                long endval = seekAlllist.get(i+1);
                float mStartSec = unit * (startval/1000);
                float mEndSec = unit * (endval/1000);
                mLastSeekSeconds = seekAlllist.get(i + 1) > mLastSeekSeconds ? seekAlllist
                        .get(i + 1) : mLastSeekSeconds;
                int color = ContextCompat.getColor(mContext, R.color.yellowFF860D);
                if(drawTime(canvas,mStartSec,mEndSec, color, 64))
                    break;
            }
        }
    }
    //绘制游电宙C录像数据
    private void drawYDZC_SeekTime(Canvas canvas) {
        // Keeps its own maximum in last and merges it afterwards, so it can only raise the value
        // left by the earlier layer.
        long last = 0;
        ArrayList<Long> seekAlllist = StorePlayerTime.getInstance().getmYDZC_NVRList();
        if(seekAlllist != null && seekAlllist.size() >= 2){
            float unit = mTotalWidth/SECONDS_24;
            for(int i=0;i<seekAlllist.size();i=i+2){
                long startval = seekAlllist.get(i);
                long endval = seekAlllist.get(i+1);
                float mStartSec = unit * (startval/1000);
                float mEndSec = unit * (endval/1000);
                last = seekAlllist.get(i + 1) > last ? seekAlllist.get(i + 1)
                        : last;
                int color = ContextCompat.getColor(mContext, R.color.textcolor_ff00CC00);
                if(drawTime(canvas,mStartSec,mEndSec, color, 76))
                    break;
            }
        }
        mLastSeekSeconds = last > mLastSeekSeconds ? last : mLastSeekSeconds;
    }
    //绘制录音数据
    private void drawAudioTime(Canvas canvas){
        // One segment per entity, whose start and end are divided down to seconds before scaling;
        // this layer does not affect mLastSeekSeconds.
        ArrayList<SeekAudioEntity> seekAudioList = StorePlayerTime.getInstance().getSeekTimeAudioList();
        if(seekAudioList != null && seekAudioList.size() > 0){
            float unit = mTotalWidth/SECONDS_24;
            for(int i=0;i<seekAudioList.size();i++){
                long startval = seekAudioList.get(i).audio_StartTime/1000;
                long endval = seekAudioList.get(i).audio_EndTime/1000;
                float mStartSec = unit * (startval);
                float mEndSec = unit * (endval);
                int color = ContextCompat.getColor(mContext, R.color.textcolor_FF0077FF);
                if(drawTime(canvas,mStartSec,mEndSec, color, 76))
                    break;
            }
        }
    }

    public void setAllVideo(boolean allVideo) {
        mAllVideo = allVideo;
    }

    public void setAiVideoSearchScreen(boolean aiVideoSearchScreen) {
        mAiVideoSearchScreen = aiVideoSearchScreen;
    }

    private void drawAIVideoSearch(Canvas canvas) {
        List<VsAttrListEntity.VsAttrListItem> vsAttrListItems = StorePlayerTime.getInstance().getVsAttrListItemList();
        if (vsAttrListItems != null && vsAttrListItems.size() > 0) {
            float unit = mTotalWidth / SECONDS_24;
            int color = ContextCompat.getColor(mContext, R.color.yellowFF860D);
            for (int i = 0; i < vsAttrListItems.size(); i++) {
                // parseLong throws NumberFormatException on a time string that is not a number.
                long startval = Long.parseLong(vsAttrListItems.get(i).start_time);
                long endval = Long.parseLong(vsAttrListItems.get(i).end_time);
                // Example: a start_time 3600 above mSelectDate/1000, with mSelectDate on a whole
                // second, gives 3600 s into the day, or 120 px in coarse mode.
                float mStartSec = unit * ((startval * 1000 - mSelectDate) / 1000);
                float mEndSec = unit * ((endval * 1000 - mSelectDate )/ 1000);
                if (drawTime(canvas, mStartSec, mEndSec, color, 153)) {
                    break;
                }
            }
        }
    }

    private void drawSelectAIVideoSearch(Canvas canvas) {
        List<VsAttrListEntity.VsAttrListItem> selectVsAttrListItems = StorePlayerTime.getInstance().getSelectVsAttrListItemList();
        if (selectVsAttrListItems != null && selectVsAttrListItems.size() > 0) {
            float unit = mTotalWidth / SECONDS_24;
            // onDraw calls this after the other layers, so selected results are painted fully
            // opaque on top of them.
            int color = ContextCompat.getColor(mContext, R.color.c4player_f66261);
            for (int i = 0; i < selectVsAttrListItems.size(); i++) {
                long startval = Long.parseLong(selectVsAttrListItems.get(i).start_time);
                long endval = Long.parseLong(selectVsAttrListItems.get(i).end_time);
                float mStartSec = unit * ((startval * 1000 - mSelectDate) / 1000);
                float mEndSec = unit * ((endval * 1000 - mSelectDate) / 1000);
                if (drawTime(canvas, mStartSec, mEndSec, color, 255)) {
                    break;
                }
            }
        }
    }

    private void drawPosOverlayTime(Canvas canvas){
        if(mPosOverlayTimeList != null && mPosOverlayTimeList.size()>0){
            float unit = mTotalWidth/SECONDS_24;
            float mStartSec;
            float mEndSec;
            int color = ContextCompat.getColor(mContext, R.color.ulu20_secondary_f03a3a);
            //每一个pos数据，包括前和后10秒，所以上下10秒
            for(int i=0;i<mPosOverlayTimeList.size();i=i+1){
                long posTimeVal = mPosOverlayTimeList.get(i);
                // Example: a point at 60,000 ms spans seconds 50 to 70, which is about 0.67 px in
                // coarse mode and about 6.7 px in fine mode.
                mStartSec = unit * (posTimeVal/1000 - 10);
                mEndSec = unit * (posTimeVal/1000 + 10);
                if(drawTime(canvas,mStartSec,mEndSec,  color, 127))
                    break;
            }
        }
    }
    private void drawAlarmTime(Canvas canvas){
        // mAlarmTime starts at -1, so no marker appears until addAlarmTime passes a positive
        // value.
        if(mAlarmTime <= 0){
            return;
        }
        float unit = mTotalWidth/SECONDS_24;
        // The marker runs from 5 s before the alarm to 10 s after it.
        float mStartSec = unit * (mAlarmTime/1000 - 5);
        float mEndSec = unit * (mAlarmTime/1000 + 10);
        int color = ContextCompat.getColor(mContext, R.color.ulu20_secondary_f03a3a);
        drawTime(canvas,mStartSec,mEndSec, color, 127);
    }
    /**
     * 画一个轨迹数据
     * **/
    private boolean drawTime(Canvas canvas,float startSec,float endSec,int color,int alpha){
        mPaint.setColor(color);
        // Alpha is set after the colour because setColor also replaces the paint's alpha.
        mPaint.setAlpha(alpha);
        mPaint.setStrokeWidth(mainLineHeight);

        // Returns true when the segment starts at or beyond the day's width, or when it runs past
        // it after the part up to mTotalWidth is drawn; callers stop their loops on true. A
        // segment starting before 0 is drawn from that negative x.
        if(startSec < mTotalWidth){
            if(endSec>mTotalWidth){
                canvas.drawLine(startSec,mainLineY,mTotalWidth,mainLineY,mPaint);
                return true;
            }else{
                canvas.drawLine(startSec,mainLineY,endSec,mainLineY,mPaint);
            }
        }else{
            return true;
        }
        return false;
    }
    // 画时间和上下虚线
    private void drawTimeAndLine(Canvas canvas){
        mPaint.setStrokeWidth(1);
        for (int i= 0;i <= 144;i++) {
            if (i%10 == 0) {
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_gray_bababa));
                String value = (i/10 < 10?"0":"")+(i/10)+":00";
                canvas.drawText(value,(-mPaint.measureText(value)/2+i*mSignleWidth),fontTotalHeight,mPaint);
            }

            mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_white));
            if (i%10 == 0) {
                mPaint.setStrokeWidth(3);
                canvas.drawLine(i*mSignleWidth,mUpLineYStart,i*mSignleWidth,mUpLineYStart+DEFAULT_LONG_LINE_HEIGHT,mPaint);
                canvas.drawLine(i*mSignleWidth,mDownLongLineYStart,i*mSignleWidth,mDownLongLineYStart+DEFAULT_LONG_LINE_HEIGHT,mPaint);
            }else{
                mPaint.setStrokeWidth(2);
                canvas.drawLine(i*mSignleWidth,mUpLineYStart,i*mSignleWidth,mUpLineYStart+DEFAULT_SHORT_LINE_HEIGHT,mPaint);
                canvas.drawLine(i*mSignleWidth,mDownShortLineYStart,i*mSignleWidth,mDownShortLineYStart+DEFAULT_SHORT_LINE_HEIGHT,mPaint);
            }
        }
    }

    // 画时间和上下虚线
    private void drawTimeAndLineV2(Canvas canvas){
        mPaint.setStrokeWidth(1);
        mPaint.setAlpha(255);
        // The loop includes its upper bound, so there are 145 ticks in coarse mode and 1441 in
        // fine mode; the extra one is the closing 24:00 tick.
        int defalut = mDisMultiple==1?DEFAULT_SHORT_LINE_COUNT:DEFAULT_SHORT_LINE_COUNT_V2;
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.c4player_white));
        for (int i= 0; i <= defalut; i++) {
            switch (mDisMultiple) {
                case 1:
                    // Coarse scale: every sixth ten-minute tick is an hour, labelled i/6, so i =
                    // 54 gives "09:00".
                    if (i%6 == 0) {
                        String value = (i/6 < 10?"0":"")+(i/6)+":00";
                        drawAllLineName(canvas, i, value);
                    }
                    drawAllLine(canvas, i, 6);
                    break;
                case 2:
                    if (i%10 == 0) {
                        // Fine scale: every tenth one-minute tick gets a label, so i = 90 gives
                        // "01:30" and i = 600 gives "10:00".
                        String value = (i/60 < 10?"0":"")+(i/60)+":" + (i % 60 == 0 ? "00" : (i % 60));
                        drawAllLineName(canvas, i, value);
                    }
                    drawAllLine(canvas, i, 10);
                    break;
            }
        }
    }

    private void drawAllLineName(Canvas canvas, int i, String value) {
        // Labels are centred on the tick's x, with the baseline a quarter of the font height below
        // the vertical centre.
        canvas.drawText(value,(-mPaint.measureText(value)/2+i*mSignleWidth),
                mainLineY + fontTotalHeight / 4, mPaint);
    }

    private void drawAllLine(Canvas canvas, int i, int N) {
        // Ticks at multiples of N are long with stroke 2 and the rest are short with stroke 1;
        // each one is drawn at both the top and the bottom edges.
        if (i % N == 0) {
            mPaint.setStrokeWidth(2);
            canvas.drawLine(i * mSignleWidth, mUpLineYStart, i * mSignleWidth,
                    mUpLineYStart + DEFAULT_LONG_LINE_HEIGHT, mPaint);
            canvas.drawLine(i * mSignleWidth, mDownLongLineYStart, i
                            * mSignleWidth,
                    mDownLongLineYStart + DEFAULT_LONG_LINE_HEIGHT, mPaint);
        }else{
            mPaint.setStrokeWidth(1);
            canvas.drawLine(i * mSignleWidth, mUpLineYStart, i
                    * mSignleWidth, mUpLineYStart + DEFAULT_SHORT_LINE_HEIGHT,
                    mPaint);
            canvas.drawLine(i * mSignleWidth, mDownShortLineYStart, i
                            * mSignleWidth,
                    mDownShortLineYStart + DEFAULT_SHORT_LINE_HEIGHT, mPaint);
        }
    }

    //画选择线
    private void drawSelectLine(Canvas canvas) {
        // Decoded from resources on each draw, then scaled to the bar's height.
        Bitmap bitmap= BitmapFactory.decodeResource(mContext.getApplicationContext().getResources(), R.drawable.player_v3_seekbar_line);

        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && mainLineHeight > 0) {
            Bitmap zoomedBitmap = BUtils.zoomBitmap(bitmap, bitmap.getWidth(), mainLineHeight);
            if (null == zoomedBitmap) {
                return;
            }
            if (zoomedBitmap.isRecycled()) {
                return;
            }

            // getScrollX() + mViewWidth/2 is the content x at the view's centre, where the cursor
            // time lies; the line is centred there using the unscaled bitmap's width.
            canvas.drawBitmap(zoomedBitmap, (getScrollX() + mViewWidth / 2) - bitmap.getWidth() / 2,
                    mUpLineYStart,
                    mPaint);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: sizes first, then segment layers, overlays, ticks and finally the cursor,
        // each painted over the one before.
        canvas.drawColor(getResources().getColor(R.color.textcolor_cccccc));
        // Widths must be current before any time-to-pixel conversion below.
        initDefaultV2();
        getControlHeight();

        // With mAllVideo false only AI results are drawn, and nothing resets mLastSeekSeconds
        // during that pass, so it keeps its earlier value.
        if(mAiVideoSearchScreen) {
            if (mAllVideo) {
                drawSeekAllTime(canvas);
                drawYDZC_SeekTime(canvas);
                drawAudioTime(canvas);
            } else {
                drawAIVideoSearch(canvas);
            }
            drawSelectAIVideoSearch(canvas);
        }else {
            drawSeekTime(canvas);
            drawYDZC_SeekTime(canvas);
            drawAudioTime(canvas);
        }

        drawPosOverlayTime(canvas);
        drawAlarmTime(canvas);

        drawTimeAndLineV2(canvas);
        drawSelectLine(canvas);

        // Re-syncs the scroll with the cursor now that sizes are known, for example after the
        // first layout or a zoom change.
        this.scrollTo((int) millisecond2Scroll(mUpMilliseconds),this.getScrollY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touch is disabled, events are consumed and ignored, so there is no listener call
        // and no scroll.
        if(!mTouchable){
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if(mTouchToMoveListener != null){
                    mTouchToMoveListener.onTouchToPrepare(mUpMilliseconds);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Result is sent only when the gesture actually scrolled, so a plain tap gives
                // prepare without result.
                if (isScroll) {
                    isScroll = false;
                    if(mTouchToMoveListener != null){
                        mTouchToMoveListener.onTouchToResult(mUpMilliseconds);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:

                // Execute is sent only after a scroll has started. The gesture detector sees the
                // event after this switch, so each call carries the time set by the previous
                // scroll step.
                if(mTouchToMoveListener != null && isScroll){
                    mTouchToMoveListener.onTouchToExecute(mUpMilliseconds);
                }
                break;
        }

        this.onTouchGesture(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }


    /**
     * Thresholds used by onFling, which only logs.
     */
    private int FLING_MIN_DISTANCE = 100;
    private int FLING_MIN_VELOCITY = 0;

    private boolean mTouchable = true;
    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    /**
     * Set by onScroll and cleared on ACTION_UP.
     */
    private boolean isScroll = false;
    private void onTouchGesture(MotionEvent motionEvent){
        this.mGestureDetector.onTouchEvent(motionEvent);
    }
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener(){

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Toggles between 1 and 2.
            mDisMultiple++;
            if (mDisMultiple > 2) {
                mDisMultiple = 1;
            }
            initDefaultV2();
            // Rescrolls from the unchanged cursor time, so the same moment stays centred after the
            // zoom changes.
            scrollTo((int)UluSeekTimeBar.this.millisecond2Scroll(UluSeekTimeBar.this.mUpMilliseconds),getScrollY());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            L.d(TAG,"onScroll()->"+distanceX+", "+millisecond2Scroll(mUpMilliseconds));
            isScroll = true;
            // distanceX is the previous x minus the current x, so dragging left gives a positive
            // value and moves the cursor later. In coarse mode 1 px is 30 s, so a distanceX of 30
            // moves 15 minutes; in fine mode 1 px is 3 s.
            mUpMilliseconds = scroll2Millisecond(millisecond2Scroll(mUpMilliseconds)+distanceX);
            // Clamps to the day and to the recorded end before the label and the scroll use the
            // value.
            repairUpMillisecond();

            if(mTimeTag != null){
                mTimeTag.setVisibility(VISIBLE);
                String timeStr;
                timeStr = DateUtils.getInstance().createTime_Timezone(mUpMilliseconds);
                mTimeTag.setText(timeStr);
            }
            //scroll到当前位置
            UluSeekTimeBar.this.scrollTo((int)UluSeekTimeBar.this.millisecond2Scroll(mUpMilliseconds),getScrollY());
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            if (mTimeTag != null) {
                mTimeTag.setVisibility(VISIBLE);
            }
            // Only logs the direction; returning false leaves the fling unhandled, so the timeline
            // does not coast.
            if (Math.abs(e1.getX() - e2.getX()) > FLING_MIN_DISTANCE // 移动距离 和速度
                    && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                if (e1.getX() > e2.getX()) { // 水平向左移动
                    L.d(TAG, "onFling()->Left,"+(e1.getX() - e2.getX()) + ", " + Math.abs(velocityX));
                } else {// 水平向右移动
                    L.d(TAG, "onFling()->Right,"+(e2.getX()- e1.getX()) + ", " + Math.abs(velocityX));
                }
            }
            return false; // 不执行滑动事件
        }
    };

    /**
     * Receives the cursor time in milliseconds at touch down, at each scroll step, and when a
     * scrolling gesture ends.
     */
    public interface OnTouchToMoveListener{
        void onTouchToPrepare(long milliseconds);
        void onTouchToExecute(long milliseconds);
        void onTouchToResult(long milliseconds);
    }
}
