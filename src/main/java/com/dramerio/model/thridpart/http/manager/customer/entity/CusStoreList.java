/*
 * A store with a chosen flag and its device list, Serializable along with its device beans. The
 * no-argument constructor leaves every field at its default, and the three-argument one leaves
 * devicelist null.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import java.io.Serializable;
import java.util.List;

public class CusStoreList implements Serializable {
    public String store_id;
    public String store_name;
    public boolean ischoose;
    public List<CusDeviceBean> devicelist;

    public CusStoreList() {
    }

    public CusStoreList(String store_id, String store_name, boolean ischoose) {
        this.store_id = store_id;
        this.store_name = store_name;
        this.ischoose = ischoose;
    }

    public String getStoreId() {
        return store_id;
    }

    /**
     * Each device keeps its own store id, so a bean still names its store outside devicelist. Only
     * channel_id has accessors.
     */
    public static class CusDeviceBean implements Serializable {
        public String storeid;
        public String deviceautoid;
        public String devicename;
        public String channel_id;

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }
    }
}
