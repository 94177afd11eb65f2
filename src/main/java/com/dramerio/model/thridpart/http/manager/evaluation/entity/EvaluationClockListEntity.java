/*
 * Holds a page of clock-in records for stores. Each record has arrive and leave times and image
 * URLs, and sits under paging counters that are kept as strings.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class EvaluationClockListEntity extends BaseEntity {


    /**
     * {"errcode":"0",
     * "msg":"\u64cd\u4f5c\u6210\u529f",
     * "data":{
     * "total_count":"10",
     * "page_count":"1",
     * "current_page":"1",
     * "current_count":"10",
     * "prev_page":"",
     * "next_page":"2",
     * "items":[
     * {"id":"1767",
     * "create_date":"2019-07-22",
     * "create_time":"2019-07-22 16:09:00",
     * "user_id":"23827",
     * "store_id":"16075",
     * "store_name":"\u6d4b\u8bd5\u95e8\u5e971",
     * "leave_time":"16:09:00",
     * "arrive_time":"16:08:00"}
     * ]}
     * }
     */


    public ClockListData data;


    /**
     * The paging fields stay strings. In the sample, the first page has current_page "1",
     * next_page "2" and an empty prev_page, so callers must parse these values and treat an empty
     * one as no page.
     */
    public static class ClockListData {
        public String total_count;
        public String page_count;
        public String current_page;
        public String current_count;
        public String prev_page;
        public String next_page;
        public ArrayList<ClockItemBean> items;


    }

    /**
     * Serializable, unlike ClockListData, so a single record can be passed on its own through Java
     * serialization.
     */
    public static class ClockItemBean implements Serializable {
        public String id;
        public String create_time;
        public String user_id;
        public String store_id;
        public String store_name;
        public String leave_time;
        public String arrive_time;
        public String leave_imgurl;
        public String arrive_imgurl;

    }


}
