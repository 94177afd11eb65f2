/*
 * Reply carrying one signed video url in data.video_url; getData returns null when the reply has
 * no data.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class SignedUrlResponse extends BaseEntity {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String video_url;
    }
}
