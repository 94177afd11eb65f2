/*
 * A lazily created singleton that holds device serial and id values, plus static helpers that turn
 * counts, question-type codes and decimal strings into display text.
 */
package com.dramerio.model.university.utils;

import android.content.Context;

import com.dramerio.model.thridpart.module.bean.COtherConfigs;
import com.dramerio.model.university.R;

public class UniversityUtils extends COtherConfigs {
    public static final String RIGHT = "r";

    public static final String ERROR = "e";
    /**
     * 英文字母
     */
    public static final String ZIMU = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static UniversityUtils instance;
    private String device_sn;
    private String device_auto_id;
    private boolean isSetSn = false;

    private UniversityUtils() {

    }

    /**
     * Created on the first call and reused after that.
     */
    public static UniversityUtils getInstance() {
        if (instance == null) instance = new UniversityUtils();
        return instance;
    }


    public boolean isSetSn() {
        return isSetSn;
    }

    public void setSetSn(boolean setSn) {
        isSetSn = setSn;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setDevice_auto_id(String device_auto_id) {
        this.device_auto_id = device_auto_id;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public String getDevice_auto_id() {
        return device_auto_id;
    }

    /**
     * 数量 >9999 时返回 university_string_large_number 文案
     */
    public static String getCorrectNum(Context context, int num) {
        // Values up to 9999 are shown as digits; 10000 and above show the large-number resource
        // text instead.
        if (num > 9999) {
            return context.getString(R.string.university_string_large_number);
        }
        return "" + num;
    }

    /**
     * Maps the codes 1, 2 and 3 to their string resources; any other value, including null, gives
     * an empty string.
     */
    public static final String getTiLeixing(String type, Context context) {
        if ("1".equals(type)) {
            return context.getString(R.string.youxuetang_string_32);
        } else if ("2".equals(type)) {
            return context.getString(R.string.youxuetang_string_33);
        } else if ("3".equals(type)) {
            return context.getString(R.string.youxuetang_string_34);
        }
        return "";
    }


    /**
     * 使用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(String s) {
        if (s == null || s.length() == 0) return "";
        // Only strings with a dot after the first character are trimmed, e.g. 1.500 gives 1.5 and
        // 2.0 gives 2, while 100 is left unchanged.
        if (s.indexOf(".") > 0) {
            // Anchored at the end, so all trailing zeros are removed, not just one.
            s = s.replaceAll("0+?$", "");// 去掉多余的0
            s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return s;
    }

}
