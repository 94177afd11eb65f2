package com.dramerio.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Action button of the player's control panel (snapshot, record, talk, PTZ...): its icon above its
 * label, centred.
 */
public class PlayerActionView extends AppCompatTextView {

    public PlayerActionView(Context context) {
        super(context);
        init();
    }

    public PlayerActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
