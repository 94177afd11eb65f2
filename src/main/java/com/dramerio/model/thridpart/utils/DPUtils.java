package com.dramerio.model.thridpart.utils;

import android.content.Context;

/**
 * dp / px conversion with the display density of the context.
 */
public class DPUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
