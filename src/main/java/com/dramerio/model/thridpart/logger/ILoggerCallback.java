package com.dramerio.model.thridpart.logger;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of sending usage records.
 */
public interface ILoggerCallback {

    void onLoggerSuccess();

    void onLoggerFailed(VolleyEntity entity);
}
