/*
 * Shows a full-screen, focusable popup over a half-transparent black backdrop and passes the
 * chosen entry to one listener. The host sets the listener with setMcallBackListener and then
 * calls showPopupWindow, which pins the menu to the bottom of the parent. Every tap, on an entry
 * or on the backdrop, closes the menu first and only then reports.
 */
package com.dramerio.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dramerio.library.view.R;

/**
 * Menu of the Wi-Fi steps of adding a camera: scan again, switch to a network cable, or cancel.
 * Each entry closes the menu.
 */
public class WifiMenuPopWindow extends PopupWindow implements View.OnClickListener {

    private View tv_netline;
    private CallBacklistener mCallBackListener;

    public WifiMenuPopWindow(Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_wifimenu_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        tv_netline = view.findViewById(R.id.tv_netline);
        view.findViewById(R.id.tv_restart).setOnClickListener(this);
        tv_netline.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The root view also takes clicks, so a tap outside the entries reaches onClick with the
        // root's id and ends up as cancel.
        view.setOnClickListener(this);
        // An ARGB colour with alpha 0x80 gives a half-transparent black that covers the whole
        // screen behind the menu.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void setMcallBackListener(CallBacklistener listener) {
        mCallBackListener = listener;
    }

    /**
     * In reset mode the device has no cable choice, so that entry is hidden.
     */
    public void showPopupWindow(View parent, boolean isReset) {
        // Visibility is set on every show because one window can be shown in either mode; GONE
        // also removes the entry's space.
        tv_netline.setVisibility(isReset ? View.GONE : View.VISIBLE);
        showAtLocation(parent, android.view.Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // dismiss runs before the listener check, so the menu closes even when no listener is set.
        dismiss();
        if (mCallBackListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_restart) {
            mCallBackListener.restart();
        } else if (id == R.id.tv_netline) {
            mCallBackListener.goNetLine();
        } else {
            mCallBackListener.cancel();
        }
    }

    public interface CallBacklistener {
        void restart();

        void goNetLine();

        void cancel();
    }
}
