package com.dramerio.model.thridpart.popup;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;

/**
 * The text-field pop-up of CommTwoButtonEditPopWindow, opened with the current text filled in and
 * an optional length limit.
 */
public class CommEditPopWindow extends CommTwoButtonEditPopWindow {

    public CommEditPopWindow(Context mContext) {
        super(mContext);
    }

    public void setEditLength(int length) {
        edt_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * @param v       the view tapped to open it
     * @param content text to start from
     */
    public void showPopupWindow(View v, String content) {
        edt_content.setText(content == null ? "" : content);
        edt_content.setSelection(edt_content.getText().length());
        showPopupWindow(null);
    }
}
