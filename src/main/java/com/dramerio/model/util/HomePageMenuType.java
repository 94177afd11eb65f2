package com.dramerio.model.util;

import android.content.Context;
import android.text.TextUtils;

import com.dramerio.model.permission.http.bean.SortJsonEntity;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Titles and periods of the home page's module cards.
 */
public class HomePageMenuType {

    /** The configured title of the module, "" when none is configured. */
    public static String getModuleTtitle(CModuleOtherConfigs configs) {
        return configs == null || configs.moduleTitle == null ? "" : configs.moduleTitle;
    }

    /**
     * The period a card shows: start and end day ("yyyy-MM-dd"), the label shown beside the
     * title, and whether the period starts on a weekend day.
     */
    public static class ChooseDateInfo {
        public String startDate;
        public String endDate;
        public String info;
        public boolean isHoliday;
    }

    /**
     * Card periods by dateType: "1" today, "2" yesterday, "3" the last 7 days up to yesterday,
     * "4" the last 30 days up to yesterday.
     */
    public static class DateType {

        /** The card's period; defaultDateType applies when the card sets none. */
        public static ChooseDateInfo getChooseDateInfo(SortJsonEntity sort, String defaultDateType, Context context) {
            String type = sort != null && !TextUtils.isEmpty(sort.dateType) ? sort.dateType : defaultDateType;
            int startBack;
            int endBack;
            if ("2".equals(type)) {
                startBack = 1;
                endBack = 1;
            } else if ("3".equals(type)) {
                startBack = 7;
                endBack = 1;
            } else if ("4".equals(type)) {
                startBack = 30;
                endBack = 1;
            } else {
                startBack = 0;
                endBack = 0;
            }
            SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat md = new SimpleDateFormat("MM-dd", Locale.getDefault());
            Date start = daysAgo(startBack);
            Date end = daysAgo(endBack);
            ChooseDateInfo info = new ChooseDateInfo();
            info.startDate = ymd.format(start);
            info.endDate = ymd.format(end);
            info.info = startBack == endBack ? md.format(start) : md.format(start) + "~" + md.format(end);
            Calendar c = Calendar.getInstance();
            c.setTime(start);
            int day = c.get(Calendar.DAY_OF_WEEK);
            info.isHoliday = day == Calendar.SATURDAY || day == Calendar.SUNDAY;
            return info;
        }

        private static Date daysAgo(int days) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -days);
            return c.getTime();
        }
    }
}
