/*
 * Response model for a paged store ranking. Data carries the cursors, a total count and Ranking
 * rows, each a store with its first, firstplus, all and stay_time figures kept as text.
 * getStay_time is the only getter that converts, dividing the stored value by 3600.
 */
package com.dramerio.model.thridpart.http.manager.traffic.entity;

import android.text.TextUtils;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TrafficRankingResponse extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Inner class, created only through an enclosing response instance; its row list stays null
     * until it is set.
     */
    public class Data {
        private String current_cursor;//当前游标（首页游标为第一条数据的id）

        private String next_cursor;//下一页游标，滑动到最后判断next_cursor是否传了，如果传了就可以加载更多

        private String allcount;//所有门店总数，分页使用

        private ArrayList<Ranking> data;

        public ArrayList<Ranking> getData() {
            return data;
        }

        public void setData(ArrayList<Ranking> data) {
            this.data = data;
        }

        public String getCurrent_cursor() {
            return current_cursor;
        }

        public void setCurrent_cursor(String current_cursor) {
            this.current_cursor = current_cursor;
        }

        public String getNext_cursor() {
            return next_cursor;
        }

        public void setNext_cursor(String next_cursor) {
            this.next_cursor = next_cursor;
        }

        public String getAllcount() {
            return allcount;
        }

        public void setAllcount(String allcount) {
            this.allcount = allcount;
        }
    }

    public class Ranking {
        private String store_id;

        private String group_name;

        private String stay_time;

        private String first;

        private String firstplus;

        private String all;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        /**
         * Null or empty stay_time comes back unchanged.
         */
        public String getStay_time() {
            if(!TextUtils.isEmpty(stay_time)){
                // The value is parsed as a float and rebuilt from that float's decimal text, so
                // "90" becomes "90.0" rather than a binary expansion. Text that is not a number
                // throws NumberFormatException.
                BigDecimal big = new BigDecimal(Float.toString(Float.parseFloat(stay_time)));
                // Divides to two places, rounding half up: 90.0 / 3600 = 0.025 becomes 0.03, and
                // "5400" yields "1.5" once it is turned into a double.
                double stay = big.divide(new BigDecimal(3600), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                return String.valueOf(stay);
            }
            return stay_time;
        }

        public void setStay_time(String stay_time) {
            this.stay_time = stay_time;
        }

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public String getFirstplus() {
            return firstplus;
        }

        public void setFirstplus(String firstplus) {
            this.firstplus = firstplus;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }
    }
}
