/*
 * Sends event-related HTTP requests (appeals, audits, comments, priorities, sources, push
 * recipients, handler lists, counts, templates) through HttpManager's shared request queue and
 * turns each reply into a callback. Most public methods build a one-off
 * HttpRequest.RequestListener, wrap it in a GsonRequest for a URL from Common, and enqueue it, so
 * results arrive later and asynchronously. A reply counts as accepted only when getCode() equals
 * "0". Three reporting styles coexist: BaseIF onSuccess/onFailed, BaseIF onSuccess carrying an
 * isSuccess flag, and EventBus posts carrying the same flag. Template replies are also rewritten
 * into a parent/depth tree before delivery.
 */
package com.dramerio.model.thridpart.http.manager.event;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.CameraAuditEntity;
import com.dramerio.model.thridpart.http.entity.CreateEventCommentEntity;
import com.dramerio.model.thridpart.http.entity.EventSourceEntity;
import com.dramerio.model.thridpart.http.entity.PriorityEntity;
import com.dramerio.model.thridpart.http.manager.event.entity.CountEventV3_1;
import com.dramerio.model.thridpart.http.manager.event.entity.EventDetailUserInfoEntity;
import com.dramerio.model.thridpart.http.manager.event.entity.EventSendPushMsgEntity;
import com.dramerio.model.thridpart.http.manager.event.entity.EventTempInfoEntity;
import com.dramerio.model.thridpart.http.manager.event.entity.LastEventUsers;
import com.dramerio.model.thridpart.http.manager.event.entity.MyHandleUserEntity;
import com.dramerio.model.thridpart.http.manager.event.entity.StoreEventCountthEntity;
import com.dramerio.model.thridpart.http.manager.event.entity.TempInfoEntity;
import com.dramerio.model.thridpart.http.manager.event.entity.WaitHandlEventCountEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Holds no state beyond the singleton reference. Each request gets its own listener object, so
 * concurrent calls share no per-request data.
 */
public class CEventManager {

    /**
     * Created lazily by getInstance. The private constructor keeps this the only instance.
     */
    private static CEventManager instance = null;

    private CEventManager() {
    }

    public static CEventManager getInstance() {
        // Locks on the class object so that two threads calling at first use cannot each create an
        // instance. The lock is taken on every call, not only the first.
        synchronized (CEventManager.class) {
            if (instance == null) {
                instance = new CEventManager();
            }
        }
        // Returns the same object on every call after the first.
        return instance;
    }

