package com.dramerio.model.thridpart.http.manager.figure.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class FigureEntity extends BaseEntity {

    public FigurePageData data;

    /** One page of the alarms; total_count is the day's count of them. */
    public static class FigurePageData {
        public String total_count;
        public List<FigureItemEntity> items;
    }
}
