/*
 * Draws a month as a 6×7 grid of 42 cells under a Sunday-first week header, padding it with
 * trailing days of the previous month and leading days of the next. On each draw, calculateDate
 * fills the day numbers and index bounds, then backgrounds and numbers are painted from them. A
 * touch-down maps the coordinates to a cell and a candidate date, rejecting dates after today with
 * a toast. The matching touch-up commits a single day or a range and notifies the listener. One
 * Calendar instance serves as scratch for almost every method, so each method sets its time before
 * use. Surface paints exist only after the first changed layout.
 */
package com.dramerio.evaluation.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dramerio.library.model.evaluation.R;

import java.util.Calendar;
import java.util.Date;

public class CalendarView extends View implements View.OnTouchListener {

    private static final String TAG = "anCalendar";
    /**
     * Geometry and paints, rebuilt by Surface.init whenever the layout size changes.
     */
    private Surface surface;
    /**
     * Shared scratch calendar; its time after any call depends on which method ran last. For
     * example, after onDraw it holds today.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * curDate picks the displayed month; today is fixed when the view is created and is used for
     * the red number and for the future-date check.
     */
    private Date curDate, today;
    /**
     * Equal in single-select mode; in multi-select mode they bound an inclusive range, with start
     * never after end.
     */
    private Date selectedStartDate, selectedEndDate;
    /**
     * Candidate date from the last ACTION_DOWN. It is null when the tap misses the grid, when the
     * date is in the future, or after a month change.
     */
    private Date downDate;
    private int downIndex;
    /**
     * Day-of-month number for each cell in row-major order, rewritten by calculateDate on every
     * draw.
     */
    private int[] date = new int[42];
    /**
     * Dates shown in cell 0 and cell 41, used to skip drawing a selection that lies wholly outside
     * the grid.
     */
    private Date showFirstDate, showLastDate;
    /**
     * curEndIndex is exclusive: it is the first cell of the next month.
     */
    private int curStartIndex, curEndIndex;// 当前月开始和结束的位置
    private boolean completed = false;// 是否选择完毕
    private OnItemClickListener onItemClickListener;
    private boolean isSelectMore = false;

    public CalendarView(Context context) {
        super(context);
        this.init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        today = new Date();
        // curDate has no initializer, so this always runs and all three dates start at today.
        if (curDate == null) {
            selectedStartDate = selectedEndDate = curDate = today;
        }
        // Sets the scratch calendar before the first draw.
        this.calendar.setTime(curDate);
        this.surface = new Surface();
        // Density must be known before Surface.init, which derives the border width from it.
        surface.density = getResources().getDisplayMetrics().density;
        setBackgroundColor(surface.bgColor);
        // The view handles its own touches through onTouch.
        setOnTouchListener(this);
    }

