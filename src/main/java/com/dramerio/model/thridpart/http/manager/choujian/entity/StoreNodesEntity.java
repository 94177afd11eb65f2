/*
 * Holds the parsed node template for a store: a list of kinds, each with its nodes, and each node
 * with the form fields it asks for.
 */
package com.dramerio.model.thridpart.http.manager.choujian.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class StoreNodesEntity extends BaseEntity {
    public List<StoreNodesData> data;

    public static class StoreNodesData {
        public String kind_id;
        public String kind_name;
        public List<StoreNodesItem> nodes;
    }

    /**
     * Carries a form entry's title, type and is_true but no value, unlike
     * PlanNodesDetailEntity.BiaoDanBean.
     */
    public static class StoreNodesForm {
        public String is_true;
        public String title;
        public String type;
    }

    public static class StoreNodesItem {
        public List<StoreNodesForm> form;
        public String nodes_id;
        public String nodes_name;
        public String remark;
    }
}
