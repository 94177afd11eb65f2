/*
 * One home page widget setting, with id, widget_ids, title, type and unit, all Strings.
 */
package com.dramerio.model.thridpart.http.manager.homepage.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class StoreSettingEntity extends BaseEntity {
    public String id;
    public String widget_ids;
    public String title;
    public String type;
    public String unit;

    /**
     * Declaring the five-argument constructor removes Java's implicit default one, so this empty
     * constructor keeps plain new StoreSettingEntity() working.
     */
    public StoreSettingEntity() {
    }

    public StoreSettingEntity(String id, String widget_ids, String title, String type, String unit) {
        this.id = id;
        this.widget_ids = widget_ids;
        this.title = title;
        this.type = type;
        this.unit = unit;
    }
}
