package com.dramerio.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One row of a device's details, holding the name and value views of its layout.
 */
public class DeviceSettingView extends LinearLayout {

    public DeviceSettingView(Context context) {
        super(context);
    }

    public DeviceSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
