/*
 * Holds the picture groups returned in the data array. Each group carries its model identity, its
 * counts and its rate, all as strings.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class YouxunPicGroupEntity extends BaseEntity {

    public List<YouxunPicGroupBean> data;

    public static class YouxunPicGroupBean {
        public String rate;
        public String group_id;
        public String group_name;
        public String model_id;
        public String violation_count;
        public String model_name;
        public String count;
        public String total_count;
        public String decide_type;
        public String sub;

        /**
         * A group holds pictures in two lists of the same bean type, items and pics; code must
         * check whichever list the caller fills.
         */
        public List<YouxunPicGroupItemsBean> items;
        public List<YouxunPicGroupItemsBean> pics;
    }
}
