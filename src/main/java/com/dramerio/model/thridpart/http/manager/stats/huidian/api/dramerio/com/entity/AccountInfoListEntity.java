/*
 * List of accounts: data.list holds each account's id, name and number as strings, in an ArrayList
 * that callers may change in place.
 */
package com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.ArrayList;

public class AccountInfoListEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public ArrayList<AccountInfoBean> list;
    }

    public static class AccountInfoBean {
        public String account_id;
        public String account_name;
        public String account_number;
    }
}
