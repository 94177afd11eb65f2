package com.dramerio.model.thridpart.utils;

import com.dramerio.model.util.ChooseStoreUtils;

/**
 * Drops the state kept in static holders for the signed-in user, e.g. on logout.
 */
public class StaticUtil {

    /** Set by MainActivity from a deep link's query. */
    public static String store_id;
    public static String user_account;
    public static String item_id;
    public static String item_status;
    public static int pic_count;

    public static void reset() {
        ChooseStoreUtils.getInstance().clearAllList();
        ChooseStoreUtils.getInstance().clearAllPrePageSelectList();
        ChooseStoreUtils.getInstance().clearShiyiStoreList();
        ChooseStoreUtils.getInstance().clearJinjingStoreList();
    }
}
