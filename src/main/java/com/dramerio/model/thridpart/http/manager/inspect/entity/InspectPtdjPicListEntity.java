/*
 * Holds one page of picture records. DataBean carries string page counters and ItemsBean rows.
 * Each row holds ids, status codes, picture and store fields, and an item_more list of
 * ModueItemBean. ItemsBean turns its status strings into booleans through small equality checks.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InspectPtdjPicListEntity extends BaseEntity {

    public DataBean data;

    public static class DataBean implements Serializable {
        public String  current_count;
        public String current_page;
        public String prev_page;
        public String	next_page;
        public String	page_count;
        public String	total_count;
        public List<ItemsBean> items;
    }

    public static class ItemsBean implements Serializable{
        public String	id;
        public String	event_id;
        public String	plan_id;
        public String	cat_id;
        public String	status;
        public String	event_status;
        public String ok_status;
        public String	handle_time;
        public String	remark;
        public String	pic_url;
        public String	screenshot_time;
        public String	alias;
        public String	device_auto_id;
        public String channel_id;
        public String	store_id;
        public String	store_name;
        public String	exceed_status;
        public String	score;

        //更多
        public String title;
        public String	user_name;
        public String	real_name;
        public String value_type; //	是否选中，radio0否 1是，checkbox0未选中 1选中，input为空、没选中和选中
        public String item_name;
        public String last_update_time;
        public String	total_score;
        public ArrayList<ModueItemBean> item_more;

        /**
         * True only when ok_status is exactly "1". The literal is the receiver of equals, so a
         * null ok_status gives false instead of throwing.
         */
        public boolean isHege(){
            return "1".equals(ok_status);
        }

        public boolean isBuHege(){
            return "0".equals(ok_status);
        }

        /**
         * Together with isHege and isBuHege, at most one of the three is true. Any other value,
         * such as null or "3", makes all three false.
         */
        public boolean isIgnore(){
            return "2".equals(ok_status);
        }

        /**
         * Reads status, not ok_status, so it does not depend on the three checks above; it is true
         * only for "1".
         */
        public boolean isChuli(){
            return "1".equals(status);
        }

        /**
         * Reads exceed_status the same way: true for "1", false for null or any other text.
         */
        public boolean isYuqi(){
            return "1".equals(exceed_status);
        }

    }

    public static class ModueItemBean implements Serializable{
        public String	item_id;
        public String item_name;
        public String value_type;
        public String	score;
        public String	total_score;
        public String handle_id;

    }
}
