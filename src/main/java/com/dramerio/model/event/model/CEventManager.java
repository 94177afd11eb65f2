/*
 * Offers one shared entry point for event requests. Callers get the lazily created singleton, may
 * store a token and two message ids derived from classes, and then call request methods that pass
 * straight through to the single CEventNetwork built in the constructor. Only the event-list
 * request adds its own callback wrapper. No method here waits for or inspects results.
 */
package com.dramerio.model.event.model;

import android.content.Context;

import com.dramerio.model.event.db.bean.IEventDetail;
import com.dramerio.model.event.db.bean.IEventList;
import com.dramerio.model.event.db.bean.IEventStore;
import com.dramerio.model.event.db.bean.QueryEventListParameterBean;
import com.dramerio.model.event.http.entity.EventCountEntity;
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
import com.dramerio.model.thridpart.utils.PringLog;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.OnRequestListener;

import java.util.List;
import java.util.Map;

public class CEventManager {

	/**
	 * volatile lets the double-checked locking in getInstance hand other threads a fully built
	 * instance.
	 */
	private static volatile CEventManager instance = null;
	private String mUserToken;
	private String mMessageID;
	private String mMessagePID;
	private CEventNetwork mEventNetwork;

	private CEventManager() {
		mEventNetwork = new CEventNetwork();
	}

	/**
	 * The outer null check skips locking once the instance exists; the inner check, inside the
	 * lock, stops two threads that both saw null from building two instances.
	 */
	public static CEventManager getInstance() {
		if (instance == null) {
			synchronized (CEventManager.class) {
				if (instance == null) {
					instance = new CEventManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Empty body, so calling it has no effect and no other method here depends on it running
	 * first.
	 */
	public void init(Context context, String packageName) {

	}
	/**
	 * Joins the package name and the simple name, so com.app.Foo gives "com.app.Foo"; for a nested
	 * class the outer name is lost, so com.app.Outer.Inner gives "com.app.Inner".
	 */
	public void setMessageID(Class cls){
		mMessageID = cls.getPackage().getName() + "." + cls.getSimpleName();
		PringLog.print("dramerio", "messageID: " + mMessageID);
	}
	public String getMessageID(){
		return mMessageID;
	}
	/**
	 * Same derivation as setMessageID but stored separately; both ids stay null until set.
	 */
	public void setMessagePID(Class cls){
		mMessagePID = cls.getPackage().getName() + "." + cls.getSimpleName();
		PringLog.print("dramerio", "messageID: " + mMessagePID);
	}
	public String getMessagePID(){
		return mMessagePID;
	}
	/**
	 * Stored as given with no checks; none of the request methods shown here read it.
	 */
	public void setUserToken(String token) {
		mUserToken = token;
	}

	public String getUserToken() {
		return mUserToken;
	}

	/**
	 * Public entry to the private list request, which adds handling for a null callback.
	 */
	public void refreshEventListV2(QueryEventListParameterBean queryEventListParameterBean,
								   IEventListCallback<List<IEventList>> callback) {
		requestEventListV2(queryEventListParameterBean, callback);
	}

	//事件门店列表
	public void loadEventStore(String user_id,IEventStoreCallback<IEventStore> callback) {
		mEventNetwork.requestEventStore(user_id, callback);
	}

	public void loadEventCount(QueryEventListParameterBean parameterBean,
							   IEventCountCallback<EventCountEntity> callback) {
		mEventNetwork.requestEventCount(parameterBean, callback);
	}


	public void requestEventComment(NameValueUtils nameValueUtils,
			IEventCommentCallback<Void> iEventCommentCallback) {
		mEventNetwork.requestEventComment(nameValueUtils, iEventCommentCallback);
	}

	/**
	 * 请求事件详情
	 * @param event_id 事件ID
	 * @param callback 回调
	 */
	public void requestEventDetail(String event_id, IEventDetailCallback<IEventDetail> callback) {
		mEventNetwork.requestEventDetail(event_id, callback);
	}

	public void  requestEventCreate(Map<String, String> param, IEventCreateCallback<EventCreateEntity> callback){
		mEventNetwork.requestEventCreate(param,callback);
	}

	/**
	 * Wraps the caller's callback so that null is tolerated: results are forwarded only when a
	 * callback was given and are otherwise dropped. The other request methods hand their callbacks
	 * straight to CEventNetwork, so null handling for them is up to that class.
	 */
	private void requestEventListV2(QueryEventListParameterBean
											QueryEventListParameterBean,
									final IEventListCallback<List<IEventList>> callback) {
		mEventNetwork.requestEventListV2(QueryEventListParameterBean,
				new IEventListCallback<List<IEventList>>() {

					@Override
					public void onEventListHTTPSuccess(List<IEventList> res) {
						if (null != callback) {
							callback.onEventListHTTPSuccess(res);
						}
					}

					@Override
					public void onEventListHTTPFailed(String message) {
						if (null != callback) {
							callback.onEventListHTTPFailed(message);
						}
					}
				});
	}

	public void requestEventCommit(String eventId, OnRequestListener<BaseEntity> listener) {
		mEventNetwork.requestEventCommit(eventId, listener);
	}

	/**
	 * Forwards the map as given; which keys it needs is decided by CEventNetwork.
	 */
	public void requestLastEventHandlersAndFollowers(Map<String, String> map, ILastEventCallback<LastEventUserEntity> listener){
		mEventNetwork.requestLastEventHandlersAndFollowers(map, listener);
	}
}
