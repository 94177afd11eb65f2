package com.dramerio.library.timessquare;

import android.widget.TextView;

import java.util.Date;

/**
 * Changes how the day cell of a CalendarPickerView looks after the picker has set it up.
 */
public interface CalendarCellDecorator {
    void decorate(TextView cellView, Date date);
}
