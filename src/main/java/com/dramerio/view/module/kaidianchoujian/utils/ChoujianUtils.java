/*
 * Shared constants for this module: five integer request codes and six string keys for values
 * passed between screens.
 */
package com.dramerio.view.module.kaidianchoujian.utils;

public class ChoujianUtils {

    public static final int REQUEST_XIANGMU_CODE = 256;
    /**
     * Each code is one more than the one before, so the five codes run 256 through 260 and stay
     * distinct from each other.
     */
    public static final int REQUEST_YUQI_CODE = REQUEST_XIANGMU_CODE + 1;
    public static final int REQUEST_SELECT_DATE_CODE = REQUEST_YUQI_CODE + 1;
    public static final int REQUEST_SELECT_FILE_CODE = REQUEST_SELECT_DATE_CODE + 1;
    public static final int REQUEST_XIANGMU_NODE = REQUEST_SELECT_FILE_CODE + 1;

    public static final String EXTRA_ITEM = "extra_item";
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_CHOOSE = "extra_choose_id";
    public static final String EXTRA_CHOOSE_NAME = "extra_choose_name";
    public static final String EXTRA_VIEW = "extra_view";
    public static final String EXTRA_EDIT = "extra_edit";


}
