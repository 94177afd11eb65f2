/*
 * Parameters of an evaluation mission request, not a response: unlike its neighbours it does not
 * extend BaseEntity. Here screenshot and items are plain String fields, while Screenshot, Item and
 * PicList are separate nested types.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import java.util.List;

public class EvaluationMissionReqEntity {
    public String examine_id;
    public String template_id;
    public String templates_id;
    public String mission_id;
    public String draft_id;
    public String md5;
    public String store_id;
    public String start_examine;
    public String end_examine;
    /**
     * from and video_type are ints, so an unset value is 0 rather than null, unlike the String
     * fields.
     */
    public int from;
    public String screenshot;
    public int video_type;
    public String items;

    public static class Screenshot {
        public String channel_id;
        public String device_auto_id;
        public String screenshot_time;
    }

    public static class Item {
        public String score;
        public int ignore;
        public String remark;
        public String audit_remark;
        public List<PicList> pic_list;
        public String items_id;
        public String title;
        public String value_type;
        public String categories_id;
        public String mission_id;

        /**
         * True only when ignore is exactly 1; 0, the int default, or any other value counts as not
         * ignored.
         */
        public boolean isIgnore() {
            return ignore == 1;
        }
    }

    public static class PicList {
        public String examine_pic_id;
        /**
         * Here channel_id and device_auto_id are ints, while Screenshot keeps the same names as
         * Strings.
         */
        public int channel_id;
        public int device_auto_id;
        public String url;
        public String video_url;
        public String pic_upload_time;
        public String screenshot_time;
    }
}
