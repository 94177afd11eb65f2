/*
 * Describes one row of the event list as getter and setter pairs. It holds IDs, type and status
 * fields, store data, pictures, users, handling, a score, reward data, a read count and a time-out
 * flag. Each row also carries the paging cursors of the page it came in. Nested parts reuse the
 * HTTP entity types from EventListEntity and EventDetailEntity. EventCenterPendingFrament_V3 reads
 * these rows to open details, start reward screens and advance paging.
 */
package com.dramerio.model.event.db.bean;

import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.http.entity.EventListEntity;

import java.util.List;

public interface IEventList {

    public String getAppeal_status();

    public void setAppeal_status(String screenshot);

    public String getAlias();

    public void setAlias(String alias);

    public String getLifeStatus();

    public void setLiftStatus(String liftStatus);


    public String getEventFlag();

    public void setEventFlag(String data_Flag);

    public EventListEntity.ScoreInfo getScore();

    public void setScore(EventListEntity.ScoreInfo data_Flag);

    public String getPicID();

    public void setPicID(String PicID);

    public String getEventID();

    public void setEventID(String EventID);

    public String getUserID();

    public void setUserID(String UserID);


    public String getRewardId();

    public void setRewardId(String RewardId);

    /**
     * When true, the pending-events fragment opens the existing reward by getRewardId; when false
     * it opens the add-reward screen instead.
     */
    public boolean getRewardState();

    public void setRewardState(boolean RewardState);


    public String getEventType();

    public void setEventType(String ventType);

    public String getEventTypeName();

    public void setEventTypeName(String ventType);

    public void setPropertyNames(String PropertyNames);

    public String getPropertyNames();

    public void setPropertyIDS(String PropertyIDS);

    public String getPropertyIDS();

    public String getVideoUrl();

    public void setVideoUrl(String videoUrl);

    public String getCreateTime();

    public void setCreateTime(String createTime);

    public String getEventStatus();

    public void setEventStatus(String evenStatus);

    public String getStoreName();

    public void setStoreName(String storeName);

    public String getStoreID();

    public void setStoreID(String storeID);

    public String getPicUrl();

    public void setPicUrl(String PicUrl);

    /**
     * The fragment uses only the first entry's URL when starting an add-reward screen, and passes
     * an empty string when this list is null or empty.
     */
    public List<EventListEntity.EventPicInfo> getPicInfoList();

    public void setPicInfoList(List<EventListEntity.EventPicInfo> listEvents);

    public List<EventDetailEntity.EventUserInfo> getUserList();

    public void setUserList(List<EventDetailEntity.EventUserInfo> iEventComments);

    public EventDetailEntity.EventHandle getEventHandle();

    public void setEventHandle(EventDetailEntity.EventHandle iEventHandle);

    /**
     * The fragment reads the cursors from the first row of each page and stops loading more once
     * the next cursor is empty.
     */
    public String getNextCursor();

    public void setNextCursor(String nextCursor);

    public String getCurrentCursor();

    public void setCurrentCursor(String CurrentCursor);

    public int getReadStatusCount();

    public void setReadStatusCount(int count);

    public boolean getTimeOutEvent();

    public void setTimeOutEvent(boolean count);

}
