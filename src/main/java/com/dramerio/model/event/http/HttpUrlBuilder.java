/*
 * Builds complete request URLs for the event service and the abnormal-picture service through one
 * shared instance. Most methods follow the same sequence: clear the inherited name-value list, add
 * their own parameters, add the common parameters with the current user token from CEventManager,
 * then join a fixed base URL with the encoded list. Because that list lives in the inherited
 * builder state of the single instance and these methods are not synchronized, one URL must be
 * fully built before another begins. The two V2_1 methods skip this sequence and return whatever
 * Common supplies.
 */
package com.dramerio.model.event.http;

import com.dramerio.model.event.model.CEventManager;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.volley.HttpUrlBaseBuilder;

public class HttpUrlBuilder extends HttpUrlBaseBuilder {

	/**
	 * Created lazily on the first getInstance call and kept for the life of the process.
	 */
	private static HttpUrlBuilder instance;

	private HttpUrlBuilder() {
	}

	/**
	 * Synchronized so that two threads calling at once cannot each see null and create separate
	 * instances.
	 */
	public static synchronized HttpUrlBuilder getInstance() {
		if (instance == null) {
			instance = new HttpUrlBuilder();
		}
		return instance;
	}

	public String builderUrlEventListV2_1(){
		// Leaves the shared parameter list untouched, so earlier pairs are neither used nor
		// cleared here.
		return Common.eventList();
	}

	public String builderUrlEventStore(String store_id){
		// Clearing first matters because the list outlives each call; without it, pairs from the
		// previous URL would be encoded into this one.
		clearBasicNameValuePairs();
		// Blank ids are dropped: "  " trims to length 0, so the URL then carries only the common
		// parameters.
		if(null != store_id && store_id.trim().length() != 0){
			addBasicNameValuePairs(ComParams.KEY.STORE_ID, store_id);
		}
		// Token is read at build time, so a URL built before login or a token change carries the
		// token current at that moment.
		addCommonParamsPairs("","",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://event-service.example/store/event/count?", encodeParamsToUrl(false).toString());
	}

	public String builderUrlEventCountV2_1() {
		return Common.eventCount();
	}

	public String builderUrlEventDeal() {
		clearBasicNameValuePairs();
		addCommonParamsPairs("","",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://event-service.example/event/handle?", encodeParamsToUrl(false)
				.toString());
	}

	public String builderUrlEventComment() {
		clearBasicNameValuePairs();
		addCommonParamsPairs("","",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://event-service.example/comment/add?", encodeParamsToUrl(false)
				.toString());
	}

	public String builderUrlEventDetail(String event_id){
		clearBasicNameValuePairs();
		// Unlike the store lookup above, event_id is added with no null or blank check.
		addBasicNameValuePairs("event_id", event_id);
		addCommonParamsPairs("","",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://event-service.example/event/detail?", encodeParamsToUrl(false)
				.toString());
	}

	public String builderUrlEventProperty(String store_id) {
		clearBasicNameValuePairs();
		addCommonParamsPairs("","",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://event-service.example/property/all?", encodeParamsToUrl(false)
				.toString());
	}

	public String builderUrlSeriousEventProperty(String store_id) {
		clearBasicNameValuePairs();
		// Uses the four-argument form with "2", as do the create and commit builders below; the
		// delete, deal and comment builders use the three-argument form.
		addCommonParamsPairs("","","2",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://event-service.example/property/serious/all?", encodeParamsToUrl(false)
				.toString());
	}

	public String builderUrlEventCreate() {
		clearBasicNameValuePairs();
		addCommonParamsPairs("","","2",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://event-service.example/event/add?", encodeParamsToUrl(false).toString());
	}

	public String builderUrlEventDel() {
		clearBasicNameValuePairs();
		addCommonParamsPairs("","",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://event-service.example/event/destroy?", encodeParamsToUrl(false).toString());
	}

	public String builderUrlEventCommit(String event_id) {
		clearBasicNameValuePairs();
		addBasicNameValuePairs("event_id", event_id);
		addCommonParamsPairs("","","2",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://event-service.example/event/audit/commit?", encodeParamsToUrl(false).toString());
	}

	public String builderUrlLastEventHandlersAndFollowers(String storeId) {
		clearBasicNameValuePairs();
		// storeId goes in unchecked, so a blank value is still sent as a parameter.
		addBasicNameValuePairs(ComParams.KEY.STORE_ID, storeId);
		addCommonParamsPairs("","",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://event-service.example/event/user/recent/create?", encodeParamsToUrl(false).toString());
	}

	public String builderUrlChangePictureDetectionResult(String imageId, String type) {
		clearBasicNameValuePairs();
		// Pairs are added in order image id, then status, ahead of the common parameters.
		addBasicNameValuePairs("id", imageId);
		addBasicNameValuePairs("status", type);
		// Abnormal-picture endpoints pass "1" where the event endpoints above pass "2", and use a
		// different host.
		addCommonParamsPairs("","","1",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://standard-service.example/abnormal/pic/status?", encodeParamsToUrl(false).toString());
	}

	public String  builderUrlAddEventForPictureException(String id,String eventId){
		clearBasicNameValuePairs();
		addBasicNameValuePairs("id", id);
		addBasicNameValuePairs("event_id", eventId);
		addCommonParamsPairs("","","1",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://standard-service.example/abnormal/pic/event?", encodeParamsToUrl(false).toString());

	}


	public String builderUrlShowStoreBaseImage(){
		clearBasicNameValuePairs();
		// No request-specific pairs; the URL holds only the common parameters and token.
		addCommonParamsPairs("", "","1",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://standard-service.example/abnormal/device/base?", encodeParamsToUrl(false).toString());
	}
	/**
	 * Same parameter set as the base-image builder, differing only in the endpoint path.
	 */
	public String builderUrlAllExceptionPictures() {
		clearBasicNameValuePairs();
		addCommonParamsPairs("", "","1",CEventManager.getInstance().getUserToken());
		return buildRequestUrl("https://standard-service.example/abnormal/pic/page?", encodeParamsToUrl(false).toString());
	}
}
