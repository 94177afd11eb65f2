/*
 * Groups selectable items under categories. Each PlanData holds a category id, a title and a list
 * of ItemBean entries, which are built from ids and names and flagged with isSelect.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectDjsjSearchRenwuListEntity extends BaseEntity {
    public ArrayList<PlanData> data;

    public static class PlanData implements Serializable {
        public String cat_id;
        public String cat_title;
        /**
         * Starts as an empty list, so items can be added to a new PlanData without a null check.
         */
        public ArrayList<ItemBean> items = new ArrayList<>();
    }

    public static class ItemBean implements Serializable {
        public String item_id;
        public String item_name;
        public String template_id;
        public String cat_id;
        public boolean isSelect;

        public ItemBean(String item_id, String item_name) {
            this.item_id = item_id;
            this.item_name = item_name;
        }
        /**
         * Takes cat_id first, ahead of item_id and item_name. The two-argument form leaves cat_id
         * null, and neither constructor sets template_id.
         */
        public ItemBean(String cat_id, String item_id, String item_name) {
            this.item_id = item_id;
            this.item_name = item_name;
            this.cat_id = cat_id;
        }
    }

}
