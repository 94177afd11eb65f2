/*
 * Response whose data is a list of EventDetailUserInfo entries, with an isSuccess flag defaulting
 * to false.
 */
package com.dramerio.model.thridpart.http.manager.event.entity;

import com.dramerio.model.thridpart.http.manager.event.entity.EventDetailUserInfo;
import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class EventDetailUserInfoEntity extends BaseEntity {
    public boolean isSuccess;
    public List<EventDetailUserInfo> data;
}
