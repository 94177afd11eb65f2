/*
 * Stores the user can pick for a widget: each item gives store id, name, whether its widget
 * expired and whether it has devices, as strings.
 */
package com.dramerio.model.thridpart.http.manager.store.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class GroupStoreAllEntity extends BaseEntity {
    public DataList data;

    public static class DataList {
        public List<Data> items;
    }

    public static class Data implements Serializable {
        public String store_id;
        public String store_name;
        public String is_widget_expired;
        public String has_device;
    }
}
