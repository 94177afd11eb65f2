package com.dramerio.model.shake.utils;

import com.dramerio.model.thridpart.base.module.ModelBaseMgrUtils;

/**
 * The shake module's share of the host: the factories and configs the host hands to the module
 * entry (CModuleShake), for the shake screens.
 */
public class ShakeMgrUtils extends ModelBaseMgrUtils {

    private static ShakeMgrUtils instance;

    private ShakeMgrUtils() {
    }

    public static synchronized ShakeMgrUtils getInstance() {
        if (instance == null) {
            instance = new ShakeMgrUtils();
        }
        return instance;
    }
}
