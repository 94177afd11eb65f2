// Stand-in for the camera-video SDK (com.dramerio.play): status and play-state reports of a player.
package com.dramerio.play.listener;

public interface OnUluPlayListener {

    void OnStatusMsg(int what, String arg1);

    /**
     * state 501 loading, 502 playing (arg1 "width:height"), 503 playback finished, 504 playback
     * position (arg1 epoch seconds).
     */
    void OnPlayState(String channelId, int index, int isSub, int state, String arg1);
}
