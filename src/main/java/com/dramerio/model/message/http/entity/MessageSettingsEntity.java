package com.dramerio.model.message.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * The message types the user can switch on or off.
 */
public class MessageSettingsEntity extends BaseEntity {
    public List<MessageSettingInfo> data;

    public static class MessageSettingInfo {
        public String id;
        /**
         * The message type, e.g. "system" or "event".
         */
        public String title;
        /**
         * 0 on, 1 off.
         */
        public int status;
    }
}
