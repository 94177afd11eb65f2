// Stand-in for the camera-video SDK (com.dramerio.play): where an audio clip for playback comes from.
package com.dramerio.play.base;

public class AudioSourceFrom {
    public int mMediaType;
    /** Start of the clip's play, in epoch seconds. */
    public int mPlayS;
    /** Offset into the clip, in ms. */
    public int mSeekMs;
    /** Length to play, in ms. */
    public int mDurMs;
    public String mUrl;
}