    public void setDate(Date date) {
        if (date == null) {
            date = new Date();
        }
        // Collapses the selection to the given day (today when null). No invalidate happens here,
        // so the grid changes on the next redraw.
        selectedStartDate = selectedEndDate = curDate = date;
        downDate = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: width is the screen width minus 20 px and height two fifths
        // of the screen height, e.g. 1080×1920 gives 1060×768.
        this.surface.width = getResources().getDisplayMetrics().widthPixels - 20;
        this.surface.height = getResources().getDisplayMetrics().heightPixels * 2 / 5;
        int width = MeasureSpec.makeMeasureSpec(this.surface.width, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(this.surface.height, MeasureSpec.EXACTLY);
        this.setMeasuredDimension(width, height);

        // With EXACTLY specs, View's default measuring records surface.width and surface.height as
        // the measured size.
        super.onMeasure(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.d(TAG, "[onLayout] changed:" + (changed ? "new size" : "not change") + " left:" + left + " top:" + top + " right:" + right + " bottom:" + bottom);

        // The first layout with a real size reports changed, so the paints and path exist before
        // the first onDraw.
        if (changed) {
            this.surface.init();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.d(TAG, "onDraw");
        canvas.drawPath(this.surface.boxPath, this.surface.borderPaint);
        Paint.FontMetrics fm = this.surface.weekPaint.getFontMetrics();
        // Baseline that centers the week names vertically in the header row; ascent is negative,
        // so subtracting the average of ascent and descent moves the text down to center.
        float y = this.surface.weekHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < surface.weekText.length; i++) {
            float x = i * this.surface.cellWidth + (this.surface.cellWidth - this.surface.weekPaint.measureText(this.surface.weekText[i])) / 2;
            canvas.drawText(this.surface.weekText[i], x, y, this.surface.weekPaint);
        }

        // Must run before drawDownOrSelectedBg, which reads curStartIndex, curEndIndex and the
        // shown first and last dates it sets.
        calculateDate();

        drawDownOrSelectedBg(canvas);

        this.calendar.setTime(this.curDate);
        // Year and zero-based month are concatenated into a key so that today's cell is marked
        // only when today lies in the displayed month.
        String curYearMonth = "" + this.calendar.get(Calendar.YEAR) + this.calendar.get(Calendar.MONTH);
        this.calendar.setTime(this.today);
        int todayIndex = -1;
        if (curYearMonth.equals("" + this.calendar.get(Calendar.YEAR) + this.calendar.get(Calendar.MONTH))) {
            // A month starting at index 3 puts its 10th day at index 3 + 10 − 1 = 12.
            todayIndex = this.curStartIndex + this.calendar.get(Calendar.DATE) - 1;
        }
        for (int i = 0; i < 42; i++) {
            int color = this.surface.textColor;
            if (this.isLastMonth(i)) {
                color = this.surface.borderColor;
            } else if (this.isNextMonth(i)) {
                color = this.surface.borderColor;
            }
            // 绘制当天字体颜色
            if (todayIndex != -1 && i == todayIndex) {
                color = this.surface.todayNumberColor;
            }
            this.drawCellText(canvas, i, this.date[i] + "", color);
        }
        super.onDraw(canvas);
    }


    private void calculateDate() {
        this.calendar.setTime(this.curDate);
        this.calendar.set(Calendar.DATE, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7. Mapping Sunday to 8 and then subtracting 1 puts
        // day 1 at index 1–6 for Monday–Saturday and at index 7 for Sunday. A Sunday-first month
        // therefore shows a full row of the previous month, and curStartIndex is always between 1
        // and 7.
        int dayInWeek = this.calendar.get(Calendar.DAY_OF_WEEK);
        Log.d(TAG, "day in week:" + dayInWeek);
        if (dayInWeek == 1) {
            dayInWeek = 8;
        }

        dayInWeek -= 1;
        this.curStartIndex = dayInWeek;
        this.date[this.curStartIndex] = 1;
        // 设置上个月显示
        if (this.curStartIndex > 0) {
            // The lenient calendar turns day 0 into the last day of the previous month, whose days
            // then fill the cells backwards down to index 0.
            this.calendar.set(Calendar.DATE, 0);// 上月最大值
            int maxDate = this.calendar.get(Calendar.DAY_OF_MONTH);
            for (int j = this.curStartIndex - 1; j >= 0; j--) {
                this.date[j] = maxDate--;
            }
            // Calendar is now in the previous month, so this yields the date of cell 0.
            this.calendar.set(Calendar.DATE, this.date[0]);
        }
        this.showFirstDate = this.calendar.getTime();

        // 设置本月
        this.calendar.setTime(this.curDate);
        // Adding a month before setting day 0 yields this month's last day. Calendar.add clamps
        // the day, so a curDate on the 31st still lands in the next month.
        this.calendar.add(Calendar.MONTH, 1);
        this.calendar.set(Calendar.DATE, 0);// 本月最大值
        int maxDays = this.calendar.get(Calendar.DAY_OF_MONTH);

        for (int j = 1; j < maxDays; j++) {
            this.date[this.curStartIndex + j] = j + 1;
        }

        // Example: start 3 with 30 days fills indices 3–32, curEndIndex is 33, and the next
        // month's days 1–9 fill 33–41. Since curStartIndex is at most 7 and months have at most 31
        // days, curEndIndex never exceeds 38.
        this.curEndIndex = this.curStartIndex + maxDays;
        // 设置下个月的显示
        int start = 0;
        for (int j = this.curEndIndex; j < 42; j++) {
            this.date[j] = ++start;
        }
        if (this.curEndIndex < 42) {
            // Moves from this month's last day to the 1st of the next month, so that setting day
            // date[41] gives the date of the last cell.
            this.calendar.add(Calendar.DATE, 1);
        }
        this.calendar.set(Calendar.DATE, this.date[41]);
        this.showLastDate = this.calendar.getTime();
    }

    private void drawCellText(Canvas canvas, int index, String text, int color) {
        int dayColumn = this.getXByIndex(index);
        int dayRow = this.getYByIndex(index);
        this.surface.datePaint.setColor(color);
        // Places the baseline three quarters down the cell and centers the text horizontally in
        // its column.
        float y = this.surface.monthHeight + this.surface.weekHeight + (dayRow - 1) * this.surface.cellHeight + this.surface.cellHeight * 3 / 4;
        float x = (dayColumn - 1) * this.surface.cellWidth + (this.surface.cellWidth - this.surface.datePaint.measureText(text)) / 2;
        canvas.drawText(text, x, y, this.surface.datePaint);
    }

    private void drawCellBg(Canvas canvas, int index, int color) {
        int dayColumn = this.getXByIndex(index);
        int dayRow = this.getYByIndex(index);
        this.surface.cellBgPaint.setColor(color);
        // Insets the fill by the border width at the top and left so the grid lines stay visible.
        float x = (dayColumn - 1) * this.surface.cellWidth + this.surface.borderWidth;
        float y = this.surface.monthHeight + this.surface.weekHeight + (dayRow - 1) * this.surface.cellHeight + this.surface.borderWidth;
        canvas.drawRect(x, y, x + this.surface.cellWidth - this.surface.borderWidth, y + this.surface.cellHeight - this.surface.borderWidth, this.surface.cellBgPaint);
    }

    /**
     * 画背景
     *
     * @param canvas
     */
    private void drawDownOrSelectedBg(Canvas canvas) {
        if (this.downDate != null) {
            this.drawCellBg(canvas, this.downIndex, this.surface.cellDownColor);
        }

        // The selection lies wholly before or after the visible grid, so no cells are shaded.
        if (this.selectedEndDate.before(this.showFirstDate) || this.selectedStartDate.after(this.showLastDate)) {
            return;
        }
        int selectedIndex[] = new int[]{-1, -1};// 选定的起始和结束日期所在的位置
        // 上个月
        this.calendar.setTime(this.curDate);
        this.calendar.add(Calendar.MONTH, -1);
        // Scans the previous-month cells with the calendar moved back a month. Later segments are
        // scanned only while the end index is still unknown.
        this.findSelectedIndex(0, this.curStartIndex, this.calendar, selectedIndex);
        if (selectedIndex[1] == -1) {
            this.calendar.setTime(this.curDate);
            this.findSelectedIndex(this.curStartIndex, this.curEndIndex, this.calendar, selectedIndex);
        }
        // 下个月
        if (selectedIndex[1] == -1) {
            this.calendar.setTime(this.curDate);
            this.calendar.add(Calendar.MONTH, 1);
            this.findSelectedIndex(this.curEndIndex, 42, this.calendar, selectedIndex);
        }
        // A start before cell 0 or an end after cell 41 is clamped to the grid edge; e.g. a range
        // ending at index 10 with an unseen start shades cells 0–10.
        if (selectedIndex[0] == -1) {
            selectedIndex[0] = 0;
        }
        if (selectedIndex[1] == -1) {
            selectedIndex[1] = 41;
        }
        for (int i = selectedIndex[0]; i <= selectedIndex[1]; i++) {
            this.drawCellBg(canvas, i, this.surface.cellSelectedColor);
        }
    }

    private void findSelectedIndex(int startIndex, int endIndex, Calendar cal, int[] selectedIndex) {
        for (int i = startIndex; i < endIndex; i++) {
            cal.set(Calendar.DATE, this.date[i]);
            Date date = cal.getTime();
            // Matching needs exact millisecond equality, so a selected date only matches a cell
            // date built with the same time of day.
            if (date.compareTo(this.selectedStartDate) == 0) {
                selectedIndex[0] = i;
            }
            if (date.compareTo(this.selectedEndDate) == 0) {
                selectedIndex[1] = i;
                // Stops at the end date so later cells cannot overwrite the found indices.
                break;
            }
        }
    }

    /**
     * 获取选取日期
     */
    public Date getSelectedStartDate() {
        return this.selectedStartDate;
    }

    public Date getSelectedEndDate() {
        return this.selectedEndDate;
    }

    private boolean isLastMonth(int index) {
        return index < this.curStartIndex;
    }

    private boolean isNextMonth(int index) {
        return index >= this.curEndIndex;
    }

    private int getXByIndex(int index) {
        // 1-based column and row; index 12 gives column 6 and row 2.
        return index % 7 + 1;
    }

    private int getYByIndex(int index) {
        return index / 7 + 1;
    }

    public String getYearAndmonth() {
        this.calendar.setTime(this.curDate);
        int year = this.calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so zero-based month 2 yields year + "-3", with no zero
        // padding.
        int month = this.calendar.get(Calendar.MONTH) + 1;
        return year + "-" + month;
    }

    /**
     * 上一月
     */
    public String clickLeftMonth() {
        // Moves the displayed month back and drops any pending tap; the selection is kept.
        this.calendar.setTime(this.curDate);
        this.calendar.add(Calendar.MONTH, -1);
        this.curDate = this.calendar.getTime();
        this.downDate = null;
        this.invalidate();
        return this.getYearAndmonth();
    }

    /**
     * 下一月
     */
    public String clickRightMonth() {
        this.calendar.setTime(this.curDate);
        this.calendar.add(Calendar.MONTH, 1);
        this.curDate = this.calendar.getTime();
        this.downDate = null;
        this.invalidate();
        return this.getYearAndmonth();
    }

    public void setCalendarData(Date data) {
        // Only the scratch calendar changes; onDraw resets it from curDate, so the displayed month
        // stays the same.
        this.calendar.setTime(data);
        this.invalidate();
    }

    public Date getCalendatData() {
        return this.calendar.getTime();
    }

    public boolean isSelectMore() {
        return isSelectMore;
    }

    public void setSelectMore(boolean isSelectMore) {
        this.isSelectMore = isSelectMore;
    }

    private void setSelectedDateByCoor(float x, float y) {
        // Taps on the week-name row clear downDate.
        if (y > this.surface.monthHeight + this.surface.weekHeight) {
            // With cellWidth 150 and cellHeight 100, a tap at x=320 and 350 px below the header
            // maps to column 3, row 3 (240/100 + 1) and index 16.
            int dayColumn = (int) (Math.floor(x / this.surface.cellWidth) + 1);
            int dayRow = (int) (Math.floor((y - (this.surface.monthHeight + this.surface.weekHeight)) / Float.valueOf(this.surface.cellHeight)) + 1);
            this.downIndex = (dayRow - 1) * 7 + dayColumn - 1;
            Log.d(TAG, "downIndex:" + this.downIndex);
            this.calendar.setTime(this.curDate);
            // Cells before curStartIndex belong to the previous month and cells from curEndIndex
            // on to the next, so the calendar's month is shifted before the day is set.
            if (this.isLastMonth(this.downIndex)) {
                this.calendar.add(Calendar.MONTH, -1);
            } else if (this.isNextMonth(this.downIndex)) {
                this.calendar.add(Calendar.MONTH, 1);
            }
            this.calendar.set(Calendar.DATE, this.date[this.downIndex]);
            this.downDate = this.calendar.getTime();
        } else {
            this.downDate = null;
        }
        // A future date is rejected with a toast and the grid is not redrawn.
        if (downDate != null && downDate.getTime() > today.getTime()) {
            downDate = null;
            Toast.makeText(getContext(), R.string.passenger_sclect_date, Toast.LENGTH_SHORT).show();
        } else {
            this.invalidate();
        }
    }

    /**
     * 是否超过当前时间
     */
    public boolean isOutRight(Date date) {
        // Compares against whatever time the scratch calendar holds. It returns false for a
        // different year or when that calendar's month is earlier than date's month, and true
        // otherwise.
        if (calendar.getTime().getYear() != date.getYear()) return false;
        if (calendar.getTime().getMonth() < date.getMonth()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.setSelectedDateByCoor(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (downDate != null) {
                    // While not completed, the tap turns the current single day into a range,
                    // swapping so that start is the earlier date, and notifies the listener. Once
                    // completed, the next tap collapses the selection to that day without
                    // notifying. A listener must be registered before the first committing tap,
                    // because it is called directly.
                    if (isSelectMore) {// 多选
                        if (!completed) {// 未完成选择
                            if (this.downDate.before(this.selectedStartDate)) {// 选择开始时间
                                this.selectedEndDate = this.selectedStartDate;
                                this.selectedStartDate = this.downDate;
                            } else {
                                this.selectedEndDate = this.downDate;
                            }
                            completed = true;
                            onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
                        } else {
                            this.selectedEndDate = this.downDate;
                            this.selectedStartDate = this.downDate;
                            completed = false;
                        }
                    } else {// 单选
                        this.selectedEndDate = this.downDate;
                        this.selectedStartDate = this.downDate;
                        onItemClickListener.OnItemClick(selectedStartDate, selectedEndDate, downDate);
                    }

                    this.invalidate();
                }
                break;
            default:
                break;
        }
        // Consuming every event makes sure the matching ACTION_UP arrives after ACTION_DOWN.
        return true;
    }

    /**
     * Layout sizes and paints derived from the measured width and height.
     */
    private class Surface {
        // 矩阵尺寸和路径
        public Paint borderPaint;
        public int width, height;
        public float borderWidth;
        public float cellWidth, cellHeight;
        public Path boxPath;
        public Paint cellBgPaint;

        // 绘制月份
        public float monthHeight, weekHeight;
        public Paint monthPaint;
        public Paint monthChangeBtnPaint;

        // 绘制星期
        public float density;
        public Paint weekPaint;

        // 文字
        public Paint datePaint;

        public int bgColor = 0xFFFFFFFF;
        private int textColor = 0xFF000000;
        private int btnColor = 0xFF666666;
        private int borderColor = Color.parseColor("#CCCCCC");

        public int todayNumberColor = 0xFFFF0000;
        public int cellDownColor = Color.parseColor("#CCFFFF");
        public int cellSelectedColor = Color.parseColor("#99CCFF");

        public String[] weekText = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri",
                "Sat"};

        public void init() {
            this.monthHeight = 0;
            // With monthHeight 0, the header and each of the six date rows share the height
            // equally, each height/7; 768 px gives about 109.7 px per row.
            this.weekHeight = this.height / 7.0f;
            this.cellHeight = (this.height - this.monthHeight - this.weekHeight) / 6;
            this.cellWidth = this.width / 7.0f;

            this.borderPaint = new Paint();
            this.borderPaint.setColor(this.borderColor);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            // Half a density-independent pixel, at least 1 px; density 3 gives 1.5 px.
            this.borderWidth = 0.5f * this.density;
            if (this.borderWidth < 1) {
                this.borderWidth = 1;
            }
            this.borderPaint.setStrokeWidth(this.borderWidth);

            this.monthPaint = new Paint();
            this.monthPaint.setColor(this.textColor);
            this.monthPaint.setAntiAlias(true);// 抗锯齿
            this.monthPaint.setTextSize(this.cellHeight * 0.4f);
            Log.d(TAG, "text size:" + (this.cellHeight * 0.4f));
            this.monthPaint.setTypeface(Typeface.DEFAULT_BOLD);

            this.weekPaint = new Paint();
            this.weekPaint.setColor(this.textColor);
            this.weekPaint.setAntiAlias(true);// 抗锯齿
            this.weekPaint.setTextSize(this.weekHeight * 0.5f);
            this.weekPaint.setTypeface(Typeface.DEFAULT_BOLD);

            this.datePaint = new Paint();
            this.datePaint.setColor(this.textColor);
            this.datePaint.setAntiAlias(true);// 抗锯齿
            this.datePaint.setTextSize(this.cellHeight * 0.5f);
            this.datePaint.setTypeface(Typeface.DEFAULT_BOLD);

            this.boxPath = new Path();
            // Because the header row equals a cell row, the horizontal lines at multiples of
            // cellHeight also frame the header.
            for (int i = 0; i < 7; i++) {
                // 横行
                this.boxPath.moveTo(0, this.cellHeight * i);
                this.boxPath.rLineTo(this.width, 0);
                // 竖列
                this.boxPath.moveTo(this.cellWidth * i, this.monthHeight);
                this.boxPath.rLineTo(0, this.height - this.monthHeight);
            }
            // 补齐
            this.boxPath.moveTo(0, this.cellHeight * 7 - 1);
            this.boxPath.rLineTo(this.width, 0);
            // 竖列
            this.boxPath.moveTo(this.cellWidth * 7 - 1, this.monthHeight);
            this.boxPath.rLineTo(0, this.height - this.monthHeight);

            // 按钮
            this.monthChangeBtnPaint = new Paint();
            this.monthChangeBtnPaint.setAntiAlias(true);// 抗锯齿
            this.monthChangeBtnPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.monthChangeBtnPaint.setColor(this.btnColor);

            // 填充格背景
            this.cellBgPaint = new Paint();
            this.cellBgPaint.setAntiAlias(true);
            this.cellBgPaint.setStyle(Paint.Style.FILL);
            // Only an initial color; drawCellBg sets the color again before each fill.
            this.cellBgPaint.setColor(this.cellSelectedColor);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the committed start, the committed end and the tapped date.
     */
    public interface OnItemClickListener {
        void OnItemClick(Date selectedStart, Date selectedEnd, Date downDate);
    }

}
