/*
 * Sends each event-related server call as a request on the shared queue from HttpManager and hands
 * the parsed result back to the caller. Each method builds a callback that forwards success or
 * failure to the caller's listener, paired with a fixed integer. It then builds the URL from
 * HttpUrlBuilder, attaches parameters, tags the request with that same integer and enqueues it, so
 * cancelRequestCode can drop pending requests of one kind. Two methods instead post their outcome
 * on the default EventBus, so their results reach subscribers rather than a listener. No state is
 * kept between calls.
 */
package com.dramerio.model.event.http;

import android.text.TextUtils;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.dramerio.model.event.db.bean.QueryEventListParameterBean;
import com.dramerio.model.event.http.entity.DelEventBean;
import com.dramerio.model.event.http.entity.EventCountEntity;
import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.http.entity.EventListEntity;
import com.dramerio.model.event.http.entity.EventPropertyEntity;
import com.dramerio.model.event.http.entity.EventStoreEntity;
import com.dramerio.model.event.http.entity.LastEventUserEntity;
import com.dramerio.model.event.http.entity.SeriousEventPropertyEntity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.EventCreateEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.OnRequestListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * The class holds no fields; every call creates its own request and callback, so separate calls
 * share nothing here.
 */
public class IEventHttpImpl implements IEventHttpDao{

    /**
     * Cancels queued requests whose tag matches resultCode. Each method tags its request with the
     * same number it reports to its listener, so passing that number targets that kind of request;
     * 86 covers both property requests at once.
     */
    @Override
    public void cancelRequestCode(int resultCode) {
        HttpManager.getInstance().getRequestQueue().cancelAll(resultCode);
    }

