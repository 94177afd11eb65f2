/*
 * Response entity whose data lists message types, each with a title and its unread count.
 */
package com.dramerio.model.thridpart.http.manager.message.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class MessageUnreadCountEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<ItemsBean> items;
    }

    public static class ItemsBean {
        public String title;
        /**
         * The count is held as a string.
         */
        public String unread_count;
    }
}
