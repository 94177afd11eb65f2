package com.dramerio.model.university.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * A toast of the string resource; the caller shows it.
     */
    public static Toast makeCustView(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
