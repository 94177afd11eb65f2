package com.dramerio.model.thridpart.utils;

import com.frame.lib.log.F;

import java.io.File;

/**
 * Where the last snapshot of a device channel is kept: one file per store, device and channel in
 * the screenshot folder.
 */
public class SnapUtils {

    public static String getSnapPicPath(String storeId, String deviceAutoId, String channelId) {
        return new File(F.getScreenShotFile(), "snap_" + storeId + "_" + deviceAutoId + "_" + channelId + ".jpg")
                .getAbsolutePath();
    }
}
