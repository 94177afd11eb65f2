/*
 * Response whose data is a list of per-day rows. Each row keeps its counts and amounts as strings,
 * keyed by date.
 */
package com.dramerio.model.membermanage.http.entity;

import java.util.List;

public class FaceCustomerRanalysDDGKDAYEntity extends MemeberBaseEntity {

    public List<FaceCustomerRanalysDDGKDAY> data;

    public class FaceCustomerRanalysDDGKDAY {
        public String commodity_type_count;//	商品种类总数
        public String trade_count;//	交易次数
        public String human;//	人次

        public String all;

        public String first;//	首次到访
        public String firstplus;//	再次到访
        public String second;
        public String secondplus;
        public String total_account;

        public String commodity_count;//	商品数量
        /**
         * The day each row belongs to; it is the only field that tells the rows apart.
         */
        public String date;

    }
}
