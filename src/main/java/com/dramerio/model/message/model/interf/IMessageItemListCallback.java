package com.dramerio.model.message.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * count is the page size the list was asked for.
 */
public interface IMessageItemListCallback<T> {
    void onMessageItemListHTTPSuccess(T entity, int count);

    void onMessageItemListHTTPFailed(VolleyEntity entity, int count);
}
