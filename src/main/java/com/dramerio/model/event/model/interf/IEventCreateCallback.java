/*
 * Callback with two outcomes: success hands back the created result as T, and failure hands back
 * the transport's VolleyEntity.
 */
package com.dramerio.model.event.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Answer of creating an event.
 */
public interface IEventCreateCallback<T> {

    void onEventCreateSuccess(T data);

    void onEventCreateFailed(VolleyEntity error);
}
