package com.dramerio.patrolshop.adapter.bean;

/**
 * Store row of the picture AI detail: the chosen stores' names and ids.
 */
public class TpAiDetailStoreBean {
    public String storename;
    public String storeids;

    public TpAiDetailStoreBean(String storename, String storeids) {
        this.storename = storename;
        this.storeids = storeids;
    }
}
