package com.dramerio.model.user.http.bean;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of switching to a linked account: the token of that account.
 */
public class UserLinkToken extends BaseEntity {

    public Data data;

    public static class Data {
        public String token;
    }
}
