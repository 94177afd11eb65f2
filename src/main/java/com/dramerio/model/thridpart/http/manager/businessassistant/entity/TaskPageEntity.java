/*
 * Models one page of tasks. The paging counters are strings, and each item combines task fields
 * such as title, counts, statuses and dates with the assigned user, group and role, plus its store
 * ids and users.
 */
package com.dramerio.model.thridpart.http.manager.businessassistant.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class TaskPageEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {

        public String current_page;
        public String next_page;
        public String prev_page;
        public String total_count;
        public String page_count;
        public String current_count;
        public List<ItemsDTO> items;
    }

    public static class ItemsDTO {

        public String id;
        public String title;
        public String task_id;
        public String all_count;
        public String handle_count;
        /**
         * Several status fields sit side by side (task_status, handle_status, status,
         * mission_status); each is read separately from the reply and none is derived from another
         * here.
         */
        public String task_status;
        public String handle_status;
        public String user_id;
        public String real_name;
        public String group_name;
        public String role_name;
        public String create_time;
        public String last_update_time;
        public String task_type;
        public String start_date;
        public String end_date;
        public String status;
        public String store_id;
        public String handle_time;
        public String mission_status;

        public List<StoresDTO> stores;
        public List<UsersDTO> users;
    }

    /**
     * Here a store entry holds only its id, unlike TaskDetailEntity, where stores also carry a
     * name and uid.
     */
    public static class StoresDTO {
        /**
         * store_id : 10146113908
         */

        public String store_id;
    }

    public static class UsersDTO {

        public String name;
        public String uid;
    }
}
