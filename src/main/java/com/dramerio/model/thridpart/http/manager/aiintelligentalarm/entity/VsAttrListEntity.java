/*
 * Gson target for the person attribute search. BaseEntity supplies the code and msg read by the
 * manager, and data carries a total, the matching items with image, time span, attribute values
 * and a RectEntity box, and a times list.
 */
package com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity;

import com.dramerio.model.thridpart.http.entity.RectEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class VsAttrListEntity extends BaseEntity {
    public VsAttrListData data;

    public static class VsAttrListData {
        /**
         * total stays the string that was sent, so convert it before any arithmetic.
         */
        public String total;
        public List<VsAttrListItem> list;
        public List<List<String>> times;
    }

    public static class VsAttrListItem {
        public String id;
        public String image;
        public String start_time;
        public String end_time;
        public String lc;
        public String age;
        public String sex;
        public String bag;
        public String uc;
        public String create_time;
        public RectEntity rect;
        public String highlight;
    }
}
