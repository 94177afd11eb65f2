// Stand-in for the camera-video SDK (com.dramerio.play): playback speeds.
package com.dramerio.play.struct;

public class PlayControl {

    public enum Speed {
        Normal(1f), Acceleration(2f), TwoAcceleration(4f), ThreeAcceleration(8f), FourAcceleration(16f),
        TwoDeceleration(0.5f);

        /** Seconds of recording played per second. */
        public final float rate;

        Speed(float rate) {
            this.rate = rate;
        }
    }
}
