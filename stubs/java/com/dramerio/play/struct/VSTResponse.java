// Stand-in for the camera-video SDK (com.dramerio.play): a device's reply to a control request.
package com.dramerio.play.struct;

public class VSTResponse {
    public int control;
    public PlaySpeed playSpeed;

    public static class PlaySpeed {
        public String userId;
        public String state;
    }
}
