// Stand-in for the camera-video SDK (com.dramerio.play): which device, channel and stream to play.
package com.dramerio.play.struct;

public class UluCamera {

    private String deviceId;
    private int channel;
    /** Stream rate (sub-stream index). */
    private int rate;
    private String owner;
    private String token;
    /** Address of a cloud recording; null for device play. */
    private String url;
    private boolean nvrDevice;

    public void setCamera(String deviceId, int channel, int rate) {
        this.deviceId = deviceId;
        this.channel = channel;
        this.rate = rate;
    }

    public void setPlayInfo(String owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNvrDevice(boolean nvrDevice) {
        this.nvrDevice = nvrDevice;
    }

    public boolean isNvrDevice() {
        return nvrDevice;
    }
}
