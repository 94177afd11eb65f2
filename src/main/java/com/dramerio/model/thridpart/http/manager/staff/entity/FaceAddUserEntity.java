/*
 * Response model for one face-user record. BaseEntity supplies the inherited fields, and data
 * holds a single user's details, all stored as Strings. Numeric values such as age and flags such
 * as is_authed therefore arrive as text, which callers must parse or compare as strings.
 */
package com.dramerio.model.thridpart.http.manager.staff.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class FaceAddUserEntity extends BaseEntity {
    /**
     * Stays null unless the parser fills it, so check it before reading any field.
     */
    public FaceAddUserData data;

    public static class FaceAddUserData {
        public String age;
        public String b_auto_id;
        public String birthday;
        public String company;
        public String create_date;
        public String department;
        public String eid;
        public String email;
        public String id;
        public String imgurl;
        public String info;
        public String is_authed;
        public String isvip;
        public String last_update_time;
        public String mark;
        public String member_from;
        public String mobile;
        public String pk_id;
        public String pose_flag;
        public String realname;
        public String repeat;
        public String sex;
        public String status;
        public String store_id;
        public String three_member_id;
        public String vipcard;
        public String viptime;
    }
}
