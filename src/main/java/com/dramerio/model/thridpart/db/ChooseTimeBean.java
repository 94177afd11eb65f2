package com.dramerio.model.thridpart.db;

import android.content.Context;

import java.io.Serializable;

/**
 * A chosen analysis period ("yyyy-MM-dd" dates) with its type index and label, and the two
 * comparison periods: the previous period (hb) and the same period a year earlier (tb).
 */
public class ChooseTimeBean implements Serializable {

    private int time;
    private String startTime;
    private String endTime;

    /** Label of the period, e.g. its name in the period chooser. */
    public String info;
    public String hbLastStartDate;
    public String hbLastEndDate;
    public String tbLastStartDate;
    public String tbLastEndDate;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The comparison period as a label: the period's label followed by the previous period
     * (isHb) or the year-earlier period, e.g. "Last week(2024-05-06~2024-05-12)".
     */
    public String text(boolean isHb, Context context) {
        String start = isHb ? hbLastStartDate : tbLastStartDate;
        String end = isHb ? hbLastEndDate : tbLastEndDate;
        String range = start == null ? "" : (end == null || end.equals(start) ? start : start + "~" + end);
        return (info == null ? "" : info) + "(" + range + ")";
    }
}
