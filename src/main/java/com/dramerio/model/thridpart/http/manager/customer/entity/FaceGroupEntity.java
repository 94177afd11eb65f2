/*
 * Holds a list of records from a response, each made only of string fields. isJindian and isShiyi
 * test the type string against "1" and "5" by exact match, so a null type or any other value, such
 * as "2", gives false.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class FaceGroupEntity extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {
        public String b_auto_id;
        public String create_time;
        public String create_user_id;
        public String id;
        public String name;
        public String state;
        public String type;

        public boolean isJindian() {
            if ("1".equals(type)) {
                return true;
            } else {
                return false;
            }
        }

        public boolean isShiyi() {
            if ("5".equals(type)) {
                return true;
            } else {
                return false;
            }
        }
    }
}
