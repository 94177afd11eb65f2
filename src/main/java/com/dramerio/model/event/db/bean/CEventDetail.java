/*
 * Collects the full detail of one event behind IEventDetail: plain scalar fields, the linked
 * device and handle objects, and lists of properties, users, comments and audit entries. The lists
 * start empty and grow only through their add methods. Their getters hand out the live list, so
 * callers who change it change this object. A few getters convert or default on read: getEventType
 * and getChannelID parse the stored text to int, getEventDescription turns null into an empty
 * string, and the two getPropertyName methods build one string from the property list.
 */
package com.dramerio.model.event.db.bean;

import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.http.entity.EventListEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class CEventDetail implements IEventDetail {

    /**
     * All scalar fields hold the text as set, without parsing; any numeric meaning is applied only
     * on read by the int getters.
     */
    private String event_id;
    private String user_id;
    private String lockUserId;
    private String real_name;
    private String mobile;
    private String avatar;
    private String store_id;
    private String store_name;
    private String store_address;
    private String shopowner;
    private String shopowner_phone;
    private String pic_id;
    private String pic_url;
    private String video_url;
    private String device_auto_id;
    private String channel_id;
    private String create_time;
    private String event_description;
    private String event_type;
    private String event_type_name;
    private String event_status;
    private String life_status;
    private String priority;
    private String screenshot_time;

    private String device_property_id;
    private String device_property_name;
    private String device_property_remarks;
    /**
     * These four lists are created here and never replaced, so their getters never return null.
     * Each add appends, and duplicates are kept.
     */
    private List<IEventProperty> property_list = new ArrayList<>();
    private List<IEventUser> user_list = new ArrayList<>();
    private List<IEventComment> appoint_comment_list = new ArrayList<>();
    private List<IEventComment> other_comment_list = new ArrayList<>();

    private IEventDevice iEventDevice;
    private IEventHandle iEventHandle;
    private String readMsgUser;

    /**
     * These are public as well as exposed through getters, so direct field writes and setter calls
     * act on the same value.
     */
    public String appeal_status;//申诉状态
    public String current_user_appeal;//当前处理人是否申诉
    private EventDetailEntity.AppealBean appeal;//申诉
    /**
     * Uses the same ScoreInfo type that CEventList holds for its score.
     */
    private EventListEntity.ScoreInfo score;//分数

    /**
     * Starts empty and only grows through addAuditInfo; getAuditInfo returns this list itself.
     */
    private List<EventDetailEntity.AuditInfo> auditInfoList = new ArrayList<>();

    /**
     * Unlike the lists above, this one is null until setPicInfoEventDetailV31 is called, and the
     * setter stores the caller's list rather than a copy.
     */
    private List<EventDetailEntity.PicInfoEventDetail> picInfoEventDetailsListV31;


    /**
     * Leaves every scalar field null and the lists empty until setters and add calls fill them.
     */
    public CEventDetail() {

    }

    @Override
    public String getAppeal_status() {
        return appeal_status;
    }

    @Override
    public void setAppeal_status(String appeal_status) {
        this.appeal_status = appeal_status;
    }

    @Override
    public String getCurrent_user_appeal() {
        return current_user_appeal;
    }

    @Override
    public void setCurrent_user_appeal(String current_user_appeal) {
        this.current_user_appeal = current_user_appeal;
    }

    @Override
    public EventDetailEntity.AppealBean getAppeal() {
        return appeal;
    }

    @Override
    public void setAppeal(EventDetailEntity.AppealBean appeal) {
        this.appeal = appeal;
    }

    @Override
    public EventListEntity.ScoreInfo getScore() {
        return score;
    }

    @Override
    public void setScore(EventListEntity.ScoreInfo score) {
        this.score = score;
    }

    @Override
    public void setEventID(String value) {
        event_id = value;
    }

    @Override
    public String getEventID() {
        return event_id;
    }

    /**
     * Writes user_id, which getUserID reads back; lockUserId is a separate field with its own
     * accessors.
     */
    @Override
    public void setUesrID(String value) {
        user_id = value;
    }

    @Override
    public String getUserID() {
        return user_id;
    }

    @Override
    public String getLockUserId() {
        return lockUserId;
    }

    @Override
    public void setLockUserId(String lockUserId) {
        this.lockUserId = lockUserId;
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

    @Override
    public void setAvatar(String value) {
        avatar = value;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public void setEventType(String value) {
        event_type = value;
    }

    /**
     * Any parse failure, including a null or non-numeric event_type, is swallowed and yields -1;
     * for example "3" gives 3 and "abc" gives -1.
     */
    @Override
    public int getEventType() {
        int eventType = -1;
        try {
            eventType = Integer.parseInt(event_type);
        } catch (Exception e) {
        }
        return eventType;
    }

    @Override
    public void setEventTypeName(String value) {
        event_type_name = value;
    }

    @Override
    public String getEventTypeName() {
        return event_type_name;
    }

    @Override
    public void setEventStatus(String value) {
        event_status = value;
    }

    @Override
    public String getEventStatus() {
        return event_status;
    }

    @Override
    public void setEventDescription(String value) {
        event_description = value;
    }

    @Override
    public String getEventDescription() {
        // Never returns null: an unset description reads as an empty string.
        return event_description == null ? "" : event_description;
    }

    @Override
    public void setCreateTime(String value) {
        create_time = value;
    }

    @Override
    public String getCreateTime() {
        // Returned as stored text; no date parsing happens here.
        return create_time;
    }

    @Override
    public void setStoreID(String value) {
        store_id = value;
    }

    @Override
    public String getStoreID() {
        return store_id;
    }

    @Override
    public void setStoreName(String value) {
        store_name = value;
    }

    @Override
    public String getStoreName() {
        return store_name;
    }

    @Override
    public void setStoreAddress(String value) {
        store_address = value;
    }

    @Override
    public String getStoreAddress() {
        return store_address;
    }

    @Override
    public void setShopowner(String value) {
        shopowner = value;
    }

    @Override
    public String getShopowner() {
        return shopowner;
    }

    @Override
    public void setShopownerPhone(String value) {
        shopowner_phone = value;
    }

    @Override
    public String getShopownerPhone() {
        return shopowner_phone;
    }

    @Override
    public void setPicID(String value) {
        pic_id = value;
    }

    @Override
    public String getPicID() {
        return pic_id;
    }

    @Override
    public void setScreenshotTime(String value) {
        screenshot_time = value;
    }

    @Override
    public String getScreenshotTime() {
        return screenshot_time;
    }

    @Override
    public void setPicUrl(String value) {
        pic_url = value;
    }

    @Override
    public String getPicUrl() {
        return pic_url;
    }

    @Override
    public void setVideoUrl(String value) {
        video_url = value;
    }

    @Override
    public String getVideoUrl() {
        return video_url;
    }

    @Override
    public void setDeviceAutoID(String value) {
        device_auto_id = value;
    }

    @Override
    public String getDeviceAutoID() {
        return device_auto_id;
    }

    @Override
    public void setChannelID(String value) {
        channel_id = value;
    }

    /**
     * There is no fallback here: a null channel_id makes parseInt throw NumberFormatException, as
     * does text such as "a1", while "12" returns 12.
     */
    @Override
    public int getChannelID() {
        return Integer.parseInt(channel_id);
    }

    /**
     * device_property_id, name and remarks are set separately, and nothing ties them to
     * property_list.
     */
    @Override
    public void setDevicePropertyID(String id) {
        device_property_id = id;
    }

    @Override
    public String getDevicePropertyID() {
        return device_property_id;
    }

    @Override
    public void setDevicePropertyName(String name) {
        device_property_name = name;
    }

    @Override
    public String getDevicePropertyName() {
        return device_property_name;
    }

    @Override
    public void setDevicePropertyRemarks(String value) {
        device_property_remarks = value;
    }

    @Override
    public String getDevicePropertyRemarks() {
        return device_property_remarks;
    }

    @Override
    public void addPropertyList(IEventProperty property) {
        // Appends as given; null entries are not rejected here.
        property_list.add(property);
    }

    @Override
    public List<IEventProperty> getEventPropertyList() {
        // Returns the backing list, not a copy.
        return property_list;
    }

    /**
     * The device and handle objects are held by reference and stay null until set.
     */
    @Override
    public void setEventDevice(IEventDevice iDevice) {
        iEventDevice = iDevice;
    }

    @Override
    public IEventDevice getEventDevice() {
        return iEventDevice;
    }

    @Override
    public void setEventHandle(IEventHandle iHandle) {
        iEventHandle = iHandle;
    }

    @Override
    public IEventHandle getEventHandle() {
        return iEventHandle;
    }

    @Override
    public String getPropertyName(StringBuilder builder) {
        // The builder passed in is emptied first, so its previous content is lost and the same
        // builder can be reused across calls; the result is also left in it.
        builder.delete(0, builder.length());
        Iterator<IEventProperty> iterator = property_list.iterator();
        while (iterator.hasNext()) {
            // Names go through StringBuilder.append, so a null name shows up as the text "null".
            IEventProperty iProperty = iterator.next();
            builder.append(iProperty.getPropertyName());
            // Every name, the last one included, is followed by two spaces, so [A, B] yields "A  B
            // " and an empty list yields "".
            builder.append("  ");
        }
        return builder.toString();
    }

    @Override
    public String getPropertyName(String splite) {
        // A null or empty separator falls back to a single space, so [A, B] yields "A B".
        if (splite == null || splite.length() == 0) {
            splite = " ";
        }
        StringBuilder builder = new StringBuilder();
        Iterator<IEventProperty> iterator = property_list.iterator();
        while (iterator.hasNext()) {
            IEventProperty iProperty = iterator.next();
            // The separator goes before every name, and the first occurrence is stripped
            // afterwards. replaceFirst matches splite literally. With ",", [A, B]
            // becomes ",A,B" and then "A,B"; an empty list gives "".
            builder.append(splite);
            builder.append(iProperty.getPropertyName());
        }
        String name = builder.toString();
        name = name.replaceFirst(Pattern.quote(splite), "");
        return name;
    }

    @Override
    public void addEventUserList(IEventUser iUser) {
        // The user list and both comment lists only grow; nothing here removes entries or checks
        // for repeats.
        user_list.add(iUser);
    }

    @Override
    public List<IEventUser> getEventUserList() {
        return user_list;
    }

    @Override
    public void addEventCommentMain(IEventComment iComment) {
        // The Main methods use appoint_comment_list and the Other methods use other_comment_list,
        // so a comment added to one never appears in the other.
        appoint_comment_list.add(iComment);
    }

    @Override
    public List<IEventComment> getEventCommentMain() {
        return appoint_comment_list;
    }

    @Override
    public void addEventCommentOther(IEventComment iComment) {
        other_comment_list.add(iComment);
    }

    @Override
    public List<IEventComment> getEventCommentOther() {
        return other_comment_list;
    }

    @Override
    public String getReadMsgUser() {
        return readMsgUser;
    }

    @Override
    public void setReadMsgUser(String credit) {
        readMsgUser = credit;
    }

    @Override
    public List<EventDetailEntity.AuditInfo> getAuditInfo() {
        return auditInfoList;
    }

    @Override
    public void addAuditInfo(EventDetailEntity.AuditInfo auditInfo) {
        auditInfoList.add(auditInfo);
    }

    @Override
    public void setPicInfoEventDetailV31(List<EventDetailEntity.PicInfoEventDetail> picInfoList) {
        // Replaces any previous list wholesale; passing null makes the getter return null again.
        this.picInfoEventDetailsListV31=picInfoList;
    }

    @Override
    public List<EventDetailEntity.PicInfoEventDetail> getPicInfoEventDetailListV31() {
        return picInfoEventDetailsListV31;
    }

    @Override
    public String getPriority() {
        return priority;
    }

    @Override
    public void setPriority(String priority) {
        this.priority = priority;
    }

    @Override
    public String getLife_status() {
        return life_status;
    }

    @Override
    public void setLife_status(String life_status) {
        this.life_status = life_status;
    }
}
