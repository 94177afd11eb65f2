/*
 * Holds the list of smart models, with the data array returned directly rather than wrapped. Each
 * model carries its identifiers, flags and a numeric type, plus a selection flag that starts as
 * false unless it is set.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class SmartModelEntity extends BaseEntity {

    public List<SmartModelBean> data;

    public static class SmartModelBean {

        public String model_id;
        public String model_name;
        public String has_plan;
        public String decide_type;
        public int type;

        //是否选中
        public boolean isSelected;
    }
}
