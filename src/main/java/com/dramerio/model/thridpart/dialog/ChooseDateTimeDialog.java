/*
 * Shows a bottom calendar sheet for picking either one date or a start/end range, and reports the
 * choice as two yyyy-MM-dd strings through CalendarCallBackListener. show stores optional preset
 * strings, sizes the window and rebuilds the calendar through initCalendar. initCalendar restores
 * those presets and installs a tap listener that keeps the picked dates in datas. confirm reads
 * datas to build the result, and dismiss empties datas, so each later show starts again from
 * today.
 */
package com.dramerio.model.thridpart.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.library.timessquare.CalendarCellDecorator;
import com.dramerio.library.timessquare.CalendarPickerView;
import com.dramerio.library.timessquare.SampleDecorator;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class ChooseDateTimeDialog extends BaseDialog {

	protected CalendarPickerView dialogView;

	/**
	 * Selection mode, timeBucket for a range or timePoint for a single date; it is read when the
	 * calendar is built and on every tap, so setChooseSingle must be called before show.
	 */
	protected int timeType = timeBucket;// 时间段专属

	private String defaultData = null;// 返回默认值

	private CalendarCallBackListener mCalendarCallBackListener;

	// 设置时间点选类型
	public void setChooseSingle() {
		this.timeType = timePoint;
	}

	// 时间点专属类型
	public static final int timePoint = 0;
	// 时间段专属类型
	public static final int timeBucket = 1;

	/**
	 * Dates picked so far, in tap order; confirm uses index 0 as the start and index 1 as the end,
	 * or index 0 again when only one date exists.
	 */
	protected ArrayList<Date> datas = new ArrayList<Date>(2);
	/**
	 * Reselected by initCalendar when non-null; initChooseDate nulls it when it restores presets,
	 * so today is not highlighted as well.
	 */
	protected Date mSelectDate = null;

	public ChooseDateTimeDialog(Context context) {
		super(context, R.style.DialogDefaultStyle);
		setBackKeyToDismiss(true);
		setCanceledOnTouchOutside(true);
	}

	/**
	 * Passed to DateUtils.createTheDate to compute one of the calendar's two bounds.
	 */
	private int mTimeDuration = 360;// 控件可显示的天数范围
	/**
	 * Largest day gap allowed in range mode between the first stored date and a later tap; see
	 * onDateSelected.
	 */
	private int mChooseTimeDuration = 90;// 可选择的天数限制
	/**
	 * Preset start and end as yyyy-MM-dd text, stored by show and applied by initChooseDate.
	 */
	private String mStartDateTime, mEndDateTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_date_time_dialog);
		initViews();
		registListener();
	}

	private void registListener() {
	}

	private void initViews() {
		// 默认是当前日期
		mSelectDate = new Date();
		datas.add(mSelectDate);
		this.setDateTextView();

		findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dismiss();
			}
		});

		findViewById(R.id.sure_tv).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				confirm();
			}
		});
		findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// 日历控件
		initCalendar();
	}

	private void setDateTextView() {

	}

	public void setmCalendarCallBackListener(CalendarCallBackListener mCalendarCallBackListener) {
		this.mCalendarCallBackListener = mCalendarCallBackListener;
	}

	public void initCalendar() {
		initCalendar(true);
	}

	/**
	 * Bounds are inclusive: h equal to l or r passes, and any null argument fails.
	 */
	private boolean checkDate(Date l, Date r, Date h) {
		// 检测h 日期是否在l ~ r 区间
		if (h == null || l == null || r == null || h.before(l) || h.after(r)) {
			return false;
		}
		return true;
	}

	private void initChooseDate(Date l, Date r) {
		String str = mStartDateTime;
		String end = mEndDateTime;

		// Unless both presets are given, the current contents of datas are kept as they are.
		if (TextUtils.isEmpty(str) || TextUtils.isEmpty(end)) {
			return;
		}
		// datas is cleared before parsing, so a preset that fails to parse or falls outside the
		// bounds simply leaves fewer entries.
		mSelectDate = null;
		datas.clear();

		if (dialogView != null) {
			dialogView.clearHighlightedDates();
			dialogView.clearOldSelections();
		}

		Date st = getChooseDate(str);
		if (st != null && checkDate(l, r, st)) {
			dialogView.selectDate(st);
			datas.add(st);
		}
		Date et = getChooseDate(end);
		if (et != null && checkDate(l, r, et)) {
			dialogView.selectDate(et);
			datas.add(et);
		}

	}

	/**
	 * Parses yyyy-MM-dd text with a new formatter on each call; null input or text that cannot be
	 * parsed yields null, and parse errors are logged.
	 */
	private Date getChooseDate(String d) {

		if (d != null) {
			SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
			Date date = null;
			try {
				date = formate.parse(d);
				return date;
			} catch (ParseException e) {
				e.printStackTrace();
				return null;
			}
		}

		return null;
	}

	public void initCalendar(boolean is_choose_date) {
		dialogView = (CalendarPickerView) findViewById(R.id.dialog_times_square_calendar_view);
		// nextYear and lastyYear become the calendar's two bounds: the first comes from
		// DateUtils.createTheDate(mTimeDuration) and the second is tomorrow. The same pair limits
		// which presets initChooseDate accepts.
		final Calendar nextYear = Calendar.getInstance();
		nextYear.setTime(DateUtils.createTheDate(mTimeDuration));

		Calendar lastyYear = Calendar.getInstance();
		lastyYear.add(Calendar.DATE, 1);
		ArrayList<CalendarCellDecorator> decors = new ArrayList<CalendarCellDecorator>();
		SampleDecorator sampledecor = new SampleDecorator(false);
		decors.add(sampledecor);
		dialogView.setDecorators(decors); // 设置日历的装饰

		CalendarPickerView.FluentInitializer fi = dialogView.init(nextYear.getTime(), lastyYear.getTime())
				.withSelectedDate(new Date());
		// 范围还是单选
		if (timeType == timeBucket) {
			fi.inMode(CalendarPickerView.SelectionMode.RANGE);
		} else {
			fi.inMode(CalendarPickerView.SelectionMode.SINGLE);
		}

		// The rebuild after a rejected range passes false, so the presets cannot override the
		// reset to today.
		if (is_choose_date) {
			initChooseDate(nextYear.getTime(), lastyYear.getTime());
		}

		if (mSelectDate != null) {
			dialogView.selectDate(mSelectDate);
		}

		// 日期选择监听
		dialogView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
			@Override
			public void onDateSelected(Date date) {
				if (timeType == timeBucket) {
					if (datas.size() >= 1) {
						long first = datas.get(0).getTime();
						long current = date.getTime();
						// 可选天数限制
						int day = (int) ((current - first) / (1000 * 60 * 60 * 24));
						if (day > mChooseTimeDuration) {
							dialogView.clearOldSelections();
							datas.clear();
							Toast t = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);
							t.setText(R.string.comm_str_noday90);
							t.show();

							// Resetting to today and rebuilding the calendar keeps the rejected
							// tap from staying highlighted.
							mSelectDate = new Date();
							datas.add(mSelectDate);
							initCalendar(false);
							return;
						}
					}
					datas.add(date);
					setDateTextView();

				} else {
					// Single mode keeps only the latest tap.
					datas.clear();
					datas.add(date);
					setDateTextView();
				}

			}

			@Override
			public void onDateUnselected(Date date) {
				// Any unselect drops every stored date, so confirm does nothing until the user
				// taps a new date.
				datas.clear();
			}
		});

		// 无效日期订阅
		dialogView.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
			@Override
			public void onInvalidDateSelected(Date date) {
			}
		});

		// 刷新调用样式刷新一下窗口大小
		setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				dialogView.fixDialogDimens();
			}
		});

	}

	// 确定按钮
	public void confirm() {
		// In range mode, two or more dates give start=datas[0] and end=datas[1], and a single date
		// is returned as both start and end. With no dates nothing happens and the dialog stays
		// open.
		if (timeType == timeBucket) {
			if (datas != null) {
				if (datas.size() >= 2) {
					confirmAction(1);
				} else if (datas.size() == 1) {
					confirmAction(0);
				}
			}
		}
		// 时间点类型
		else {
			if (datas != null && datas.size() >= 1) {
				confirmAction(0);

			}
		}
	}

	/**
	 * t is the index of the end date. The dialog closes only when a listener is set, so without
	 * one the confirm button leaves it open.
	 */
	private void confirmAction(int t) {
		if (mCalendarCallBackListener != null) {
			mCalendarCallBackListener.callBack(DateUtils.getInstance().formateDateCustFormat(datas.get(0).getTime(),
					"yyyy-MM-dd"),
					DateUtils.getInstance().formateDateCustFormat(datas.get(t).getTime(), "yyyy-MM-dd"));
			dismiss();
		}
	}

	public interface CalendarCallBackListener {
		public void callBack(String start, String end);
	}

	// 显示时间
	public void show(String str, String et) {
		show(str, et, null);
	}

	public void show(String str, String et, HashMap<String, Integer> maps) {
		// super.show() comes first because on the first show it runs onCreate, which creates
		// dialogView. The presets stored after it are applied by the initCalendar call below, not
		// by the one inside onCreate.
		super.show();
		mStartDateTime = str;
		mEndDateTime = et;

		WindowManager.LayoutParams wl = getWindow().getAttributes();
		wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		// The window sits at the bottom, fills the width, takes four fifths of the screen height
		// and has a transparent background.
		wl.height = (int) (ScreenUtils.getScreenHeight(mContext) * 4.0F / 5.0F);

		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getWindow().setAttributes(wl);
		if (datas.isEmpty()) {
			// Reopened after dismiss: preselect today again, as initViews does on first show.
			mSelectDate = new Date();
			datas.add(mSelectDate);
		}
		initCalendar();
		setDateTextView();

		//设置录像显示查询
		if (maps != null && !maps.isEmpty()) {
			dialogView.setRecoded(maps);
		} else {
			dialogView.setRecoded(null);
		}

	}

	public void clearValue() {
		dialogView.clearOldSelections();
		datas.clear();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		clearValue();
	}
}
