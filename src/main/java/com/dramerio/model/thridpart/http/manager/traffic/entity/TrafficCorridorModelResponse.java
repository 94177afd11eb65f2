/*
 * Corridor setting of a device channel: data.switchVal holds the switch as a string, and getData
 * returns null when the reply has no data.
 */
package com.dramerio.model.thridpart.http.manager.traffic.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class TrafficCorridorModelResponse extends BaseEntity {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String switchVal;

        public String getSwitchVal() {
            return switchVal;
        }
    }
}
