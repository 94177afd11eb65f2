package com.dramerio.model.message.http.entity;

import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.LinkedHashMap;

/**
 * The newest message of each message type, keyed by the type ("system", "event", ...).
 */
public class MessageHomepageFirstEntity extends BaseEntity {
    public LinkedHashMap<String, MessageItemInfo> data;
}
