/*
 * Lists users for a set of stores as one flat list rather than grouped by role. Each entry repeats
 * its role's name, type, sort, level and status beside the user's own fields, all kept as strings.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;

public class UserListByStoreIdsEntity extends BaseEntity {
    public ArrayList<UserListByStoreIdsBean> data;

    public class UserListByStoreIdsBean {
        public String user_status;
        public String user_id;
        public String role_sort;
        public String is_system;
        public String roles_name;
        public String role_level;
        public String mobile;
        public String customer_id;
        public String phone;
        public String real_name;
        public String role_type;
        public String platform;
        public String user_name;
        public String role_auto_id;
        public String head;
        public String email;
        public String create_time;
        public String roles_status;
        /**
         * False after parsing unless the JSON has an isSelect key; it holds selection state
         * alongside the server data.
         */
        public boolean isSelect;

    }
}
