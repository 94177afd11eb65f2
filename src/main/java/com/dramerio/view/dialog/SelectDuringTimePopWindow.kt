/*
 * Shows a full-width popup below a given view for choosing a time range, and reports it through a
 * listener as a start and end integer pair. The listener is set by show, so show must be called
 * before any result can be delivered. The sure button checks the two text fields, or falls back to
 * the radio choice when both are empty, then dismisses the popup and calls the listener. Cancel
 * only dismisses it.
 */
package com.dramerio.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import com.dramerio.library.view.R
import com.dramerio.library.view.databinding.PopSelectDuringTimeBinding
import com.dramerio.model.university.utils.ToastUtils
import com.dramerio.model.util.StringUtils

class SelectDuringTimePopWindow(context: Context, private val attachView:View) {
    private val binding = PopSelectDuringTimeBinding.inflate(LayoutInflater.from(context))
    private val popupWindow:PopupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private var onSelectedTimeListener: OnSelectedTimeListener? = null
    init {
        // Focusable so the edit fields can take keyboard input.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = false
        binding.tvCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        binding.tvSure.setOnClickListener {
            var startTime: Int = 0
            var endTime: Int = 0
            // If both fields are empty, start stays 0 and end comes from the radio group: 60 for
            // rb_time_one, 120 for rb_time_two, or 0 if neither is checked. If only one field is
            // filled, a toast is shown and the popup stays open.
            if(TextUtils.isEmpty(binding.etStartTime.text)){
                if(TextUtils.isEmpty(binding.etEndTime.text)){
                    when(binding.rgTime.checkedRadioButtonId){
                        R.id.rb_time_one ->{
                            endTime = 1 * 60
                        }
                        R.id.rb_time_two -> {
                            endTime = 2 * 60
                        }
                    }
                } else {
                    ToastUtils.makeCustView(context, R.string.plz_select_start_time, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            } else if(TextUtils.isEmpty(binding.etEndTime.text)){

                ToastUtils.makeCustView(context, R.string.plz_select_end_time, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                startTime = StringUtils.strToInt(binding.etStartTime.text?.toString())
                endTime = StringUtils.strToInt(binding.etEndTime.text?.toString())
                // For example, start 30 and end 30 is rejected, while start 30 and end 90 delivers
                // (30, 90).
                if(endTime <= startTime){
                    ToastUtils.makeCustView(context, R.string.end_time_greater_than_start_time, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            popupWindow.dismiss()
            onSelectedTimeListener?.onSelectedTime(startTime, endTime)
        }
    }

    fun show(listener: OnSelectedTimeListener) {
        this.onSelectedTimeListener = listener
        popupWindow.showAsDropDown(attachView)
    }
    interface OnSelectedTimeListener {
        fun onSelectedTime(startTime: Int, endTime: Int)
    }
}
