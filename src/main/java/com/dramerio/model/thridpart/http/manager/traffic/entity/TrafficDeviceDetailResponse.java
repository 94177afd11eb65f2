/*
 * Response model for a paged list of per-device traffic figures. The outer object wraps a Data
 * page that holds cursors, a total count and DeviceDetail rows, with every figure kept as text.
 * Only getStay_time transforms its field: it divides the stored value by 3600 and rounds to two
 * places. Reading that getter and passing the result back to setStay_time would therefore convert
 * the value twice.
 */
package com.dramerio.model.thridpart.http.manager.traffic.entity;

import android.text.TextUtils;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TrafficDeviceDetailResponse extends BaseEntity {

    /**
     * Top-level payload; it stays null unless it is set, so callers check it before use.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Non-static inner class, so an instance can only be created through an enclosing
     * TrafficDeviceDetailResponse.
     */
    public class Data {
        private String current_cursor;//当前游标（首页游标为第一条数据的id）

        private String next_cursor;//下一页游标，滑动到最后判断next_cursor是否传了，如果传了就可以加载更多

        private String allcount;//所有门店总数，分页使用

        /**
         * Rows of the current page; the list stays null unless it is set, so check it before
         * iterating.
         */
        private ArrayList<DeviceDetail> data;

        public ArrayList<DeviceDetail> getData() {
            return data;
        }

        public void setData(ArrayList<DeviceDetail> data) {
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
     * Also an inner class; each row carries store, device and camera ids plus the alias and the
     * count fields.
     */
    public class DeviceDetail {
        private String store_id; //门店id

        private String group_name; //门店名称

        private String device_auto_id; //设备id

        private String device_id; //设备id

        private String cardevice_auto_id;//摄像机id

        private String cardevice_id;//摄像机id

        private String alias;//设备通道名称

        private String stay_time; //总驻店时长

        private String first;//到店数据

        private String firstplus;//经过数据

        private String all;//出入店总计

        private String store_all;//出入店总计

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

        public String getDevice_auto_id() {
            return device_auto_id;
        }

        public void setDevice_auto_id(String device_auto_id) {
            this.device_auto_id = device_auto_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getCardevice_auto_id() {
            return cardevice_auto_id;
        }

        public void setCardevice_auto_id(String cardevice_auto_id) {
            this.cardevice_auto_id = cardevice_auto_id;
        }

        public String getCardevice_id() {
            return cardevice_id;
        }

        public void setCardevice_id(String cardevice_id) {
            this.cardevice_id = cardevice_id;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        /**
         * Null or empty stay_time is returned unchanged; any other value is returned as hours in
         * text form.
         */
        public String getStay_time() {
            if(!TextUtils.isEmpty(stay_time)){
                // The parsed float is widened to double before BigDecimal takes it, then divided
                // by 3600 to two places, rounding half up. For example, "90" gives 0.025, which
                // rounds to 0.03. Text that is not a number throws NumberFormatException from
                // Float.parseFloat.
                BigDecimal big = new BigDecimal(Float.parseFloat(stay_time))
                        .divide(new BigDecimal(3600), 2, BigDecimal.ROUND_HALF_UP);
                // Converting to double drops trailing zeros, so "5400" returns "1.5" and "7200"
                // returns "2.0".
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

        public String getStore_all() {
            return store_all;
        }

        public void setStore_all(String store_all) {
            this.store_all = store_all;
        }
    }
}
