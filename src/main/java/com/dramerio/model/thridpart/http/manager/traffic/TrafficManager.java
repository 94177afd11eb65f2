/*
 * Reads traffic device settings; its one request fetches the corridor switch of a device channel.
 * Both ids go into the URL built by TrafficCommon, so the request sends null params, and the
 * parsed reply goes straight to the caller's listener.
 */
package com.dramerio.model.thridpart.http.manager.traffic;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.traffic.entity.TrafficCorridorModelResponse;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;

/**
 * Traffic (车流) device settings.
 */
public class TrafficManager {

    private static TrafficManager instance = null;

    /**
     * Lazily builds the single instance; synchronized so concurrent first calls cannot create two.
     */
    public static synchronized TrafficManager getInstance() {
        if (instance == null) {
            instance = new TrafficManager();
        }
        return instance;
    }

    /**
     * Reads the corridor (rotated picture) switch of a device channel; the URL carries both ids.
     */
    public void requestDeviceReportCorridorModel(String deviceAutoId, String channel,
                                                 BaseIF<TrafficCorridorModelResponse> listener) {
        HttpRequest.send(false, TrafficCommon.getTrafficCorridorModelUrl(deviceAutoId, channel), null,
                new TypeToken<TrafficCorridorModelResponse>() {
                }, listener);
    }
}
