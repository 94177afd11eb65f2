package com.dramerio.library.timessquare;

import android.text.format.DateUtils;
import android.widget.TextView;

import java.util.Date;

/**
 * Labels today's cell with "今天" (Chinese) or "Today" under the day number.
 */
public class SampleDecorator implements CalendarCellDecorator {

    private final boolean mIsZh;

    public SampleDecorator(boolean isZh) {
        mIsZh = isZh;
    }

    @Override
    public void decorate(TextView cellView, Date date) {
        if (DateUtils.isToday(date.getTime())) {
            cellView.setText(cellView.getText() + "\n" + (mIsZh ? "今天" : "Today"));
        }
    }
}
