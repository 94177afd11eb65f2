/*
 * Response whose data is a list of per-hour rows. Each row keeps its counts and amounts as
 * strings, with hour marking the row.
 */
package com.dramerio.model.membermanage.http.entity;

import java.util.List;

public class FaceCustomerRanalysDDGKHOUREntity extends MemeberBaseEntity {

    public List<FaceCustomerRanalysDDGKHOUR> data;

    public class FaceCustomerRanalysDDGKHOUR {
        public String total_account;
        public String commodity_count;
        public String firstplus;
        public String all;
        public String second;
        /**
         * The hour this row covers; the other fields are that hour's figures.
         */
        public String hour;
        public String commodity_type_count;
        public String trade_count;
        public String human;
        public String first;
        public String secondplus;

    }
}
