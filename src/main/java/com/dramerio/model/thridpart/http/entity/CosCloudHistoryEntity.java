package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * The cloud recordings of a channel in the asked range: one item per recorded segment, times in
 * seconds.
 */
public class CosCloudHistoryEntity extends BaseEntity {

    public List<Data> data;

    public static class Data {
        public long start_time;
        public long end_time;
    }
}
