/*
 * Holds one entry of an event list behind IEventList, again as plain get and set pairs that store
 * values as passed. Unlike the detail bean, property ids and names are kept as single strings, and
 * event_type stays text with no int conversion. The list fields here start null rather than empty.
 * Each entry also carries next and current cursor strings alongside its own data.
 */
package com.dramerio.model.event.db.bean;

import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.http.entity.EventListEntity;

import java.util.List;

public class CEventList implements IEventList {
    private String event_id;
    private String user_id;
    private String store_id;
    private String store_name;
    private String event_type;
    private String event_type_name;
    private String event_status;
    private String alias;
    /**
     * Defaults to false and is read through getTimeOutEvent, not an is-prefixed getter.
     */
    private boolean isTimeOutEvent;//超时
    private String event_flag;
    private String create_time;
    private String pic_id;
    private String pic_url;
    private String video_url;
    /**
     * property_ids and property_names are each one string here, not split into separate
     * properties.
     */
    private String property_ids;
    private String property_names;
    /**
     * Cursors are stored per entry as given; this bean does not compute or advance them.
     */
    private String next_cursor;
    private String current_cursor;
    /**
     * Exposed as getReadStatusCount and setReadStatusCount, and starts at 0.
     */
    private int readStatus;
    /**
     * userList and eventPicInfoList stay null until set, and their setters keep the caller's list
     * itself, so later changes to it show through.
     */
    private List<EventDetailEntity.EventUserInfo> userList;
    private EventDetailEntity.EventHandle handle;
    //生命周期
    private String liftStatus;
    /**
     * ScoreInfo is kept by reference and is null until setScore.
     */
    private EventListEntity.ScoreInfo scoreInfo;
    private List<EventListEntity.EventPicInfo> eventPicInfoList;
    /**
     * is_rp and rp_id are reached through setRewardState/getRewardState and
     * setRewardId/getRewardId. They are set independently, so a true state with a null id is
     * possible.
     */
    private boolean is_rp;//是否有悬赏
    private String rp_id;//悬赏

    /**
     * Starts null; only the appeal status is kept here, with no appeal details.
     */
    private String appeal_status;




    /**
     * Leaves every field at its default: strings and lists null, readStatus 0, flags false.
     */
    public CEventList() {
    }

    @Override
    public void setEventID(String id) {
        event_id = id;
    }

    @Override
    public String getEventID() {
        return event_id;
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
    public void setStoreID(String id) {
        store_id = id;
    }

    @Override
    public String getStoreID() {
        return store_id;
    }

    @Override
    public void setStoreName(String name) {
        store_name = name;
    }

    @Override
    public String getStoreName() {
        return store_name;
    }

    @Override
    public void setEventType(String type) {
        event_type = type;
    }

    /**
     * Returns event_type as stored text with no parse to int, unlike the detail bean's
     * getEventType.
     */
    @Override
    public String getEventType() {
        return event_type;
    }

    @Override
    public void setEventTypeName(String name) {
        event_type_name = name;
    }

    @Override
    public String getEventTypeName() {
        return event_type_name;
    }

    @Override
    public void setEventStatus(String status) {
        event_status = status;
    }

    @Override
    public String getEventStatus() {
        return event_status;
    }

    /**
     * Written by setLiftStatus and read by getLifeStatus; the two names differ but share the
     * liftStatus field.
     */
    @Override
    public void setLiftStatus(String status) {
        this.liftStatus = status;
    }

    @Override
    public String getLifeStatus() {
        return liftStatus;
    }

    /**
     * event_flag is separate from event_status and the life status, and each setter touches only
     * its own field.
     */
    @Override
    public void setEventFlag(String status) {
        event_flag = status;
    }

    @Override
    public String getEventFlag() {
        return event_flag;
    }

    @Override
    public void setCreateTime(String name) {
        create_time = name;
    }

    /**
     * create_time is returned as text; no date parsing or formatting happens here.
     */
    @Override
    public String getCreateTime() {
        return create_time;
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
    public void setPicUrl(String url) {
        pic_url = url;
    }

    @Override
    public String getPicUrl() {
        return pic_url;
    }

    @Override
    public void setVideoUrl(String url) {
        video_url = url;
    }

    @Override
    public String getVideoUrl() {
        return video_url;
    }

    @Override
    public void setPropertyIDS(String ids) {
        property_ids = ids;
    }

    @Override
    public String getPropertyIDS() {
        return property_ids;
    }

    @Override
    public void setPropertyNames(String name) {
        property_names = name;
    }

    @Override
    public String getPropertyNames() {
        return property_names;
    }

    @Override
    public List<EventDetailEntity.EventUserInfo> getUserList() {
        return userList;
    }

    @Override
    public void setUserList(List<EventDetailEntity.EventUserInfo> userList) {
        this.userList = userList;
    }

    @Override
    public int getReadStatusCount() {
        return readStatus;
    }

    @Override
    public void setReadStatusCount(int obj) {
        readStatus = obj;
    }

    @Override
    public void setNextCursor(String next_cursor) {
        this.next_cursor = next_cursor;
    }

    @Override
    public String getNextCursor() {
        return next_cursor;
    }

    @Override
    public void setCurrentCursor(String current_cursor) {
        this.current_cursor = current_cursor;
    }

    @Override
    public String getCurrentCursor() {
        return current_cursor;
    }

    @Override
    public void setTimeOutEvent(boolean value) {
        isTimeOutEvent = value;
    }

    @Override
    public boolean getTimeOutEvent() {
        return isTimeOutEvent;
    }

    /**
     * Keeps the EventHandle reference as passed; it is null until set.
     */
    @Override
    public void setEventHandle(EventDetailEntity.EventHandle handle) {
        this.handle = handle;
    }

    @Override
    public EventDetailEntity.EventHandle getEventHandle() {
        return this.handle;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public void setScore(EventListEntity.ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    @Override
    public EventListEntity.ScoreInfo getScore() {
        return scoreInfo;
    }

    @Override
    public void setPicInfoList(List<EventListEntity.EventPicInfo> picList) {
        eventPicInfoList = picList;
    }

    @Override
    public List<EventListEntity.EventPicInfo> getPicInfoList() {
        return eventPicInfoList;
    }

    @Override
    public void setRewardState(boolean value) {
        this.is_rp = value;
    }

    @Override
    public boolean getRewardState() {
        return is_rp;
    }

    @Override
    public void setRewardId(String value) {
        this.rp_id = value;
    }

    @Override
    public String getRewardId() {
        return rp_id;
    }

    @Override
    public String getAppeal_status() {
        return appeal_status;
    }

    @Override
    public void setAppeal_status(String appeal_status) {
        this.appeal_status = appeal_status;
    }
}
