/*
 * Account reply with the account name, bank number and a price, all kept as strings.
 */
package com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class AccountBankNoEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public String account_name;
        public String bank_no;
        public String price;
    }
}
