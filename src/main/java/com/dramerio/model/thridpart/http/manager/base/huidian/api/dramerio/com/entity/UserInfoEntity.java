/*
 * Parsed current user info: two string flags plus the user's roles, each role in role_list
 * carrying only an id.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class UserInfoEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String is_affiliated_company;
        public String is_bill;
        public List<UserBean> role_list;
    }

    public static class UserBean {
        public String role_id;
    }
}
