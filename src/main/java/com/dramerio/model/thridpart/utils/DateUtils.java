package com.dramerio.model.thridpart.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formatting and parsing in the device's time zone. "N days ago" counts calendar days back
 * from today. Parsers return 0 for empty or unparsable text.
 */
public class DateUtils {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMDHM = "yyyy-MM-dd HH:mm";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    private static DateUtils instance;

    private DateUtils() {
    }

    public static synchronized DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        return c.getTime();
    }

    private static long parse(String text, String pattern) {
        if (text == null || text.length() == 0) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The moment (ms) in the given pattern. */
    public static String formateDateCustFormat(long millis, String pattern) {
        return format(pattern, new Date(millis));
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public String createDate() {
        return format(YMDHMS, new Date());
    }

    /** The moment days days ago, "yyyy-MM-dd HH:mm:ss". */
    public String createDate(int days) {
        return format(YMDHMS, daysAgo(days));
    }

    /** The given moment (ms), "yyyy-MM-dd HH:mm:ss". */
    public String createDate(long millis) {
        return format(YMDHMS, new Date(millis));
    }

    /** A time in seconds (as text) as "yyyy-MM-dd HH:mm:ss"; "" when it is no number. */
    public String createDate(String seconds) {
        try {
            return format(YMDHMS, new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** The day days days ago in the given pattern. */
    public String createDateFormat(String pattern, int days) {
        return format(pattern, daysAgo(days));
    }

    /** Today, "yyyy-MM-dd". */
    public String createDateToYMD() {
        return format(YMD, new Date());
    }

    /** The day days days ago, "yyyy-MM-dd". */
    public String createDateToYMD(int days) {
        return format(YMD, daysAgo(days));
    }

    /** The day of the moment (ms), "yyyy-MM-dd". */
    public String createDateToYMD(long millis) {
        return format(YMD, new Date(millis));
    }

    /** The day days days before the day ymd ("yyyy-MM-dd"), same format. */
    public static String createDateToYMD(String ymd, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(parse(ymd, YMD));
        c.add(Calendar.DATE, -days);
        return format(YMD, c.getTime());
    }

    public static String createDateToYMD(Date date) {
        return format(YMD, date);
    }

    public String createDateToYMDHM(long millis) {
        return format(YMDHM, new Date(millis));
    }

    public String createDateToYMDHMS() {
        return format(YMDHMS, new Date());
    }

    public String createDateToYMDHMS(long millis) {
        return format(YMDHMS, new Date(millis));
    }

    /** Now with milliseconds, "yyyy-MM-dd HH:mm:ss.SSS". */
    public String createDateToYMDHMSS() {
        return format("yyyy-MM-dd HH:mm:ss.SSS", new Date());
    }

    /** Now in a form usable in file names, "yyyy-MM-dd HH-mm-ss". */
    public String createDateToYMDHMSV2() {
        return format("yyyy-MM-dd HH-mm-ss", new Date());
    }

    private long lastFileNameTime;

    /**
     * Now as "yyyyMMdd_HHmm_ssSSS", for file names (the uploads take the part between the first and last "_"); each
     * name a later millisecond than the one before, so names made one after another differ.
     */
    public synchronized String createTimeStrFileName() {
        lastFileNameTime = Math.max(System.currentTimeMillis(), lastFileNameTime + 1);
        return format("yyyyMMdd_HHmm_ssSSS", new Date(lastFileNameTime));
    }

    /** Now as "yyyyMMddHHmmssSSS", for file names made in quick succession. */
    public synchronized String createTimeStrFileNameNew() {
        lastFileNameTime = Math.max(System.currentTimeMillis(), lastFileNameTime + 1);
        return format("yyyyMMddHHmmssSSS", new Date(lastFileNameTime));
    }

    /** The time of day of the moment (ms), "HH:mm:ss". */
    public String createTime_Timezone(long millis) {
        return format("HH:mm:ss", new Date(millis));
    }

    /** The date days days ago. */
    public static Date createTheDate(int days) {
        return daysAgo(days);
    }

    /** Midnight (start) of the day days days ago, in ms. */
    public static long formatDateToSeconds(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** "yyyy-MM-dd HH:mm:ss" to ms. */
    public long convertoDate(String text) {
        return parse(text, YMDHMS);
    }

    /** "yyyy-MM-dd" to ms. */
    public long convertoDateYMD(String text) {
        return parse(text, YMD);
    }

    public long convertoDateCustFormat(String text, String pattern) {
        return parse(text, pattern);
    }

    /** The span from start to end, both in pattern, in ms. */
    public long convertoDateCustFormat(String start, String end, String pattern) {
        return parse(end, pattern) - parse(start, pattern);
    }

    /** Re-formats a date text from one pattern to another; unparsable text comes back as is. */
    public static String changeTimeFormat1ToFormat2(String text, String pattern1, String pattern2) {
        if (text == null || text.length() == 0) {
            return text;
        }
        try {
            Date date = new SimpleDateFormat(pattern1, Locale.getDefault()).parse(text);
            return format(pattern2, date);
        } catch (ParseException e) {
            return text;
        }
    }

    /** The same day one year earlier, "yyyy-MM-dd". */
    public String getLastYearDateYMD(String ymd) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(parse(ymd, YMD));
        c.add(Calendar.YEAR, -1);
        return format(YMD, c.getTime());
    }

    /** Every day from start to end ("yyyy-MM-dd"), both included. */
    public static String[] getAllDateBetweenDate1AndDateYMD(String start, String end) {
        List<String> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(parse(start, YMD));
        long last = parse(end, YMD);
        while (c.getTimeInMillis() <= last) {
            days.add(format(YMD, c.getTime()));
            c.add(Calendar.DATE, 1);
        }
        return days.toArray(new String[0]);
    }

    /** True when the "HH:mm" range start-end lies within one day (start before end). */
    public boolean isCurrentDayTime(String start, String end) {
        return parse(start, "HH:mm") < parse(end, "HH:mm");
    }

    /** A time in seconds (as text) to "yyyy-MM-dd". */
    public String sec2ymd(String seconds) {
        try {
            return format(YMD, new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** "yyyy-MM-dd" to "MM-dd". */
    public String yyyymmddTommdd(String ymd) {
        return changeTimeFormat1ToFormat2(ymd, YMD, "MM-dd");
    }

    /** "yyyy-MM-dd" to "MM/dd". */
    public String yyyymmddTommdd3(String ymd) {
        return changeTimeFormat1ToFormat2(ymd, YMD, "MM/dd");
    }

    /** "yyyy-MM-dd" to "MM.dd". */
    public String yyyymmddTommdd4(String ymd) {
        return changeTimeFormat1ToFormat2(ymd, YMD, "MM.dd");
    }

    /** A span in seconds as "HH:mm:ss". */
    public static String getDuration(long seconds, Context context) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Playback start for a moment (ms): 10 s before it, so the moment itself is seen. */
    public static long getPlayBackTime(long millis) {
        return millis - 10 * 1000L;
    }

    /** Playback start for the start of a recorded range (ms): the start itself. */
    public static long getPlayBackTime2(long millis) {
        return millis;
    }
}
