package com.dramerio.http;

import com.dramerio.model.thridpart.http.Common;

/**
 * Addresses of the player's direct (non-Volley) requests.
 */
public interface ComParams {

    interface URL {
        /** Cloud playback stream; device_id, channel_id, start_time, end_time and sign follow as query. */
        String cloud_play = Common.URL.API_Head_cloud_history + "/video/play.m3u8";
    }
}
