/*
 * Describes one comment record on an event as getter and setter pairs. It covers the attached
 * screenshot and picture, the comment, handling and data types, and the commenter's name, phone
 * numbers and avatar. It also holds the title, content and time, and who read or handled the event
 * and when. The custom JSON part reuses the HTTP entity's CustomJsonBean type. IEventDetail keeps
 * these records in two lists, main and other.
 */
package com.dramerio.model.event.db.bean;

import com.dramerio.model.event.http.entity.EventDetailEntity;

/**
 * 评论信息
 *
 */
public interface IEventComment {
    public String getScreenshot();

    public void setScreenshot(String screenshot);

    public String getPic_URL();

    public void setPic_URL(String pic_URL);

    public String getPic_Id();

    public void setPic_Id(String pic_Id);

    public String getComment_type();

    public void setComment_type(String comment_type);

    public String getHandle_status();

    public void setHandle_status(String handle_status);

    public String getData_type();

    public void setData_type(String data_type);


    public EventDetailEntity.CustomJsonBean getCustom_json();

    public void setCustom_json(EventDetailEntity.CustomJsonBean custom_json);

    public String getRealName();

    public void setRealName(String realName);

    public String getMobiles();

    public void setMobiles(String mobiles);

    public String getTitle();

    public void setTitle(String title);

    public String getContent();

    public void setContent(String Content);

    public String getCommentTime();

    public void setCommentTime(String commentTime);


    public String getAvatar();

    public void setAvatar(String avatar);

    public String getEventHandleUser();

    public void setEventHandleUser(String eventHandleUser);


    /**
     * The read time is kept twice: as a local-time string in this pair and as a UTC long in the
     * pair below.
     */
    public String getReadEventLocalTime();

    public void setReadEventLocalTime(String ReadEventLocalTime);

    public long getReadEventUTCTime();

    public void setReadEventUTCTime(long ReadEventUTCTime);

    public String getUserID();

    public void setUserID(String UserID);

    /**
     * Separate from the getReadEventUser pair below; each has its own getter and setter.
     */
    public String getEventReadUser();

    public void setEventReadUser(String eventHandleUser);

    public String getReadEventUser();

    public void setReadEventUser(String eventHandleUser);


    public long getHandleEventUTCTime();

    public void setHandleEventUTCTime(long eventHandleUser);

}
