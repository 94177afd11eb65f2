/*
 * Parsed answer of the play, close and play-back calls: a url, an http ip and port, and did.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class Gb28181PlayVideoEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String url;
        public String http_ip;
        public int http_port;
        public String did;
    }
}
