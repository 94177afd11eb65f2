/*
 * Two-button question dialog built on CustomDialogCommon. It shows the left cancel button, sets
 * the message, and turns the right button into confirm.
 */
package com.dramerio.model.thridpart.dialog;

import android.content.Context;

/**
 * Cancel / confirm question. Confirm closes the dialog and calls the callback; cancel only closes
 * it.
 */
public class CommonDialog extends CustomDialogCommon {

    public interface DialogIF {
        void onConfirm();
    }

    public CommonDialog(Context context) {
        super(context);
        setShowNoButton(true);
    }

    public void setDialogText(String text) {
        setMessage(text);
    }

    public void addCallback(final DialogIF callback) {
        setOnRightClickListener(null, new OnRightClickListener() {
            @Override
            public void onClick() {
                // Dismisses before the callback runs, so the dialog is already closed when
                // onConfirm runs; a null callback just closes it.
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }
}
