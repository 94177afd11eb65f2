package com.dramerio.model.passengeranalyzer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the passenger analysis.
 */
public class AnaDateUtils {

    /**
     * "yyyy年MM月dd日", the form the week list compares with.
     */
    public static String getFormatDate(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date);
    }

    /**
     * "yyyy-MM-dd" of a time in milliseconds.
     */
    public static String createDateToYMD(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
