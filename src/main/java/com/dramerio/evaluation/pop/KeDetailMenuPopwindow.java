package com.dramerio.evaluation.pop;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Menu of the evaluation report screen. The screen keeps a reference but opens no menu yet.
 */
public class KeDetailMenuPopwindow extends PopupWindow {
    public KeDetailMenuPopwindow(Context context) {
        super(context);
    }
}
