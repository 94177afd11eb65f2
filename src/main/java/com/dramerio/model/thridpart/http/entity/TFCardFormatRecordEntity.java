/*
 * Holds a list of TF card format records parsed by Gson. Each record is a flat set of string
 * fields matched to JSON keys by name.
 */
package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class TFCardFormatRecordEntity extends BaseEntity {

    /**
     * Stays null when the response carries no data key.
     */
    public List<TFCardFormatRecordItem> data;

    public class TFCardFormatRecordItem implements Serializable {
        public String id;
        public String channel_id;
        public String device_auto_id;
        public String user_id;
        public String real_name;
        public String user_name;
        public String b_auto_id;
        public String type;
        public String content;
        public String create_time;
        public String last_update_time;
    }

}
