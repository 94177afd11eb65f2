// Stand-in for the com.frame.lib framework library (not served): logging through android.util.Log, optionally also appended to F.getLogcatFile().
package com.frame.lib.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class L {

    private static final String DEFAULT_TAG = "L";
    private static boolean sLogcat = true;
    private static boolean sWriteToFile = false;

    private L() {
    }

    /** logcat turns logging to android.util.Log on or off; writeToFile also appends each line to the log folder. */
    public static void initLogcatAndWriteToFile(boolean logcat, boolean writeToFile) {
        sLogcat = logcat;
        sWriteToFile = writeToFile;
    }

    public static void v(Object msg) {
        log(Log.VERBOSE, DEFAULT_TAG, msg);
    }

    public static void v(String tag, Object msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void d(Object msg) {
        log(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(Object msg) {
        log(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(Object msg) {
        log(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void w(String tag, Object msg) {
        log(Log.WARN, tag, msg);
    }

    public static void e(Object msg) {
        log(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        log(Log.ERROR, tag, msg);
    }

    private static void log(int priority, String tag, Object msg) {
        String text = String.valueOf(msg);
        String t = tag == null ? DEFAULT_TAG : tag;
        if (sLogcat) {
            Log.println(priority, t, text);
        }
        if (sWriteToFile) {
            writeToFile(t, text);
        }
    }

    private static synchronized void writeToFile(String tag, String text) {
        File dir = F.getLogcatFile();
        if (dir == null) {
            return;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, day + ".log"), true)) {
            writer.write(time + " " + tag + ": " + text + "\n");
        } catch (IOException e) {
            Log.w(DEFAULT_TAG, "log file not writable: " + e.getMessage());
        }
    }
}
