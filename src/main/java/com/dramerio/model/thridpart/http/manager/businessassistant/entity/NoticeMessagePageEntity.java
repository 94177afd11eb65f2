/*
 * Models one page of notice messages. BaseEntity carries the reply status, and data holds the
 * paging counters and the message items for that page.
 */
package com.dramerio.model.thridpart.http.manager.businessassistant.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class NoticeMessagePageEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {

        /**
         * All paging values are strings, so a caller must parse them to numbers and handle null
         * when a key is absent.
         */
        public String current_page;
        public String next_page;
        public String prev_page;
        public String total_count;
        public String page_count;
        public String current_count;
        public List<NoticeMessagePageItemsDTO> items;
    }


    public static class NoticeMessagePageItemsDTO implements Serializable {

        public String id;
        public String role_name;
        public String real_name;
        public String notice_id;
        public String user_id;
        public String remark;
        public String notice_time;
        public String is_read;
        public String title;

        public NoticeMessagePageItemsDTO() {
        }

        /**
         * Builds an item by hand with only two fields set, the second argument going into
         * notice_time; every other field stays null.
         */
        public NoticeMessagePageItemsDTO(String title, String detail) {
            this.title = title;
            this.notice_time = detail;
        }
    }
}
