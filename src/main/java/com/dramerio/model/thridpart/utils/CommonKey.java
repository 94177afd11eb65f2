/*
 * Shared string keys and integer request codes, kept in one place so that the code that stores a
 * value and the code that reads it use the same text. The string keys are final. The request codes
 * are static but not final, so their values can be reassigned at runtime.
 */
package com.dramerio.model.thridpart.utils;

// 公共key
public class CommonKey {
    /**
     * Keys are matched by exact text, so changing a value stops code from finding data stored or
     * passed under the old text.
     */
    public static final String STORE_NAME = "store_name";
    public static final String DEVICE_STATUS = "device_status";
    public static final String STORE_STATUS = "store_status";
    public static final String AREA_ID = "areaId";
    public static final String AREA_NAME = "area_name";
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_NAME = "group_name";
    public static final String EVENT_TYPE = "eventType";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String GOOD_OBJ = "good_obj";
    public static final String STORE_EVENT_COUNT = "storeeventcount";

    public static final String IS_SUPPORT_MORE_STORE = "issupportmorestore";

    /*=======request code========*/
    public static int REQUEST_AREA_GROUP     = 1;
    /**
     * Together with REQUEST_AREA_GROUP these codes are 1 to 4 and 500, all distinct, so a result
     * can be matched to the request that produced it.
     */
    public static int REQUEST_SEARCH         = 2;
    public static int REQUEST_FILTER         = 3;
    public static int REQUEST_EVENT_TYPE     = 4;
    public static int REQUEST_START_VIDEO    = 500;

    public static final String IS_COLLECTION = "is_collection";

    /*====注册登录=====*/
    public static final String APPID_WECHAT = "weixin_appId";
    public static final String APPID_QQ = "qq_appid";
    public static final String APPID_DD = "dd_appId";
    public static final String IS_SHOW_ADD_PHOTO_LAYOUT = "isshowaddphotolayout";
    // 事件中心
    public static final String EVENT_ID = "event_id";
    public static final String EVENT_HANDLE_STATUS = "event_handle_status";
    public static final String EVENT_HANDLE_NAME = "event_handle_NAME";
    public static final String EVENT_CENTER_TYPE = "event_center_type";
    public static final String EVENT_DETAIL_PERSON = "event_detail_person";
    public static final String EVENT_DETAIL_PERSON_NAME = "event_detail_person_name";
    public static final String EVENT_STORE_ID = "event_store_id";
    public static final String EVENT_PROPERTY_ID = "event_property_id";
    public static final String EVENT_expiration_status = "event_expiration_status";//过期


    public static final String APP_NAME = "app_name";
    /**
     * This key is spelled GOURP_STORE_ID, and its text "groupstoreid" differs from GROUP_ID's
     * "groupId", so the two keys are not interchangeable.
     */
    public static final String GOURP_STORE_ID = "groupstoreid";

}
