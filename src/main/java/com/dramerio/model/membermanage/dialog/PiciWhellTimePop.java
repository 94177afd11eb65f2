/*
 * Shows a bottom popup with two cyclic hour wheels, a start hour from 00:00 to 23:00 and an end
 * hour from 01:00 to 24:00. The constructor runs its four steps in a fixed order, because each
 * step needs the views the step before it created: inflate and size the popup, look up the wheels
 * and buttons, attach the adapters, then register the click listeners. showPopupWindow(start, end)
 * preselects both wheels from "HH:mm" strings. Confirm reports the two wheel indexes through the
 * callback, but only when the range is valid. The close button or a tap outside dismisses the
 * popup and removes the background dimming.
 */
package com.dramerio.model.membermanage.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.thridpart.popup.BasePopupWindow;
import com.dramerio.model.thridpart.view.wheel.NumericWheelAdapter;
import com.dramerio.model.thridpart.view.wheel.WheelView;

/**
 * 时间选择
 */

public class PiciWhellTimePop extends BasePopupWindow implements View.OnClickListener {

    private ImageView mBtnCannel;
    private TextView mBtnCommit;
    private WheelView mWheelHour1, mWheelHour2;
    private OnPiCiPopupWheelCallback mCallback;

    public PiciWhellTimePop(Context context) {
        super(context);
        initPopup();
        initViews();
        fillAdapter();
        registListener();
    }

    /**
     * The popup fills the full screen width and the screen height minus the status bar. mContext
     * must be an Activity, or the cast throws ClassCastException.
     */
    private void initPopup() {
        mViewContent = View.inflate(mContext, R.layout.pici_whell_time, null);
        DisplayMetrics dm = new DisplayMetrics();
        Activity originator = (Activity)mContext;
        originator.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        int h = dm.heightPixels - getStatusBarHeight();
        makePopupWindow(w, h, false);
    }

    private void initViews() {
        mWheelHour1 = (WheelView) mViewContent.findViewById(R.id.wv_popup_time_hour1);
        mWheelHour2 = (WheelView) mViewContent.findViewById(R.id.wv_popup_time_hour2);

        mViewContent.findViewById(R.id.tv_outside_1).setOnClickListener(this);
        mBtnCannel = mViewContent.findViewById(R.id.close_iv);
        mBtnCommit = mViewContent.findViewById(R.id.sure_tv);
    }

    private void fillAdapter() {
        // Index 0 of each wheel is its first value. So the index of wheel one equals the hour, and
        // the index of wheel two is the hour minus one.
        mWheelHour1.setViewAdapter(new NumericWheelAdapter(mContext, 0, 23, "%02d:00"));
        mWheelHour2.setViewAdapter(new NumericWheelAdapter(mContext, 1, 24, "%02d:00"));
        mWheelHour1.setCyclic(true);
        mWheelHour2.setCyclic(true);
    }

    private void registListener() {
        mBtnCommit.setOnClickListener(this);
        mBtnCannel.setOnClickListener(this);
    }

    public void addCallback(OnPiCiPopupWheelCallback cb) {
        mCallback = cb;
    }

    /**
     * Takes the number before the first colon of each string. For example, "09:00" and "18:00"
     * select items 9 and 17. A null string, a non-numeric part or any other exception resets both
     * wheels to item 0, which shows 00:00 and 01:00.
     */
    public void showPopupWindow(String mTimeStart, String mTimeEnd) {
        if (null != mPopupWindow && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mViewContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        try {
            String mTimeStart1[] = mTimeStart.split(":");
            String mTimeEnd1[] = mTimeEnd.split(":");
            mWheelHour1.setCurrentItem(Integer.parseInt(mTimeStart1[0].trim()));
            mWheelHour2.setCurrentItem(Integer.parseInt(mTimeEnd1[0].trim()) - 1);
        } catch (Exception e) {
            e.printStackTrace();
            mWheelHour1.setCurrentItem(0);
            mWheelHour2.setCurrentItem(0);
        }
        backgroundAlpaha(mContext, 0.4f);
    }

    @Override
    public void showPopupWindow() {
        if (null != mPopupWindow && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(mViewContent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        backgroundAlpaha(mContext, 0.4f);
    }

    @Override
    public void hidePopupWindow() {
        // Only acts while the popup is showing, and restores full alpha before dismissing.
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            backgroundAlpaha(mContext, 1.0f);
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sure_tv) {
            // Compares indexes, not hours. Because the end wheel is offset by one, equal indexes
            // still mean the end is one hour later: both at 9 gives 09:00–10:00 and is accepted.
            // Start 9 with end index 8 gives 09:00–09:00 and shows the toast instead.
            if (mWheelHour2.getCurrentItem() >= mWheelHour1.getCurrentItem()) {
                if (mCallback != null) {
                    mCallback.onPopupWheelResult(mWheelHour1.getCurrentItem(), mWheelHour2.getCurrentItem());
                }
            } else {
                Toast.makeText(mContext, "开始时间要小于结束时间", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.tv_outside_1) {
            hidePopupWindow();
        } else if (view.getId() == R.id.close_iv) {
            hidePopupWindow();
        }
    }

    /**
     * hourStart is the chosen hour itself, while hourEnd is the chosen end hour minus one, since
     * both are raw wheel indexes.
     */
    public interface OnPiCiPopupWheelCallback {
        void onPopupWheelResult(int hourStart, int hourEnd);
    }
}
