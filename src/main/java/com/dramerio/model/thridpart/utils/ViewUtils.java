/*
 * Shows a cancelable reminder dialog with a caller-supplied message. Its confirm button sends the
 * user to this app's system settings page, and its cancel button just closes the dialog.
 */
package com.dramerio.model.thridpart.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.frame.lib.log.L;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.dialog.DialogBuilder;

public class ViewUtils {

    /**
     * activity supplies the strings, the package name and the context that starts the settings
     * screen. toast becomes the dialog message.
     */
    public static void showPermissionToast(final Activity activity,String toast) {

        DialogBuilder builder = new DialogBuilder(activity);
        builder.title(activity.getString(R.string.comm_remind))
                .sureText(activity.getString(R.string.comm_will_to_open))
                .cancelText(activity.getString(R.string.comm_cancel))
                .message(toast)
                .setCancelable(true)
                .setSureOnClickListener(new DialogBuilder.BtnClickListener() {

                    @Override
                    public void onclick(View view, Dialog dialog) {
                        // The settings screen opens only when the dialog reference is non-null,
                        // right after the dialog is dismissed.
                        if (null != dialog) {
                            dialog.dismiss();
                            //去设置界面开启权限
                            try {
                                Intent localIntent = new Intent();
                                // Targets the app details page for this package through a package:
                                // URI, started with FLAG_ACTIVITY_NEW_TASK. If starting it fails,
                                // the error is only logged.
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                localIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(localIntent);
                            } catch (Exception e) {
                                L.i("scliang8888", "跳到应用设置界面Exception:" + e.getMessage());
                            }
                        }
                    }
                })
                .setCancelOnClickListener(new DialogBuilder.BtnClickListener() {
                    // Cancel only dismisses the dialog, with the same null guard as confirm.
                    @Override
                    public void onclick(View view, Dialog dialog) {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                })
                .build()
                .show();
    }
}
