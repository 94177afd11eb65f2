package com.dramerio.model.thridpart.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The event priority levels ("1" to "4") with their titles and handling time.
 */
public class PriorityEntity extends BaseEntity {

    public boolean isSuccess;

    public Data data;

    public static class Data {
        public List<PriorityBean> items;
    }

    public static class PriorityBean implements Serializable {
        public String priority;
        public String title;
        /** Handling time limit, in seconds. */
        public String seconds;
    }
}
