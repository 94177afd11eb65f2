/*
 * Comments list reply: data.items holds each comment's text and creation time with its author's
 * id, real name and image url, all as strings.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class CommentsListEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<CommentsItem> items;
    }

    public static class CommentsItem {
        public String user_id;
        public String user_realname;
        public String user_imgurl;
        public String text;
        public String create_time;
    }
}
