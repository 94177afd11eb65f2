/*
 * Response entity whose data carries the id of the added picture.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class PicAddEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String pic_id;
    }
}
