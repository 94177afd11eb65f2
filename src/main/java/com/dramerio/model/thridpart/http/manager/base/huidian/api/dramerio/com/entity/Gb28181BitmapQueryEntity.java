/*
 * Parsed bitmap query answer: data.list holds items with string fields b and e, and is_bind_nvr is
 * an int.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class Gb28181BitmapQueryEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public int is_bind_nvr;
        public List<Item> list;
    }

    public static class Item {
        public String b;
        public String e;
    }
}
