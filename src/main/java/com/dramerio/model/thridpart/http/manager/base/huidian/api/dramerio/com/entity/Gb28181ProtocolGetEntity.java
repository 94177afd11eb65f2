/*
 * Parsed protocol query answer; data carries the current protocol as an int.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class Gb28181ProtocolGetEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public int protocol;
    }
}