    /**
     * Posts a filtered event-list query. Only type and count are always sent; every other filter
     * is added only when TextUtils.isEmpty is false, meaning it is neither null nor "", so unset
     * filters are left out of the body rather than sent blank.
     */
    @Override
    public void getEventListV2(QueryEventListParameterBean eventListParameterBean, OnRequestListener<EventListEntity> onRequestListener) {
        // The callback drops results when the listener is null, so a caller may pass null to fire
        // and forget; 80 is both the code given to the listener and the tag set below.
        HttpRequest<EventListEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<EventListEntity>() {

            @Override
            public void onRequestSuccess(EventListEntity eventListEntity) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestSuccess(80, eventListEntity);
                }
            }


            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestFailed(80,volleyEntity);
                }
            }
        });
        NameValueUtils nameValueUtils = new NameValueUtils();

        // Always sent, as the string form of the field, even when the caller never set it.
        nameValueUtils.params.put("type", eventListParameterBean.type+"");
        nameValueUtils.params.put("count", eventListParameterBean.count+"");


        // The cursor travels under the key "page" here, whereas requestEventCount sends the same
        // bean field as "cursor".
        if(!TextUtils.isEmpty(eventListParameterBean.cursor)){
            nameValueUtils.params.put("page",eventListParameterBean.cursor);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.start_time)) {
            nameValueUtils.params.put("start_time",eventListParameterBean.start_time);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.end_time)) {
            nameValueUtils.params.put("end_time",eventListParameterBean.end_time);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.handleStatus)) {
            nameValueUtils.params.put("handle_status",eventListParameterBean.handleStatus);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.expiration_status)) {
            nameValueUtils.params.put("expiration_status",eventListParameterBean.expiration_status);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.store_ids)) {
            nameValueUtils.params.put("store_ids",eventListParameterBean.store_ids);
        }

        // The bean field event_source_ids is sent under the key event_type_ids; requestEventCount
        // uses the same mapping, so a change to one should be mirrored in the other.
        if (!TextUtils.isEmpty(eventListParameterBean.event_source_ids)) {
            nameValueUtils.params.put("event_type_ids",eventListParameterBean.event_source_ids);
        }


        if (!TextUtils.isEmpty(eventListParameterBean.handler_name)) {
            nameValueUtils.params.put("handler_name",eventListParameterBean.handler_name);
        }
        if (!TextUtils.isEmpty(eventListParameterBean.property_ids)) {
            nameValueUtils.params.put("property_ids",eventListParameterBean.property_ids);
        }
        if (!TextUtils.isEmpty(eventListParameterBean.pic_id)) {
            nameValueUtils.params.put("pic_id",eventListParameterBean.pic_id);
        }
        if (!TextUtils.isEmpty(eventListParameterBean.appeal_status)) {
            nameValueUtils.params.put("appeal_status",eventListParameterBean.appeal_status);
        }
        // The anonymous TypeToken subclass keeps the generic type available at runtime so Gson can
        // build an EventListEntity from the response.
        Request<EventListEntity> objectRequest = request.createGsonRequestByPost(HttpUrlBuilder.getInstance().builderUrlEventListV2_1(),nameValueUtils.params, null,
                new TypeToken<EventListEntity>() {
                });
        // The tag is set before the request is added, so it is already in place while the request
        // waits in the queue and can be cancelled.
        objectRequest.setTag(80);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    /**
     * Fetches the store record for one store id with a GET; the id is placed into the URL by
     * HttpUrlBuilder, so no parameter map is sent. Code and tag are 83.
     */
    @Override
    public void reuqestEventStore(String store_id, OnRequestListener<EventStoreEntity> onRequestListener) {
        HttpRequest<EventStoreEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<EventStoreEntity>() {
            @Override
            public void onRequestSuccess(EventStoreEntity eventStoreEntity) {
                if(onRequestListener!=null)
                    onRequestListener.onRequestSuccess(83,eventStoreEntity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if(onRequestListener!=null)
                    onRequestListener.onRequestFailed(83,volleyEntity);
            }
        });
        Request<EventStoreEntity> objectRequest = request.createGsonRequestByGet(HttpUrlBuilder.getInstance().builderUrlEventStore(store_id), null,null,
                new TypeToken<EventStoreEntity>() {
                });
        objectRequest.setTag(83);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }
    /**
     * Requests the event count for the same filters as the list, posting to a separate URL. Unlike
     * getEventListV2 it sends no count field and passes the cursor under "cursor", so the same
     * bean yields two requests that differ in those parameters. Code and tag are 84.
     */
    @Override
    public void requestEventCount(QueryEventListParameterBean eventListParameterBean, OnRequestListener<EventCountEntity> onRequestListener) {
        HttpRequest<EventCountEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<EventCountEntity>() {

            @Override
            public void onRequestSuccess(EventCountEntity eventCountEntity) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestSuccess(84, eventCountEntity);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestFailed(84, volleyEntity);
                }
            }
        });

        NameValueUtils nameValueUtils = new NameValueUtils();

        // As in the list request, type is always sent; the remaining filters below follow the same
        // skip-if-empty rule.
        nameValueUtils.params.put("type", eventListParameterBean.type+"");

        if(!TextUtils.isEmpty(eventListParameterBean.cursor)){
            nameValueUtils.params.put("cursor",eventListParameterBean.cursor);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.start_time)) {
            nameValueUtils.params.put("start_time",eventListParameterBean.start_time);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.end_time)) {
            nameValueUtils.params.put("end_time",eventListParameterBean.end_time);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.handleStatus)) {
            nameValueUtils.params.put("handle_status",eventListParameterBean.handleStatus);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.expiration_status)) {
            nameValueUtils.params.put("expiration_status",eventListParameterBean.expiration_status);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.store_ids)) {
            nameValueUtils.params.put("store_ids",eventListParameterBean.store_ids);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.event_source_ids)) {
            nameValueUtils.params.put("event_type_ids",eventListParameterBean.event_source_ids);
        }

        if (!TextUtils.isEmpty(eventListParameterBean.handler_name)) {
            nameValueUtils.params.put("handler_name",eventListParameterBean.handler_name);
        }
        if (!TextUtils.isEmpty(eventListParameterBean.property_ids)) {
            nameValueUtils.params.put("property_ids",eventListParameterBean.property_ids);
        }
        if (!TextUtils.isEmpty(eventListParameterBean.pic_id)) {
            nameValueUtils.params.put("pic_id",eventListParameterBean.pic_id);
        }
        if (!TextUtils.isEmpty(eventListParameterBean.appeal_status)) {
            nameValueUtils.params.put("appeal_status",eventListParameterBean.appeal_status);
        }
        Request<EventCountEntity> objectRequest = request.createGsonRequestByPost(HttpUrlBuilder.getInstance().builderUrlEventCountV2_1(),nameValueUtils.params , null,
                new TypeToken<EventCountEntity>() {
                });
        objectRequest.setTag(84);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    /**
     * Submits how an event was handled. All three values go into a plain HashMap without checks,
     * so null arguments are stored as null values. Code and tag are 82.
     */
    @Override
    public void requestEventDeal(String event_id, String handle_result, String handle_conclusion, OnRequestListener<BaseEntity> onRequestListener) {
        HttpRequest<BaseEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity baseEntity) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestSuccess(82, baseEntity);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestFailed(82, volleyEntity);
                }
            }
        });

        Map<String, String> map = new HashMap<>();
        map.put("event_id",event_id);
        map.put("handle_result",handle_result);
        map.put("handle_conclusion",handle_conclusion);

        Request<BaseEntity> objectRequest = request.createGsonRequestByPost(HttpUrlBuilder.getInstance().builderUrlEventDeal(), map, null,
                new TypeToken<BaseEntity>() {
                });
        objectRequest.setTag(82);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    /**
     * Posts a comment whose parameters the caller has already assembled; only
     * nameValueUtils.params is read, so the caller owns every key, and a null nameValueUtils
     * throws NullPointerException before anything is queued. Code and tag are 85.
     */
    @Override
    public void requestEventComment(NameValueUtils nameValueUtils, OnRequestListener<BaseEntity> onRequestListener) {
        HttpRequest<BaseEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity baseEntity) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestSuccess(85, baseEntity);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestFailed(85, volleyEntity);
                }
            }
        });

        Request<BaseEntity> objectRequest = request.createGsonRequestByPost(HttpUrlBuilder.getInstance().builderUrlEventComment(), nameValueUtils.params, null,
                new TypeToken<BaseEntity>() {
                });
        objectRequest.setTag(85);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    /**
     * Loads one event's detail with a GET whose URL carries the id. Code and tag are 81.
     */
    @Override
    public void requestEventDetail(String eventId, OnRequestListener<EventDetailEntity> onRequestListener) {
        HttpRequest<EventDetailEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<EventDetailEntity>() {
            @Override
            public void onRequestSuccess(EventDetailEntity eventDetailEntity) {
                if(onRequestListener!=null){
                    onRequestListener.onRequestSuccess(81,eventDetailEntity);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if(onRequestListener!=null){
                    onRequestListener.onRequestFailed(81,volleyEntity);
                }
            }
        });
        Request<EventDetailEntity> objectRequest = request.createGsonRequestByGet(HttpUrlBuilder.getInstance().builderUrlEventDetail(eventId), null,null,
                new TypeToken<EventDetailEntity>() {
                });
        objectRequest.setTag(81);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    /**
     * Loads event properties for a store with a GET; results reach the listener with code 86.
     */
    @Override
    public void requestEventProperty(String store_id, OnRequestListener<EventPropertyEntity> onRequestListener) {
        HttpRequest<EventPropertyEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<EventPropertyEntity>() {
            @Override
            public void onRequestSuccess(EventPropertyEntity eventPropertyEntity) {
                if(onRequestListener!=null)
                    onRequestListener.onRequestSuccess(86,eventPropertyEntity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if(onRequestListener!=null)
                    onRequestListener.onRequestFailed(86,volleyEntity);
            }
        });
        Request<EventPropertyEntity> objectRequest = request.createGsonRequestByGet(HttpUrlBuilder.getInstance().builderUrlEventProperty(store_id), null,null,
                new TypeToken<EventPropertyEntity>() {
                });
        objectRequest.setTag(86);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    /**
     * Requests the serious-event properties for a store but reports through EventBus rather than a
     * listener; subscribers tell success from failure by isSuccess on the posted
     * SeriousEventPropertyEntity.
     */
    @Override
    public void requestSeriousEventProperty(String store_id, OnRequestListener<SeriousEventPropertyEntity> onRequestListener) {
        HttpRequest<SeriousEventPropertyEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<SeriousEventPropertyEntity>() {
            @Override
            public void onRequestSuccess(SeriousEventPropertyEntity eventPropertyEntity) {
                // A null parsed entity posts nothing, so subscribers receive no event for that
                // response.
                if(eventPropertyEntity != null){
                    eventPropertyEntity.isSuccess = true;
                    EventBus.getDefault().post(eventPropertyEntity);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // A fresh entity is built on failure so subscribers always receive the same type,
                // here carrying isSuccess false plus the code and message taken from the
                // VolleyEntity.
                SeriousEventPropertyEntity eventPropertyEntity = new SeriousEventPropertyEntity();
                eventPropertyEntity.isSuccess =false;
                eventPropertyEntity.errorCode = volleyEntity.getCode();
                eventPropertyEntity.errorMsg = volleyEntity.getMsg();
                EventBus.getDefault().post(eventPropertyEntity);
            }
        });
        Request<SeriousEventPropertyEntity> objectRequest = request.createGsonRequestByGet(HttpUrlBuilder.getInstance().builderUrlSeriousEventProperty(store_id), null,null,
                new TypeToken<SeriousEventPropertyEntity>() {
                });
        // Reuses tag 86 from requestEventProperty, so cancelRequestCode(86) cancels both kinds of
        // property request together.
        objectRequest.setTag(86);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    /**
     * Creates an event by posting the caller's map unchanged as the parameters; code and tag are
     * 40.
     */
    @Override
    public void requestEventCreate(Map<String, String> map, OnRequestListener<EventCreateEntity> onRequestListener) {
        HttpRequest<EventCreateEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<EventCreateEntity>() {
            @Override
            public void onRequestSuccess(EventCreateEntity entity) {
                if(onRequestListener!=null){
                    onRequestListener.onRequestSuccess(40,entity);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if(onRequestListener!=null){
                    onRequestListener.onRequestFailed(40,volleyEntity);
                }
            }
        });

        Request<EventCreateEntity> objectRequest = request.createGsonRequestByPost(HttpUrlBuilder.getInstance().builderUrlEventCreate(), map, null,
                new TypeToken<EventCreateEntity>() {
                });
        objectRequest.setTag(40);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    /**
     * Deletes an event and publishes the outcome as a DelEventBean on EventBus; no listener is
     * taken, so callers must subscribe to learn the result.
     */
    @Override
    public void requestDelEvent(String event_id) {
        // One bean per call, captured by both callbacks; whichever callback runs fills it in and
        // posts it.
        final DelEventBean delBean = new DelEventBean();

        HttpRequest<BaseEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity baseEntity) {
                // A response alone does not count as success: isSuccess is true only when the body
                // is present and its code equals "0". For example, a body with code "1" posts
                // isSuccess false along with that code and message. Calling equals on the literal
                // keeps a null code from throwing.
                if(baseEntity!=null&&"0".equals(baseEntity.getCode())){
                    delBean.isSuccess = true;
                }else{
                    delBean.isSuccess = false;
                }
                // With a null body, code and msg keep whatever the new bean held, and only
                // isSuccess false carries information.
                if(baseEntity!=null){
                    delBean.code = baseEntity.getCode();
                    delBean.msg = baseEntity.getMsg();
                }
                EventBus.getDefault().post(delBean);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                delBean.isSuccess = false;
                delBean.code = volleyEntity.getCode();
                delBean.msg = volleyEntity.getMsg();
                EventBus.getDefault().post(delBean);
            }
        });

        Map<String,String> params = new HashMap<>();
        params.put("event_id",event_id);

        Request<BaseEntity> objectRequest = request.createGsonRequestByPost(HttpUrlBuilder.getInstance().builderUrlEventDel(), params,null,
                new TypeToken<BaseEntity>() {
                });

        // No tag is set on this request, so cancelRequestCode cannot cancel it.
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    /**
     * Commits an event with a GET that carries the id in the URL, reporting to the listener with
     * code 87.
     */
    @Override
    public void requestEventCommit(String event_id, final OnRequestListener<BaseEntity> onRequestListener) {

        HttpRequest<BaseEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity baseEntity) {
                // a null body or a non-"0" code in the body is reported as a failure
                if(baseEntity==null||!"0".equals(baseEntity.getCode())){
                    if(onRequestListener!=null){
                        // The body's own code and message are wrapped in a VolleyEntity so the
                        // listener's failure path receives them; with a null body both are null.
                        // The return below keeps the success callback from also firing.
                        onRequestListener.onRequestFailed(87,new VolleyEntity(baseEntity==null?null:baseEntity.getCode(),baseEntity==null?null:baseEntity.getMsg()));
                    }
                    return;
                }
                if(onRequestListener!=null){
                    onRequestListener.onRequestSuccess(87,baseEntity);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if(onRequestListener!=null){
                    onRequestListener.onRequestFailed(87,volleyEntity);
                }
            }
        });
        Request<BaseEntity> objectRequest = request.createGsonRequestByGet(HttpUrlBuilder.getInstance().builderUrlEventCommit(event_id), null,null,
                new TypeToken<BaseEntity>() {
                });
        objectRequest.setTag(87);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }

    /**
     * Looks up the handlers and followers of the last event. store_id is read from the map to
     * build the URL, while the whole map, store_id included, is also passed as the parameter
     * argument. A null map throws NullPointerException, and a missing key passes null to the URL
     * builder. Code and tag are 42.
     */
    @Override
    public void requestLastEventHandlersAndFollowers(Map<String, String> map, OnRequestListener<LastEventUserEntity> onRequestListener) {
        HttpRequest<LastEventUserEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<LastEventUserEntity>() {
            @Override
            public void onRequestSuccess(LastEventUserEntity lastEventUserEntity) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestSuccess(42, lastEventUserEntity);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestFailed(42, volleyEntity);
                }
            }
        });
        Request<LastEventUserEntity> objectRequest = request.createGsonRequestByGet(HttpUrlBuilder.getInstance().builderUrlLastEventHandlersAndFollowers(map.get("store_id")), map, null,
                new TypeToken<LastEventUserEntity>() {
                });
        objectRequest.setTag(42);
        HttpManager.getInstance().getRequestQueue().add(objectRequest);
    }
}
