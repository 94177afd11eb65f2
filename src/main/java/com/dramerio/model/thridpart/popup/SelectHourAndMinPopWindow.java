/*
 * Shows a dialog with two wheels for picking an hour and a minute, and reports the pick through a
 * callback. On first show, onCreate sets the window to the display width, binds the views, fills
 * the wheels with zero-padded labels, and then wires the listeners. The hours run 00 to 23; the
 * minutes run in 5-minute steps or all 60, depending on the constructor type. Each wheel listener
 * parses the selected label's leading digits into mSelectHour or mSelectMinute. Confirm hands
 * those two numbers to the callback without dismissing, while cancel and the outside area dismiss.
 */
package com.dramerio.model.thridpart.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.dialog.BaseDialog;

import java.util.ArrayList;

/**
 * 弹出popwindow 用于选择小时和分钟
 */

public class SelectHourAndMinPopWindow extends BaseDialog implements
		View.OnClickListener {
	/**
	 * Only this type value gives 5-minute steps; any other value, including the 0 from the
	 * one-argument constructor, gives all 60 minutes.
	 */
	public static final int FIVE_MINUTES = 1;		// 分钟以5分钟为间隔

	/** 小时和分钟滑动空间 **/
	private WheelView mWheelHour, mWheelMinute;
	/** 外部弹框TextView、取消、确定 **/
	private TextView mTvOutSide, tv_popup_wheel_cacel, tv_popup_wheel_sure;

	/**
	 * Labels handed to the wheels, so a wheel index is also a list index; the selected number is
	 * recovered by parsing the label back.
	 */
	private ArrayList<String> mListHour = new ArrayList<>(), mListMinute = new ArrayList<>();

	private int mSelectHour;
	private int mSelectMinute;
	/**
	 * Read only in fillAdapter, which runs from onCreate, so changing it after the first show does
	 * not change the minute wheel.
	 */
	int type;

	private OnPopupWheelCallback mCallback;
	private RelativeLayout rel_progress;

	public SelectHourAndMinPopWindow(Context context, int type) {
		super(context, R.style.DialogDefaultStyle2);

		this.type = type;
	}

	public SelectHourAndMinPopWindow(Context context){
		this(context, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_select_hour_and_miniute);

		// resetWindowSize casts mContext to Activity, so a non-Activity context fails here with
		// ClassCastException.
		resetWindowSize();

		initViews();

		fillAdapter();

		registListener();
	}

	private void resetWindowSize() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mContext).getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = dm.widthPixels;
		dialogWindow.setAttributes(lp);
	}

	private void initViews() {
		mWheelHour = findViewById(R.id.wv_popup_time_hour);
		mWheelMinute = findViewById(R.id.wv_popup_time_minute);
		mTvOutSide = findViewById(R.id.tv_popup_wheel_outside);
		tv_popup_wheel_cacel = findViewById(R.id.tv_popup_wheel_cacel);
		tv_popup_wheel_sure = findViewById(R.id.tv_popup_wheel_sure);
		rel_progress = findViewById(R.id.rel_progress);
	}
	/**
	 * Disabling confirm keeps a second result callback from firing while progress is shown;
	 * hidePregress re-enables it. Both use views bound in onCreate, so they need the dialog to
	 * have been shown once.
	 */
	public void showProgress() {
		rel_progress.setVisibility(View.VISIBLE);
		tv_popup_wheel_sure.setEnabled(false);
	}
	public void hidePregress() {
		rel_progress.setVisibility(View.GONE);
		tv_popup_wheel_sure.setEnabled(true);
	}

	private void fillAdapter(){
		mListHour.clear();
		mListMinute.clear();

		for(int i=0; i<=23; i++){
			String date = String.format("%02d", i) + mContext.getResources().getString(R.string.select_hour_min_str1);
			mListHour.add(date);
		}

		if(type == FIVE_MINUTES){
			// i*5 < 60 stops at i = 11, giving 12 labels: 00, 05, …, 55.
			for (int i = 0; i * 5 < 60; i++) {
				String date = String.format("%02d", i * 5) + mContext.getResources().getString(R.string.select_hour_min_str2);
				mListMinute.add(date);
			}
		} else {
			for (int i = 0; i <= 59; i++) {
				String date = String.format("%02d", i) + mContext.getResources().getString(R.string.select_hour_min_str2);
				mListMinute.add(date);
			}
		}

		mWheelHour.setItems(mListHour, 0);
		mWheelMinute.setItems(mListMinute, 0);

		// Splitting on the first non-digit keeps the zero-padded number at the start of the label,
		// e.g. "07" plus the hour suffix gives "07", parsed as 7.
		mSelectHour = Integer.parseInt(mListHour.get(0).split("[^\\d]")[0]);
		mSelectMinute = Integer.parseInt(mListMinute.get(0).split("[^\\d]")[0]);

		int textSize = 16;
		mWheelHour.setTextColor(ContextCompat.getColor(mContext, R.color.ulu20_999999), ContextCompat.getColor(mContext, R.color.yellowFF860D));
		mWheelHour.setTextSize(textSize);
		mWheelMinute.setTextColor(ContextCompat.getColor(mContext, R.color.ulu20_999999), ContextCompat.getColor(mContext, R.color.yellowFF860D));
		mWheelMinute.setTextSize(textSize);

		WheelView.DividerConfig dc = new WheelView.DividerConfig();
		dc.setRatio(1);
		dc.setColor(ContextCompat.getColor(mContext, R.color.ulu20_eeeeee));
		dc.setAlpha(100);
		dc.setThick(ConvertUtils.toPx(mContext, 1));

		// Both wheels share one DividerConfig object.
		mWheelHour.setDividerConfig(dc);
		mWheelMinute.setDividerConfig(dc);
	}

	private void registListener(){
		mWheelHour.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
			@Override
			public void onSelected(int index) {
				mSelectHour = Integer.parseInt(mListHour.get(index).split("[^\\d]")[0]);
			}
		});
		mWheelMinute.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
			@Override
			public void onSelected(int index) {
				mSelectMinute = Integer.parseInt(mListMinute.get(index).split("[^\\d]")[0]);
			}
		});

		mTvOutSide.setOnClickListener(this);
		tv_popup_wheel_cacel.setOnClickListener(this);
		tv_popup_wheel_sure.setOnClickListener(this);
	}

	public void addCallback(OnPopupWheelCallback callback) {
		this.mCallback = callback;
	}

	/**
	 * show() comes first because Dialog runs onCreate on the first show, which builds the lists
	 * that the lines below index into. Every open resets the pick to 00:00.
	 */
	public void showPopupWindow(){
		this.show();

		mWheelHour.setSelectedIndex(0);
		mWheelMinute.setSelectedIndex(0);

		// Sets the cached values directly so they match index 0 whether or not setSelectedIndex
		// fires the item listeners.
		mSelectHour = Integer.parseInt(mListHour.get(0).split("[^\\d]")[0]);
		mSelectMinute = Integer.parseInt(mListMinute.get(0).split("[^\\d]")[0]);
	}

	public void hidePopupWindow(){
		this.dismiss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_popup_wheel_cacel) {
			hidePopupWindow();
		} else if (id == R.id.tv_popup_wheel_sure) {
			// Confirm never dismisses; the callback gets the dialog so it can call showProgress or
			// hidePopupWindow itself. With no callback, confirm does nothing.
			if(mCallback != null)
				mCallback.onPopupWheelResult(SelectHourAndMinPopWindow.this, mSelectHour, mSelectMinute); // 选择结果回调
		} else if (id == R.id.tv_popup_wheel_outside) {
			hidePopupWindow();
		}
	}

	/***
	 * 选择小时和分钟回调接口Interface
	 */
	public interface OnPopupWheelCallback {
		/**
		 * 回调接口
		 * 
		 * @param popupWindow
		 *            popupWindow对象
		 * @param hour
		 *            小时
		 * @param minute
		 *            分钟
		 */
		void onPopupWheelResult(SelectHourAndMinPopWindow popupWindow, int hour, int minute);
	}
}
