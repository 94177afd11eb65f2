package com.dramerio.model.university.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Comments keep their emoji as "\\uXXXX" escapes; this turns them back into characters.
 */
public class EmojiUtil {

    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * Every "\\uXXXX" becomes its character, so "\\ud83d\\ude00" gives the grinning face. Other
     * text is kept; null gives null.
     */
    public static String unicodeToString(String str) {
        if (str == null) {
            return null;
        }
        Matcher matcher = UNICODE.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            char ch = (char) Integer.parseInt(matcher.group(1), 16);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(ch)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
