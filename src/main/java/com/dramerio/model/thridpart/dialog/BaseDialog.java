package com.dramerio.model.thridpart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

/**
 * Dialog base: keeps the context it was made with and lets the back key be kept from closing
 * it.
 */
public class BaseDialog extends Dialog {

    protected Context mContext;
    private boolean mBackKeyToDismiss = true;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * @param backKeyToDismiss false keeps the dialog open on the back key
     */
    public void setBackKeyToDismiss(boolean backKeyToDismiss) {
        this.mBackKeyToDismiss = backKeyToDismiss;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !mBackKeyToDismiss) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Height of the status bar in pixels.
     */
    public int getStatusBarHeight() {
        int resId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getContext().getResources().getDimensionPixelSize(resId) : 0;
    }
}
