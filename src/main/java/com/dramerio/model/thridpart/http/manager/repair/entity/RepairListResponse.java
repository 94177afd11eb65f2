/*
 * Holds one page of the work-order list reply: paging counters plus the Repair rows for that page,
 * on top of the BaseEntity fields.
 */
package com.dramerio.model.thridpart.http.manager.repair.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * 工单列表
 */
public class RepairListResponse extends BaseEntity{

    public Data data;

    public static class Data {

        /**
         * The paging counters are plain ints, so a value that is never set reads as 0, not null.
         */
        public int current_page;
        public int total_page;
        public int total_record;
        public List<Repair> list;

        public static class Repair {

            public String contact_user;
            public String create_time;
            public String describe;
            public String id;
            public String no;
            public int remind_times;
            public String repair_type;
            public String status;
            public String store_name;
        }
    }
}
