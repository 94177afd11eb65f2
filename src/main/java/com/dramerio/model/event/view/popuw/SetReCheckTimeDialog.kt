/*
 * Lets the user pick a future date and time in a bottom popup and reports the result to a
 * listener. The year, month and day wheels are rebuilt from the current selections, so past months
 * and days of the current year and month are not offered. The hour and minute come from a separate
 * TimeSelectDialog, opened by tapping the time text. Any wheel change clears that text, and the
 * commit button reports only when the text is filled, so the user must pick a time again after
 * changing the date. The mSelect fields and start values are shared state that every wheel rebuild
 * reads and resets.
 */
package com.dramerio.model.event.view.popuw

import android.app.Activity
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import cn.qqtheme.framework.util.ConvertUtils
import cn.qqtheme.framework.widget.WheelView

import com.dramerio.model.event.R
import com.dramerio.model.event.databinding.DialogRecheckTimeBinding
import com.dramerio.model.thridpart.popup.BasePopupWindow
import com.dramerio.model.thridpart.utils.DateUtils
import com.dramerio.model.util.DateUtil
import com.dramerio.model.view.dialog.TimeSelectDialog
import com.dramerio.model.view.dialog.bean.SelectTimeBean

import java.util.Calendar
import java.util.Date

class SetReCheckTimeDialog(context: Activity, listener: OnSelectDateListener) : BasePopupWindow(context) {
    val context: Activity = context
    private var binding: DialogRecheckTimeBinding = DialogRecheckTimeBinding.inflate(LayoutInflater.from(context))
    private var onSelectDateListener: OnSelectDateListener = listener
    private val mListYear = ArrayList<SelectTimeBean>()
    private val mListMonth = ArrayList<SelectTimeBean>()
    private val mListDay = ArrayList<SelectTimeBean>()
    /**
     * These are the current wheel selections. Each rebuild of a wheel resets its selection to the
     * first entry, so all three are non-null once fillAdapter has run in init.
     */
    private var mSelectYear: SelectTimeBean? = null
    private var mSelectMonth: SelectTimeBean? = null
    private var mSelectDay: SelectTimeBean? = null
    /**
     * init sets these first, but fillAdapter replaces them with the current year and the current
     * year plus yearDuring, so the year wheel holds two entries.
     */
    private var startYear = 0
    private var endYear = 0
    private val yearDuring = 1
    /**
     * These are the first month and day that the wheels offer. They equal today's month and day
     * only when the current year (and current month) is selected, and are 1 otherwise.
     */
    private var startMonth = 0
    private var startDay = 0
    private val textSize = 16

    interface OnSelectDateListener {
        /**
         * The month is reported as 1 to 12 and the day as the wheel's day value, together with the
         * hour and minute last accepted from the time dialog.
         */
        fun onSelect(year: Int, moth: Int, day: Int, hour: Int, minute: Int)
        fun onCancel()
    }

    /**
     * Only onSelectTimeListener writes these, and the commit button passes them on unchanged.
     */
    private var hour = 0
    private var minute = 0
    private val onSelectTimeListener: TimeSelectDialog.OnSelectTimeListener =
        object : TimeSelectDialog.OnSelectTimeListener {
            override fun onSelectTime(hour: Int, minute: Int) {
                this@SetReCheckTimeDialog.hour = hour
                this@SetReCheckTimeDialog.minute = minute
                // The deprecated Date constructor counts years from 1900 and months from 0, so
                // 2025, month 3, day 15 at 10:30 becomes Date(125, 2, 15, 10, 30) in the device
                // time zone.
                val time = Date(
                    mSelectYear!!.time - 1900,
                    mSelectMonth!!.time - 1,
                    mSelectDay!!.time,
                    hour,
                    minute
                ).time
                // The chosen time has to be at least five minutes in the future
                if (time - (5 * 60 * 1000) < System.currentTimeMillis()) {
                    Toast.makeText(
                        context,
                        R.string.select_time_should_after_now_5_min,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Clearing the text makes the commit button refuse to report the rejected
                    // time.
                    binding.tvTime.text = ""
                } else {
                    binding.tvTime.text = DateUtils.getInstance().createDateToYMDHM(time)
                }
            }
        }
    private var textNormalColor = 0
    private var textFocusColor = 0

