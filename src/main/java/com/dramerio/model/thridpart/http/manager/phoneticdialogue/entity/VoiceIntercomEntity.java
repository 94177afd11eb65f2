/*
 * Response entity for a channel's intercom ability, read through getters or the public fields.
 */
package com.dramerio.model.thridpart.http.manager.phoneticdialogue.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class VoiceIntercomEntity extends BaseEntity {
    public Data data;

    /**
     * Returns null when the answer had no data, so callers check it before calling getAbl_val.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        public String abl_val;

        public String getAbl_val() {
            return abl_val;
        }
    }
}
