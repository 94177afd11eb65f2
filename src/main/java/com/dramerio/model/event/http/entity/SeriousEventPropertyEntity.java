package com.dramerio.model.event.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * Answer of the serious event properties. It is posted on the EventBus: isSuccess tells the
 * outcome, and a failure carries the transport's errorCode and errorMsg.
 */
public class SeriousEventPropertyEntity extends BaseEntity {

    public boolean isSuccess;
    public String errorCode;
    public String errorMsg;
    public Data data;

    public static class Data {
        public List<SeriousEventProperty> items;
    }

    public static class SeriousEventProperty {
        public String category_id;
        public String property_id;
        public String property_name;
    }
}
