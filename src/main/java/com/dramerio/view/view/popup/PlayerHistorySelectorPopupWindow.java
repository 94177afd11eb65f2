package com.dramerio.view.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.frame.lib.modle.FPoupCallBack;

/**
 * The player's choice of where the recordings come from (all, cloud, recorder, memory card), one
 * list at a time. A choice closes it and goes to the callback's button of the same order.
 */
public class PlayerHistorySelectorPopupWindow {

    private static PlayerHistorySelectorPopupWindow instance;
    private PopupWindow mPopupWindow;

    public static synchronized PlayerHistorySelectorPopupWindow getInstance() {
        if (instance == null) {
            instance = new PlayerHistorySelectorPopupWindow();
        }
        return instance;
    }

    /**
     * Opens layoutId under parent; the views bnt1 to bnt4 go to the callback's bnt1 to bnt4, and
     * the one whose text is current is marked.
     */
    public void showMeum(Context context, View parent, int layoutId, int bnt1, int bnt2, int bnt3, int bnt4,
                         String current, final FPoupCallBack callBack) {
        popupWindowClose();
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        int[] ids = {bnt1, bnt2, bnt3, bnt4};
        for (int i = 0; i < ids.length; i++) {
            View button = view.findViewById(ids[i]);
            if (button == null) {
                continue;
            }
            if (button instanceof TextView) {
                button.setSelected(((TextView) button).getText().toString().equals(current));
            }
            final int which = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowClose();
                    if (which == 0) {
                        callBack.bnt1();
                    } else if (which == 1) {
                        callBack.bnt2();
                    } else if (which == 2) {
                        callBack.bnt3();
                    } else {
                        callBack.bnt4();
                    }
                }
            });
        }
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(parent);
    }

    public void popupWindowClose() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
    }
}
