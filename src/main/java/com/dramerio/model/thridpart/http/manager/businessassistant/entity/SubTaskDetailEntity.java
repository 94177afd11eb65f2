/*
 * Models the detail reply for one subtask: the BaseEntity status plus a data block with task id,
 * subtask id, content and creation time. ContentDTO describes a single form item with a name, a
 * numeric id, a type, a text answer and an image URL field.
 */
package com.dramerio.model.thridpart.http.manager.businessassistant.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class SubTaskDetailEntity extends BaseEntity{

    /**
     * data : {"task_id":"6276733","subtask_id":"45","content":[{"item_name":"wdssd","item_id":2,"type":"upload","text":"","img_url":[]},{"item_name":"wdsd","item_id":3,"type":"upload","text":"","img_url":[]},{"item_name":"测试","item_id":23,"type":"text","text":"","img_url":[]},{"item_name":"AndroidWeb通关","item_id":24,"type":"cascader","text":"","img_url":[]},{"item_name":"du","item_id":25,"type":"checkbox","text":"","img_url":[]},{"item_name":"@单选","item_id":26,"type":"radio","text":"","img_url":[]}],"create_time":"2021-06-02 18:37:42"}
     */

    public DataDTO data;

    public static class DataDTO {
        /**
         * task_id : 6276733
         * subtask_id : 45
         * content : [{"item_name":"wdssd","item_id":2,"type":"upload","text":"","img_url":[]},{"item_name":"wdsd","item_id":3,"type":"upload","text":"","img_url":[]},{"item_name":"测试","item_id":23,"type":"text","text":"","img_url":[]},{"item_name":"AndroidWeb通关","item_id":24,"type":"cascader","text":"","img_url":[]},{"item_name":"du","item_id":25,"type":"checkbox","text":"","img_url":[]},{"item_name":"@单选","item_id":26,"type":"radio","text":"","img_url":[]}]
         * create_time : 2021-06-02 18:37:42
         */

        public String task_id;
        public String subtask_id;
        public String content;
        /**
         * Kept as the reply's text in the date-and-time layout shown above; nothing here parses
         * it.
         */
        public String create_time;

    }

    public static class ContentDTO {
        /**
         * item_name : wdssd
         * item_id : 2
         * type : upload
         * text :
         * img_url : []
         */

        public String item_name;
        /**
         * A primitive int, so it reads 0 when the key is missing, while the string fields beside
         * it stay null.
         */
        public int item_id;
        public String type;
        public String text;
        public String img_url;
    }
}
