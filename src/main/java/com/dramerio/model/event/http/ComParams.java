/*
 * Holds the string constants the event HTTP layer builds requests from: parameter names grouped
 * under KEY, response codes under CODE and endpoint paths under URL. KEY and CODE extend their
 * counterparts in BaseParams, so callers reach both the inherited and the event-specific constants
 * through ComParams alone. The interface has no methods or state; its values are only compile-time
 * strings.
 */
package com.dramerio.model.event.http;

import com.dramerio.model.thridpart.volley.BaseParams;

public interface ComParams {
	/**
	 * Each value is the literal name sent as a request parameter, so changing a string changes
	 * what the server receives, not just the Java name.
	 */
	public interface KEY extends BaseParams.KEY {
		public static final String USER_ID = "user_id";
		public static final String STORE_ID = "store_id";
		public static final String STORE_NAME = "store_name";

		public static final String EVENT_TYPE_IDS = "event_type_ids";
		/**
		 * Plural "store_ids", distinct from the single "store_id" under STORE_ID.
		 */
		public static final String EVENT_STORE_IDS = "store_ids";
		public static final String EVENT_PROPERTY_IDS = "property_ids";
		public static final String CONCERN_IDS = "concern_ids";
		/**
		 * Start and end times travel as two separate parameters rather than as one range value.
		 */
		public static final String EVENT_START_TIME = "start_time";
		public static final String EVENT_END_TIME = "end_time";
		public static final String EVENT_STATE = "event_state";/**事件状态*/
		public static final String EVENT_SCORE = "score";
		public static final String EVENT_PRIORITY = "priority";/**事件星级*/
		public static final String EVENT_HANDLE_STATUS = "handle_status";/**事件处理状态*/
		public static final String EVENT_WAIT = "wait";
		public static final String EVENT_MINE = "mine";/**我相关*/
		public static final String EVENT_expiration_status = "expiration_status";/**过期状态*/
		public static final String EVENT_CARBON_COPY = "carbon_copy";/**抄送*/
		public static final String EVENT_PIC_ID = "pic_id";
		public static final String EVENT_FLAG = "event_flag";
		
		public static final String EVENT_TYPE = "event_type";
		/**
		 * Sends the plain key "content", with no event prefix, despite the constant's name.
		 */
		public static final String ENENT_CONTENT = "content";
		
		public static final String EVENT_COUNT = "count";
		public static final String EVENT_CURSOR = "cursor";
		public static final String TYPE = "type";

		
		public static final String EVENT_KEY = "event_key";
		
		public static final String EVENT_DESCRIPTION = "event_description";
		
		public static final String USER_IDS = "user_ids";
		public static final String CHANNEL_ID = "channel_id";

		public static final String EVENT_HANDLE = "event_handle";
		public static final String EVENT_HANDLER_NAME = "handler_name";
		public static final String CREATE_TIME = "create_time";
		public static final String HANDLE_RESULT = "handle_result";
		public static final String HANDLE_CONCLUSION = "handle_conclusion";
		
		/**
		 * Same string as EVENT_PROPERTY_IDS, so either constant produces an identical parameter.
		 */
		public static final String PROPERTY_IDS = "property_ids";
		public static final String PROPERTY_NAME = "property_name";
		public static final String PROPERTY_ID = "property_id";
		public static final String DEVICE_AUTO_ID = "device_auto_id";

		public static final String PIC_INFO = "pic_info";
		public static final String PIC_BUCKET = "pic_bucket";
		public static final String PIC_URL = "pic_url";
		public static final String PIC_CLOUD_TYPE = "pic_cloud_type";
		/**
		 * Same string as EVENT_PIC_ID, so the two constants are interchangeable on the wire.
		 */
		public static final String PIC_ID = "pic_id";
		public static final String PIC_NAME = "pic_name";
		public static final String PIC_CAPACITY = "pic_capacity";

	}

	/**
	 * Declares nothing of its own; it only makes the BaseParams codes visible as ComParams.CODE.
	 */
	public interface CODE extends BaseParams.CODE {

	}

	/**
	 * Paths are relative to a service host; those ending in "?" expect the encoded query string to
	 * be appended directly after them.
	 */
	public interface URL {
		//事件列表
		public static final String URL_EVENT_LIST = "/event/all?";
		//事件详情
		public static final String URL_EVENT_DETAIL = "/event/detail?";
		//事件处理
		public static final String URL_EVENT_DEAL = "/event/handle?";
		//事件评论
		public static final String URL_EVENT_COMMENT = "/comment/add?";
		//门店事件统计
		public static final String URL_EVENT_STORE = "/store/event/count?";
		//门店关联属性
		public static final String URL_EVENT_PROPERTY = "/property/all?";
		//严重事件属性
		public static final String URL_SERIOUS_EVENT_PROPERTY = "/property/serious/all?";
		//删除事件
		public static final String URL_DEL_EVENT = "/event/destroy?";
		//新建事件
		public static final String URL_EVENT_CREATE = "/event/add?";
		//事件提交审核
		public static final String URL_EVENT_COMMIT = "/event/audit/commit?";
		//获取创建者最后一次事件处理人和抄送人
		public static final String URL_LAST_EVENT = "/event/user/recent/create?";


		/**
		 * Unlike the paths above, these four carry no trailing question mark.
		 */
		public static final String URL_CHANGE_DETECTION_RESULT="/abnormal/pic/status";
		public static final String URL_EXCEPTION_IMAGE_ADD_EVENT="/abnormal/pic/event";
		public static final String URL_SHOW_STORE_BASE_IMAGE="/abnormal/device/base";
		public static final String URL_ALL_EXCEPTION_PICTURES="abnormal/pic/page";
	}
}
