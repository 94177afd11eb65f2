package com.dramerio.uikit;

import android.content.Context;
import android.util.AttributeSet;

import com.dramerio.view.view.CloudControlView;

/**
 * The PTZ direction pad of the player's camera control page: the round pad of CloudControlView.
 */
public class PlayerPTZControlView extends CloudControlView {

    public PlayerPTZControlView(Context context) {
        super(context);
    }

    public PlayerPTZControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
