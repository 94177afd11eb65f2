/*
 * Writes msg to the debug log under the caller's tag; String.valueOf turns a null msg into the
 * text "null".
 */
package com.dramerio.model.thridpart.utils;

import android.util.Log;

/**
 * Debug log output.
 */
public class PringLog {

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
