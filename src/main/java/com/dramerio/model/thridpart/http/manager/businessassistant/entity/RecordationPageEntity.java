/*
 * Models one page of records with the usual string paging counters and items that each carry the
 * submitting user, role, group, store, date range, status, picture URL and timestamps.
 */
package com.dramerio.model.thridpart.http.manager.businessassistant.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class RecordationPageEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {

        public String current_page;
        public String next_page;
        public String prev_page;
        public String total_count;
        public String page_count;
        public String current_count;
        public List<ItemsDTO> items;
    }

    /**
     * Every field is a string, including ids, status and dates, so any comparison or date handling
     * needs parsing first.
     */
    public static class ItemsDTO implements Serializable {

        public String id;
        public String user_id;
        public String real_name;
        public String roles_name;
        public String remark;
        public String start_date;
        public String store_id;
        public String create_time;
        public String last_update_time;
        public String status;
        public String standard_pic_url;
        public String end_date;
        public String group_name;
    }
}
