package com.dramerio.model.thridpart.dialog;

import android.content.Context;

/**
 * Notice with a title, a message and a single (right) button.
 */
public class CustomDialogNotice extends CustomDialogCommon {

    public CustomDialogNotice(Context context) {
        super(context);
        setShowNoButton(false);
    }
}
