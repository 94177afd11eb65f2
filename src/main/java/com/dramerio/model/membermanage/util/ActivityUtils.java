package com.dramerio.model.membermanage.util;

import android.content.Context;

import com.dramerio.model.thridpart.utils.ActivityRoute;

/**
 * Screens the member lists open.
 */
public class ActivityUtils {

    /**
     * The store's detail (live view), as from the store list.
     */
    public void startToStoreDetailActivity(String storeId, String storeName, Context context) {
        ActivityRoute.getInstance().jumpToStoreDetail(storeId, storeName, context, false);
    }
}
