package com.dramerio.model.event.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Answer of the handlers and followers of the user's last event created in a store.
 */
public interface ILastEventCallback<T> {

    void onLastEventSuccess(T data);

    void onLastEventFailed(VolleyEntity error);
}
