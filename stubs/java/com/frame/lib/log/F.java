// Stand-in for the com.frame.lib framework library (not served): the app's working folders and small file helpers.
package com.frame.lib.log;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public final class F {

    private static Context sContext;

    private F() {
    }

    public static void initContext(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The app's base folder: external files folder when there is one, else the internal files folder. */
    private static File root() {
        if (sContext == null) {
            return null;
        }
        File base = sContext.getExternalFilesDir(null);
        if (base == null) {
            base = sContext.getFilesDir();
        }
        return base;
    }

    private static File dir(String name) {
        File root = root();
        if (root == null) {
            return null;
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getDownloadFile() {
        return dir("download");
    }

    public static File getImageFile() {
        return dir("image");
    }

    public static File getScreenShotFile() {
        return dir("screenshot");
    }

    public static File getKpScreenShotFile() {
        return dir("kp_screenshot");
    }

    public static File getYxScreenShotFile() {
        return dir("yx_screenshot");
    }

    public static File getKpPdfDownloadFile() {
        return dir("kp_pdf");
    }

    public static File getLogcatFile() {
        return dir("logcat");
    }

    public static File getVideoFile() {
        return dir("video");
    }

    /** The video folder of one user. */
    public static File getVideoFile(String userId) {
        return dir("video" + File.separator + userId);
    }

    /** Creates (or recreates empty) the file name inside dir; null when it cannot be created. */
    public static File createNewFile(File dir, String name) {
        if (dir == null || name == null) {
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            return file.createNewFile() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /** Size in bytes of a file, or of everything in a folder. */
    public static long getAutoFileOrFilesSize2(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getAutoFileOrFilesSize2(child);
            }
        }
        return size;
    }

    /** Bytes as B, KB, MB or GB with two decimals. */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }
}
