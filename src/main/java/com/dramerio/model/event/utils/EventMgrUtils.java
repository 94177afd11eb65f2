package com.dramerio.model.event.utils;

import com.dramerio.model.thridpart.base.module.ModelBaseMgrUtils;

/**
 * The event module's share of the host: the factories (permissions, stores, player ...) the host
 * hands to the module entry (CModuleEvent), for the module's screens.
 */
public class EventMgrUtils extends ModelBaseMgrUtils {

    private static EventMgrUtils instance;

    private EventMgrUtils() {
    }

    public static synchronized EventMgrUtils getInstance() {
        if (instance == null) {
            instance = new EventMgrUtils();
        }
        return instance;
    }
}
