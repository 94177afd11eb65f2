package com.dramerio.view.module.kaidianchoujian;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

/**
 * Helpers for uploading attachments to the cloud object storage.
 */
public class TCloudUtils {

    /**
     * The temporary keys the server handed out for an upload, valid from startTime until
     * expiredTime (both in seconds).
     */
    public static class MySessionCredentialProvider implements QCloudCredentialProvider {

        public final String tmpSecretId;
        public final String tmpSecretKey;
        public final String sessionToken;
        public final long expiredTime;
        public final long startTime;

        public MySessionCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken, long expiredTime, long startTime) {
            this.tmpSecretId = tmpSecretId;
            this.tmpSecretKey = tmpSecretKey;
            this.sessionToken = sessionToken;
            this.expiredTime = expiredTime;
            this.startTime = startTime;
        }
    }
}
