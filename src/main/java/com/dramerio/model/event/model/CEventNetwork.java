/*
 * Turns the event HTTP endpoints into typed callbacks. Each public request method hands its
 * arguments to the DAO made in the constructor, and a per-call anonymous listener checks the
 * response code. A code other than "0" is sent into that same listener's failure branch with the
 * server's code and message, so callers see server rejections and transport errors through one
 * failure method. On success, list, store-statistics and detail responses are copied field by
 * field into bean types, while count, create and last-handler responses are passed on as received.
 * requestEventCommit alone forwards the caller's listener untouched. Every callback is optional,
 * and a null callback drops the result.
 */
package com.dramerio.model.event.model;

import android.text.TextUtils;

import com.dramerio.model.event.db.bean.CEventComment;
import com.dramerio.model.event.db.bean.CEventDetail;
import com.dramerio.model.event.db.bean.CEventDevice;
import com.dramerio.model.event.db.bean.CEventHandle;
import com.dramerio.model.event.db.bean.CEventList;
import com.dramerio.model.event.db.bean.CEventProperty;
import com.dramerio.model.event.db.bean.CEventStore;
import com.dramerio.model.event.db.bean.CEventUser;
import com.dramerio.model.event.db.bean.IEventComment;
import com.dramerio.model.event.db.bean.IEventDetail;
import com.dramerio.model.event.db.bean.IEventDevice;
import com.dramerio.model.event.db.bean.IEventHandle;
import com.dramerio.model.event.db.bean.IEventList;
import com.dramerio.model.event.db.bean.IEventStore;
import com.dramerio.model.event.db.bean.IEventUser;
import com.dramerio.model.event.db.bean.QueryEventListParameterBean;
import com.dramerio.model.event.http.IEventHttpDao;
import com.dramerio.model.event.http.IEventHttpImpl;
import com.dramerio.model.event.http.entity.EventCountEntity;
import com.dramerio.model.event.http.entity.EventDetailEntity;
import com.dramerio.model.event.http.entity.EventListEntity;
import com.dramerio.model.event.http.entity.EventStoreEntity;
import com.dramerio.model.event.http.entity.LastEventUserEntity;
import com.dramerio.model.event.model.interf.IEventCommentCallback;
import com.dramerio.model.event.model.interf.IEventCountCallback;
import com.dramerio.model.event.model.interf.IEventCreateCallback;
import com.dramerio.model.event.model.interf.IEventDetailCallback;
import com.dramerio.model.event.model.interf.IEventListCallback;
import com.dramerio.model.event.model.interf.IEventStoreCallback;
import com.dramerio.model.event.model.interf.ILastEventCallback;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.EventCreateEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.OnRequestListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CEventNetwork {
    private IEventHttpDao mIEventHttpDao;

    /**
     * Each CEventNetwork builds its own IEventHttpImpl and never replaces it, so every request
     * from one instance goes through that single DAO.
     */
    public CEventNetwork() {
        this.mIEventHttpDao = new IEventHttpImpl();
    }

    /**
     * Fetches one page of events and turns each item into a CEventList. The parameter's type field
     * is read again when the response arrives, so a change made to it while the request is pending
     * shows up in the results' event flag.
     */
    public void requestEventListV2(final QueryEventListParameterBean parameter, final IEventListCallback<List<IEventList>> callback) {
        mIEventHttpDao.getEventListV2(parameter, new OnRequestListener<EventListEntity>() {

            @Override
            public void onRequestSuccess(int flag, final EventListEntity object) {
                // Any code other than "0", a null code included, counts as a server rejection and
                // goes to this listener's own onRequestFailed, so the callback sees it just like a
                // network error.
                if (!"0".equals(object.getCode())) {
                    onRequestFailed(flag, new VolleyEntity(object.getCode(), object.getMsg()));
                    return;
                }
                //进行解析
                List<IEventList> listHttp = new ArrayList<>();
                // One bean is built per response item, and items keep the server's order.
                for (EventListEntity.EventDesc eventDesc : object.getData().getItems()) {
                    IEventList event = new CEventList();
                    event.setAlias(eventDesc.getAlias());
                    event.setEventHandle(eventDesc.getHandle());
                    event.setEventID(eventDesc.getEvent_id());
                    event.setUserID(eventDesc.getUser_id());
                    event.setStoreID(eventDesc.getStore_id());
                    event.setStoreName(eventDesc.getStore_name());
                    event.setEventType(eventDesc.getEvent_type());
                    event.setEventTypeName(eventDesc.getEvent_type_name());
                    // The page cursors belong to the whole response but are copied onto every
                    // item, so a caller can read the next cursor from any element of the page.
                    event.setNextCursor(object.getData().next_page);
                    event.setCurrentCursor(object.getData().current_page);
                    event.setEventStatus(eventDesc.getEvent_status());
                    event.setLiftStatus(eventDesc.getLife_status());
                    event.setPicID(eventDesc.getPic_id());
                    event.setPicUrl(eventDesc.getPic_url());
                    event.setVideoUrl(eventDesc.video_url);
                    event.setCreateTime(eventDesc.getCreate_time());
                    event.setRewardState(eventDesc.getRewardState());
                    event.setRewardId(eventDesc.getRp_id());
                    event.setAppeal_status(eventDesc.getAppeal_status());
                    List<EventDetailEntity.EventProperty> property = eventDesc.getProperty_list();
                    if ((property != null) && (property.size() != 0)) {
                        // Each id and name is appended with a leading comma, and the first comma
                        // is stripped afterwards, so the loop needs no first-element special case.
                        StringBuilder appendPropertyID = new StringBuilder();
                        StringBuilder appendPropertyRemark = new StringBuilder();
                        for (EventDetailEntity.EventProperty p : property) {
                            appendPropertyID.append(",").append(p.getProperty_id());
                            appendPropertyRemark.append(",").append(p.getProperty_name());
                        }
                        // Ids 3 and 7 build ",3,7", which becomes "3,7". With a null or empty
                        // property list neither setter is called, and the bean keeps its default
                        // values.
                        event.setPropertyIDS(appendPropertyID.toString().replaceFirst(",", ""));
                        event.setPropertyNames(appendPropertyRemark.toString().replaceFirst(",", ""));
                    }
                    // Counts list members whose read status is exactly "0", so statuses "0", "1",
                    // "0" give 2. The isEmpty check runs first so that a null status is skipped
                    // instead of being dereferenced by equals.
                    List<EventDetailEntity.EventUserInfo> user_list = eventDesc.getUser_list();
                    if (user_list != null && user_list.size() > 0) {
                        int count = 0;
                        for (EventDetailEntity.EventUserInfo userInfo : user_list) {
                            if (!TextUtils.isEmpty(userInfo.getRead_status()) && userInfo.getRead_status().equals("0")) {
                                count += 1;
                            }
                        }
                        // Set only when the user list has at least one entry; otherwise the bean
                        // keeps its default count.
                        event.setReadStatusCount(count);
                    }
                    // Tags every item with the query type it came from, turned into a string by
                    // concatenation, so a type of 2 becomes "2".
                    event.setEventFlag(parameter.type + "");
                    //添加多人
                    event.setUserList(eventDesc.getUser_list());
                    event.setScore(eventDesc.getScore());
                    event.setPicInfoList(eventDesc.getPic_info());
                    listHttp.add(event);
                }
                // The whole page is delivered in one call, after every item is converted. An empty
                // item list yields an empty list, not a failure.
                if (callback != null) {
                    callback.onEventListHTTPSuccess(listHttp);
                }
            }

            @Override
            public void onRequestFailed(int failFlag, VolleyEntity error) {
                if (callback != null) {
                    callback.onEventListHTTPFailed(error.getMsg());
                }
            }
        });
    }

    /**
     * Loads per-store statistics: total event and handled counts, plus event and handled pairs for
     * auto inspection, motion detection, PC screenshots and app screenshots, all copied into a
     * CEventStore.
     */
    public void requestEventStore(String store_id, final IEventStoreCallback<IEventStore> callback) {
        mIEventHttpDao.reuqestEventStore(store_id, new OnRequestListener<EventStoreEntity>() {

            @Override
            public void onRequestSuccess(int flag, EventStoreEntity object) {
                if (!"0".equals(object.getCode())) {
                    onRequestFailed(flag, new VolleyEntity(object.getCode(), object.getMsg()));
                    return;
                }
                EventStoreEntity.EventStore data = object.getData();
                IEventStore volleyEventStore = new CEventStore();
                volleyEventStore.setEventCount(data.getEvent_count());
                volleyEventStore.setHandleCount(data.getHandle_count());
                volleyEventStore.setAutoInspectEventCount(data.getAuto_inspect_event_count());
                volleyEventStore.setAutoInspectHandleCount(data.getAuto_inspect_handle_count());
                volleyEventStore.setMotionDetectEventCount(data.getMotion_detect_event_count());
                volleyEventStore.setMotionDetectHandleCount(data.getMotion_detect_handle_count());
                volleyEventStore.setPcScreenshotEventCount(data.getPc_screenshot_event_count());
                volleyEventStore.setPcScreenshotHandleCount(data.getPc_screenshot_handle_count());
                volleyEventStore.setAppScreenshotEventCount(data.getApp_screenshot_event_count());
                volleyEventStore.setAppScreenshotHandleCount(data.getApp_screenshot_handle_count());
                if (callback != null) {
                    callback.onEventStoreHTTPSuccess(volleyEventStore);
                }
            }

            @Override
            public void onRequestFailed(int failFlag, VolleyEntity error) {
                if (callback != null) {
                    callback.onEventStoreHTTPFailed(error.getMsg());
                }
            }
        });
    }

    /**
     * Unlike the list and store calls, the successful entity is handed to the callback as
     * received, with no conversion.
     */
    public void requestEventCount(QueryEventListParameterBean parameter, final IEventCountCallback<EventCountEntity> callback) {
        mIEventHttpDao.requestEventCount(parameter, new OnRequestListener<EventCountEntity>() {

            @Override
            public void onRequestSuccess(int flag, EventCountEntity object) {
                if (!"0".equals(object.getCode())) {
                    onRequestFailed(flag, new VolleyEntity(object.getCode(), object.getMsg()));
                    return;
                }
                if (callback != null) {
                    callback.onEventCountHTTPSuccess(object);
                }
            }

            @Override
            public void onRequestFailed(int failFlag, VolleyEntity error) {
                if (callback != null) {
                    callback.onEventCountHTTPFailed(error.getMsg());
                }
            }
        });

    }

    /**
     * Orders comments by their parsed UTC time, oldest first. Comments whose time was empty or
     * unparseable carry 0 from getUtcTime, so they sort ahead of all dated ones.
     */
    Comparator<IEventComment> readMsgComparator = new Comparator<IEventComment>() {
        @Override
        public int compare(IEventComment o1, IEventComment o2) {
            // Long.compare is used instead of subtracting the two times, so the result cannot
            // overflow into a wrong sign.
            return Long.compare(o1.getReadEventUTCTime(), o2.getReadEventUTCTime());
        }
    };

    /**
     * Posts a comment whose fields the caller has already put into nameValueUtils. Success always
     * delivers null, since the callback's type is Void. Failure delivers the whole VolleyEntity,
     * code included.
     */
    public void requestEventComment(NameValueUtils nameValueUtils, final IEventCommentCallback<Void> callback) {
        mIEventHttpDao.requestEventComment(nameValueUtils, new OnRequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(int flag, BaseEntity object) {
                if (!"0".equals(object.getCode())) {
                    onRequestFailed(flag, new VolleyEntity(object.getCode(), object.getMsg()));
                    return;
                }
                if (callback != null) {
                    callback.onEventCommentSuccess(null);
                }
            }

            @Override
            public void onRequestFailed(int failFlag, VolleyEntity error) {
                if (callback != null) {
                    callback.onEventCommentFailed(error);
                }
            }
        });
    }

    /**
     * Loads one event and builds a CEventDetail with its device, handler, properties, users, audit
     * entries and two comment lists. A response with code "0" but no data is still reported as a
     * failure, through a VolleyEntity built from the string "error".
     */
    public void requestEventDetail(String eventID, final IEventDetailCallback<IEventDetail> callback) {
        mIEventHttpDao.requestEventDetail(eventID, new OnRequestListener<EventDetailEntity>() {
            @Override
            public void onRequestSuccess(int flag, EventDetailEntity object) {
                if (!"0".equals(object.getCode())) {
                    onRequestFailed(flag, new VolleyEntity(object.getCode(), object.getMsg()));
                    return;
                }
                IEventDetail eventDetail = new CEventDetail();
                if (object.getData() != null) {
                    eventDetail.setPicInfoEventDetailV31(object.getData().getPic_info());
                    EventDetailEntity.EventDetail data = object.getData();
                    eventDetail.setEventID(data.getEvent_id());
                    eventDetail.setUesrID(data.getUser_id());
                    eventDetail.setLockUserId(data.getLock_user_id());
                    eventDetail.setRealName(data.getReal_name());
                    eventDetail.setMobiles(data.getMobile());
                    eventDetail.setPriority(data.getPriority());
                    eventDetail.setScore(data.getScore());
                    eventDetail.setAvatar(data.getAvatar());
                    eventDetail.setEventType(data.getEvent_type());
                    eventDetail.setEventTypeName(data.getEvent_type_name());
                    eventDetail.setEventStatus(data.getEvent_status());
                    eventDetail.setEventDescription(data.getEvent_description());
                    eventDetail.setCreateTime(data.getCreate_time());
                    eventDetail.setStoreID(data.getStore_id());
                    eventDetail.setStoreName(data.getStore_name());
                    eventDetail.setStoreAddress(data.getStore_address());
                    eventDetail.setShopowner(data.getShopowner());
                    eventDetail.setShopownerPhone(data.getShopowner_phone());
                    eventDetail.setPicID(data.getPic_id());
                    eventDetail.setScreenshotTime(data.getScreenshot_time());
                    eventDetail.setPicUrl(data.getPic_url());
                    eventDetail.setVideoUrl(data.video_url);
                    eventDetail.setDeviceAutoID(data.getDevice_auto_id());
                    eventDetail.setChannelID(data.getChannel_id());
                    eventDetail.setDevicePropertyID(data.getDevice_property_id());
                    eventDetail.setDevicePropertyName(data.getDevice_property_name());
                    eventDetail.setDevicePropertyRemarks(data.getDevice_property_remarks());
                    //添加申诉状态
                    eventDetail.setAppeal(data.appeal);
                    eventDetail.setAppeal_status(data.appeal_status);
                    eventDetail.setCurrent_user_appeal(data.current_user_appeal);
                    // The device and the handler are optional in the response. When one is absent,
                    // the detail simply gets no device or handler.
                    EventDetailEntity.EventDevice device = data.getDevice();
                    if (device != null) {
                        IEventDevice eventDevice = new CEventDevice();
                        eventDevice.setDeviceAutoID(device.getDevice_auto_id());
                        eventDevice.setDevicePropertyID(device.getDevice_property_id());
                        eventDevice.setChannelID(device.getChannel_id());
                        eventDevice.setAlias(device.getAlias());
                        eventDetail.setEventDevice(eventDevice);
                    }
                    EventDetailEntity.EventHandle handle = data.getHandle();
                    if (handle != null) {
                        IEventHandle eventHandle = new CEventHandle();
                        eventHandle.setUserID(handle.getUser_id());
                        eventHandle.setRealName(handle.getReal_name());
                        eventHandle.setMobile(handle.getMobile());
                        eventHandle.setRoleAutoID(handle.getRole_auto_id());
                        eventHandle.setRolesName(handle.getRoles_name());
                        eventHandle.setHandleTime(handle.getHandle_time());
                        eventHandle.setHandleResult(handle.getHandle_result());
                        eventHandle.setHandleConclusion(handle.getHandle_conclusion());
                        eventHandle.setAvatar(handle.getAvatar());
                        eventDetail.setEventHandle(eventHandle);
                    }
                    // Each property becomes a CEventProperty that holds its id and name. A null or
                    // empty list adds nothing.
                    List<EventDetailEntity.EventProperty> property_list = data.getProperty_list();
                    if (property_list != null && property_list.size() != 0) {
                        for (EventDetailEntity.EventProperty property : property_list) {
                            CEventProperty childeventproperty = new CEventProperty(property.getProperty_id(), property.getProperty_name());
                            eventDetail.addPropertyList(childeventproperty);
                        }
                    }
                    // Every user from the response is added to the detail in server order, and
                    // each keeps its user type and flag.
                    List<EventDetailEntity.EventUserInfo> user_list = data.getUser_list();
                    List<IEventUser> peopleCrowed = new ArrayList<>();
                    if (user_list != null && user_list.size() != 0) {
                        for (EventDetailEntity.EventUserInfo userInfo : user_list) {
                            IEventUser user = new CEventUser();
                            user.setUser_type(userInfo.getUser_type());
                            user.setUserID(userInfo.getUser_id());
                            user.setRealName(userInfo.getReal_name());
                            user.setMobiles(userInfo.getMobile());
                            user.setAvatar(userInfo.getAvatar());
                            user.setFlag(userInfo.getFlag());
                            eventDetail.addEventUserList(user);
                        }
                    }

                    //审核列表
                    List<EventDetailEntity.AuditInfo> audit_list = data.audit_list;
                    // Audit entries are added as the raw response objects, without being copied
                    // into a separate bean.
                    if (audit_list != null && audit_list.size() > 0) {
                        for (EventDetailEntity.AuditInfo auditInfo : audit_list) {
                            eventDetail.addAuditInfo(auditInfo);
                        }
                    }

                    // Appointed comments are the only ones given a parsed UTC time, because this
                    // list alone is sorted afterwards.
                    List<EventDetailEntity.EventCommentList> appoint_comment_list = data.getAppoint_comment_list();
                    if (appoint_comment_list != null && appoint_comment_list.size() != 0) {
                        for (EventDetailEntity.EventCommentList mainPluma : appoint_comment_list) {
                            IEventComment comment = new CEventComment();
                            comment.setUserID(mainPluma.getUser_id());
                            comment.setRealName(mainPluma.getReal_name());
                            comment.setMobiles(mainPluma.getMobile());
                            comment.setContent(mainPluma.getContent());
                            comment.setAvatar(mainPluma.getAvatar());
                            // getUtcTime turns the comment time into milliseconds for
                            // readMsgComparator. The original string is stored as well, on the
                            // next line.
                            comment.setReadEventUTCTime(getUtcTime(mainPluma.getComment_time()));
                            comment.setCommentTime(mainPluma.getComment_time());
                            comment.setPic_Id(mainPluma.getPic_id());
                            comment.setPic_URL(mainPluma.getPic_url());
                            comment.setComment_type(mainPluma.comment_type);
                            comment.setScreenshot(mainPluma.screenshot);
                            comment.setHandle_status(mainPluma.handle_status);
                            comment.setData_type(mainPluma.data_type);
                            comment.setCustom_json(mainPluma.custom_json);
                            //设置title
                            comment.setTitle(mainPluma.title);
                            eventDetail.addEventCommentMain(comment);
                        }
                    }
                    List<IEventComment> mainUnLuma = new ArrayList<>();
                    eventDetail.getEventCommentMain().addAll(mainUnLuma);
                    // Collections.sort is stable, so appointed comments with the same timestamp,
                    // or both with time 0, keep the order the server sent them in.
                    Collections.sort(eventDetail.getEventCommentMain(), readMsgComparator);
                    // Other comments are neither timed nor sorted: they stay in response order,
                    // and their UTC time is left unset.
                    List<EventDetailEntity.EventCommentList> other_comment_list = data.getOther_comment_list();
                    if (other_comment_list != null && other_comment_list.size() != 0) {
                        for (EventDetailEntity.EventCommentList ccPerson : other_comment_list) {
                            IEventComment comment = new CEventComment();
                            comment.setUserID(ccPerson.getUser_id());
                            comment.setRealName(ccPerson.getReal_name());
                            comment.setMobiles(ccPerson.getMobile());
                            comment.setContent(ccPerson.getContent());
                            comment.setAvatar(ccPerson.getAvatar());
                            comment.setCommentTime(ccPerson.getComment_time());
                            comment.setPic_Id(ccPerson.getPic_id());
                            comment.setPic_URL(ccPerson.getPic_url());
                            comment.setComment_type(ccPerson.comment_type);
                            comment.setScreenshot(ccPerson.screenshot);
                            comment.setHandle_status(ccPerson.handle_status);
                            comment.setData_type(ccPerson.data_type);
                            comment.setCustom_json(ccPerson.custom_json);
                            //设置title
                            comment.setTitle(ccPerson.title);
                            eventDetail.addEventCommentOther(comment);
                        }
                    }
                    if (callback != null) {
                        callback.onEventDetailSuccess(eventDetail);
                    }
                } else {
                    // Sent through onRequestFailed so that a missing data block reaches the same
                    // failure callback as a bad code.
                    onRequestFailed(flag, new VolleyEntity("error"));
                }
            }

            @Override
            public void onRequestFailed(int failFlag, VolleyEntity error) {
                // The callback gets the whole VolleyEntity, so it can read the server code as well
                // as the message.
                if (callback != null) {
                    callback.onEventDetailFailed(error);
                }
            }
        });
    }

    /**
     * Parses a comment time shaped year-month-day hour:minute:second into epoch milliseconds, read
     * in the device's default time zone. Null or empty input returns 0 without parsing. An
     * unparseable string prints its stack trace and also returns 0, so callers cannot tell a bad
     * time from a missing one.
     */
    private long getUtcTime(String commentTime) {
        if (TextUtils.isEmpty(commentTime)) {
            return 0;
        }
        // A new formatter is made on each call because SimpleDateFormat keeps internal parsing
        // state and is not safe to share between threads.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        try {
            d1 = sdf1.parse(commentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d1 != null ? d1.getTime() : 0;
    }

    /**
     * Creates an event from the caller's form parameters. On code "0" the raw EventCreateEntity is
     * passed to the callback, and any other code goes to onEventCreateFailed with the server's
     * code and message.
     */
    public void requestEventCreate(Map<String, String> params, final IEventCreateCallback<EventCreateEntity> callback) {
        mIEventHttpDao.requestEventCreate(params, new OnRequestListener<EventCreateEntity>() {
            @Override
            public void onRequestSuccess(int flag, EventCreateEntity object) {
                if (!"0".equals(object.getCode())) {
                    onRequestFailed(flag, new VolleyEntity(object.getCode(), object.getMsg()));
                    return;
                }
                if (callback != null) {
                    callback.onEventCreateSuccess(object);
                }
            }

            @Override
            public void onRequestFailed(int failFlag, VolleyEntity error) {
                if (callback != null) {
                    callback.onEventCreateFailed(error);
                }
            }
        });
    }

    /**
     * Hands the caller's listener straight to the DAO. Unlike every other request in this class,
     * no check for code "0" is added here, so the given listener decides what each response means.
     */
    public void requestEventCommit(String mEventCommitUrl, OnRequestListener<BaseEntity> eventCommitLisrenr) {
        mIEventHttpDao.requestEventCommit(mEventCommitUrl, eventCommitLisrenr);
    }

    /*
    * 请求历史的处理人跟报告人
    * */
    public void requestLastEventHandlersAndFollowers(Map<String, String> params, final ILastEventCallback<LastEventUserEntity> iLastEventCallback) {
        // Fetches previous handlers and followers for the given parameters and passes the entity
        // on without conversion. A non-"0" code goes to onLastEventFailed with the server's code
        // and message.
        mIEventHttpDao.requestLastEventHandlersAndFollowers(params, new OnRequestListener<LastEventUserEntity>() {
            @Override
            public void onRequestSuccess(int flag, LastEventUserEntity object) {
                if (!"0".equals(object.getCode())) {
                    onRequestFailed(flag, new VolleyEntity(object.getCode(), object.getMsg()));
                    return;
                }
                if (iLastEventCallback != null) {
                    iLastEventCallback.onLastEventSuccess(object);
                }
            }

            @Override
            public void onRequestFailed(int failFlag, VolleyEntity error) {
                if (iLastEventCallback != null) {
                    iLastEventCallback.onLastEventFailed(error);
                }
            }
        });
    }

}
