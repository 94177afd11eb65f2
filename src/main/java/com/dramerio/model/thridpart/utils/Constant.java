/*
 * Holds mutable static values shared across the app, plus helpers that format a numeric string
 * with a varying or a fixed number of decimals.
 */
package com.dramerio.model.thridpart.utils;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.NewBaseApplication;

public class Constant {
    public static int totalStore=0;
    public static int isPublicChannel=0;
    public  static String storeIds="";
    public static String defalutValue="dramerio";
    public static boolean isPressHomeKey =false;


    /**
     * 获取安言默认的【我的通道】名字
     */
    public final static String AnyanMyStoreDefaultName() {
        // Reads a string resource through NewBaseApplication's context, so it can only run once
        // that context exists.
        return NewBaseApplication.getAppContext().getString(R.string.comm_thirdpart_str_44);
    }

    /**
     * 按小数部分自动选择保留的小数位数
     */
    public static String getFloatValue(String value) {
        String result = value;
        // Float.valueOf throws on null or non-numeric text. Example: "3.50" gives intPart 3 and r
        // 50, which is not a multiple of 100 but is a multiple of 10, so "3.5". "2.00" gives r 0
        // and "2", and "0.999" rounds r up to 100, giving "1". String.format uses the default
        // locale.
        Float f=Float.valueOf(value);
        int intPart=f.intValue();
        float hundredths=100*(f.floatValue()-intPart);
        int r = Math.round(hundredths);
        if (r%100 == 0) {
            result = String.format("%.0f", f);// 不保留小数
        } else if (r%10 == 0) {
            result = String.format("%.1f", f);// 保留一位
        } else {
            result = String.format("%.2f", f);// 保留两位
        }

        return result;
    }

    public static String getFloatValueV2(String value) {
        String result = value;
        Float f=Float.valueOf(value);
        int intPart=f.intValue();
        float hundredths=100*(f.floatValue()-intPart);
        int r = Math.round(hundredths);

        // Always two decimals, so "3.5" gives "3.50"; the hundredths computed above do not affect
        // the result.
        result = String.format("%.2f", f);// 保留两位

        return result;
    }


}
