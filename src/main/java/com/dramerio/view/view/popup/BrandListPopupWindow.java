/*
 * Popup that inflates the brand list layout at full width and content height, focusable, with a
 * transparent background. It adds no behaviour, so callers fill and show it.
 */
package com.dramerio.view.view.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;


/**
 * The brands (linked businesses) of the signed-in user, under the home title.
 */
public class BrandListPopupWindow extends PopupWindow {

    public BrandListPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(com.dramerio.library.view.R.layout.brand_list_dialog, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
