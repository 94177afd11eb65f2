/*
 * Response entity whose data lists the collection ids under add.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class PicCollectEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<AddBean> add;
    }

    public static class AddBean {
        public String collection_id;
    }
}
