/*
 * Holds a picture atlas response: a count as a string and the picture items, which share
 * YouxunPicGroupItemsBean with the group and page responses.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class YouxunPicAtlasEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {
        public String current_count;
        public List<YouxunPicGroupItemsBean> items;
    }
}
