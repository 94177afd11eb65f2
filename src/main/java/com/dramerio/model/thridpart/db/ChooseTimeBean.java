package com.dramerio.model.thridpart.db;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chosen analysis period ("yyyy-MM-dd" dates) with its type index and label, and the two
 * comparison periods: the previous period (hb) and the same period a year earlier (tb).
 * Parcelable: the passenger analysis (AnalyzerFragment1) reads the period chooser's answer so.
 */
public class ChooseTimeBean implements Parcelable {

    private int time;
    private String startTime;
    private String endTime;

    /** Label of the period, e.g. its name in the period chooser. */
    public String info;
    public String hbLastStartDate;
    public String hbLastEndDate;
    public String tbLastStartDate;
    public String tbLastEndDate;

    public ChooseTimeBean() {
    }

    protected ChooseTimeBean(Parcel in) {
        time = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        info = in.readString();
        hbLastStartDate = in.readString();
        hbLastEndDate = in.readString();
        tbLastStartDate = in.readString();
        tbLastEndDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(time);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(info);
        dest.writeString(hbLastStartDate);
        dest.writeString(hbLastEndDate);
        dest.writeString(tbLastStartDate);
        dest.writeString(tbLastEndDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChooseTimeBean> CREATOR = new Creator<ChooseTimeBean>() {
        @Override
        public ChooseTimeBean createFromParcel(Parcel in) {
            return new ChooseTimeBean(in);
        }

        @Override
        public ChooseTimeBean[] newArray(int size) {
            return new ChooseTimeBean[size];
        }
    };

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
