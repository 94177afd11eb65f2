/*
 * Response entity for one page of patrol pictures: a total count plus picture items, each with
 * store, device, model and event details, an optional atlas of related shots and detection boxes.
 * Every item type is Serializable, so the items can travel without the outer entity.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlatrolPlanPicPageEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String total_count;
        /**
         * Items is declared as an ArrayList, while total_count is a string that needs parsing
         * before it is compared with the list size.
         */
        public ArrayList<PicPageItem> items;
    }

    public static class PicPageItem implements Serializable {
        public String main_id;
        public String pic_id;
        public String store_id;
        public String store_name;
        public String alias;
        public String url;
        public String device_channel;
        public String create_time;
        public String model_id;
        public String model_name;
        public String plan_type;
        public String event_id;
        public String event_status;
        public String collection_id;
        /**
         * has_atlas is a text flag kept beside the atlas list; the two are read separately.
         */
        public String has_atlas;
        public int index;
        public ArrayList<AtlasBean> atlas;
        public List<CoordsBean> coordinates;
    }

    public static class AtlasBean implements Serializable {
        public String url;
        public String device_channel;
        public String create_time;
    }

    /**
     * Each box holds whole-number pixel values: x, y, width and height.
     */
    public static class CoordsBean implements Serializable {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
