/*
 * Serializable message record with every scalar field kept as text, images as a string array, and
 * a relation typed by MessageItemEntity's nested class.
 */
package com.dramerio.model.thridpart.http.manager.message.entity;

import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity;
import java.io.Serializable;

public class MessageItemInfo implements Serializable {
    public String message_id;
    public String widget_id;
    public String type;
    public String title;
    public String text;
    public String format_text;
    public String unread_count;
    public String create_time;
    public String next_cursor;
    public String stat;
    public String[] images;
    public MessageItemEntity.MessageItemRelation relation;
}
