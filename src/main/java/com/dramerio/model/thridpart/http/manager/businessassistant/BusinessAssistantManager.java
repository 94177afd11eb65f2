/*
 * Wraps each business assistant endpoint of a remote service in an asynchronous call. Each call
 * builds a Gson-backed Volley request, adds it to the request queue held by HttpManager, and
 * reports back through a caller-supplied BaseIF. Every request method takes the same path: the URL
 * comes from a static builder in BusinessAssitantCommon, the parameters come from the
 * NameValueUtils argument, and the parsed response reaches an inner RequestListener. That listener
 * sends a response whose code is the string "0" to onSuccess and any other code to onFailed, with
 * a VolleyEntity carrying the code and message; failures from HttpRequest go straight to onFailed.
 * Most endpoints are sent as POST with the parameter map, while the two detail lookups are sent as
 * GET with the parameters rendered onto the URL.
 */
package com.dramerio.model.thridpart.http.manager.businessassistant;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.NoticeMessagePageEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.NoticePageEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.StoreUserMappingEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.SubTaskDetailEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskDetailEntity;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskPageEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Declares no fields of its own, so the shared instance from getInstance carries no state between
 * calls. Each request method returns as soon as the request is queued and delivers its outcome
 * later through the listener.
 */
public class BusinessAssistantManager {
    /**
     * Returns the instance created by the holder class. The JVM initialises that holder only on
     * first use, so the instance is built lazily on the first call, and class initialisation
     * guarantees it is created once even under concurrent calls.
     */
    public static BusinessAssistantManager getInstance() {
        return BusinessAssistantManager.BusinessAssistantManagerHolder.mgr;
    }

