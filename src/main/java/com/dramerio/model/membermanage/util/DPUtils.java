package com.dramerio.model.membermanage.util;

import android.content.Context;

/**
 * dp / px conversion (com.dramerio.model.thridpart.utils.DPUtils) under the names the member
 * screens use.
 */
public class DPUtils extends com.dramerio.model.thridpart.utils.DPUtils {

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
