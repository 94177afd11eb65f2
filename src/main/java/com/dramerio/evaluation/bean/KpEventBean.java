/*
 * Holds one event's data in public mutable fields, with event_type defaulting to the text "11" and
 * priority to "2". It implements Serializable, so instances can go through Java serialization.
 */
package com.dramerio.evaluation.bean;

import com.dramerio.model.view.treeview.bean.TreeBean;

import java.io.Serializable;
import java.util.ArrayList;

public class KpEventBean implements Serializable {

    public String id;
    public String event_type = String.valueOf(11);
    public String value_type;
    public String score;
    public String total_score;
    public String property_ids;
    public String priority = "2";
    public String user_ids;
    public String picUrl;
    public boolean isChoose;
    public String name;
    public String event_description;
    public String serious_type;
    public int status;
    public String time;
    public String address;
    public String remark;

    public String scoreJson;
    public ArrayList<TreeBean> treeBeen;

    public ArrayList<TreeBean> treeGzrBeen;

    public String pic_info;

    /**
     * Static nested type with picture and video fields. The outer pic_info field is a String, not
     * an instance of this class.
     */
    public static class Pic_info{
        public String device_auto_id;
        public String channel_id;
        public String screenshot_time;
        public String url;
        public String video_url;
        public String pic_id;
    }
}
