package com.dramerio.callback;

import android.widget.Button;

/**
 * Link between the POS overlay views and the player: onPause and onLoop hand the overlay's pause
 * and loop buttons to the player, onPauseClick and onLoopClick report taps on them.
 */
public interface OverlayControlListener {
    void onPause(Button button);

    void onLoop(Button button);

    void onPauseClick();

    void onLoopClick();
}
