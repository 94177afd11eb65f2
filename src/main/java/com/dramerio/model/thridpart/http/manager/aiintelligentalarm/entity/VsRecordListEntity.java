/*
 * Gson target for the person detail records. data carries a string total and a list of records,
 * and each record ties a detection to its store, device and channel ids, its time span, image,
 * group name and RectEntity box.
 */
package com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity;

import com.dramerio.model.thridpart.http.entity.RectEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class VsRecordListEntity extends BaseEntity {
    public VsRecordListData data;

    public static class VsRecordListData {
        public String total;
        public List<VsRecordListItem> list;
    }

    public static class VsRecordListItem {
        public String id;
        public String store_id;
        public String alias;
        public String device_auto_id;
        public String device_id;
        public String channel_id;
        public String create_time;
        public String start_time;
        public String end_time;
        public String image;
        // 属性
        public AttrItem attr;
        public RectEntity rect;
        public String group_name;
    }

    /**
     * Holds the same five attribute keys that VsAttrListItem keeps flat, here nested under attr.
     */
    public static class AttrItem {
        public String lc;
        public String age;
        public String sex;
        public String bag;
        public String uc;
    }
}
