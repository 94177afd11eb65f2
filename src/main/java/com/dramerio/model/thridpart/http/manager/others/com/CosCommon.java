/*
 * Builds the cloud history playback address by joining a fixed host with the API path and handing
 * it, with "1", to the inherited builderUrl.
 */
package com.dramerio.model.thridpart.http.manager.others.com;

import com.dramerio.model.thridpart.http.Common;

public class CosCommon extends Common {

    /**
     * hls回放地址
     */
    public static String urlCosCloudHistory() {
        return builderUrl("https://m3u8api.example" + API.API_cloud_history, "1");
    }

    public interface API {
        String API_cloud_history = "/video/history?";
    }

    public interface KEY {
        String COS_cloud_history = "@placeholder";
    }
}
