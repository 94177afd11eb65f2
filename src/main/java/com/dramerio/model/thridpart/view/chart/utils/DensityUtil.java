package com.dramerio.model.thridpart.view.chart.utils;

import android.content.Context;

/**
 * dp to pixel conversion of the charts.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
