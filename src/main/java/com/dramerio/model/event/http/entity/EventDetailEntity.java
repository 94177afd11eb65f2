/*
 * Describes the event detail answer as plain objects: a top-level holder whose data is read
 * through getData, and nested static types for the device, handler, properties, people, pictures,
 * audits and comments. Most nested types keep private fields read through getters, some expose
 * public fields, and EventProperty is the only one with both getters and setters. No type here
 * parses or checks a value, so status codes stay strings as received.
 */
package com.dramerio.model.event.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * Answer of the event detail: the event with its pictures, device, handler, properties, people,
 * picture audits and the two comment lists (the assignees' and the others'). The nested types are
 * shared with the list rows (EventListEntity) and the create screen.
 */
public class EventDetailEntity extends BaseEntity {

    /**
     * Null when the answer carries no data, and getData returns it as it is.
     */
    private EventDetail data;

    public EventDetail getData() {
        return data;
    }

    /**
     * Its private fields have getters and no setters, so callers cannot change them through this
     * class.
     */
    public static class EventDetail {
        private String event_id;
        private String user_id;
        private String lock_user_id;
        private String real_name;
        private String mobile;
        private String avatar;
        private String priority;
        /**
         * Uses the score type of the list rows, so list and detail share one shape.
         */
        private EventListEntity.ScoreInfo score;
        private String event_type;
        private String event_type_name;
        /**
         * The status, like priority and event_type, is a code kept as a string and not interpreted
         * here.
         */
        private String event_status;
        private String event_description;
        private String create_time;
        private String store_id;
        private String store_name;
        private String store_address;
        private String shopowner;
        private String shopowner_phone;
        /**
         * Flat picture and device fields stand next to the pic_info list and the nested device
         * object, and nothing in this class reconciles the two.
         */
        private String pic_id;
        private String pic_url;
        private String screenshot_time;
        private String device_auto_id;
        private String channel_id;
        private String device_property_id;
        private String device_property_name;
        private String device_property_remarks;
        private EventDevice device;
        private EventHandle handle;
        /**
         * Each list getter returns its list itself, null when the answer lacks it.
         */
        private List<EventProperty> property_list;
        private List<EventUserInfo> user_list;
        private List<PicInfoEventDetail> pic_info;
        /**
         * The assignees' comments and the others' come as two separate lists, each read through
         * its own getter.
         */
        private List<EventCommentList> appoint_comment_list;
        private List<EventCommentList> other_comment_list;

        /**
         * The appeal fields and the audits are read as fields.
         */
        public String video_url;
        /**
         * AppealBean declares no fields here, so only whether appeal is null or not carries any
         * information.
         */
        public AppealBean appeal;
        public String appeal_status;
        public String current_user_appeal;
        /**
         * Each audit points to a picture through event_pic_id and pic_sort rather than holding the
         * picture object.
         */
        public List<AuditInfo> audit_list;

