/*
 * Parses a color string, returning defaultColor on any failure; nine-character strings are read as
 * #RRGGBBAA instead of the platform's #AARRGGBB.
 */
package com.dramerio.model.util;

import android.graphics.Color;

public class ColorUtil {
    public static int parseRGBAColor(String colorStr,int defaultColor) {
        int color = 0;
        try {
            color = Color.parseColor(colorStr);
            if(colorStr.length()==9){
                // Moves the last byte into alpha: "#11223344" parses to 0x11223344 and becomes
                // 0x44112233.
                color = (color << 24) & 0xFF000000 | (color >> 8) & 0x00FFFFFF;//argb
            }

        } catch (Exception e) {
            //java.lang.IllegalArgumentException: Unknown color
            color = defaultColor;
        }
        return color;
    }
}
