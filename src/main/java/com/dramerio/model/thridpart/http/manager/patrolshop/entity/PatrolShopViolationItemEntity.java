/*
 * Response entity whose data lists violation items, each with its id and name.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class PatrolShopViolationItemEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<ViolationItem> items;
    }

    public static class ViolationItem {
        public String item_id;
        public String item_name;
    }
}
