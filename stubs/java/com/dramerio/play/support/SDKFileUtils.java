// Stand-in for the camera-video SDK (com.dramerio.play): where the SDK keeps its files.
package com.dramerio.play.support;

import android.os.Environment;

import java.io.File;

public class SDKFileUtils {

    private static final String ROOT = "dramerio_play";

    /**
     * The font the player draws its on-screen text with. The file may be absent; the player then
     * uses the system font.
     */
    public static String getFontPath() {
        return new File(new File(Environment.getExternalStorageDirectory(), ROOT), "font.ttf").getAbsolutePath();
    }
}
