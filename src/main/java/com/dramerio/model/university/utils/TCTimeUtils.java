/*
 * Formats durations as mm:ss, or hh:mm:ss once at least an hour is reached, padding each field to
 * two digits.
 */
package com.dramerio.model.university.utils;

public class TCTimeUtils {
    /**
     * Takes whole seconds, e.g. 3725 gives hour 1, minute 2, second 5, and returns 01:02:05.
     */
    public static String formattedTime(long time) {
        long hour = time / 3600;
        long minute = (time % 3600) / 60;
        long second = (time % 3600) % 60;

        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        String secondStr = second < 10 ? "0" + second : "" + second;

        if (hour > 0) {
            return hourStr + ":" + minuteStr + ":" + secondStr;
        } else {
            return minuteStr + ":" + secondStr;
        }
    }

    /**
     * Takes milliseconds and drops the remainder, e.g. 65000 gives 65 seconds and returns 01:05.
     */
    public static String duration(long time) {
        long total = time / 1000;
        long hour = total / 3600;
        long secondsPastHour = total - hour * 3600;
        long minute = secondsPastHour / 60;
        long second = secondsPastHour - minute * 60;
        if (hour == 0) {
            return asTwoDigit(minute) + ":" + asTwoDigit(second);
        } else {
            return asTwoDigit(hour) + ":" + asTwoDigit(minute) + ":" + asTwoDigit(second);
        }
    }

    /**
     * Pads only values below 10, so 7 gives 07 and 123 stays 123.
     */
    public static String asTwoDigit(long value) {
        String head = value < 10 ? "0" : "";
        return head + String.valueOf(value);
    }
}
