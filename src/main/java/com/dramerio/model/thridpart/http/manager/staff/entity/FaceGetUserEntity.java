/*
 * Models a paged user list response whose items and tags are Serializable, so they can pass
 * through Java serialization while the two transient flags stay local. Each item's toString
 * switches between a group name and a person's name depending on isRoot. This lets one item type
 * stand for either a group entry or a person.
 */
package com.dramerio.model.thridpart.http.manager.staff.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class FaceGetUserEntity extends BaseEntity {
    public FaceGetUserData data;

    public static class FaceGetUserData {
        /**
         * count arrives as a String while limit and page are ints, so parse count before using it
         * in arithmetic.
         */
        public String count;
        public List<FaceGetUserItem> data;
        public int limit;
        public int page;
    }

    public static class FaceGetUserItem implements Serializable {
        public String add_group_name;
        public String add_store_id;
        public String age;
        public String b_auto_id;
        public String bind_account;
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
        public String side_face_urls;
        public String tag_id;
        public String tag_name;
        public String is_guider;
        public List<FaceGetUserTag> tag;

        /**
         * Both flags default to false, are set by callers and are excluded from Java
         * serialization.
         */
        public transient boolean isSelect;
        public transient boolean isRoot;

        @Override
        public String toString() {
            // Returns add_group_name when isRoot is true and realname otherwise. For example, an
            // item with isRoot false returns its realname, and either field may be null.
            if (isRoot)
                return add_group_name;
            else
                return realname;
        }
    }

    public static class FaceGetUserTag implements Serializable {
        public String id;
        public String user_id;
        public String b_auto_id;
        public String tag_id;
        public String tag_name;
        public String last_update_user_id;
        public String create_time;
        public String last_update_time;
    }
}
