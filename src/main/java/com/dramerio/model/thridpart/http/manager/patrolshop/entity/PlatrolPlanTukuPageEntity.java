/*
 * Holds one page of patrol pictures read through Gson. Data gives the counts for paging and the
 * items on the page. Each item carries its handling result, its detection boxes and nested atlas
 * items of the same type.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;

public class PlatrolPlanTukuPageEntity extends BaseEntity {

    public Data data;
    public static class Data {
        public int current_count;
        public int total_count;
        public int page_count;
        public ArrayList<ItemsBean> items;
    }
    public static class ItemsBean {
        public int index;
        public String id;
        public String url;
        public String event_id;
        public String event_status;
        public String has_atlas;

        public HandleBean handle;
        public ArrayList<CoordsBean> coords;
        /**
         * The atlas uses ItemsBean itself, so pictures can nest to any depth, and code that walks
         * it recursively must stop on a null or empty list.
         */
        public ArrayList<ItemsBean> atlas;
        public String screenshot_time;
        public String alias;
        public String device_sn;
        public String model_name;
        public String store_name;
        public String store_id;
        public String device_id;
        public String channel_id;
        public String model_id;
        public String collection_id;
        public String plan_type;
        public String main_id;
        /**
         * An Android Bitmap carried on the item alongside the text fields received from the
         * server.
         */
        public Bitmap dealImage;
    }
    public static class HandleBean {
        public String score;
        public String value_type;
        public String pic_handle_status;
        public String handle_status;
        public String full_score;
        public String user_mark;
    }

    public static class CoordsBean {
        /**
         * The JSON key "class" is a Java keyword, so Gson maps it onto classX.
         */
        @SerializedName("class")
        public String classX;
        public float x;
        public float y;
        public float width;
        public float height;
    }
}
