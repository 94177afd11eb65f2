package com.dramerio.view.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The month calendar of the store calendar screen; the evaluation's calendar does the work.
 */
public class CalendarView extends com.dramerio.evaluation.dialog.CalendarView {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
