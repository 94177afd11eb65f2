/*
 * Models a paged receiver list. data carries the items plus limit, page and total_count as ints,
 * and each item ties a user to a store.
 */
package com.dramerio.model.thridpart.http.manager.staff.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class FaceGetCertMsgReceiverEntity extends BaseEntity  {
    public FaceGetCertMsgReceiverData data;

    public static class FaceGetCertMsgReceiverData {
        public List<FaceGetCertMsgReceiverItem> data;
        public int limit;
        public int page;
        public int total_count;
    }

    public static class FaceGetCertMsgReceiverItem {
        public String id;
        public String b_auto_id;
        public String user_id;
        public String real_name;
        public String store_id;
        public String last_update_time;
        public String store_name;
        /**
         * Plain local flags that default to false; unlike the flags in the Serializable items
         * elsewhere, they are not transient.
         */
        public boolean isSelect;
        public boolean isSwipe;
    }
}
