/*
 * Models a cursor-paged list of evaluation missions, each with its template, schedule, counts,
 * stores, assigned users and auditors. Item and its store and user entries are Serializable, so a
 * whole mission can travel through Java serialization.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluationMyMissionEntity extends BaseEntity {


    /**
     * {"errcode":"0",
     * "msg":"获取成功",
     * "data":{
     * "page_count":"1",
     * "current_cursor":"0",
     * "next_cursor":1,
     * "current_count":"10",
     * "items":
     * [{
     * "mission_id":"1",
     * "title":"子任务",
     * "template_id":"1",
     * "template_title":"模板子任务",
     * "cycle":"1",
     * "value_type":"1",
     * "audit_type":"2",
     * "frequencg":"1",
     * "examine_count":"1",
     * "examine_store_count":"1",
     * "end_time":"2018-12-19",
     * "start_time":"2018-12-18",
     * "exceed_status":"1",
     * "all_count":"2",
     * "store":[
     * {
     * "store_name":"测试001",
     * "store_id":"5",
     * "store_code":"65"
     * }
     * ],
     * "users":[{
     * "user_id":"464"
     * }],
     * "auditor":[
     * {
     * "user_id":"464"
     * }
     * ]
     * }]}
     * }
     */


    public Data data;


    /**
     * Non-static inner class, so code that creates one directly needs an enclosing
     * EvaluationMyMissionEntity instance, as in outer.new Data().
     */
    public class Data {
        public String page_count;
        /**
         * Cursor paging: the sample has current_cursor "0" and next_cursor 1, a number held in a
         * string field.
         */
        public String current_cursor;
        public String next_cursor;
        public String current_count;
        public List<Item> items;


    }


    /**
     * Static and Serializable. Its ArrayList fields hold Store and UserItem, which are both
     * Serializable, so serializing an Item covers its lists.
     */
    public static class Item implements Serializable {
        public String mission_id;
        public String title;
        public String template_id;
        public String template_title;
        public String cycle;
        public String value_type;
        public String audit_type;
        public String frequencg;
        public String examine_count;
        public String examine_store_count;
        public String end_time;
        public String start_time;
        public String exceed_status;
        public String all_count; //门店循环 "all_count":"8" 总数
        public ArrayList<Store> store;
        public ArrayList<UserItem> users;
        /**
         * Shares UserItem with users; sample entries in both lists carry only user_id.
         */
        public ArrayList<UserItem> auditor;

    }

    public static class Store implements Serializable {
        public String store_name;
        public String store_id;
        public String store_code;

    }

    public static class UserItem implements Serializable {
        public String user_id;
        public String real_name;
        public String audit_level;

        @Override
        public String toString() {
            return "UserItem{" +
                    "audit_level='" + audit_level + '\'' +
                    ", real_name='" + real_name + '\'' +
                    '}';
        }
    }

    /**
     * Like Data, this is a non-static inner class, so building one with new needs an outer
     * instance.
     */
    public class Children_mission implements Serializable {
        public String mission_id;
        public String start_time;
        public String end_time;
    }

    public class My_submit implements Serializable {
        public String examine_id;
        public String user_id;
        public String store_id;


    }


    public class Visibale_store_submit implements Serializable {
        public String store_id;
        public String user_id;
        public String examine_id;

    }
}