    /**
     * 事件申诉
     *
     * @param utils
     * @param listener
     */
    public void eventAppeal(NameValueUtils utils, final BaseIF<BaseEntity> listener) {
        // A reply with code "0" goes to listener.onSuccess. Any other code is routed into this
        // listener's own onRequestFailed, so server-side rejections and transport failures both
        // reach listener.onFailed as a VolleyEntity.
        HttpRequest.RequestListener<BaseEntity> respListener = new HttpRequest.RequestListener<BaseEntity>() {

            @Override
            public void onRequestSuccess(BaseEntity result) {
                // Only the exact string "0" counts as accepted. The whole reply object, not just
                // its data, goes to the caller.
                if (result.getCode().equals("0")) {
                    listener.onSuccess(result);
                } else {
                    // Reuses the failure path with the server's code and message. For example, a
                    // reply with code "5" reaches the caller as onFailed(VolleyEntity("5", msg)).
                    onRequestFailed(new VolleyEntity(result.getCode(), result.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                // Network errors and non-"0" codes both end here, so the caller has a single
                // failure handler.
                listener.onFailed(entity);
            }
        };
        // Posts utils.params to Common.eventAppeal(). The anonymous TypeToken subclass keeps the
        // generic type BaseEntity so Gson can deserialize the reply into it.
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(respListener)
                .createGsonRequestByPost(Common.eventAppeal(), utils.params, null,
                        new TypeToken<BaseEntity>() {
                        });
        // Enqueuing is the step that starts the request. The method returns at once, and the
        // listener fires when the queue delivers the reply.
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 云判定申诉的有效性
     * @param utils
     * @param listener
     */
    public void eventAppealAudit(NameValueUtils utils,final BaseIF<BaseEntity> listener) {
        // Same contract as eventAppeal: code "0" goes to onSuccess and everything else to
        // onFailed. Only the URL differs.
        HttpRequest.RequestListener<BaseEntity> respListener = new HttpRequest.RequestListener<BaseEntity>() {

            @Override
            public void onRequestSuccess(BaseEntity result) {
                if (result.getCode().equals("0")) {
                    listener.onSuccess(result);
                } else {
                    onRequestFailed(new VolleyEntity(result.getCode(), result.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        };
        // Posts utils.params to Common.eventAppealAudit() and parses the reply as a plain
        // BaseEntity.
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(respListener)
                .createGsonRequestByPost(Common.eventAppealAudit(), utils.params, null,
                        new TypeToken<BaseEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 事件详情页接口（是否有权限等相关信息）
     *
     * @param nameValue
     * @param listenr
     */
    public void handleEventDetailAcceptStatus(NameValueUtils nameValue, BaseIF<BaseEntity> listenr) {
        // Same code-"0" split as eventAppeal. The outer parameter listenr is the caller's BaseIF,
        // while listener here is the HTTP callback.
        HttpRequest.RequestListener<BaseEntity> listener = new HttpRequest.RequestListener<BaseEntity>() {

            @Override
            public void onRequestSuccess(BaseEntity result) {
                if (result.getCode().equals("0")) {
                    listenr.onSuccess(result);
                } else {
                    onRequestFailed(new VolleyEntity(result.getCode(), result.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listenr.onFailed(entity);
            }
        };
        // Posts nameValue.params to the event-status URL and enqueues the request on the next
        // line.
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(
                listener).createGsonRequestByPost(
                Common.urlPostEventHandleStatus(), nameValue.params, null,
                new TypeToken<BaseEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 摄像头的事件审核
     *
     * @param utils
     */
    public void cameraAuditEvent(NameValueUtils utils, final BaseIF<CameraAuditEntity> listener) {
        // Reports every outcome through listener.onSuccess and does not call onFailed. Callers
        // must check isSuccess on the entity they receive.
        HttpRequest.RequestListener<CameraAuditEntity> respListener = new HttpRequest.RequestListener<CameraAuditEntity>() {
            // Holds the entity last handed out on a failure path. Each call creates a new
            // listener, so this value is never shared between requests.
            private CameraAuditEntity errorResponse;

            @Override
            public void onRequestSuccess(CameraAuditEntity result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    listener.onSuccess(result);
                } else {
                    // A non-"0" reply is passed on as it is, so the caller can still read the
                    // server's code and message alongside isSuccess false.
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    listener.onSuccess(errorResponse);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                // A transport failure yields a fresh empty entity. The VolleyEntity's code and
                // message are not copied into it, so the caller sees only isSuccess false.
                errorResponse = new CameraAuditEntity();
                errorResponse.isSuccess = false;
                listener.onSuccess(errorResponse);
            }
        };
        GsonRequest<CameraAuditEntity> request = new HttpRequest<CameraAuditEntity>(respListener)
                .createGsonRequestByPost(Common.urlPostCameraAuditEvent(), utils.params, null,
                        new TypeToken<CameraAuditEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 创建事件评论
     *
     * @param utils
     * @param listener
     */
    public void createEventComment(NameValueUtils utils, final BaseIF<CreateEventCommentEntity> listener) {
        // Same isSuccess-flag contract as cameraAuditEvent, applied to the comment-creation reply.
        HttpRequest.RequestListener<CreateEventCommentEntity> respListener = new HttpRequest.RequestListener<CreateEventCommentEntity>() {
            CreateEventCommentEntity errorResponse;

            @Override
            public void onRequestSuccess(CreateEventCommentEntity result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    listener.onSuccess(result);
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    listener.onSuccess(errorResponse);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                errorResponse = new CreateEventCommentEntity();
                errorResponse.isSuccess = false;
                listener.onSuccess(errorResponse);
            }
        };
        // Posts utils.params to the comment URL, and the TypeToken makes the reply a
        // CreateEventCommentEntity.
        GsonRequest<CreateEventCommentEntity> request = new HttpRequest<CreateEventCommentEntity>(respListener)
                .createGsonRequestByPost(Common.urlPostCreateEventComment(), utils.params, null,
                        new TypeToken<CreateEventCommentEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 获取事件优先级选项数据
     *
     * @param listener
     */
    public void queryPriority(final BaseIF<PriorityEntity> listener) {
        // Same isSuccess-flag contract. This request takes no parameters from the caller.
        HttpRequest.RequestListener<PriorityEntity> respListener = new HttpRequest.RequestListener<PriorityEntity>() {
            PriorityEntity errorResponse;

            @Override
            public void onRequestSuccess(PriorityEntity result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    listener.onSuccess(result);
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    listener.onSuccess(errorResponse);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                errorResponse = new PriorityEntity();
                errorResponse.isSuccess = false;
                listener.onSuccess(errorResponse);
            }
        };
        // Plain GET of the priority URL with no query appended.
        GsonRequest<PriorityEntity> request = new HttpRequest<PriorityEntity>(respListener)
                .createGsonRequestByGet(Common.urlGetPriority(), new TypeToken<PriorityEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 获取事件来源类别信息
     *
     * @param nameValue
     */
    public void getEventSourceList(NameValueUtils nameValue) {
        // There is no callback parameter: results go to EventBus.getDefault(), so only subscribers
        // for EventSourceEntity see them, and those subscribers must check isSuccess.
        HttpRequest.RequestListener<EventSourceEntity> listener = new HttpRequest.RequestListener<EventSourceEntity>() {
            EventSourceEntity errorResponse;

            @Override
            public void onRequestSuccess(EventSourceEntity result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    // Success and failure are posted as the same type and are told apart only by
                    // isSuccess.
                    EventBus.getDefault().post(result);
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    EventBus.getDefault().post(errorResponse);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                // A transport failure still posts an EventSourceEntity, so subscribers waiting on
                // this type hear of failures too.
                errorResponse = new EventSourceEntity();
                errorResponse.isSuccess = false;
                EventBus.getDefault().post(errorResponse);
            }
        };
        // A GET whose query text, built by nameValue.toString(false), is appended directly to the
        // URL.
        GsonRequest<EventSourceEntity> request = new HttpRequest<EventSourceEntity>(listener)
                .createGsonRequestByGet(Common.urlGetEventSource() + nameValue.toString(false),
                        new TypeToken<EventSourceEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 获取事件所有的推送人消息
     * {@link EventSendPushMsgEntity}
     */
    public void getEventSendAndPush(NameValueUtils nameValue, final BaseIF<EventSendPushMsgEntity> listener) {
        // Uses the isSuccess-flag contract over BaseIF.onSuccess, with the reply typed as
        // EventSendPushMsgEntity.
        HttpRequest.RequestListener<EventSendPushMsgEntity> respListener = new HttpRequest.RequestListener<EventSendPushMsgEntity>() {
            EventSendPushMsgEntity errorResponse;

            @Override
            public void onRequestSuccess(EventSendPushMsgEntity result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    listener.onSuccess(result);
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    listener.onSuccess(errorResponse);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                errorResponse = new EventSendPushMsgEntity();
                errorResponse.isSuccess = false;
                listener.onSuccess(errorResponse);
            }
        };
        // Posts nameValue.params. Unlike the neighbouring lookup methods, it appends no query
        // string to the URL.
        GsonRequest<EventSendPushMsgEntity> request = new HttpRequest<EventSendPushMsgEntity>(respListener)
                .createGsonRequestByPost(Common.urlGetSendPushMsg(), nameValue.params, null,
                        new TypeToken<EventSendPushMsgEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 获取我负责的所有事件用户
     */
    public void getMyHandUser(NameValueUtils nameValue, final BaseIF<MyHandleUserEntity> listener) {
        // Uses the isSuccess-flag contract via onSuccess. The parameters travel in the URL rather
        // than in a post.
        HttpRequest.RequestListener<MyHandleUserEntity> respListener = new HttpRequest.RequestListener<MyHandleUserEntity>() {
            MyHandleUserEntity errorResponse;

            @Override
            public void onRequestSuccess(MyHandleUserEntity result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    listener.onSuccess(result);
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    listener.onSuccess(errorResponse);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                errorResponse = new MyHandleUserEntity();
                errorResponse.isSuccess = false;
                listener.onSuccess(errorResponse);
            }
        };
        // A GET with nameValue.toString(false) appended to Common.urlMyHandle().
        GsonRequest<MyHandleUserEntity> request = new HttpRequest<MyHandleUserEntity>(respListener)
                .createGsonRequestByGet(Common.urlMyHandle() + nameValue.toString(false),
                        new TypeToken<MyHandleUserEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 获取事件指定推送人
     */
    public void getEventPushUserList(NameValueUtils nameValue, final BaseIF<EventDetailUserInfoEntity> listener) {
        // Same GET-with-query pattern and isSuccess-flag contract, with the reply typed as
        // EventDetailUserInfoEntity.
        HttpRequest.RequestListener<EventDetailUserInfoEntity> respListener = new HttpRequest.RequestListener<EventDetailUserInfoEntity>() {
            EventDetailUserInfoEntity errorResponse;

            @Override
            public void onRequestSuccess(EventDetailUserInfoEntity result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    listener.onSuccess(result);
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    listener.onSuccess(errorResponse);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                errorResponse = new EventDetailUserInfoEntity();
                errorResponse.isSuccess = false;
                listener.onSuccess(errorResponse);
            }
        };
        GsonRequest<EventDetailUserInfoEntity> request = new HttpRequest<EventDetailUserInfoEntity>(respListener)
                .createGsonRequestByGet(Common.urlGetEventUserList() + nameValue.toString(false),
                        new TypeToken<EventDetailUserInfoEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 获取上次事件的处理人和关注人
     */
    public void requestLastEventHandlersAndFollowers(NameValueUtils nameValue, final BaseIF<LastEventUsers> listener) {
        // Same pattern with the reply typed as LastEventUsers. A failure delivers a fresh
        // LastEventUsers with isSuccess false.
        HttpRequest.RequestListener<LastEventUsers> respListener = new HttpRequest.RequestListener<LastEventUsers>() {
            LastEventUsers errorResponse;

            @Override
            public void onRequestSuccess(LastEventUsers result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    listener.onSuccess(result);
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    listener.onSuccess(errorResponse);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                errorResponse = new LastEventUsers();
                errorResponse.isSuccess = false;
                listener.onSuccess(errorResponse);
            }
        };
        // A GET with nameValue.toString(false) appended to the last-event-users URL.
        GsonRequest<LastEventUsers> request = new HttpRequest<LastEventUsers>(respListener)
                .createGsonRequestByGet(Common.urlGetLastEventUsers() + nameValue.toString(false),
                        new TypeToken<LastEventUsers>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 根据门店id获取数量信息
     *
     * @param nameValue
     */
    public void getStoreEventCountInfo(NameValueUtils nameValue) {
        // Reports through EventBus like getEventSourceList: success, rejection and transport
        // failure are each posted as a StoreEventCountthEntity.
        HttpRequest.RequestListener<StoreEventCountthEntity> listener = new HttpRequest.RequestListener<StoreEventCountthEntity>() {
            StoreEventCountthEntity errorResponse;

            @Override
            public void onRequestSuccess(StoreEventCountthEntity result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    EventBus.getDefault().post(result);
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    EventBus.getDefault().post(errorResponse);
                }

            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                errorResponse = new StoreEventCountthEntity();
                errorResponse.isSuccess = false;
                EventBus.getDefault().post(errorResponse);
            }
        };
        // A GET whose query text from nameValue.toString(false) follows the store count URL.
        GsonRequest<StoreEventCountthEntity> request = new HttpRequest<StoreEventCountthEntity>(
                listener).createGsonRequestByGet(Common
                        .getCountStoreEventNumUrl() + nameValue.toString(false),
                new TypeToken<StoreEventCountthEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Performs the same tree-labelling walk as convertDataEvent, but over TempInfoEntity, whose
     * top-level list sits in data.items rather than in data itself.
     */
    private void convertData(TempInfoEntity tempInfoEntity) {
        if (tempInfoEntity == null) {
            return;
        }
        // Only successful replies that carry data are rewritten. Nothing is labelled on an error
        // entity.
        if (!tempInfoEntity.isSuccess || tempInfoEntity.data == null) {
            return;
        }
        if (tempInfoEntity.data.items == null) {
            return;
        }
        // Labels a three-level tree: templates are roots (parentId 0, depth 1), categories point
        // to their template (depth 2), and items point to their category (depth 3). A template
        // with no content keeps its root labels and is then skipped.
        for (TempInfoEntity.ItemArrayInfo items : tempInfoEntity.data.items) {
            items.parentId = 0;
            items.depth = 1;
            if (items.content == null) {
                continue;
            }
            for (TempInfoEntity.CategoriesContentInfo content : items.content) {
                // An empty templates_id stops the inner loop at its first category, so none of
                // that template's categories or items get labels.
                if (TextUtils.isEmpty(items.templates_id)) {
                    break;
                }
                // templates_id must be decimal integer text, or Integer.parseInt throws
                // NumberFormatException and the walk stops. Example: templates_id "12" gives each
                // category parentId 12 and depth 2.
                content.parentId = Integer.parseInt(items.templates_id);
                content.depth = 2;
                if (content.items == null) {
                    continue;
                }
                for (TempInfoEntity.ItemInfo item : content.items) {
                    // Same rule one level down: an empty categories_id leaves every item under
                    // that category unlabelled.
                    if (TextUtils.isEmpty(content.categories_id)) {
                        break;
                    }
                    // Example: categories_id "5" gives each item parentId 5 and depth 3.
                    item.parentId = Integer.parseInt(content.categories_id);
                    item.depth = 3;
                }
            }
        }
    }

    /**
     * 获取全部事件模板
     *
     * @param listener
     */
    public void getAllEventTemplate(final BaseIF<EventTempInfoEntity> listener) {
        // Reports every outcome through onSuccess with the isSuccess flag and tolerates a null
        // listener. With a null listener the request and conversion still run, but nobody receives
        // the result.
        HttpRequest.RequestListener<EventTempInfoEntity> respListener = new HttpRequest.RequestListener<EventTempInfoEntity>() {
            EventTempInfoEntity errorResponse;

            @Override
            public void onRequestSuccess(EventTempInfoEntity result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    // Conversion runs before the callback, so the listener already sees parentId
                    // and depth on the templates, categories and items.
                    convertDataEvent(result);
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    if (listener != null) {
                        listener.onSuccess(errorResponse);
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                // A transport failure produces an empty EventTempInfoEntity, which
                // getEventTemplateInfo turns into onFailed.
                errorResponse = new EventTempInfoEntity();
                errorResponse.isSuccess = false;
                if (listener != null) {
                    listener.onSuccess(errorResponse);
                }
            }
        };
        // A GET without parameters, so the whole template set is fetched each time.
        GsonRequest<EventTempInfoEntity> request = new HttpRequest<EventTempInfoEntity>(respListener)
                .createGsonRequestByGet(Common.getAllEventTemplateUrl(),
                        new TypeToken<EventTempInfoEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 获取单个事件模板: loads all event templates and hands on the one whose templates_id is tmpid.
     */
    public void getEventTemplateInfo(final String tmpid, final BaseIF<EventTempInfoEntity.ItemArrayInfo> listener) {
        // Each call fetches the full template list and then picks one template locally.
        getAllEventTemplate(new BaseIF<EventTempInfoEntity>() {
            @Override
            public void onSuccess(EventTempInfoEntity entity) {
                // getAllEventTemplate hands every outcome to onSuccess, so failures arrive here
                // with isSuccess false and fall through to onFailed below.
                if (entity.isSuccess && entity.data != null) {
                    for (EventTempInfoEntity.ItemArrayInfo info : entity.data) {
                        // A match also needs non-null content, so a template with the right id but
                        // no content counts as not found. TextUtils.equals handles null, so a null
                        // tmpid matches only a template whose id is null.
                        if (TextUtils.equals(info.templates_id, tmpid) && info.content != null) {
                            listener.onSuccess(info);
                            return;
                        }
                    }
                }
                // Reached when the reply failed or no template matched. The entity's code and
                // message are forwarded, so when the fetch succeeded but nothing matched, onFailed
                // receives code "0".
                listener.onFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
            }

            // Forwards a direct failure unchanged to the caller's onFailed.
            @Override
            public void onFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
    }

    /**
     * Labels the parsed template tree in place with parentId and depth. Nothing is returned, so
     * the caller reads the labels from the same entity.
     */
    private void convertDataEvent(EventTempInfoEntity tempInfoEntity) {
        if (tempInfoEntity == null) {
            return;
        }
        if (!tempInfoEntity.isSuccess || tempInfoEntity.data == null) {
            return;
        }
        if (tempInfoEntity.data == null) {
            return;
        }
        // Templates become roots with parentId 0 and depth 1 even when they have no categories.
        for (EventTempInfoEntity.ItemArrayInfo items : tempInfoEntity.data) {
            items.parentId = 0;
            items.depth = 1;
            if (items.content == null) {
                continue;
            }
            for (EventTempInfoEntity.CategoriesContentInfo content : items.content) {
                // An empty templates_id breaks out at the first category, leaving that template's
                // categories and items without labels.
                if (TextUtils.isEmpty(items.templates_id)) {
                    break;
                }
                // Parsed once per category, and a non-numeric templates_id throws
                // NumberFormatException inside the response callback. Example: templates_id "7"
                // gives each category parentId 7 and depth 2.
                content.parentId = Integer.parseInt(items.templates_id);
                content.depth = 2;
                if (content.items == null) {
                    continue;
                }
                for (EventTempInfoEntity.ItemInfo item : content.items) {
                    // An empty categories_id leaves all items of that category unlabelled.
                    if (TextUtils.isEmpty(content.categories_id)) {
                        break;
                    }
                    // Example: categories_id "31" gives each item parentId 31 and depth 3.
                    // Non-numeric text throws in the same way as at the template level.
                    item.parentId = Integer.parseInt(content.categories_id);
                    item.depth = 3;
                }
            }
        }
    }

    /**
     * 获取待处理事件的人
     *
     * @param utils
     */
    public void getWaitHandleUserList(NameValueUtils utils) {
        // Reports through EventBus: every outcome is posted as a WaitHandlEventCountEntity with
        // isSuccess set, so subscribers must filter on that flag.
        HttpRequest.RequestListener<WaitHandlEventCountEntity> listener = new HttpRequest.RequestListener<WaitHandlEventCountEntity>() {
            WaitHandlEventCountEntity errorResponse;

            @Override
            public void onRequestSuccess(WaitHandlEventCountEntity result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    EventBus.getDefault().post(result);
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    EventBus.getDefault().post(errorResponse);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                errorResponse = new WaitHandlEventCountEntity();
                errorResponse.isSuccess = false;
                EventBus.getDefault().post(errorResponse);
            }
        };
        // Posts utils.params to the wait-handle URL.
        GsonRequest<WaitHandlEventCountEntity> request = new HttpRequest<WaitHandlEventCountEntity>(listener)
                .createGsonRequestByPost(Common.getWaitHandleUserList(), utils.params, null,
                        new TypeToken<WaitHandlEventCountEntity>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 获取事件统计数据
     *
     * @param utils
     **/
    public void getEventCountV3_1(NameValueUtils utils) {
        // Same EventBus contract for CountEventV3_1: subscribers receive success and failure as
        // the same type.
        HttpRequest.RequestListener<CountEventV3_1> listener = new HttpRequest.RequestListener<CountEventV3_1>() {
            CountEventV3_1 errorResponse;

            @Override
            public void onRequestSuccess(CountEventV3_1 result) {
                if (result.getCode().equals("0")) {
                    result.isSuccess = true;
                    EventBus.getDefault().post(result);
                } else {
                    errorResponse = result;
                    errorResponse.isSuccess = false;
                    EventBus.getDefault().post(errorResponse);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                errorResponse = new CountEventV3_1();
                errorResponse.isSuccess = false;
                EventBus.getDefault().post(errorResponse);
            }
        };
        // Posts utils.params to the V3_1 count URL, and the TypeToken makes the reply a
        // CountEventV3_1.
        GsonRequest<CountEventV3_1> request = new HttpRequest<CountEventV3_1>(listener)
                .createGsonRequestByPost(Common.getEventCountV3_1(), utils.params, null,
                        new TypeToken<CountEventV3_1>() {
                        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

}
