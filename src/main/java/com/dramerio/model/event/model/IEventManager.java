/*
 * Declares the event operations a manager offers: paging the event list, loading one event's
 * detail, store statistics and count queues, posting a comment and creating an event. Every method
 * returns nothing and reports its outcome through the typed callback passed as its last argument.
 */
package com.dramerio.model.event.model;

import com.dramerio.model.event.db.bean.IEventDetail;
import com.dramerio.model.event.db.bean.IEventList;
import com.dramerio.model.event.db.bean.IEventStore;
import com.dramerio.model.event.db.bean.QueryEventListParameterBean;
import com.dramerio.model.event.http.entity.EventCountEntity;
import com.dramerio.model.event.model.interf.IEventCommentCallback;
import com.dramerio.model.event.model.interf.IEventCountCallback;
import com.dramerio.model.event.model.interf.IEventCreateCallback;
import com.dramerio.model.event.model.interf.IEventDetailCallback;
import com.dramerio.model.event.model.interf.IEventListCallback;
import com.dramerio.model.event.model.interf.IEventStoreCallback;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.EventCreateEntity;

import java.util.List;
import java.util.Map;

/**
 * Its comment method takes the event id and the comment text as plain strings, while
 * CEventNetwork.requestEventComment takes a prepared NameValueUtils, so the two signatures do not
 * line up one to one.
 */
public interface IEventManager {

    /**
     * 事件列表
     */
    public void refreshEventListV2(QueryEventListParameterBean parameter, IEventListCallback<List<IEventList>> iEventListCallback);

    /**
     * 事件详情
     *
     * @param eventID
     * @param iEventDetailCallback
     */
    public void requestEventDetail(String eventID, IEventDetailCallback<IEventDetail> iEventDetailCallback);

    /**
     * 事件统计
     *
     * @param store_id
     */
    public void loadEventStore(String store_id, IEventStoreCallback<IEventStore> iEventStoreCallback);

    /**
     * 事件评论
     */
    public void requestEventComment(String event_id, String content, IEventCommentCallback<Void> iEventCommentCallback);

    /**
     * 主动创建事件
     */
    public void requestEventCreate(Map<String, String> params, IEventCreateCallback<EventCreateEntity> iEventCreateCallback);

    /**
     * 事件统计队列
     *
     * @param iEventCountCallback
     */
    public void loadEventCount(QueryEventListParameterBean parameter, IEventCountCallback<EventCountEntity> iEventCountCallback);

}
