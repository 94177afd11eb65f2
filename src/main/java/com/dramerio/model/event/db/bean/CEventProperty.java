/*
 * Holds one event property as an id, a name, a count string and an optional list of category
 * details, behind IEventProperty.
 */
package com.dramerio.model.event.db.bean;

import com.dramerio.model.event.http.entity.EventDetailEntity;

import java.util.List;

public class CEventProperty implements IEventProperty {

    private String property_id;
    private String property_name;
    /**
     * The count is kept as text and never parsed here.
     */
    private String propertyCount;
    private List<EventDetailEntity.EventPropertyCateDetail> list;

    /**
     * Leaves every field null; the two-argument constructor sets only id and name.
     */
    public CEventProperty() {

    }

    public CEventProperty(String id, String name) {
        property_id = id;
        property_name = name;
    }

    @Override
    public void setPropertyID(String id) {
        property_id = id;
    }

    @Override
    public String getPropertyID() {
        return property_id;
    }

    @Override
    public void setPropertyName(String name) {
        property_name = name;
    }

    @Override
    public String getPropertyName() {
        return property_name;
    }

    @Override
    public String getPropertyCount() {
        return propertyCount;
    }

    @Override
    public void setPropertyCount(String data) {
        propertyCount = data;
    }

    @Override
    public List<EventDetailEntity.EventPropertyCateDetail> getEventPropertyCateList() {
        return this.list;
    }

    /**
     * Stores the caller's list itself, which stays null until this is called.
     */
    @Override
    public void setEventPropertyCateList(List<EventDetailEntity.EventPropertyCateDetail> list) {
        this.list = list;
    }
}
