package com.dramerio.uikit;

import android.graphics.drawable.Drawable;

/**
 * Checked state of the player's record action when it has no button of its own on screen: keeps
 * whether recording is on, whether it may be tapped, and the background it would show.
 */
public class CustomCheckBox {
    private boolean mChecked;
    private boolean mClickable = true;
    private Drawable mBackground;

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
    }

    public void setClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public boolean isClickable() {
        return mClickable;
    }

    public void setBackground(Drawable background) {
        this.mBackground = background;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    /**
     * Nothing is drawn, so there is no drawable state to refresh.
     */
    public void refreshDrawableState() {
    }
}
