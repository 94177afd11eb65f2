/*
 * Holds one patrol picture as shared by the group, page and atlas responses. It carries device,
 * store and plan identifiers, its handling state, and two forms of detection boxes: flat coords,
 * and tagged coordinates that each hold their own rectangles. Nested atlas pictures use this same
 * class. Whether the atlas shows is decided only by hasAtlas, which reads a private flag and the
 * atlas list together.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YouxunPicGroupItemsBean {

    public String pic_id;
    public String device_channel;
    public String screenshot_time;
    public String end_time;
    public String start_time;
    public String qualified_status;
    public String user_mark;
    public String event_id;
    public String event_status;
    public String handle_status;
    public String store_id;
    public String main_id;
    public String plan_id;
    public List<YouxunPicGroupItemsBean> atlas;
    /**
     * Kept private, so it can be read only through hasAtlas and written only through the two
     * setters.
     */
    private String has_atlas;
    public String model_id;
    public String handle_id;
    public String id;
    public String pic_handle_status;
    public String device_id;
    public String alias;
    public String last_update_time;
    public String device_sn;
    public String store_name;
    public String channel_id;
    public String model_name;
    public String collection_id;
    public String create_time;
    public YouxunPicGroupHandleBean handle;
    /**
     * coordinates groups its rectangles under tag and colour data, while coords lists bare
     * rectangles, and the box sizes are strings here rather than floats.
     */
    public List<CoordinatesDTO> coordinates;
    public List<YouxunPicGroupCoordsBean> coords;
    public CoordsSetDTO coords_set;
    public String is_main;
    public String url;
    public String play_start_time;
    public String alarm_desc;
    public String plan_type;
    public String b_auto_id;

    public void setHas_atlas(String has_atlas) {
        this.has_atlas = has_atlas;
    }

    /**
     * True only when the flag is exactly "1" and the atlas list is non-null and non-empty;
     * "1".equals also covers a null flag. For example, a flag of "1" with an empty atlas returns
     * false.
     */
    public boolean hasAtlas() {
        if ("1".equals(has_atlas) && atlas!=null && !atlas.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Forces the flag to "1", but hasAtlas still returns false until atlas holds at least one
     * item.
     */
    public void setCanAtlas() {
        this.has_atlas = "1";
    }

    public static class YouxunPicGroupHandleBean {
        public String handle_status;
        public String value_type;
        public String score;
        public String pic_handle_status;
        public String full_score;
    }

    public static class YouxunPicGroupCoordsBean {
        public String width;
        public String height;
        public String x;
        public String y;
        @SerializedName("class")
        public String coordsclass;
    }

    public static class CoordsSetDTO {
        public String has_coords_set;
    }

    public static class CoordinatesDTO {
        public String right;
        public String tag_title;
        public String tag_id;
        public String color_rgb;
        public String base_id;
        public List<YouxunPicGroupCoordsBean> rect;
    }

    public static class YXMessageDevice {
        public String device_auto_id;
        public String channel_id;
        public String pic_id;
    }
}
