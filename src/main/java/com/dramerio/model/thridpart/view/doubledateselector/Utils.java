package com.dramerio.model.thridpart.view.doubledateselector;

/**
 * Small helpers of the date selector.
 */
public class Utils {

    public static class TextUtil {

        /** True for null and for the empty text. */
        public static boolean isEmpty(CharSequence text) {
            return text == null || text.length() == 0;
        }
    }
}
