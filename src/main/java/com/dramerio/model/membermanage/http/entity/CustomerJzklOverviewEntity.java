/*
 * Gson-mapped response for an overview request: data holds totals as strings, plus a nested Rate
 * object with percentage strings.
 */
package com.dramerio.model.membermanage.http.entity;

import com.google.gson.annotations.SerializedName;
import com.dramerio.model.thridpart.volley.BaseEntity;

public class CustomerJzklOverviewEntity extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        /**
         * all : 0%
         * pass_count : 0
         * try : 0
         * trade_count : 0
         *
         */

        public String all;
        public String pass_count;
        /**
         * The JSON key "try" is a Java keyword, so it is mapped to try_count.
         */
        @SerializedName("try")
        public String try_count;
        public String trade_count;


        public String member;//	转会员数
        public String stay_time;//	总停留时长
        public String stay_avg;//	平均停留时长
        public String firstplus;//	到访大于1次总人数
        public String first;//	到访1次总人数
        public String base;//	本店基数
        public String store_performance;//	门店业绩
        public String staff_performance;//	员工业绩
        /**
         * Repeats all and pass_count as percentage strings, as in the sample values.
         */
        public Rate rate;
    }

    /**
     * Holds only the all and pass_count rates, both kept as strings such as "6.36%".
     */
    public static class Rate{
        /**
         * all : 6.36%
         * pass_count : 17.73%
         */
        public String all;
        public String pass_count;
    }

}
