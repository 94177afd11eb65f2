/*
 * Gson target for the model list, where data is a bare list of titled entries, each holding its
 * tags as string-to-string maps.
 */
package com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class VsOptlistEntity extends BaseEntity {
    public List<VsOptlistItem> data;

    public static class VsOptlistItem {
        public String title;
        public List<Map<String,String>> tag;
    }
}
