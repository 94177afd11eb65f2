/*
 * Parsed key person list: each item gives a user id, arrival time, store name, real name, arrival
 * number and image URL as strings, with sex as an int.
 */
package com.dramerio.model.thridpart.http.manager.customer.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.ArrayList;

public class KeyPersonEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public ArrayList<KeyPerson> items;
    }

    public static class KeyPerson {
        public String user_id;
        public String arrive_time;
        public String store_name;
        public String realname;
        public int sex;
        public String arrive_num;
        public String arrive_imgurl;
    }
}
