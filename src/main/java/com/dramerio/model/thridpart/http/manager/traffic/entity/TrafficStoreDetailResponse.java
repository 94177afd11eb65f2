/*
 * Response model for paged per-store, per-day traffic rows. Data holds the cursors, a total count
 * and StoreDetail entries. Each entry is tied to a date and a store and carries its daily total,
 * arrival, passing and overall counts as text. getStay_time is the only converting getter: it
 * returns the seconds field as hours rounded to two decimals.
 */
package com.dramerio.model.thridpart.http.manager.traffic.entity;

import android.text.TextUtils;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TrafficStoreDetailResponse extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Inner class: an enclosing response must exist to create it, and its list stays null until it
     * is set.
     */
    public class Data {
        private String current_cursor;//当前游标（首页游标为第一条数据的id）

        private String next_cursor;//下一页游标，滑动到最后判断next_cursor是否传了，如果传了就可以加载更多

        private String allcount;//所有门店总数，分页使用

        private ArrayList<StoreDetail> data;

        public ArrayList<StoreDetail> getData() {
            return data;
        }

        public void setData(ArrayList<StoreDetail> data) {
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

    /**
     * Unlike the device and ranking rows, each row adds date and day_all, which tie it to a single
     * day.
     */
    public class StoreDetail {
        private String date; //日期
        private String store_id;  //门店编号

        private String group_name;  //门店名称

        private String stay_time; //驻店时长，秒数

        private String day_all; //单日出入店总数

        private String first; //到店总数

        private String firstplus; //经过门头次数

        private String all; //总次数

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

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
         * Null or empty text is returned unchanged. A string of only spaces passes this check,
         * then trims to empty and throws NumberFormatException.
         */
        public String getStay_time() {
            if(!TextUtils.isEmpty(stay_time)){
                // Decimal parsing accepts decimal seconds such as "90.5", which gives 0.03; any
                // non-numeric text throws NumberFormatException.
                BigDecimal big = new BigDecimal(stay_time.trim()).divide(new BigDecimal(3600), 2, BigDecimal.ROUND_HALF_UP);
                // Conversion to double drops trailing zeros: "7200" gives 2.00 and is returned as
                // "2.0", while "5400" returns "1.5".
                double stay = big.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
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

        public String getDay_all() {
            return day_all;
        }

        public void setDay_all(String day_all) {
            this.day_all = day_all;
        }
    }
}
