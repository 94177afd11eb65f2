/*
 * Holds one page of picture items with its paging data. The total, the current page, the next and
 * previous pages and the page count all arrive as strings, so they must be parsed before any
 * arithmetic.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class YouxunModulesPageEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {
        public String total_count;
        public String current_count;
        public String next_page;
        public String current_page;
        public String prev_page;
        public String page_count;
        public List<YouxunPicGroupItemsBean> items;
    }
}
