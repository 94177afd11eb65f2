// Stand-in for the com.frame.lib framework library (not served): number parsing and display formatting.
package com.frame.lib.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class JUtils {

    private JUtils() {
    }

    /** Parses a float; null, empty or non-numeric text gives 0. */
    public static float stringToFloat(String text) {
        if (text == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** Rounds half-up to two decimals. */
    public static float roundTwoDecimal(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /** Rounds to two decimals and drops trailing zeros: 3.50 gives "3.5", 4.00 gives "4". */
    public static String roundTwoDecimalAndsubZero(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal d = new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.signum() == 0 ? "0" : d.toPlainString();
    }

    /**
     * Shortens large values with a unit: in Chinese 万 (10^4) and 亿 (10^8), otherwise K, M and B.
     * The number keeps at most two decimals.
     */
    public static String dataUnit(boolean isZh, float value, Context context) {
        float abs = Math.abs(value);
        if (isZh) {
            if (abs >= 100000000f) {
                return roundTwoDecimalAndsubZero(value / 100000000f) + "亿";
            } else if (abs >= 10000f) {
                return roundTwoDecimalAndsubZero(value / 10000f) + "万";
            }
        } else {
            if (abs >= 1000000000f) {
                return roundTwoDecimalAndsubZero(value / 1000000000f) + "B";
            } else if (abs >= 1000000f) {
                return roundTwoDecimalAndsubZero(value / 1000000f) + "M";
            } else if (abs >= 1000f) {
                return roundTwoDecimalAndsubZero(value / 1000f) + "K";
            }
        }
        return roundTwoDecimalAndsubZero(value);
    }
}
