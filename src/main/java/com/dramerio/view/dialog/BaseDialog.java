package com.dramerio.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs: keeps the context, lets the back key be kept from closing the dialog
 * and hands a confirm or cancel to an OnDialogListener.
 */
public class BaseDialog extends Dialog {

    protected Context mContext;
    protected OnDialogListener mOnDialogListener;
    private boolean mBackKeyToDismiss = true;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void setBackKeyToDismiss(boolean dismiss) {
        mBackKeyToDismiss = dismiss;
    }

    @Override
    public void onBackPressed() {
        if (mBackKeyToDismiss) {
            super.onBackPressed();
        }
    }

    public void setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
    }

    public interface OnDialogListener {
        void onDialogCommit();

        void onDialogCannel();
    }
}
