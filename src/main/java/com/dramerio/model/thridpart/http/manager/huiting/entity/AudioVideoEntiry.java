/*
 * Recording list under data.list: each entry has start time, duration, url, device alias, store
 * name and audio_device_sn, all Strings. Parse duration before doing any arithmetic with it.
 */
package com.dramerio.model.thridpart.http.manager.huiting.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class AudioVideoEntiry extends BaseEntity {
    public Data data;

    public static class Data {
        public List<AudioVideoItem> list;
    }

    public static class AudioVideoItem {
        public String start_time;
        public String duration;
        public String url;
        public String alias;
        public String store_name;
        public String audio_device_sn;
    }
}
