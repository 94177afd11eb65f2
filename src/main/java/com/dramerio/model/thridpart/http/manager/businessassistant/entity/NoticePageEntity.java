/*
 * Models one page of notices from a paged list reply. Each notice carries its author, title,
 * status, remark, time, target store ids, target users and attached content, next to the same
 * string paging counters used by the other page entities.
 */
package com.dramerio.model.thridpart.http.manager.businessassistant.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class NoticePageEntity extends BaseEntity {

    public DataDTO data;

    public static class DataDTO {

        public String current_page;
        public String next_page;
        public String prev_page;
        public String total_count;
        public String page_count;
        public String current_count;
        public List<ItemsDTO> items;
    }

    public static class ItemsDTO {

        public String notice_id;
        public String user_id;
        public String real_name;
        public String title;
        public String status;
        public String standard_pic_url;
        public String remark;
        public String notice_time;
        /**
         * Stores are plain id strings while users are name and uid pairs; either list is null when
         * the reply omits it.
         */
        public List<String> stores;
        public List<UsersDTO> users;
        public List<ContentDTO> content;

        public ItemsDTO() {
        }

        public ItemsDTO(String title, String deatil) {
            this.remark = title;
            this.notice_time = deatil;
        }
    }

    public static class UsersDTO {

        public String name;
        public String uid;
    }

    /**
     * Serializable, so a single attachment entry can be written through Java serialization on its
     * own.
     */
    public static class ContentDTO implements Serializable {
        /**
         * name : 星球德PPT.ppt
         * type : file
         * file_name : 星球德PPT.ppt
         */

        public String name;
        public String type;
        public String file_name;
    }

}
