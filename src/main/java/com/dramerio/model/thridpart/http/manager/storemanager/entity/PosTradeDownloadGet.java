/*
 * Video download reply: data is a list of url and info pairs. PosTradeInfo holds a video duration
 * and a previous timestamp.
 */
package com.dramerio.model.thridpart.http.manager.storemanager.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class PosTradeDownloadGet extends BaseEntity {
    public List<Item> data;

    public static class Item {
        public String url;
        public String info;
    }

    public static class PosTradeInfo {
        public String video_duration;
        public String prev_timestamp;
    }
}
