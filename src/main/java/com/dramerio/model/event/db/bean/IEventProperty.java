/*
 * Describes one property found on an event: its ID, count and name, plus a list of category
 * details of the HTTP entity type. IEventDetail collects these through addPropertyList.
 */
package com.dramerio.model.event.db.bean;

import com.dramerio.model.event.http.entity.EventDetailEntity;

import java.util.List;

public interface IEventProperty {
    public String getPropertyID();

    public void setPropertyID(String propertyID);

    public String getPropertyCount();

    public void setPropertyCount(String propertyCount);

    public String getPropertyName();

    public void setPropertyName(String propertyName);

    public List<EventDetailEntity.EventPropertyCateDetail> getEventPropertyCateList();

    public void setEventPropertyCateList(List<EventDetailEntity.EventPropertyCateDetail> iEventPropertyCates);
}
