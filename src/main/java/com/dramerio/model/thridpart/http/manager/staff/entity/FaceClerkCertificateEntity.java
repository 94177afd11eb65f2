/*
 * Models a paged list response. data wraps a list of items, each a person's record with store,
 * status and start and end dates, plus a total that is delivered as a String.
 */
package com.dramerio.model.thridpart.http.manager.staff.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class FaceClerkCertificateEntity extends BaseEntity {
    public FaceClerkCertificateData data;

    public static class FaceClerkCertificateItem implements Serializable {
        public String id;
        public String user_id;
        public String b_auto_id;
        public String realname;
        public String mobile;
        public String imgurl;
        public String type;
        public String receiver;
        public String status;
        public String store_id;
        public String create_date;
        public String last_update_time;
        public String store_name;
        public String sex;
        public String start_date;
        public String end_date;
        /**
         * transient keeps this selection flag out of Java serialization, so it is local state that
         * starts false and resets after an item is serialized and restored.
         */
        public transient boolean isSelect;
    }

    public static class FaceClerkCertificateData {
        public List<FaceClerkCertificateItem> data;
        public String total;
    }
}