    /**
     * Posts the NameValueUtils parameter map to the notice page endpoint and hands the parsed
     * NoticePageEntity to listener.onSuccess when the server reports code "0". The listener
     * parameter is final because the anonymous RequestListener captures it.
     */
    public void requestNoticePage(NameValueUtils nameValueUtils, final BaseIF<NoticePageEntity> listener) {
        // A new HttpRequest is built around the listener and then asked for a GsonRequest. The
        // anonymous TypeToken subclass keeps the generic type at runtime so Gson can parse the
        // body into the right entity class.
        GsonRequest<NoticePageEntity> request = new HttpRequest<NoticePageEntity>(
                new HttpRequest.RequestListener<NoticePageEntity>() {
                    @Override
                    public void onRequestSuccess(NoticePageEntity entity) {
                        // The constant is placed first so a null code takes the failure branch
                        // instead of throwing. For example, a reply with code "1001" becomes
                        // onFailed(new VolleyEntity("1001", msg)), so callers see server
                        // rejections and request failures through the same callback.
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    // Failures reported by HttpRequest already arrive as a VolleyEntity and are
                    // forwarded unchanged, with no code check.
                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestNoticePageUrl(),
                        nameValueUtils.params, null, new TypeToken<NoticePageEntity>() {
                        });
        // Nothing is sent until the request is added to the shared queue; without this line the
        // listener would never be called.
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Same flow as requestNoticePage, posting to the notice message page endpoint and parsing a
     * NoticeMessagePageEntity. Note that the URL builder called here has no Url suffix in its
     * name.
     */
    public void requestNoticeMessagePage(NameValueUtils nameValueUtils, final BaseIF<NoticeMessagePageEntity> listener) {
        GsonRequest<NoticeMessagePageEntity> request = new HttpRequest<NoticeMessagePageEntity>(
                new HttpRequest.RequestListener<NoticeMessagePageEntity>() {
                    @Override
                    public void onRequestSuccess(NoticeMessagePageEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestNoticeMessagePage(),
                        nameValueUtils.params, null, new TypeToken<NoticeMessagePageEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts to the recordation page endpoint and yields a RecordationPageEntity when the code is
     * "0".
     */
    public void requestRecordationPage(NameValueUtils nameValueUtils, final BaseIF<RecordationPageEntity> listener) {
        GsonRequest<RecordationPageEntity> request = new HttpRequest<RecordationPageEntity>(
                new HttpRequest.RequestListener<RecordationPageEntity>() {
                    @Override
                    public void onRequestSuccess(RecordationPageEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestRecordationPageUrl(),
                        nameValueUtils.params, null, new TypeToken<RecordationPageEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts a new recordation. The response is parsed only as a BaseEntity, so the caller receives
     * the status code and message rather than a typed record.
     */
    public void requestRecordationAdd(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(
                new HttpRequest.RequestListener<BaseEntity>() {
                    @Override
                    public void onRequestSuccess(BaseEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestRecordationAddUrl(),
                        nameValueUtils.params, null, new TypeToken<BaseEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts a recordation update, with the same BaseEntity-only outcome as requestRecordationAdd.
     */
    public void requestRecordationUpdate(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(
                new HttpRequest.RequestListener<BaseEntity>() {
                    @Override
                    public void onRequestSuccess(BaseEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestRecordationUpdateUrl(),
                        nameValueUtils.params, null, new TypeToken<BaseEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts a recordation delete; which record is affected depends entirely on the keys the caller
     * put in nameValueUtils.params.
     */
    public void requestRecordationDelete(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(
                new HttpRequest.RequestListener<BaseEntity>() {
                    @Override
                    public void onRequestSuccess(BaseEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestRecordationDeleteUrl(),
                        nameValueUtils.params, null, new TypeToken<BaseEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Posts to the notice message read endpoint and returns only the BaseEntity status.
     */
    public void requestNoticeMessageRead(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(
                new HttpRequest.RequestListener<BaseEntity>() {
                    @Override
                    public void onRequestSuccess(BaseEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestNoticeMessageReadUrl(),
                        nameValueUtils.params, null, new TypeToken<BaseEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts to the task page endpoint. The subtask, my-subtask and done listings below also use
     * TaskPageEntity, so all four page responses are parsed into the same shape.
     */
    public void requestTaskPage(NameValueUtils nameValueUtils, final BaseIF<TaskPageEntity> listener) {
        // A fresh HttpRequest and listener are created per call, so overlapping calls share
        // nothing but the queue.
        GsonRequest<TaskPageEntity> request = new HttpRequest<TaskPageEntity>(
                new HttpRequest.RequestListener<TaskPageEntity>() {
                    @Override
                    public void onRequestSuccess(TaskPageEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestTask_pageUrl(),
                        nameValueUtils.params, null, new TypeToken<TaskPageEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts to the my-subtask endpoint and parses the reply as a TaskPageEntity.
     */
    public void requestMySubTaskPage(NameValueUtils nameValueUtils, final BaseIF<TaskPageEntity> listener) {
        GsonRequest<TaskPageEntity> request = new HttpRequest<TaskPageEntity>(
                new HttpRequest.RequestListener<TaskPageEntity>() {
                    @Override
                    public void onRequestSuccess(TaskPageEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestMySubTask_pageUrl(),
                        nameValueUtils.params, null, new TypeToken<TaskPageEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Posts to the subtask page endpoint, again parsed as a TaskPageEntity.
     */
    public void requestSubTaskPage(NameValueUtils nameValueUtils, final BaseIF<TaskPageEntity> listener) {
        GsonRequest<TaskPageEntity> request = new HttpRequest<TaskPageEntity>(
                new HttpRequest.RequestListener<TaskPageEntity>() {
                    @Override
                    public void onRequestSuccess(TaskPageEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestSubTask_pageUrl(),
                        nameValueUtils.params, null, new TypeToken<TaskPageEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts to the URL from requestTask_deleteUrl, whose path is the task delete endpoint, and
     * reports only the BaseEntity status.
     */
    public void requestSubTaskDelete(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(
                new HttpRequest.RequestListener<BaseEntity>() {
                    @Override
                    public void onRequestSuccess(BaseEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestTask_deleteUrl(),
                        nameValueUtils.params, null, new TypeToken<BaseEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts to the done-subtask endpoint and parses the listing as a TaskPageEntity.
     */
    public void requestDoneTaskPage(NameValueUtils nameValueUtils, final BaseIF<TaskPageEntity> listener) {
        GsonRequest<TaskPageEntity> request = new HttpRequest<TaskPageEntity>(
                new HttpRequest.RequestListener<TaskPageEntity>() {
                    @Override
                    public void onRequestSuccess(TaskPageEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestDoneTask_pageUrl(),
                        nameValueUtils.params, null, new TypeToken<TaskPageEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts to the store user mapping endpoint, whose path sits outside the business assistant
     * prefix, and yields a StoreUserMappingEntity.
     */
    public void requestStoreUserMapping(NameValueUtils nameValueUtils, final BaseIF<StoreUserMappingEntity> listener) {
        GsonRequest<StoreUserMappingEntity> request = new HttpRequest<StoreUserMappingEntity>(
                new HttpRequest.RequestListener<StoreUserMappingEntity>() {
                    @Override
                    public void onRequestSuccess(StoreUserMappingEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestStoreUserMappingUrl(),
                        nameValueUtils.params, null, new TypeToken<StoreUserMappingEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts a new business assistant task and reports the BaseEntity status.
     */
    public void requestBusinessAssistantTaskAdd(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(
                new HttpRequest.RequestListener<BaseEntity>() {
                    @Override
                    public void onRequestSuccess(BaseEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestBusinessAssistantTaskAddUrl(),
                        nameValueUtils.params, null, new TypeToken<BaseEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts a task update and reports the BaseEntity status.
     */
    public void requestBusinessAssistantTaskUpdate(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(
                new HttpRequest.RequestListener<BaseEntity>() {
                    @Override
                    public void onRequestSuccess(BaseEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestBusinessAssistantTaskUpdateUrl(),
                        nameValueUtils.params, null, new TypeToken<BaseEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Posts to the task handle endpoint and reports the BaseEntity status.
     */
    public void requestBusinessAssistantTaskTaskHandle(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(
                new HttpRequest.RequestListener<BaseEntity>() {
                    @Override
                    public void onRequestSuccess(BaseEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByPost(BusinessAssitantCommon.requestBusinessAssistantTaskTaskHandleUrl(),
                        nameValueUtils.params, null, new TypeToken<BaseEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Unlike the POST methods, this sends a GET. The parameters are not passed as a map;
     * nameValueUtils.toString(false) renders them and the result is concatenated onto the built
     * URL, so that text must fit after whatever the builder's URL ends with.
     */
    public void requestSubTaskDetail(NameValueUtils nameValueUtils, final BaseIF<SubTaskDetailEntity> listener) {
        GsonRequest<SubTaskDetailEntity> request = new HttpRequest<SubTaskDetailEntity>(
                new HttpRequest.RequestListener<SubTaskDetailEntity>() {
                    @Override
                    public void onRequestSuccess(SubTaskDetailEntity entity) {
                        // The code check is identical to the POST methods, so a detail lookup the
                        // server rejects surfaces as onFailed.
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByGet(BusinessAssitantCommon.requestSubTaskDetailUrl()+nameValueUtils.toString(false),
                         new TypeToken<SubTaskDetailEntity>() {
                        });
        // Goes onto the same shared queue as the POST requests.
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Fetches a task detail by GET in the same way as requestSubTaskDetail, parsing a
     * TaskDetailEntity.
     */
    public void requestTaskDetail(NameValueUtils nameValueUtils, final BaseIF<TaskDetailEntity> listener) {
        GsonRequest<TaskDetailEntity> request = new HttpRequest<TaskDetailEntity>(
                new HttpRequest.RequestListener<TaskDetailEntity>() {
                    @Override
                    public void onRequestSuccess(TaskDetailEntity entity) {
                        if("0".equals(entity.getCode()))
                            listener.onSuccess(entity);
                        else  listener.onFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        listener.onFailed(entity);
                    }
                }).createGsonRequestByGet(BusinessAssitantCommon.requestTaskDetailUrl()+nameValueUtils.toString(false),
                        new TypeToken<TaskDetailEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Holder idiom: the nested class is not initialised until getInstance reads mgr, which defers
     * construction to that first call.
     */
    private static class BusinessAssistantManagerHolder {
        private static final BusinessAssistantManager mgr = new BusinessAssistantManager();
    }
}