    init {
        startYear = 1990
        endYear = 2050
        // Calendar.MONTH is zero-based, hence the +1 to match the wheel's month values of 1 to 12.
        startMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        startDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        textNormalColor = ContextCompat.getColor(mContext, R.color.ulu20_999999)
        textFocusColor = ContextCompat.getColor(mContext, R.color.black)

        mViewContent = binding.root
        // In this full-screen window, v_top covers the area above the panel; tapping it closes the
        // popup without calling onCancel.
        mViewContent.findViewById<View>(R.id.v_top).setOnClickListener { hidePopupWindow() }
        val metrics = DisplayMetrics()
        (mContext as Activity).window.windowManager.defaultDisplay.getMetrics(metrics)
        // The popup spans the whole display, and showPopupWindow places its content at the bottom.
        makePopupWindow(metrics.widthPixels, metrics.heightPixels, false)
        // However the popup is dismissed, the window alpha is restored.
        mPopupWindow.setOnDismissListener { backgroundAlpaha(mContext, 1.0f) }
        // This must run after startMonth and startDay are set, because the first month and day
        // wheels are built from them.
        fillAdapter()
        binding.ivClose.setOnClickListener { hidePopupWindow() }
        binding.tvTime.setOnClickListener {
            val dialog =
                TimeSelectDialog(context, onSelectTimeListener)
            dialog.showPopupWindow()
        }
        binding.btnComCancel.setOnClickListener {
            // Cancel notifies the listener before hiding, while the close icon and v_top hide
            // without notifying.
            onSelectDateListener.onCancel()
            hidePopupWindow()
        }
        binding.btnComCommit.setOnClickListener(View.OnClickListener {
            // tvTime is non-empty only after an accepted time, so hour and minute are set and were
            // at least five minutes ahead when the time was picked.
            if (TextUtils.isEmpty(binding.tvTime.text)) {
                Toast.makeText(context, R.string.please_select_time, Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            onSelectDateListener.onSelect(
                mSelectYear!!.time,
                mSelectMonth!!.time,
                mSelectDay!!.time,
                hour,
                minute
            )
            hidePopupWindow()
        })
    }

    private fun fillAdapter() {
        mListYear.clear()
        mListMonth.clear()
        // For example, in 2025 with yearDuring 1 the wheel lists 2025 and 2026.
        startYear = Calendar.getInstance().get(Calendar.YEAR)
        endYear = startYear + yearDuring
        val yearList = ArrayList<String>()
        for (i in startYear..endYear) {
            // Each bean holds its offset from the first entry, the number itself, and the label
            // shown in the wheel.
            mListYear.add(
                SelectTimeBean(
                    i - startYear,
                    i,
                    i.toString() + mContext.getString(R.string.com_select_year)
                )
            )
            yearList.add(i.toString() + mContext.getString(R.string.com_select_year))
        }
        binding.wvPopupTimeYear.setItems(yearList, 0)
        mSelectYear = mListYear[0]
        binding.wvPopupTimeYear.setTextColor(textNormalColor, textFocusColor)
        binding.wvPopupTimeYear.setTextSize(textSize)
        // All three wheels share this one divider config object.
        val dividerConfig = WheelView.DividerConfig()
        dividerConfig.setRatio(1f)
        dividerConfig.setColor(ContextCompat.getColor(mContext, R.color.ulu20_eeeeee))
        dividerConfig.setThick(ConvertUtils.toPx(mContext, 1F))
        binding.wvPopupTimeYear.setDividerConfig(dividerConfig)
        binding.wvPopupTimeMonth.setDividerConfig(dividerConfig)
        binding.wvPopupTimeDay.setDividerConfig(dividerConfig)
        setMonthWheel()
        binding.wvPopupTimeYear.setOnItemSelectListener { index ->
            binding.tvTime.text = ""
            mSelectYear = mListYear[index]
            // For example, on 10 June, choosing the current year gives months 6 to 12, and
            // choosing next year gives 1 to 12.
            startMonth =
                if (mSelectYear!!.time == startYear) Calendar.getInstance()
                    .get(Calendar.MONTH) + 1 else 1
            // setMonthWheel resets mSelectMonth to the first month and rebuilds the days using the
            // previous startDay. startDay is then recomputed from that month, and the days are
            // rebuilt again.
            setMonthWheel()
            // Days start at today only when the current year and month are selected; on 10 June
            // that gives days 10 to 30.
            startDay =
                if (mSelectYear!!.time == startYear && mSelectMonth!!.time == Calendar.getInstance()
                        .get(Calendar.MONTH) + 1
                ) Calendar.getInstance()
                    .get(Calendar.DAY_OF_MONTH) else 1
            setDayWheel()
        }
        binding.wvPopupTimeMonth.setOnItemSelectListener { index ->
            binding.tvTime.text = ""
            mSelectMonth = mListMonth[index]
            startDay =
                if (mSelectYear!!.time == startYear && mSelectMonth!!.time == Calendar.getInstance()
                        .get(Calendar.MONTH) + 1
                ) Calendar.getInstance()
                    .get(Calendar.DAY_OF_MONTH) else 1
            setDayWheel()
        }
        binding.wvPopupTimeDay.setOnItemSelectListener { index ->
            binding.tvTime.text = ""
            // A day change only updates the selection; the year and month lists stay as they are.
            mSelectDay = mListDay[index]
        }
    }

    private fun setMonthWheel() {
        mListMonth.clear()
        val monthList = ArrayList<String>()
        // In the current year during December, only month 12 is listed.
        for (i in startMonth..12) {
            mListMonth.add(
                SelectTimeBean(
                    i - startMonth,
                    i,
                    i.toString() + mContext.getString(R.string.com_select_month)
                )
            )
            monthList.add(i.toString() + mContext.getString(R.string.com_select_month))
        }
        binding.wvPopupTimeMonth.setItems(monthList, 0)
        mSelectMonth = mListMonth[0]
        binding.wvPopupTimeMonth.setTextColor(textNormalColor, textFocusColor)
        binding.wvPopupTimeMonth.setTextSize(textSize)
        // The day wheel depends on the new month, so it is rebuilt every time the months are.
        setDayWheel()
    }

    private fun setDayWheel() {
        mListDay.clear()
        val dayList = ArrayList<String>()
        // The upper bound comes from DateUtil for the selected year and month, and the loop
        // includes both ends.
        val days: Int = DateUtil.getDaysOfMonth(mSelectYear!!.time, mSelectMonth!!.time)
        for (i in startDay..days) {
            mListDay.add(
                SelectTimeBean(
                    i - startDay,
                    i,
                    i.toString() + mContext.getString(R.string.com_select_day)
                )
            )
            dayList.add(i.toString() + mContext.getString(R.string.com_select_day))
        }
        binding.wvPopupTimeDay.setItems(dayList, 0)
        // A rebuild always selects the first day, so a previously chosen day is not kept.
        mSelectDay = mListDay[0]
        binding.wvPopupTimeDay.setTextColor(textNormalColor, textFocusColor)
        binding.wvPopupTimeDay.setTextSize(textSize)
    }

    override fun showPopupWindow() {
        if (null != mPopupWindow) {
            if (!mPopupWindow.isShowing) {
                backgroundAlpaha(mContext, 1.0f)
                // The popup is anchored at bottom centre with no offset; a call while it is
                // already showing does nothing.
                mPopupWindow.showAtLocation(
                    mViewContent,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                    0,
                    0
                )
            }
        }
    }

    override fun hidePopupWindow() {
        if (null != mPopupWindow) {
            if (mPopupWindow.isShowing) {
                backgroundAlpaha(mContext, 1.0f)
                // Hiding does nothing when the popup is not showing, so a second call has no
                // effect.
                mPopupWindow.dismiss()
            }
        }
    }
}
