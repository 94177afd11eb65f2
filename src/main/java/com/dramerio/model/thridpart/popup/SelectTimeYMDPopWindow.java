/*
 * Shows a popup window with year, month and day wheels and rejects dates after today. The
 * constructor does the setup: it inflates the layout into a popup as wide as the screen and as
 * tall as the screen minus the status bar, then fills the lists and registers listeners. Each
 * wheel gets a label list plus a parallel list of SelectTimeBean whose index is the wheel
 * position. Showing the popup uses those indexes to restore the wheels. Years run from yearDuring
 * years before the current year up to the current year. The day list is rebuilt for the selected
 * year and month whenever either changes.
 */
package com.dramerio.model.thridpart.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 弹出popwindow 用于选择年月日
 */

public class SelectTimeYMDPopWindow extends BasePopupWindow  implements View.OnClickListener {
	private WheelView mWheelyear,mWheelmonth,mWheelday;
	private TextView mTvOutSide,tv_popup_wheel_cacel,tv_popup_wheel_sure;

	/**
	 * Kept parallel to the label lists built in fillAdapter and setDayWheel: wheel position i is
	 * bean i in the matching list.
	 */
	private ArrayList<SelectTimeBean> mListYear = new ArrayList<SelectTimeBean>(),mListMonth = new ArrayList<SelectTimeBean>(),mListDay=new ArrayList<SelectTimeBean>();

	private SelectTimeBean mSelectYear;
	private SelectTimeBean mSelectMonth;
	private SelectTimeBean mSelectDay;

	int textSize=16;

	/**
	 * Both are overwritten by every fillAdapter call, which the constructor makes, so these
	 * initial values never reach the lists.
	 */
	private int startYear=1990;
	private int endYear= 2050;
	/**
	 * With 99 and a current year Y, the year wheel holds the 100 years Y-99 through Y.
	 */
	private int yearDuring = 99;
	private int startMonth=1;
	private int startDay=1;

	private TextView pop_title_tv;

	private OnPopupWheelCallback mCallback;
	private Context mContext ;

	public SelectTimeYMDPopWindow(Context context) {
		super(context);
		this.mContext= context;
		// initPopup must run before initViews, which looks the views up in mViewContent.
		// fillAdapter sets the year and month selections before setDayWheel reads them through
		// getDay.
		initPopup();

		initViews();

		fillAdapter();

		registListener();
	}

