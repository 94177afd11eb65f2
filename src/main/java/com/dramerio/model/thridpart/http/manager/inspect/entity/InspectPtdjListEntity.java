/*
 * Holds one page of list rows. DataBean carries the page counters and the items. Each ItemsBean
 * bundles a record's schedule (month, week, execute_date) with today's counts in TodayCountBean
 * and overall counts in TotalCountBean.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class InspectPtdjListEntity extends BaseEntity {


    public DataBean data;

    public static class DataBean{
        /**
         * All page counters are Strings and must be parsed before they are compared, since as text
         * "10" sorts before "9".
         */
        public String	current_count;
        public String current_page;
        public String prev_page;
        public String	next_page;
        public String	page_count;
        public String	total_count;
        public List<ItemsBean> items;
    }

    public static class ItemsBean {
        public String	cat_id;
        public String	cat_title;
        public String	cat_type;
        public List<String> month;
        public List<String> week;
        public ExecuteDateBean execute_date;
        public String	store_count;
        public String	execute_count;
        public String	close_status;
        public String	create_time;
        public TodayCountBean today_count;
        public TotalCountBean total_count;

    }

    public static class TodayCountBean{
        /**
         * Counts are Strings; nothing here parses them or relates a should value to its had value.
         */
        public String should_screenshot_count;
        public String had_screenshot_count;
        public String  should_handle_count;
        public String	had_handle_count;
    }

    public static class TotalCountBean{
        public String total_unqualified;
        public String total_treated;
        public String total_untreated;
    }

    /**
     * A type of its own, not shared with InspectPtRenwuDetailEntity.ExecuteDateBean.
     */
    public static class ExecuteDateBean{
        public String start_time;
        public String end_time;
    }


}
