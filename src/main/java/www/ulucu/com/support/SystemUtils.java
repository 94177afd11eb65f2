/*
 * Reads the app's label and versionName from the package manager of the given context.
 */
package www.ulucu.com.support;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's name and version.
 */
public class SystemUtils {

    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found yields an empty version instead of an exception.
            return "";
        }
    }
}
