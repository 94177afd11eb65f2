package com.dramerio.model.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Shows a request failure to the user.
 */
public class ErrorUtils {

    /** Toasts the failure's message, or its code when it has no message. */
    public static void showEventError(Context context, VolleyEntity entity) {
        if (context == null || entity == null) {
            return;
        }
        String text = !TextUtils.isEmpty(entity.getMsg()) ? entity.getMsg() : entity.getCode();
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
