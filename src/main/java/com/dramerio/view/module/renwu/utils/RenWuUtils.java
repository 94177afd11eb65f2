/*
 * Holds the two type codes, text and image, that item type strings contain.
 */
package com.dramerio.view.module.renwu.utils;

public class RenWuUtils {
    public static final String WENBEN="1";//文本
    public static final String TUPIAN="2";//图片
}
