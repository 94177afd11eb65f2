/*
 * Posts usage records, a JSON array in the form field data, to the logger URL and reports the
 * outcome to the callback, which may be null. Only a reply whose code is "0" counts as success.
 */
package com.dramerio.model.thridpart.logger;

import com.dramerio.model.thridpart.logger.http.HttpUrlBuilder;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends usage records (a JSON array) to the statistics service.
 */
public class CLoggerNetwork {

    public void requestLogger(String json, final ILoggerCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("data", json);
        new HttpRequest<>(new HttpRequest.AbstractRequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null && "0".equals(entity.getCode())) {
                    if (callback != null) callback.onLoggerSuccess();
                } else {
                    // A reply with any other code becomes a VolleyEntity with that code and
                    // message and goes through onRequestFailed, so the callback sees server and
                    // network failures alike; a null reply passes null.
                    onRequestFailed(entity == null ? null : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onLoggerFailed(entity);
            }
        }).post(HttpUrlBuilder.getInstance().builderUrlLogger(), params, null, null);
    }
}
