package com.dramerio.evaluation.utils;

import java.math.BigDecimal;

/**
 * Number helpers of the evaluation statistics.
 */
public class Utils {

    /**
     * A number string rounded to two decimals without trailing zeros, e.g. "37.500" gives "37.5"
     * and "50.00" gives "50". Text that is not a number gives "0".
     */
    public static String getFloatValue(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }
}
