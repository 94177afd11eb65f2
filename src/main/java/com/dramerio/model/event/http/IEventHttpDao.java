/*
 * Declares the asynchronous event operations the app can request, adding to those inherited from
 * BaseRequestDao. Each call takes its inputs as plain strings, a map, a NameValueUtils or a query
 * bean, and most deliver their outcome to an OnRequestListener typed with the matching response
 * entity, so results arrive through callbacks rather than return values.
 */
package com.dramerio.model.event.http;

import com.dramerio.model.event.db.bean.QueryEventListParameterBean;
import com.dramerio.model.event.http.entity.EventCountEntity;
import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.http.entity.EventListEntity;
import com.dramerio.model.event.http.entity.EventPropertyEntity;
import com.dramerio.model.event.http.entity.EventStoreEntity;
import com.dramerio.model.event.http.entity.LastEventUserEntity;
import com.dramerio.model.event.http.entity.SeriousEventPropertyEntity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.EventCreateEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseRequestDao;
import com.dramerio.model.thridpart.volley.OnRequestListener;

import java.util.Map;

public interface IEventHttpDao extends BaseRequestDao {
    /**
     * List and count queries share the same QueryEventListParameterBean, so one filter object can
     * drive both.
     */
    public void getEventListV2(QueryEventListParameterBean parameterBean, OnRequestListener<EventListEntity> listener);

    public void requestEventCount(QueryEventListParameterBean parameterBean, OnRequestListener<EventCountEntity> listener);

    /**
     * Deal, comment and commit report only through a BaseEntity, with no operation-specific
     * fields.
     */
    public void requestEventDeal(String key, String content, String result, OnRequestListener<BaseEntity> listener);

    public void requestEventComment(NameValueUtils nameValueUtils, OnRequestListener<BaseEntity> listener);

    public void requestEventDetail(String key, OnRequestListener<EventDetailEntity> listener);


    /**
     * Method name is spelled as it stands; implementations and callers must match it exactly.
     */
    public void reuqestEventStore(String store_id, OnRequestListener<EventStoreEntity> listener);

    public void requestEventProperty(String store_id, OnRequestListener<EventPropertyEntity> listener);

    public void requestSeriousEventProperty(String store_id, OnRequestListener<SeriousEventPropertyEntity> listener);

    /**
     * Parameters arrive as a raw map, so the caller chooses the keys, such as those in
     * ComParams.KEY.
     */
    public void requestEventCreate(Map<String, String> params, OnRequestListener<EventCreateEntity> listener);

    public void requestEventCommit(String event_id, OnRequestListener<BaseEntity> listener);

    /**
     * Takes no listener, so a caller gets no success or failure back through this interface.
     */
    public void requestDelEvent(String event_id);

    public void requestLastEventHandlersAndFollowers(Map<String, String> params, OnRequestListener<LastEventUserEntity> listener);


}
