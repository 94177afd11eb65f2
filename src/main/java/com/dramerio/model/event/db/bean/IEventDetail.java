/*
 * Defines the full detail of one event: identifiers, description, status fields, device, store and
 * shop-owner data, picture and video URLs and a score. Related records hang off it: one
 * IEventDevice and one IEventHandle, plus lists of IEventProperty, IEventUser, main and other
 * IEventComment, audit info and pictures. Most lists are filled one item at a time through add
 * methods and read back whole through getters. The picture list is instead set as a whole.
 */
package com.dramerio.model.event.db.bean;

import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.http.entity.EventListEntity;

import java.util.List;

public interface IEventDetail {

    public String getPicID();

    public void setPicID(String PicID);

    public String getEventID();

    public void setEventID(String EventID);

    public String getUserID();

    public void setUesrID(String UserID);

    /**
     * Two overloads take an event description, as a String or a StringBuilder, and return a
     * property name; the interface fixes only the signatures, not how the name is found.
     */
    public String getPropertyName(String eventDescription);

    public String getPropertyName(StringBuilder eventDescription);

    public String getVideoUrl();

    public void setVideoUrl(String videoUrl);

    public String getEventDescription();

    public void setEventDescription(String eventDescription);

    public String getReadMsgUser();

    public void setReadMsgUser(String readMsgUser);

    public String getLockUserId();

    public void setLockUserId(String lockUserId);

    public String getEventTypeName();

    public void setEventTypeName(String eventTypeName);

    public String getAppeal_status();

    public void setAppeal_status(String appeal_status);

    public String getLife_status();

    public void setLife_status(String life_status);

    public String getCurrent_user_appeal();

    public void setCurrent_user_appeal(String current_user_appeal);

    /**
     * The getter returns an int while the setter takes a String; the channel ID pair below has the
     * same split.
     */
    public int getEventType();

    public void setEventType(String shotTime);


    public String getScreenshotTime();

    public void setScreenshotTime(String shotTime);

    public String getCreateTime();

    public void setCreateTime(String createTime);

    public String getEventStatus();

    public void setEventStatus(String evenStatus);

    public String getDeviceAutoID();

    public void setDeviceAutoID(String deviceAutoID);


    public String getDevicePropertyID();

    public void setDevicePropertyID(String DevicePropertyID);

    public String getDevicePropertyRemarks();

    public void setDevicePropertyRemarks(String DevicePropertyRemarks);

    public String getDevicePropertyName();

    public void setDevicePropertyName(String DevicePropertyName);

    public String getStoreAddress();

    public void setStoreAddress(String StoreAddress);

    public String getStoreName();

    public void setStoreName(String StoreName);

    public String getStoreID();

    public void setStoreID(String StoreID);

    public int getChannelID();

    public void setChannelID(String ChannelID);


    public String getPriority();

    public void setPriority(String Priority);

    public String getShopownerPhone();

    public void setShopownerPhone(String ShopownerPhone);

    public String getPicUrl();

    public void setPicUrl(String PicUrl);

    public String getAvatar();

    public void setAvatar(String Avatar);

    /**
     * Shares the ScoreInfo type with IEventList, so list rows and details carry the same score
     * shape.
     */
    public EventListEntity.ScoreInfo getScore();

    public void setScore(EventListEntity.ScoreInfo Avatar);

    public String getShopowner();

    public void setShopowner(String Shopowner);

    public String getMobiles();

    public void setMobiles(String Mobiles);

    public String getRealName();

    public void setRealName(String RealName);

    public IEventDevice getEventDevice();

    public void setEventDevice(IEventDevice eventDevice);

    public List<IEventProperty> getEventPropertyList();

    /**
     * Appends one property rather than replacing the list; getEventPropertyList returns what has
     * been collected.
     */
    public void addPropertyList(IEventProperty eventProperty);

    public List<IEventUser> getEventUserList();

    public void addEventUserList(IEventUser iEventUser);

    public IEventHandle getEventHandle();

    public void setEventHandle(IEventHandle iEventHandle);

    /**
     * Comments are kept in two lists, main and other, each filled by its own add method and read
     * by its own getter.
     */
    public void addEventCommentMain(IEventComment iEventComment);

    public List<IEventComment> getEventCommentMain();

    public void addEventCommentOther(IEventComment iEventComment);

    public List<IEventComment> getEventCommentOther();

    public EventDetailEntity.AppealBean getAppeal();

    public void setAppeal(EventDetailEntity.AppealBean AppealBean);

    public List<EventDetailEntity.AuditInfo> getAuditInfo();

    /**
     * Audit entries are appended one at a time, like properties, users and comments.
     */
    public void addAuditInfo(EventDetailEntity.AuditInfo auditInfo);

    public List<EventDetailEntity.PicInfoEventDetail> getPicInfoEventDetailListV31();

    /**
     * Unlike the other lists, pictures are set as a whole list in one call.
     */
    public void setPicInfoEventDetailV31(List<EventDetailEntity.PicInfoEventDetail> picInfoEvent);
}
