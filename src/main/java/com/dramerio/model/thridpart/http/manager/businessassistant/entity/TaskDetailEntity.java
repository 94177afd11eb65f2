/*
 * Models the full detail of one task: its creator, title, type, date range, content, picture,
 * handling and task status, counts of handled and total targets, and the stores and users it is
 * assigned to.
 */
package com.dramerio.model.thridpart.http.manager.businessassistant.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class TaskDetailEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {

        public String task_id;
        public String user_id;
        public String real_name;
        public String title;
        public String task_type;
        public String start_date;
        public String end_date;
        public String content;
        public String standard_pic_url;
        public String handle_status;
        public String b_auto_id;
        public String remark;
        public String task_status;
        public String create_time;
        public String last_update_time;
        /**
         * Both counts arrive as strings; a progress figure such as 3 of 10 needs handle_count and
         * all_count parsed to numbers first.
         */
        public String handle_count;
        public String all_count;
        public List<StoresDTO> stores;
        public List<UsersDTO> users;
    }

    /**
     * Each store entry pairs a store id with a name and uid, while UsersDTO below holds only name
     * and uid.
     */
    public static class StoresDTO {
        /**
         * name : wdsd
         * uid : 75
         * store_id : 10012866829
         */

        public String name;
        public String uid;
        public String store_id;
    }

    public static class UsersDTO {

        public String name;
        public String uid;
    }
}
