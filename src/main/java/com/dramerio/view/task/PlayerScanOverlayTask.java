package com.dramerio.view.task;

/**
 * Scan-overlay work of the store player. The player calls finish when it closes; the scan overlay
 * keeps nothing running past the player, so there is nothing to stop.
 */
public class PlayerScanOverlayTask {

    public static void finish() {
    }
}
