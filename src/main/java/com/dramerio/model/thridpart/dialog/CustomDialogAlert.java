package com.dramerio.model.thridpart.dialog;

import android.content.Context;

/**
 * Confirmation with a message and two buttons (left and right), laid out like
 * CustomDialogCommon.
 */
public class CustomDialogAlert extends CustomDialogCommon {

    public CustomDialogAlert(Context context) {
        super(context);
        setShowNoButton(true);
    }
}
