package com.dramerio.entity;

/**
 * One stretch of talk-back audio on the player's time bar: the clipped range (audio_StartTime to
 * audio_EndTime, ms) and the unclipped start of the recording (originalStartTime), with the item
 * it came from.
 */
public class SeekAudioEntity {
    public long audio_StartTime;
    public long audio_EndTime;
    public long originalStartTime;
    public String url;
    public String start_time;
    public String duration;
    public String alias;
    public String store_name;
    public String audio_device_sn;
    public boolean selected = false;
}
