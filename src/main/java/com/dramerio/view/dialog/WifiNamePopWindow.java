/*
 * Shows a centered, full-screen, focusable popup with one text field, which is emptied each time
 * the popup is shown. Each button tap closes the window and reports exactly one outcome to the
 * listener set by setMcallBackListener. A tap with no listener set only closes the window.
 */
package com.dramerio.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dramerio.library.view.R;

/**
 * Lets the user type the Wi-Fi name by hand when it isn't in the scan list. Sure with a name hands
 * it to the callback; cancel, or sure with an empty field, reports fail.
 */
public class WifiNamePopWindow extends PopupWindow implements View.OnClickListener {

    private EditText edt_wifiname;
    private CallBacklistener mCallBackListener;

    public WifiNamePopWindow(Activity context) {
        super(LayoutInflater.from(context).inflate(R.layout.dialog_wifiname_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        edt_wifiname = (EditText) view.findViewById(R.id.edt_wifiname);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void setMcallBackListener(CallBacklistener listener) {
        mCallBackListener = listener;
    }

    public void showPopupWindow(View parent) {
        // Emptying the field here stops a name typed in an earlier showing from being sent again.
        edt_wifiname.setText("");
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The text is read and trimmed before dismiss. For example "  shop " becomes "shop", while
        // "   " becomes empty and ends in fail.
        String name = edt_wifiname.getText().toString().trim();
        dismiss();
        if (mCallBackListener == null) {
            return;
        }
        // Cancel always reports fail, even when text has been typed.
        if (v.getId() == R.id.tv_sure && !TextUtils.isEmpty(name)) {
            mCallBackListener.success(name);
        } else {
            mCallBackListener.fail();
        }
    }

    public interface CallBacklistener {
        void success(String name);

        void fail();
    }
}
