package com.dramerio.evaluation.dialog;

import android.content.Context;

/**
 * Base of the evaluation dialogs: the shared thridpart BaseDialog (back-key handling, mContext).
 */
public class BaseDialog extends com.dramerio.model.thridpart.dialog.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
