// Stand-in for com.example.mediacodecencode (a device live-streaming SDK, not served): the device attributes.
package com.example.mediacodecencode;

public class DEV_ATTRIBUTE {
    public int mChannelNum;
    public int mBlockNum;
    public int mMaxRate;
    public int mMinRate;
    public int mPtzctrl;
    public int mDevType;
    public int mAudioType;
    public int mAudioSamRate;
    public int mAudioBit;
    public int mAudioChannel;
    public int mIsRecvVoice;
}
