// Stand-in for the camera-video SDK (com.dramerio.play): the date arithmetic the player and its time bar use.
package com.dramerio.play.support;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times are epoch milliseconds unless a method takes an int, which is epoch seconds (the unit the
 * device history uses). "Hms" is the time of day: milliseconds since local midnight.
 */
public class DateUtils {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final DateUtils instance = new DateUtils();

    public static DateUtils getInstance() {
        return instance;
    }

    public static long UTC2Hms(Calendar calendar) {
        return UTC2Hms(calendar.getTimeInMillis());
    }

    public static long UTC2Hms(long millis) {
        return millis - getDay(millis);
    }

    public static long UTC2Hms(int seconds) {
        return UTC2Hms(seconds * 1000L);
    }

    /**
     * Local midnight of the day holding millis.
     */
    public static long getDay(long millis) {
        return getZeroClock(getCalendarByMillisecond(millis)).getTimeInMillis();
    }

    /**
     * A copy of calendar set to 00:00:00.000 of its day.
     */
    public static Calendar getZeroClock(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    public static Calendar getCalendarByMillisecond(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /**
     * Midnight of today plus the given number of days, in milliseconds.
     */
    public static long formatDateToSeconds(int days) {
        Calendar c = getZeroClock(Calendar.getInstance());
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /**
     * A day (its midnight) plus a time of day, as one moment.
     */
    public static long mergeDateTime(long date, long time) {
        return date + time;
    }

    public static boolean equalSameDay(long millis1, long millis2) {
        return getDay(millis1) == getDay(millis2);
    }

    public static boolean equalSameDay(int seconds1, int seconds2) {
        return equalSameDay(seconds1 * 1000L, seconds2 * 1000L);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when the text does not parse.
     */
    public static long convertoDate(String text) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String UTC2TimeString(long millis) {
        return new SimpleDateFormat(FORMAT, Locale.getDefault()).format(new Date(millis));
    }

    public static String UTC2TimeString(Calendar calendar) {
        return UTC2TimeString(calendar.getTimeInMillis());
    }

    public static String createDate(long millis) {
        return UTC2TimeString(millis);
    }

    /**
     * The current time for file names, e.g. "20240131235959".
     */
    public static String createTimeStr() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}
