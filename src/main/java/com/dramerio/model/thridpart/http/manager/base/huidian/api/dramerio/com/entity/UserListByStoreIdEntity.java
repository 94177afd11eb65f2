/*
 * Lists a store's users grouped by role. Each data entry pairs one role's fields with the users
 * holding that role. Every server value, including ids, levels and times, is kept as a string just
 * as sent and is matched to JSON keys by field name.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;

public class UserListByStoreIdEntity extends BaseEntity {
    public ArrayList<RoleAndUsersBean> data;

    public class RoleAndUsersBean {
        public RoleBean role;
        public ArrayList<UserBean> user_list;
    }

    public class RoleBean {
        public String id;
        public String b_auto_id;
        public String role_auto_id;
        public String roles_name;
        public String roles_status;
        public String create_time;
        public String last_update_time;
        public String role_type;
        public String role_sort;
        public String role_level;
    }

    public class UserBean {
        public String b_auto_id;
        public String create_time;
        public String user_id;
        public String head;
        public String account;
        public String phone;
        public String mobile;
        public String real_name;
        public String user_name;
        public String email;
        public String user_status;
        /**
         * A boolean with no initializer, so it is false after parsing unless the JSON has an
         * isSelect key. It holds selection state alongside the server fields.
         */
        public boolean isSelect;
    }
}