        public String getEvent_id() {
            return event_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getLock_user_id() {
            return lock_user_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPriority() {
            return priority;
        }

        public EventListEntity.ScoreInfo getScore() {
            return score;
        }

        public String getEvent_type() {
            return event_type;
        }

        public String getEvent_type_name() {
            return event_type_name;
        }

        public String getEvent_status() {
            return event_status;
        }

        public String getEvent_description() {
            return event_description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getShopowner() {
            return shopowner;
        }

        public String getShopowner_phone() {
            return shopowner_phone;
        }

        public String getPic_id() {
            return pic_id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getScreenshot_time() {
            return screenshot_time;
        }

        public String getDevice_auto_id() {
            return device_auto_id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getDevice_property_id() {
            return device_property_id;
        }

        public String getDevice_property_name() {
            return device_property_name;
        }

        public String getDevice_property_remarks() {
            return device_property_remarks;
        }

        /**
         * Returns the nested device object, null when the answer has none.
         */
        public EventDevice getDevice() {
            return device;
        }

        public EventHandle getHandle() {
            return handle;
        }

        public List<EventProperty> getProperty_list() {
            return property_list;
        }

        public List<EventUserInfo> getUser_list() {
            return user_list;
        }

        public List<PicInfoEventDetail> getPic_info() {
            return pic_info;
        }

        public List<EventCommentList> getAppoint_comment_list() {
            return appoint_comment_list;
        }

        public List<EventCommentList> getOther_comment_list() {
            return other_comment_list;
        }
    }

    /**
     * The device that took the event's picture.
     */
    public static class EventDevice {
        /**
         * Same four fields as CEventDevice, read-only here.
         */
        private String device_auto_id;
        private String device_property_id;
        private String channel_id;
        private String alias;

        public String getDevice_auto_id() {
            return device_auto_id;
        }

        public String getDevice_property_id() {
            return device_property_id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getAlias() {
            return alias;
        }
    }

    /**
     * Who handled the event and with which result.
     */
    public static class EventHandle {
        /**
         * The same nine fields as CEventHandle, read here through getters.
         */
        private String user_id;
        private String real_name;
        private String mobile;
        private String role_auto_id;
        private String roles_name;
        private String handle_time;
        private String handle_result;
        private String handle_conclusion;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRole_auto_id() {
            return role_auto_id;
        }

        public String getRoles_name() {
            return roles_name;
        }

        public String getHandle_time() {
            return handle_time;
        }

        public String getHandle_result() {
            return handle_result;
        }

        public String getHandle_conclusion() {
            return handle_conclusion;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Its setters let code build a property as well as read one from an answer.
     */
    public static class EventProperty {
        private String property_id;
        private String property_name;

        public String getProperty_id() {
            return property_id;
        }

        public void setProperty_id(String property_id) {
            this.property_id = property_id;
        }

        public String getProperty_name() {
            return property_name;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }
    }

    /**
     * A category of event properties with its properties.
     */
    public static class EventPropertyCateDetail {
        /**
         * Has setters only, so its values can be written but not read back through this class.
         */
        private String category_id;
        private String category_name;
        private List<EventProperty> properties;

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setProperties(List<EventProperty> properties) {
            this.properties = properties;
        }
    }

    /**
     * All property categories a store may use for its events.
     */
    public static class EventPropertyCategories {
        /**
         * getCategories returns the list itself, null when absent.
         */
        private List<EventPropertyCateDetail> categories;

        public List<EventPropertyCateDetail> getCategories() {
            return categories;
        }
    }

    /**
     * A person on the event. user_type 1 is an assignee, any other a follower; flag "1" marks the
     * assignee who may handle it now; read_status "0" means the event is still unread.
     */
    public static class EventUserInfo {
        /**
         * An int that is 0 when absent; under this class's rule 0 counts as a follower.
         */
        private int user_type;
        private String user_id;
        private String real_name;
        private String mobile;
        private String avatar;
        private String flag;
        /**
         * A string code like flag, compared as text.
         */
        private String read_status;

        public int getUser_type() {
            return user_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFlag() {
            return flag;
        }

        public String getRead_status() {
            return read_status;
        }
    }

    /**
     * One picture of the event. A video keeps its cover in pic_url and the video in video_url.
     */
    public static class PicInfoEventDetail {
        /**
         * Public fields are read directly, with no getters.
         */
        public String pic_id;
        public String pic_url;
        public String video_url;
        public String alias;
        public String channel_id;
        public String device_auto_id;
        public String screenshot_time;
    }

    /**
     * A handler's picture audit of one event picture (event_pic_id, its place pic_sort). audit_status
     * "0" waits for the creator's acceptance.
     */
    public static class AuditInfo {
        public String audit_id;
        public String event_pic_id;
        /**
         * pic_sort is a string, not a number.
         */
        public String pic_sort;
        public String pic_url;
        public String audit_status;
    }

    /**
     * The appeal of the current event.
     */
    public static class AppealBean {
    }

    /**
     * One comment. Comments written by the app carry title and custom_json (see the detail screen's
     * appeal comments); data_type "1" is a system message.
     */
    public static class EventCommentList {
        /**
         * Private fields with getters sit next to public fields that are read directly.
         */
        private String user_id;
        private String real_name;
        private String mobile;
        private String avatar;
        private String content;
        private String comment_time;
        private String pic_id;
        private String pic_url;

        public String comment_type;
        public String screenshot;
        public String handle_status;
        public String data_type;
        public String title;
        /**
         * Its appeal_status is the status the comment reports, separate from
         * EventDetail.appeal_status.
         */
        public CustomJsonBean custom_json;

        public String getUser_id() {
            return user_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getComment_time() {
            return comment_time;
        }

        public String getPic_id() {
            return pic_id;
        }

        public String getPic_url() {
            return pic_url;
        }
    }

    /**
     * The appeal note a comment carries: the appeal status it reports, who and what.
     */
    public static class CustomJsonBean {
        /**
         * All three fields are strings read directly.
         */
        public String appeal_status;
        public String userName;
        public String typeMsg;
    }
}
