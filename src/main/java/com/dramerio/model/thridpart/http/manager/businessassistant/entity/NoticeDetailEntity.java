/*
 * Holds the parsed reply for one notice: the BaseEntity status plus a data block with notice id,
 * creation time, picture URL and a list of attached files.
 */
package com.dramerio.model.thridpart.http.manager.businessassistant.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class NoticeDetailEntity extends BaseEntity{

    public DataDTO data;

    public static class DataDTO {

        public String notice_id;
        public String create_time;
        public String standard_pic_url;
        public List<ContentDTO> content;
    }

    public static class ContentDTO {

        public Integer id;
        public String file_name;
        public String file_url;
    }
}
