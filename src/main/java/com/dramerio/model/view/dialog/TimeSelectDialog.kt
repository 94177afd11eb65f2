/*
 * A popup anchored to the bottom, with two wheels for picking an hour from 00 to 23 and a minute
 * from 00 to 59, that reports the choice to an OnSelectTimeListener. The init block inflates the
 * layout, passes the full screen width and half the screen height to makePopupWindow, and wires
 * the close actions. It then calls fillAdapter, which builds both bean lists and their wheels. The
 * wheel selection listeners keep mSelectHour and mSelectMinute in step by item index. The commit
 * button hands their time values to the listener, then hides the popup.
 */
package com.dramerio.model.view.dialog

import android.app.Activity
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.qqtheme.framework.util.ConvertUtils
import cn.qqtheme.framework.widget.WheelView

import com.dramerio.library.model.thridpart.R
import com.dramerio.model.thridpart.popup.BasePopupWindow
import com.dramerio.model.view.dialog.bean.SelectTimeBean

class TimeSelectDialog(val context: Activity, val listener: OnSelectTimeListener) :
    BasePopupWindow(context) {
    /**
     * Each list holds its beans in the same order as the strings given to its wheel, so a wheel
     * item index picks the matching bean.
     */
    private val mListHour = ArrayList<SelectTimeBean>()
    private val mListMinute = ArrayList<SelectTimeBean>()
    /**
     * Assigned in fillAdapter and setMinuteWheel during init, before the commit button can be
     * tapped; both start at index 0, so committing untouched wheels reports 0 and 0.
     */
    private lateinit var mSelectHour: SelectTimeBean
    private lateinit var mSelectMinute: SelectTimeBean
    private val textSize = 16
    private var textNormalColor: Int = 0
    private var textFocusColor: Int = 0

    private lateinit var mvHour: WheelView
    private lateinit var mvMinute: WheelView

    init {
        textNormalColor = ContextCompat.getColor(mContext, R.color.ulu20_999999)
        textFocusColor = ContextCompat.getColor(mContext, R.color.black)
        mViewContent =
            View.inflate(context, R.layout.dialog_select_time, null)

        mViewContent.findViewById<View>(R.id.v_top).setOnClickListener { hidePopupWindow() }

        //屏幕尺寸
        val dm = DisplayMetrics()
        (mContext as Activity).window.windowManager.defaultDisplay.getMetrics(dm)

        makePopupWindow(dm.widthPixels, dm.heightPixels / 2, false)

        mViewContent.findViewById<ImageView>(R.id.iv_close).setOnClickListener { hidePopupWindow() }

        mvHour = mViewContent.findViewById<View>(R.id.wv_popup_time_hour) as WheelView
        mvMinute = mViewContent.findViewById<View>(R.id.wv_popup_time_minute) as WheelView

        fillAdapter()

        mViewContent.findViewById<TextView>(R.id.btn_com_commit).setOnClickListener {
            // Reports the hour and minute as numbers, not as their padded labels, e.g. 9 and 5
            // rather than 09 and 05.
            listener.onSelectTime(mSelectHour.time, mSelectMinute.time)
            hidePopupWindow()
        }
    }

    private fun fillAdapter() {
        mListHour.clear()
        mListMinute.clear()
        val items = ArrayList<String>()
        for (i in 0 until 24) {
            // The index and time both equal i, and the label is zero-padded, so 7 shows as 07.
            val bean = SelectTimeBean(i, i, String.format("%02d", i))
            mListHour.add(bean)
            items.add(bean.toString())
        }
        mvHour.setItems(items, 0)
        mSelectHour = mListHour[0]
        mvHour.setTextColor(textNormalColor, textFocusColor)
        mvHour.setTextSize(textSize)

        val config: WheelView.DividerConfig = WheelView.DividerConfig()
        config.setRatio(1f)
        config.setColor(ContextCompat.getColor(mContext, R.color.ulu20_eeeeee))
        config.setThick(ConvertUtils.toPx(mContext, 1f))
        mvHour.setDividerConfig(config)
        mvMinute.setDividerConfig(config)

        setMinuteWheel()
        mvHour.setOnItemSelectListener { itemIndex -> mSelectHour = mListHour[itemIndex] }
        mvMinute.setOnItemSelectListener { itemIndex -> mSelectMinute = mListMinute[itemIndex] }
    }

    private fun setMinuteWheel() {
        mListMinute.clear()
        val items = ArrayList<String>()
        for (i in 0 until 60) {
            val bean = SelectTimeBean(i, i, String.format("%02d", i))
            mListMinute.add(bean)
            items.add(bean.toString())
        }
        mvMinute.setItems(items, 0)
        mSelectMinute = mListMinute[0]
        mvMinute.setTextColor(textNormalColor, textFocusColor)
        mvMinute.setTextSize(textSize)
    }

    interface OnSelectTimeListener {
        fun onSelectTime(hour: Int, minute: Int)
    }

    override fun showPopupWindow() {
        if (null != mPopupWindow && !mPopupWindow.isShowing) {
            // Both show and hide pass 1.0 to backgroundAlpaha; the popup is shown only when not
            // already showing, so repeat calls do nothing.
            backgroundAlpaha(mContext, 1.0f)
            mPopupWindow.showAtLocation(mViewContent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    override fun hidePopupWindow() {
        if (null != mPopupWindow && mPopupWindow.isShowing) {
            backgroundAlpaha(mContext, 1.0f)
            mPopupWindow.dismiss()
        }
    }

}
