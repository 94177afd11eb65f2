/*
 * Callback with two outcomes: success hands back the detail as T, and failure hands back the
 * transport's VolleyEntity.
 */
package com.dramerio.model.event.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Answer of an event's detail.
 */
public interface IEventDetailCallback<T> {

    void onEventDetailSuccess(T data);

    void onEventDetailFailed(VolleyEntity error);
}
