/*
 * Holds a message response whose data part carries one MessageItemInfo per message category, each
 * field named after that category's key. The same key strings, such as "alarm", "face" or
 * "import_user", are the ones the home card's permission check matches on.
 */
package com.dramerio.model.message.http.entity;

import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.volley.BaseEntity;

public class MessageFirstEntity extends BaseEntity {
    /**
     * Per-category slots of the response, all inside one nested object; any category may be null.
     */
    public MessageFirst data;

    public static class MessageFirst {
        public MessageItemInfo event;
        public MessageItemInfo alarm;
        public MessageItemInfo examine;
        public MessageItemInfo share;
        public MessageItemInfo human_alarm;
        public MessageItemInfo shop_inspection;
        public MessageItemInfo detachment_detection;
        public MessageItemInfo system;
        public MessageItemInfo black_list;
        public MessageItemInfo spot_inspection;
        public MessageItemInfo face;
        public MessageItemInfo youxun_moveai;
        public MessageItemInfo youxun_picai;
        public MessageItemInfo take_place;
        public MessageItemInfo pos_trade;
        public MessageItemInfo youqin;
        public MessageItemInfo data_warning;
        public MessageItemInfo store_build;
        public MessageItemInfo face_mask;
        public MessageItemInfo youschool;
        public MessageItemInfo import_user;
        public MessageItemInfo aitagvideo;
        public MessageItemInfo certificate_exceed;
        public MessageItemInfo image_exception;
    }
}
