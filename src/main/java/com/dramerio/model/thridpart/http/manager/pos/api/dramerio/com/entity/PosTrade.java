/*
 * Holds one POS trade record: store and device identity, trade metadata, totals and payment
 * details, plus lists of line items, settlement entries and promotions. Every amount and count is
 * a String, so callers parse it before doing arithmetic. The nested classes are inner, not static,
 * so each needs an enclosing PosTrade to be created (trade.new Commodities()), and serializing one
 * also serializes the trade it belongs to.
 */
package com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity;

import java.io.Serializable;
import java.util.List;

public class PosTrade implements Serializable {
    public String trade_id;
    public String device_auto_id;
    public String device_sn;
    public String device_title;
    public String alias;
    public String store_id;
    public String store_name;
    public String trade_no;
    public String trade_time;
    public String cashier_name;
    public String trade_type;
    public String salesman_name;
    public String pay_card;
    public String change;
    public String total_benefit_account;
    public String total_account;
    public String total_payment;
    public String total_discount;
    public String total_count;
    /**
     * 购物券
     */
    public String coupon;
    /**
     * 会员账户
     */
    public String vip_balance;
    /**
     * vip积分
     */
    public String vip_score;
    /**
     * 支付方式
     */
    public String pay_type;
    public String sub_pay_type;
    public String trade_places;
    public String ship_tel;
    public String ship_address;
    public String vip_code;
    public String original_trade_no;
    /**
     * Each of these three lists holds null until assigned, so callers check it before iterating.
     */
    public List<Commodities> commodities;
    public List<Settlements> settlements;
    public List<Promotions> promotions;
    public String create_time;
    public String upload_time;

    /**
     * Every price, discount and count on a line item is a String, so a value such as "12.50" has
     * to be parsed before it is summed or multiplied.
     */
    public class Commodities implements Serializable {
        /**
         * 商品名称
         */
        public String commodity_title;

        /**
         * 单价
         */
        public String standard_price;

        /**
         * 数量
         */
        public String count;

        /**
         * 折扣
         */
        public String commodity_discount;

        /**
         * 折后价
         */
        public String discount_payment;

        /**
         * 标准金额
         */
        public String standard_payment;

        /**
         * 实际成交价
         */
        public String sold_price;

        /**
         * 销售类型
         */
        public String sale_type;

        /**
         * 销售模式
         */
        public String sale_model;
    }

    /**
     * One settlement line: a title and its amount, with the amount kept as a String.
     */
    public class Settlements implements Serializable {
        /**
         * 标题
         */
        public String settlement_title;
        /**
         * 结算金额
         */
        public String settlement_account;
    }

    public class Promotions implements Serializable {
        public String promotion_title;
    }

}