	private void initPopup() {
		mViewContent = LayoutInflater.from(mContext).inflate(R.layout.layout_select_time_ymd, null);
		makePopupWindow(ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext)-getStatusBarHeight(), 
				false, false);
	}

	private void initViews() {
		mWheelyear = mViewContent.findViewById(R.id.wv_popup_time_year);
		mWheelmonth = mViewContent.findViewById(R.id.wv_popup_time_month);
		mWheelday = mViewContent.findViewById(R.id.wv_popup_time_day);
		mTvOutSide = mViewContent.findViewById(R.id.tv_popup_wheel_outside);
		tv_popup_wheel_cacel = mViewContent.findViewById(R.id.tv_popup_wheel_cacel);
		tv_popup_wheel_sure = mViewContent.findViewById(R.id.tv_popup_wheel_sure);
		pop_title_tv = mViewContent.findViewById(R.id.pop_title_tv);
	}

	/**
	 * 获取系统时间中的年份部分
	 */
	public static int getSysYear() {
		Calendar cal = Calendar.getInstance();
		// 获取系统时间
		return cal.get(Calendar.YEAR);

	}

	/**
	 * Rebuilds every list and resets the selection to the oldest year, month 1 and day 1.
	 */
	public void setYearDuring(int year) {
		this.yearDuring = year;
		fillAdapter();
	}

	public void setPopTitle(int strid) {
		if(pop_title_tv!=null) {
			pop_title_tv.setText(strid);
			pop_title_tv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only the year and month lists are cleared here; setDayWheel clears the day list.
	 */
	private void fillAdapter(){
		mListYear.clear();
		mListMonth.clear();
		endYear =getSysYear();
		startYear = endYear - yearDuring;
		ArrayList<String> mListY=new ArrayList<String>();
		ArrayList<String> mListM=new ArrayList<String>();
		int year = startYear;
		while(year<=endYear){
			mListYear.add(new SelectTimeBean(year-startYear,year,year + mContext.getString(R.string.com_select_year)));
			mListY.add(year + mContext.getString(R.string.com_select_year));
			year++;
		}
		int month = startMonth;
		while(month<=12){
			mListMonth.add(new SelectTimeBean(month-startMonth, month,month + mContext.getString(R.string.com_select_month)));
			mListM.add(month + mContext.getString(R.string.com_select_month));
			month++;
		}

		mWheelyear.setItems(mListY, 0);
		mWheelmonth.setItems(mListM, 0);
		// These must be set before the setDayWheel call at the end, because getDay dereferences
		// both.
		mSelectYear= mListYear.get(0);
		mSelectMonth= mListMonth.get(0);
		mWheelyear.setTextColor(ContextCompat.getColor(mContext, R.color.ulu20_999999), ContextCompat.getColor(mContext, R.color.yellowFF860D));
		mWheelyear.setTextSize(textSize);
		mWheelmonth.setTextColor(ContextCompat.getColor(mContext, R.color.ulu20_999999), ContextCompat.getColor(mContext, R.color.yellowFF860D));
		mWheelmonth.setTextSize(textSize);

		WheelView.DividerConfig dc = new WheelView.DividerConfig();
		dc.setRatio(1);
		dc.setColor(ContextCompat.getColor(mContext, R.color.ulu20_eeeeee));
		dc.setThick(ConvertUtils.toPx(mContext, 1));

		mWheelyear.setDividerConfig(dc);
		mWheelmonth.setDividerConfig(dc);
		mWheelday.setDividerConfig(dc);
		setDayWheel();
	}

	/**
	 * Resets the day selection to day 1 each time, so changing the year or the month drops the
	 * chosen day.
	 */
	private void setDayWheel(){
		mListDay.clear();
		ArrayList<String> mListD=new ArrayList<String>();
		int day = startDay;
		// getDay is evaluated on each pass; for month 2 of a leap year the loop adds 29 labels.
		while(day<=getDay()){
			mListDay.add(new SelectTimeBean(day-startDay, day,day+ mContext.getString(R.string.com_select_day)));
			mListD.add(day + mContext.getString(R.string.com_select_day));
			day++;
		}
		mWheelday.setItems(mListD, 0);
		mSelectDay= mListDay.get(0);
		mWheelday.setTextColor(ContextCompat.getColor(mContext, R.color.ulu20_999999), ContextCompat.getColor(mContext, R.color.yellowFF860D));
		mWheelday.setTextSize(textSize);
	}

	private void registListener(){
		mWheelyear.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
			@Override
			public void onSelected(int index) {
				mSelectYear= mListYear.get(index);
				// A year change alters the day count only in month 2, but the day list is rebuilt
				// anyway.
				setDayWheel();
			}
		});
		mWheelmonth.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
			@Override
			public void onSelected(int index) {
				mSelectMonth= mListMonth.get(index);
				setDayWheel();
			}
		});
		mWheelday.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
			@Override
			public void onSelected(int index) {
				mSelectDay= mListDay.get(index);
			}
		});

		mTvOutSide.setOnClickListener(this);
		tv_popup_wheel_cacel.setOnClickListener(this);
		tv_popup_wheel_sure.setOnClickListener(this);
	}

	public void addCallback(OnPopupWheelCallback callback) {
		this.mCallback = callback;
	}

	@Override
	public void showPopupWindow(){
		if(mPopupWindow != null){
			if(!mPopupWindow.isShowing()){
				mPopupWindow.showAtLocation(mViewContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

				mWheelyear.setSelectedIndex(mSelectYear.index);
				mWheelmonth.setSelectedIndex(mSelectMonth.index);
				mWheelday.setSelectedIndex(mSelectDay.index);
			}
		}
	}
	/**
	 * A year or month not found in its list keeps the current selection for that wheel. The day
	 * list is rebuilt for the chosen month, and a day not found in it selects the first day.
	 */
	public void showPopupWindow(int y,int m,int d){
		if(mPopupWindow != null){
			if(!mPopupWindow.isShowing()){
				mPopupWindow.showAtLocation(mViewContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				for (SelectTimeBean bean:mListYear) {
					if(bean.time==y){
						mSelectYear=bean;
						break;
					}
				}
				for (SelectTimeBean bean:mListMonth) {
					if(bean.time==m){
						mSelectMonth=bean;
						break;
					}
				}
				// Runs after the year and month are chosen so the day list matches that month. It
				// also resets mSelectDay to day 1 before the search below.
				setDayWheel();
				for (SelectTimeBean bean:mListDay) {
					if(bean.time==d){
						mSelectDay=bean;
						break;
					}
				}
				if(mSelectYear==null){
					mSelectYear= mListYear.get(0);
				}
				mWheelyear.setSelectedIndex(mSelectYear.index);
				if(mSelectMonth==null){
					mSelectMonth= mListMonth.get(0);
				}
				mWheelmonth.setSelectedIndex(mSelectMonth.index);
				if(mSelectDay!=null){
					mWheelday.setSelectedIndex(mSelectDay.index);
				}
			}
		}
	}

	@Override
	public void hidePopupWindow(){
		if(mPopupWindow != null){
			if(mPopupWindow.isShowing()){
				mPopupWindow.dismiss();
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_popup_wheel_cacel) {
			hidePopupWindow();
		} else if (id == R.id.tv_popup_wheel_sure) {
			// With no callback, confirm neither validates the date nor dismisses.
			if(mCallback!=null){
				Calendar cal = Calendar.getInstance();
				int nowyear = cal.get(Calendar.YEAR);
				// Calendar.MONTH counts from 0, so 1 is added to match the 1–12 month values.
				int nowmonth = cal.get(Calendar.MONTH)+1;
				int nowday = cal.get(Calendar.DAY_OF_MONTH);
				// Only the current year needs checks because the year list ends there. If today is
				// day 10 of month 3, then day 11 of month 3 and any day of month 4 are rejected,
				// while day 10 of month 3 passes.
				if(mSelectYear.time==nowyear){
					if(mSelectMonth.time>nowmonth){
						Toast.makeText(mContext,R.string.comm_data_cannot_dayu_today,Toast.LENGTH_SHORT).show();
						return;
					}else if(mSelectMonth.time==nowmonth){
						if(mSelectDay.time>nowday){
							Toast.makeText(mContext,R.string.comm_data_cannot_dayu_today,Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
				mCallback.onPopupWheelResult(SelectTimeYMDPopWindow.this, mSelectYear,mSelectMonth,mSelectDay); // 选择结果回调
				hidePopupWindow();
			}
		} else if (id == R.id.tv_popup_wheel_outside) {
			hidePopupWindow();
		}
	}

	/**
	 * Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
	 */
	public boolean isLeapyear(int year) {
		if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
			return true;
		else
			return false;

	}

	/**
	 * Months not listed (4, 6, 9 and 11) fall through to the default of 30.
	 */
	private int getDay(){
		int year = mSelectYear.time;
		int month = mSelectMonth.time;
		int day=30;
		boolean isleapyear = isLeapyear(year);
		switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				day=31;
				break;
			case 2:
				day=isleapyear?29:28;
				break;
			default:
				day=30;
				break;
		}
		return day;
	}

	/**
	 * index is the position in its wheel, time is the year, month or day number, and showtimestr
	 * is the label that toString returns.
	 */
	public static class SelectTimeBean{
		public int index;
		public int time;
		public String showtimestr;
		public SelectTimeBean(int index,int time,String showtimestr){
			this.index=index;
			this.time=time;
			this.showtimestr=showtimestr;
		}
		@Override
		public String toString() {
			return showtimestr;
		}

	}

	/***
	 * 选择年月日的回调接口Interface
	 */
	public interface OnPopupWheelCallback {
		/**
		 * 回调接口
		 * 
		 * @param popupWindow
		 *            popupWindow对象
		 * @param year
		 *            年
		 * @param month
		 *            月
		 * @param day
		 *            日
		 */
		void onPopupWheelResult(SelectTimeYMDPopWindow popupWindow, SelectTimeBean year,SelectTimeBean month,SelectTimeBean day);
	}
}
