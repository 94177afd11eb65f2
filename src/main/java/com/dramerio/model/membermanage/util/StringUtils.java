package com.dramerio.model.membermanage.util;

import android.text.TextUtils;

/**
 * The shared string helpers (com.dramerio.model.util.StringUtils) plus the hour label of the
 * passenger-flow charts.
 */
public class StringUtils extends com.dramerio.model.util.StringUtils {

    /**
     * The hour of a per-hour point as an axis label: "9" or "09" gives "09:00". A value that is no
     * plain hour (such as "09:00" already) is returned as it is, null gives "".
     */
    public static String getFormerHour(String hour) {
        if (TextUtils.isEmpty(hour)) {
            return "";
        }
        try {
            return String.format("%02d:00", Integer.parseInt(hour.trim()));
        } catch (NumberFormatException e) {
            return hour;
        }
    }

    /**
     * The value with two decimals, e.g. 15.0 gives "15.00".
     */
    public static String floatDecimal2(float value) {
        return String.format("%.2f", value);
    }
}
