/*
 * String helpers for escaping, parsing with fallbacks, simple format checks and timestamp
 * formatting. The parsing methods swallow failures and return a default (0, "0", "" or false)
 * instead of throwing, so a caller cannot tell bad input from a real zero.
 */
package com.dramerio.model.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Doubles '/' and single quotes and puts '/' before [ ] % & _ ( ). The '/' replacement runs
     * first so the slashes added later are not doubled again. For example, 50%_it's becomes
     * 50/%/_it''s.
     */
    public static String getSpecialCharacter(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str.replace("/", "//").replace("\'", "\'\'").replace("[", "/[").replace("]", "/]").replace("%", "/%").replace("&", "/&").replace("_", "/_").replace("(", "/(").replace(")", "/)");
        }
        return str;
    }
    public static String getSpecialCharacter2(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str.replace("\'", "\'\'");
        }
        return str;
    }

    public static boolean isEmail(String email){
        if(TextUtils.isEmpty(email) || TextUtils.isEmpty(email.trim()))  return false;
        int atIndex = email.lastIndexOf("@");
        int dotIndex = email.lastIndexOf(".");
        // "@"符号最后位置不能为首字符或末尾字符、"."符号最后位置不能为首字符或末尾字符
        if(atIndex==0 || atIndex==email.length()-1 || dotIndex==0 || dotIndex==email.length()-1)      return false;
        // "."必须在"@"之后，且两符号之间至少有一个字符
        return dotIndex - atIndex>= 2;
    }

    /**
     * 如果str值是null或"null"返回"0"，否则去掉其中的逗号
     *
     * @param str
     * @return
     */
    public static String getIntStr(String str) {
        // Input made only of commas, such as ",", becomes empty after removal and falls back to
        // "0"; any other text is returned even if it is not numeric.
        final String DEFAULT = "0";
        if (str == null || str.equals("null")) {
            str = DEFAULT;
        } else if (str.contains(",")) {
            str = str.replaceAll(",", "");
        }
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return DEFAULT;
    }


    /**
     * Text that is not an integer or is outside int range, such as 12.5 or 3000000000, gives 0.
     */
    public static int strToInt(String string) {
        int value = 0;
        if (string != null && string.length() > 0) {
            try {
                value = Integer.parseInt(string);
            } catch (Exception e) {
            }
        }
        return value;
    }

    public static long strToLong(String string) {
        long value = 0;
        if (!TextUtils.isEmpty(string)) {
            try {
                value = Long.parseLong(string);
            } catch (Exception e) {
            }
        }
        return value;
    }

    public static float strToFloat(String string) {
        // Unparseable text yields 0.0, while "NaN" and "Infinity" parse successfully and come back
        // as those values.
        Float value = 0.0f;
        if (!TextUtils.isEmpty(string)) {
            try {
                value = Float.parseFloat(string);
            } catch (Exception e) {
            }
        }
        return value;
    }

    /**
     * Escapes backslashes and double quotes, for a value written inside quotes in hand-built JSON.
     * Null stays null.
     */
    public static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * True only when the value parses to exactly 1.0, which 1, 1.0 and 1.00 all do; null or
     * non-numeric input gives false because the exception is swallowed.
     */
    public static boolean scoreIsHeGe(String score) {

        boolean isOk = false;
        try {
            float scoreFloat = Float.parseFloat(score);
            if (scoreFloat == 1.0f) {
                isOk = true;
            }
        } catch (Exception e) {
        }
        return isOk;
    }

    /**
     * Same rule as scoreIsHeGe but against 0.0; -0 also passes, since -0.0f == 0.0f in Java.
     */
    public static boolean scoreIsNoHeGe(String score) {

        boolean isOk = false;
        try {
            float scoreFloat = Float.parseFloat(score);
            if (scoreFloat == 0.0f) {
                isOk = true;
            }
        } catch (Exception e) {
        }
        return isOk;

    }


    /**
     * time is in seconds and is multiplied by 1000 for Date, then formatted in the device's
     * default time zone; null or non-numeric input returns an empty string.
     */
    public static String getStrTime(String time) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long itime = Long.valueOf(time);
            return formatter.format(new Date(itime * 1000L));
        } catch (Exception e) {
            return "";
        }
    }



    /**
     * 是否为正确输入的电话号码
     * @param phoneNum 电话号码
     * @return 是否正确
     */
    public static boolean isInputCellphone(String phoneNum) {
        // Accepts partial input while the user types: a 1 followed by at most 10 digits, so 1 and
        // 138 pass and 2 fails; null input throws from matcher.
        Pattern pattern = Pattern.compile("1[0-9]{0,10}");
        Matcher matcher = pattern.matcher(phoneNum);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 是否为正确的电话号码
     * @param phoneNum 电话号码
     * @return 是否正确
     */
    public static boolean isCellphone(String phoneNum) {
        // Requires exactly 11 digits beginning with 1, so a number still being typed fails here
        // but passes isInputCellphone.
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        Matcher matcher = pattern.matcher(phoneNum);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }


    /**
     * Normalises the digits through Long, so 007 becomes 7; empty, non-numeric or out-of-range
     * input leaves the default "0".
     */
    public static String getLongStr(String playtime) {
        String time = "0";

        try {
            if (!TextUtils.isEmpty(playtime)) {
                long ptime = Long.parseLong(playtime);
                time = String.valueOf(ptime);
            }
        } catch (Exception e) {

        }
        return time;

    }
}
