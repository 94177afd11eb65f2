/*
 * Models the POS playback configuration response: data carries two whole-number times and an
 * ignores object of string settings. Nearly every setting in ignores has a companion ending in
 * _title, and these are kept as plain strings. The IgnoresBean constructor gives only part of the
 * title strings a non-null starting value, so readers must still check the rest for null.
 */
package com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class PosConfigPlayEntity extends BaseEntity {

    /**
     * Holds null until something assigns it, so callers check it before reading the times or
     * ignores.
     */
    public PosConfigPlayBean data;

    public static class PosConfigPlayBean {

        /**
         * Under Java field defaults these two ints start at 0 rather than null when no value is
         * assigned.
         */
        public int advance_time;
        public int display_time;
        /**
         * Holds null until a value is assigned; a new IgnoresBean starts with its first group of
         * titles set to empty strings.
         */
        public IgnoresBean ignores;

        public static class IgnoresBean {

            /**
             * Each value field is a String paired with a title String, and no field here is typed
             * as boolean or number.
             */
            public String device_sn;
            public String device_sn_title;
            public String trade_no;
            public String trade_no_title;
            public String trade_time;
            public String trade_time_title;
            public String cashier_name;
            public String cashier_name_title;
            public String commodities_commodity_title;
            public String commodities_commodity_title_title;
            public String commodities_standard_price;
            public String commodities_standard_price_title;
            public String commodities_commodity_discount;
            public String commodities_commodity_discount_title;
            public String commodities_discount_payment;
            public String commodities_discount_payment_title;
            public String commodities_count;
            public String commodities_count_title;
            public String commodities_sale_type;
            public String commodities_sale_type_title;
            public String commodities_sale_model;
            public String commodities_sale_model_title;
            public String promotions;
            public String promotions_title;
            public String vip_code;
            public String vip_code_title;
            public String vip_balance;
            public String vip_balance_title;
            public String vip_score;
            public String vip_score_title;
            public String settlements;
            public String settlements_title;
            public String total_count;
            public String total_count_title;
            public String salesman_name;
            public String salesman_name_title;
            public String ship_tel;
            public String ship_tel_title;
            public String ship_address;
            public String ship_address_title;
            public String original_trade_no;
            public String original_trade_no_title;
            public String trade_places;
            public String trade_places_title;
            public String trade_type;
            public String trade_type_title;
            public String pay_type;
            public String pay_type_title;
            public String pay_card;
            public String pay_card_title;
            public String coupon;
            public String coupon_title;

            /**
             * Sets seventeen titles, from device_sn_title through total_count_title, to "" so they
             * read as empty instead of null. The titles from salesman_name_title through
             * coupon_title, and every value field, are left null.
             */
            public IgnoresBean() {
                device_sn_title = "";
                trade_no_title = "";
                trade_time_title = "";
                cashier_name_title = "";
                commodities_commodity_title_title = "";
                commodities_standard_price_title = "";
                commodities_commodity_discount_title = "";
                commodities_discount_payment_title = "";
                commodities_count_title = "";
                commodities_sale_type_title = "";
                commodities_sale_model_title = "";
                promotions_title = "";
                vip_code_title = "";
                vip_balance_title = "";
                vip_score_title = "";
                settlements_title = "";
                total_count_title = "";
            }
        }
    }
}
