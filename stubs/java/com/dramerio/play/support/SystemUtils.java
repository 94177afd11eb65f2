// Stand-in for the camera-video SDK (com.dramerio.play): app information the SDK reports.
package com.dramerio.play.support;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtils {

    /**
     * The app's version name, or "" when the package cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
