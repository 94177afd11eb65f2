// Stand-in for the camera-video SDK (com.dramerio.play): display settings of the player.
package com.dramerio.play.struct;

public class UluPlayerConfiguration {

    public enum Ratio {
        FullScreen, Adaption
    }

    public enum Rotation {
        Rotation_0, Rotation_180
    }
}
