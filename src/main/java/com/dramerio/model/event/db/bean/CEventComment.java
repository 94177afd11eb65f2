/*
 * Stores the fields of a single event comment behind the IEventComment interface, as plain get and
 * set pairs with no checks or conversion. Each setter keeps the value exactly as passed, so a
 * later get returns the same reference. Unset strings read as null and the two long times read as
 * 0. Some accessor names differ from the fields they touch; for example, setUserID writes user_id
 * and setMobiles writes mobile.
 */
package com.dramerio.model.event.db.bean;

import com.dramerio.model.event.http.entity.EventDetailEntity;

public class CEventComment implements IEventComment {

    private String comment_type;
    private String user_id;
    private String handle_status;
    private String real_name;

    private String content;
    private String avatar_url;
    private String comment_time;
    private String mobile;

    /**
     * Both times start at 0, and nothing tells an unset time apart from one explicitly set to 0.
     */
    private long readEventUTC;
    private long handleEventUTC;

    /**
     * eventHandleUser and eventReadUser are separate from readEventUser below, and
     * setEventReadUser and setReadEventUser write different fields that never copy into each
     * other.
     */
    private String eventHandleUser;
    private String eventReadUser;

    private String picId;
    private String picUrl;

    private String readEventUser;
    /**
     * Kept as text, apart from readEventUTC; setting one does not update the other.
     */
    private String readEventLocalTime;

    /**
     * Holds the caller's CustomJsonBean reference itself, so changes made through either side show
     * up in both.
     */
    private EventDetailEntity.CustomJsonBean custom_json;
    private String title;
    private String screenshot;
    /**
     * data_type and comment_type are free text; no set of allowed values is enforced here.
     */
    private String data_type;

    @Override
    public String getComment_type() {
        return comment_type;
    }

    @Override
    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    @Override
    public String getScreenshot() {
        return screenshot;
    }

    @Override
    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    @Override
    public String getHandle_status() {
        return handle_status;
    }

    @Override
    public void setHandle_status(String handle_status) {
        this.handle_status = handle_status;
    }

    @Override
    public String getData_type() {
        return data_type;
    }

    @Override
    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    @Override
    public EventDetailEntity.CustomJsonBean getCustom_json() {
        return custom_json;
    }

    @Override
    public void setCustom_json(EventDetailEntity.CustomJsonBean custom_json) {
        this.custom_json = custom_json;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setUserID(String value) {
        user_id = value;
    }

    @Override
    public String getUserID() {
        return user_id;
    }

    @Override
    public void setRealName(String value) {
        real_name = value;
    }

    @Override
    public String getRealName() {
        return real_name;
    }

    @Override
    public void setMobiles(String value) {
        mobile = value;
    }

    @Override
    public String getMobiles() {
        return mobile;
    }

    /**
     * content is stored verbatim, null included.
     */
    @Override
    public void setContent(String value) {
        content = value;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setCommentTime(String value) {
        comment_time = value;
    }

    @Override
    public String getCommentTime() {
        return comment_time;
    }

    /**
     * Stores into avatar_url; getAvatar returns it unchanged, with no URL checks.
     */
    @Override
    public void setAvatar(String value) {
        avatar_url = value;
    }

    @Override
    public String getAvatar() {
        return avatar_url;
    }

    @Override
    public String getEventHandleUser() {
        return eventHandleUser;
    }

    @Override
    public String getEventReadUser() {
        return eventReadUser;
    }

    @Override
    public void setEventHandleUser(String value) {
        eventHandleUser = value;
    }

    @Override
    public void setEventReadUser(String value) {
        eventReadUser = value;
    }

    /**
     * Stored as passed with no unit or zone conversion; readEventLocalTime is not derived from it.
     */
    @Override
    public void setReadEventUTCTime(long time) {
        readEventUTC = time;
    }

    @Override
    public long getReadEventUTCTime() {
        return readEventUTC;
    }

    @Override
    public void setHandleEventUTCTime(long time) {
        handleEventUTC = time;
    }

    @Override
    public long getHandleEventUTCTime() {
        return handleEventUTC;
    }

    /**
     * picId and picUrl are set independently; nothing keeps them matching.
     */
    @Override
    public void setPic_Id(String id) {
        picId = id;
    }

    @Override
    public String getPic_Id() {
        return picId;
    }

    @Override
    public void setPic_URL(String url) {
        picUrl = url;
    }

    @Override
    public String getPic_URL() {
        return picUrl;
    }

    /**
     * Sets readEventUser, not eventReadUser, so getEventReadUser is unaffected.
     */
    @Override
    public void setReadEventUser(String data) {
        readEventUser = data;
    }

    @Override
    public String getReadEventUser() {
        return readEventUser;
    }

    @Override
    public String getReadEventLocalTime() {
        return readEventLocalTime;
    }

    @Override
    public void setReadEventLocalTime(String time) {
        readEventLocalTime = time;
    }


}
