package com.dramerio.model.thridpart.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Common dialogs.
 */
public class CommonFunction {

    /**
     * Shows message with a confirm button (okText) and a cancel button (cancelText); a tap closes
     * the dialog and runs the button's listener, which receives the button view.
     */
    public static void ShowDialogWithFinishAndAction(Activity activity, String message, String okText,
                                                     final View.OnClickListener okListener, String cancelText,
                                                     final View.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                bind(dialog, DialogInterface.BUTTON_POSITIVE, okListener);
                bind(dialog, DialogInterface.BUTTON_NEGATIVE, cancelListener);
            }
        });
        dialog.show();
    }

    private static void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        View button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
