package com.dramerio.model.membermanage.http.entity;

import com.google.gson.annotations.SerializedName;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * Passenger flow per day or hour (/aggs/passengerflowaggs/passenger_flow): one point per
 * current_date (by day) or hour (by hour) with its count, and the average, busiest and quietest
 * point. max and min are kept as the server sent them and read back as MaxBean / MinBean.
 */
public class PassengerFlowEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        @SerializedName("static")
        public StaticBean staticX;
        public List<PassengersBean> passengers;
    }

    public static class StaticBean {
        public String average;
        public Object max;
        public Object min;

        public static class MaxBean {
            public String date;
            public String hour;
            public String value;
        }

        public static class MinBean {
            public String date;
            public String hour;
            public String value;
        }
    }

    public static class PassengersBean {
        public String current_date;
        public String hour;
        public String current_value;
    }
}
