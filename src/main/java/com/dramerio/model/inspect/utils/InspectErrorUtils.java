/*
 * Resolves an error code to message text; every path in the shown body returns an empty string,
 * null input included.
 */
package com.dramerio.model.inspect.utils;

import android.text.TextUtils;

public class InspectErrorUtils {

    public static String getErrorMessage (String error_code){
        String messageStr = "";
        if (TextUtils.isEmpty(error_code)){
            return messageStr;
        }

        return messageStr;
    }
}
