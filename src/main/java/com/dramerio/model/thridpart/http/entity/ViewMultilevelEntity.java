package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.FaceDeviceStoreEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's visible store groups as a tree.
 */
public class ViewMultilevelEntity extends BaseEntity {

    public List<Data> data;

    public static class Data implements Serializable {
        public String group_id;
        public String group_name;
        public String parent_id;
        /** Level in the tree, "1" for the roots. */
        public String depth;
        /** "1" when the entry is a store, not a group. */
        public String is_store;
        /** Ids of the ancestor groups, separated by "|". */
        public String branch_code;
        public String is_widget_expired;
        /** Filled on the client: the devices of a store entry. */
        public List<FaceDeviceStoreEntity.FaceDeviceBean> stores;
        /** Client-side selection state. */
        public boolean isSelect;
    }
}
