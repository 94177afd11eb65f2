/*
 * Widget state of the queried stores: each item's is_widget_expired string is "0" while the widget
 * may still be used there.
 */
package com.dramerio.model.thridpart.http.manager.store.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class CheckStoreWidgetEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<ItemsBean> items;
    }

    public static class ItemsBean implements Serializable {
        public String is_widget_expired;
    }
}
