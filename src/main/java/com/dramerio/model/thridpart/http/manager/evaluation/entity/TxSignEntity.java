/*
 * Temporary credentials under data: a secret id, key and session token, plus expiredTime as a
 * long.
 */
package com.dramerio.model.thridpart.http.manager.evaluation.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class TxSignEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public Credentials credentials;
        /**
         * expiredTime is a primitive long, so an absent value reads as 0.
         */
        public long expiredTime;
    }

    public static class Credentials {
        public String tmpSecretId;
        public String tmpSecretKey;
        public String sessionToken;
    }
}
