/*
 * Models a page-numbered list of examines, each giving its time range, store, submitter, audit
 * type and auditors.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class EvaluationUnfinishedPageEntity extends BaseEntity {


    public Data data;

    /**
     * Serializable auditor entry carrying its level and examine id; the Item and Data that hold it
     * are not Serializable.
     */
    public static class UserItem implements Serializable {

        public String user_id;
        public String level;
        public String examine_id;


    }


    public static class Item {
        public String start_time;
        public String end_time;
        public String store_id;
        public String store_name;
        public String examine_id;
        public String submitter_name;
        public String user_id;
        public String audit_type;
        public ArrayList<UserItem> auditors;

    }

    /**
     * Paging values are strings, as in EvaluationClockListEntity, so page arithmetic needs parsing
     * first.
     */
    public static class Data {
        public String total_count;
        public String current_page;
        public String next_page;
        public String page_count;
        public String current_count;
        public String prev_page;
        public ArrayList<Item> items;


    }


}
