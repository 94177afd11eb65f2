/*
 * Gson-mapped rate-trend response. data carries overview percentages, statics holding the highest
 * and lowest date/value pair for pass, try and trade, and a list of per-date rows. The six statics
 * types share one date-and-value shape, but each has its own class.
 */
package com.dramerio.model.membermanage.http.entity;

import com.google.gson.annotations.SerializedName;
import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

/**
 * 客流趋势数据总览-客流返点率趋势接口
 */
public class PassengerInversionRateEntity extends BaseEntity {


    public DataBean data;

    public static class DataBean {
        /**
         * Kept as a raw string, exactly as received.
         */
        public String has_fmix;
        public OverviewBean overview;
        public StaticsBean statics;

        public List<ListBean> list;

    }

    public static class OverviewBean {
        /**
         * all : 40%
         * pass_count : 30%
         * try : 60%
         * trade_count : 20%
         */

        public String all;
        public String pass_count;
        /**
         * The JSON key "try" is a Java keyword, so it is mapped to try_count.
         */
        @SerializedName("try")
        public String try_count;
        public String trade_count;
    }


    public static class StaticsBean {
        /**
         * pass_max : {"date":"2018-07-25","value":"240"}
         * pass_min : {"date":"2018-07-18","value":"180"}
         * trade_max : {"date":"2018-07-24","value":"160"}
         * trade_min : {"date":"2018-07-19","value":"110"}
         * try_max : {"date":"2018-07-21","value":"163"}
         * try_min : {"date":"2018-07-24","value":"107"}
         */

        public PassMaxBean pass_max;
        public PassMinBean pass_min;
        public TradeMaxBean trade_max;
        public TradeMinBean trade_min;
        public TryMaxBean try_max;
        public TryMinBean try_min;

        /**
         * The six max/min classes below all have the same two string fields.
         */
        public static class PassMaxBean {
            /**
             * date : 2018-07-25
             * value : 240
             */

            public String date;
            public String value;
        }

        public static class PassMinBean {
            /**
             * date : 2018-07-18
             * value : 180
             */

            public String date;
            public String value;
        }

        public static class TradeMaxBean {
            /**
             * date : 2018-07-24
             * value : 160
             */

            public String date;
            public String value;
        }

        public static class TradeMinBean {
            /**
             * date : 2018-07-19
             * value : 110
             */

            public String date;
            public String value;
        }

        public static class TryMaxBean {
            /**
             * date : 2018-07-21
             * value : 163
             */

            public String date;
            public String value;
        }

        public static class TryMinBean {
            /**
             * date : 2018-07-24
             * value : 107
             */

            public String date;
            public String value;
        }
    }


    public static class ListBean {
        /**
         * date : 2018-07-1
         * pass_count : 300
         * try : 800
         * trade_count : 150
         */

        public String date;
        public String pass_count;
        /**
         * Same mapping of the "try" key as in OverviewBean.
         */
        @SerializedName("try")
        public String try_count;
        public String trade_count;

        /**
         * all is not in the sample above; it stays null when the key is absent.
         */
        public String all;
    }
}
