/*
 * Models a paged event-list response. The outer entity wraps an EventList, which holds a total
 * count, page markers and a list of EventDesc rows. Each row nests score, picture, handle,
 * property and user data. Every class here is a plain holder with no logic beyond storing and
 * returning fields, so any rules about valid values lie with whatever fills and reads them. The
 * nested classes are inner rather than static, so each instance is tied to an enclosing
 * EventListEntity, and building one by hand or by reflection must supply that outer object.
 */
package com.dramerio.model.event.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class EventListEntity extends BaseEntity {

    /**
     * Starts false and changes only through setTimeOutEvent; nothing in this class derives it from
     * the response data.
     */
    private boolean isTimeOutEvent;
    /**
     * Null until it is set, so code reading getData must handle a missing payload.
     */
    private EventList data;
    public boolean isTimeOutEvent() {
        return isTimeOutEvent;
    }

    public void setTimeOutEvent(boolean timeOutEvent) {
        isTimeOutEvent = timeOutEvent;
    }

    public EventList getData() {
        return data;
    }

    public void setData(EventList data) {
        this.data = data;
    }

    /**
     * Inner class, so creating one outside EventListEntity needs an outer instance, as in
     * entity.new EventList().
     */
    public class EventList {
        /**
         * An int that defaults to 0, while the page markers below are strings, so a caller
         * comparing pages must parse them itself.
         */
        private int count;
        /**
         * Null when never set rather than empty, so check for null before iterating; setItems
         * stores the given list reference itself, without copying it.
         */
        private List<EventDesc> items;

        /**
         * Public fields with no accessors, read and written directly, unlike count and items.
         */
        public String current_page;
        public String next_page;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<EventDesc> getItems() {
            return items;
        }

        public void setItems(List<EventDesc> items) {
            this.items = items;
        }
    }

    /**
     * One event row. Most fields are strings, including times and statuses, so sorting or
     * comparing them needs parsing by the caller. The handle, property and user types are borrowed
     * from EventDetailEntity, so changes to those types reshape this row too.
     */
    public class EventDesc {
        private String event_id;
        private String user_id;
        private String store_name;
        private String store_id;
        private String event_type;
        private String event_type_name;
        private String event_status;
        private String life_status;
        private String create_time;
        private String pic_id;
        private String pic_url;
        private String screenshot_time;

        private EventDetailEntity.EventHandle handle;
        private List<EventDetailEntity.EventProperty> property_list;
        /**
         * Plain int that stays 0 when never set.
         */
        private int flag;

        /**
         * Public with no getter or setter, unlike most neighbouring fields.
         */
        public String video_url;
        private String alias;
        public String appeal_status;
        /**
         * is_rp and rp_id have getters only, so code outside this class can read them but cannot
         * assign them through it.
         */
        private boolean is_rp;
        private String rp_id;



        /**
         * appeal_status is also public, so callers may use the field directly or these accessors
         * with the same effect.
         */
        public String getAppeal_status() {
            return appeal_status;
        }

        public void setAppeal_status(String appeal_status) {
            this.appeal_status = appeal_status;
        }
        /**
         * Declared between accessors, as are pic_info, real_name and user_list; field order in
         * Java has no effect on behaviour here.
         */
        private ScoreInfo score;

        public List<EventPicInfo> getPic_info() {
            return pic_info;
        }

        public void setPic_info(List<EventPicInfo> pic_info) {
            this.pic_info = pic_info;
        }

        private List<EventPicInfo> pic_info;

        public ScoreInfo getScore() {
            return score;
        }

        public void setScore(ScoreInfo score) {
            this.score = score;
        }

        public String getScreenshot_time() {
            return screenshot_time;
        }

        public void setScreenshot_time(String screenshot_time) {
            this.screenshot_time = screenshot_time;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        private String real_name;
        private String mobile;
        private String avatar;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<EventDetailEntity.EventUserInfo> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<EventDetailEntity.EventUserInfo> user_list) {
            this.user_list = user_list;
        }

        private List<EventDetailEntity.EventUserInfo> user_list;

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getEvent_type() {
            return event_type;
        }

        public void setEvent_type(String event_type) {
            this.event_type = event_type;
        }

        public String getEvent_type_name() {
            return event_type_name;
        }

        public void setEvent_type_name(String event_type_name) {
            this.event_type_name = event_type_name;
        }

        public String getEvent_status() {
            return event_status;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setEvent_status(String event_status) {
            this.event_status = event_status;
        }

        public String getLife_status() {
            return life_status;
        }

        public void setLife_status(String life_status) {
            this.life_status = life_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPic_id() {
            return pic_id;
        }

        public void setPic_id(String pic_id) {
            this.pic_id = pic_id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public EventDetailEntity.EventHandle getHandle() {
            return handle;
        }

        public void setHandle(EventDetailEntity.EventHandle handle) {
            this.handle = handle;
        }

        public List<EventDetailEntity.EventProperty> getProperty_list() {
            return property_list;
        }

        public void setProperty_list(List<EventDetailEntity.EventProperty> property_list) {
            this.property_list = property_list;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        /**
         * Returns is_rp under a different name; it is false when never set.
         */
        public boolean getRewardState(){
            return is_rp;
        }

        public String getRp_id(){
            return rp_id;
        }
    }

    /**
     * Score values are kept as text, so a get_score of "3" and a total of "10" must be parsed
     * before any arithmetic, such as working out 3 of 10.
     */
    public class ScoreInfo {
        private String type;
        private String get_score;
        private String total;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGet_score() {
            return get_score;
        }

        public void setGet_score(String get_score) {
            this.get_score = get_score;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * Implements Serializable, but as an inner class it carries a hidden reference to its
     * enclosing EventListEntity, so Java serialization of it requires that outer object to be
     * serializable as well.
     */
    public class EventPicInfo implements Serializable {
        private String alias;
        private String channel_id;
        private String device_auto_id;
        private String pic_id;
        private String pic_url;
        private String screenshot_time;
        /**
         * Public with no accessors, matching EventDesc.video_url.
         */
        public String video_url;

        /**
         * device_property_id is declared below these accessors, which Java allows.
         */
        public String getDevice_property_id() {
            return device_property_id;
        }

        public void setDevice_property_id(String device_property_id) {
            this.device_property_id = device_property_id;
        }
        private String device_property_id;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getDevice_auto_id() {
            return device_auto_id;
        }

        public void setDevice_auto_id(String device_auto_id) {
            this.device_auto_id = device_auto_id;
        }

        public String getPic_id() {
            return pic_id;
        }

        public void setPic_id(String pic_id) {
            this.pic_id = pic_id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getScreenshot_time() {
            return screenshot_time;
        }

        public void setScreenshot_time(String screenshot_time) {
            this.screenshot_time = screenshot_time;
        }
    }
}
