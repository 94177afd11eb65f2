package com.dramerio.model.thridpart.activity.common.picvideo;

import android.content.Context;

/**
 * dp to pixel conversion of the picture views.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
