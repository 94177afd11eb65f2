/*
 * Gson target for stores and their devices. data is a bare list of stores, and each store reuses
 * VsDeviceListEntity's item type for its devices.
 */
package com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class VsStoreListEntity extends BaseEntity {
    public List<VsStoreListItem> data;

    public static class VsStoreListItem {
        public String store_id;
        public String store_name;
        public boolean isSelect;
        public List<VsDeviceListEntity.VsDeviceListItem> devices;

        /**
         * The store prints as its store_name, or as null when the name is missing.
         */
        @Override
        public String toString() {
            return store_name;
        }
    }
}
