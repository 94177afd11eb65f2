/*
 * Response whose data gives mirror and coding strings and a support_list string array.
 */
package com.dramerio.model.thridpart.http.manager.device.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class VideoMirrorEntity extends BaseEntity {
    public VideoMirrorBean data;

    public static class VideoMirrorBean {
        public String mirror;
        public String coding;
        /**
         * An array rather than a List, and null when the answer leaves it out.
         */
        public String[] support_list;
    }
}
