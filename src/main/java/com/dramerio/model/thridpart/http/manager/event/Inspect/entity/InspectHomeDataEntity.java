/*
 * Daily inspect counts: data maps a String key to an item whose totle and nohandle are Strings, so
 * parse them before adding.
 */
package com.dramerio.model.thridpart.http.manager.event.Inspect.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.Map;

public class InspectHomeDataEntity extends BaseEntity {
    public Map<String, InspectHomeDataItem> data;

    public static class InspectHomeDataItem {
        public String totle;
        public String nohandle;
    }
}
