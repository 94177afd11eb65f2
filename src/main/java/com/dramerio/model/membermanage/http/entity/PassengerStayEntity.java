/*
 * The answer nests under data: the busiest and quietest points, the stay series per point, and
 * distributions by age, stay length, new/old, identity and sex. Every number is a String, so
 * readers convert it before doing arithmetic.
 */
package com.dramerio.model.membermanage.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * Stay time of the visitors (/aggs/passengerflowaggs/stay). value is the summed stay in seconds
 * and all the number of visitors it is summed over, so value / all / 60 is the average stay in
 * minutes. Points carry date (by day) or hour (by hour); type is "1"/"0" for new/old customers,
 * members/others or male/female.
 */
public class PassengerStayEntity extends BaseEntity {
    public DataBean data;

    /**
     * Each block may be absent from the answer, so readers check every field for null before use.
     */
    public static class DataBean {
        public StaticsBean statics;
        public DurationBean duration;
        public List<AgeDistributeBean> age_distribute;
        public List<StayDistributeBean> stay_distribute;
        public List<OldNewDistributeBean> old_new_distribute;
        public List<IdentiyDistributeBean> identiy_distribute;
        public List<SexDistributeBean> sex_distribute;
    }

    /**
     * For example, a max with value "3600" and all "20" gives 3600 / 20 / 60 = 3 minutes of
     * average stay at the busiest point.
     */
    public static class StaticsBean {
        public MaxBean max;
        public MinBean min;

        public static class MaxBean {
            public String date;
            public String hour;
            public String value;
            public String all;
        }

        public static class MinBean {
            public String date;
            public String hour;
            public String value;
            public String all;
        }
    }

    /**
     * One entry per day or per hour, depending on the granularity requested. Only one of date and
     * hour is expected to be set.
     */
    public static class DurationBean {
        public List<TotalBean> total;

        public static class TotalBean {
            public String date;
            public String hour;
            public String value;
            public String all;
        }
    }

    public static class AgeDistributeBean {
        public String ages;
        public String value;
        public String all;
    }

    public static class StayDistributeBean {
        public String minutes;
        public String value;
    }

    public static class AvgBean {
        public String num;
        public String rate;
    }

    /**
     * Same shape as IdentiyDistributeBean and SexDistributeBean: a type, its avg and one info
     * entry per point. Each has its own point class (InfoBeanXX, InfoBeanX, InfoBean), although
     * their fields are the same.
     */
    public static class OldNewDistributeBean {
        public String type;
        public AvgBean avg;
        public List<InfoBeanXX> info;

        public static class InfoBeanXX {
            public String date;
            public String hour;
            public String value;
            public String all;
        }
    }

    public static class IdentiyDistributeBean {
        public String type;
        public AvgBean avg;
        public List<InfoBeanX> info;

        public static class InfoBeanX {
            public String date;
            public String hour;
            public String value;
            public String all;
        }
    }

    public static class SexDistributeBean {
        public String type;
        public AvgBean avg;
        public List<InfoBean> info;

        public static class InfoBean {
            public String date;
            public String hour;
            public String value;
            public String all;
        }
    }
}
