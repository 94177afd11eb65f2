// Stand-in for the camera-video SDK (com.dramerio.play): density conversion.
package com.dramerio.play.support;

import android.content.Context;

public class DPUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
