/*
 * Response entity whose data holds a list of items, each carrying only a store name.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class InspectEditorEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<ItemEntity> items;
    }

    public static class ItemEntity {
        public String store_name;
    }
}
