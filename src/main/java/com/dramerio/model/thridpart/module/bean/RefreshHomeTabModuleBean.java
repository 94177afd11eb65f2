package com.dramerio.model.thridpart.module.bean;

import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity;

/**
 * Event that refreshes the home tabs: either a pushed message (isFromJpushMessageFlag with the
 * message's fields) or the new unread total after reading in the message list
 * (isFromMessageListActivityFlag with allNum).
 */
public class RefreshHomeTabModuleBean {

    public boolean isFromJpushMessageFlag;
    public boolean isFromMessageListActivityFlag;
    public long allNum;
    public String newMessageSub_type;
    public String newMessageTitle;
    public String newMessageContent;
    public String newMessageTime;
    public String newMessageImageUrl;
    public MessageItemEntity.MessageItemRelation relation;

    @Override
    public String toString() {
        return "RefreshHomeTabModuleBean{isFromJpushMessageFlag=" + isFromJpushMessageFlag
                + ", isFromMessageListActivityFlag=" + isFromMessageListActivityFlag
                + ", allNum=" + allNum + ", newMessageSub_type=" + newMessageSub_type + "}";
    }
}
