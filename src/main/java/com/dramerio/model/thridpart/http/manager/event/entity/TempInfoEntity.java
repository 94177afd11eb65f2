/*
 * Template tree like EventTempInfoEntity but lighter: templates sit under data.items, not data
 * itself, and nothing is Serializable. Categories lack item_type, and items lack value_type,
 * score, images and isSelect.
 */
package com.dramerio.model.thridpart.http.manager.event.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class TempInfoEntity extends BaseEntity {
    public boolean isSuccess;
    public Data data;

    public static class Data {
        public List<ItemArrayInfo> items;
    }

    public static class ItemArrayInfo {
        public String templates_id;
        public String title;
        /**
         * parentId and depth are ints, so a missing value reads as 0 at every level.
         */
        public int parentId;
        public int depth;
        public List<CategoriesContentInfo> content;
    }

    public static class CategoriesContentInfo {
        public String categories_id;
        public String title;
        public int parentId;
        public int depth;
        public List<ItemInfo> items;
    }

    public static class ItemInfo {
        public String items_id;
        public String title;
        public int parentId;
        public int depth;
    }
}
