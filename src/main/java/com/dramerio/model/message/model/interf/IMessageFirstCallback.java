/*
 * Receives the newest message of each type, or the failure, from CMessageManager.
 */
package com.dramerio.model.message.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

public interface IMessageFirstCallback<T> {
    void onMessageFirstHTTPSuccess(T entity);

    void onMessageFirstHTTPFailed(VolleyEntity entity);
}
