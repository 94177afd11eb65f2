// Stand-in for the camera-video SDK (com.dramerio.play): the recording list of a device.
package com.dramerio.play.listener;

public interface OnUluHistoryListener {
    /**
     * start[i]..end[i] are the recorded spans in epoch seconds.
     */
    void OnHistoryList(String serialNumber, int channel, int rate, int start_time, int[] start, int[] end);
}
