/*
 * Lists stores, each with an id, a name, an int count and a choice flag.
 */
package com.dramerio.model.thridpart.http.manager.inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.ArrayList;

public class InspectUnhandleStoresEntity extends BaseEntity {

    public ArrayList<StoreBean> data;

    public static class StoreBean {
        public String store_id;
        public String store_name;
        /**
         * An int, unlike the String counts in the other entities, so it defaults to 0 and needs no
         * parsing.
         */
        public int num;
        public boolean isChoose;
    }
}
