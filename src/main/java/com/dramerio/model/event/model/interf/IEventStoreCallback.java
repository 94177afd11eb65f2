package com.dramerio.model.event.model.interf;

/**
 * Answer of a store's event statistics, or the failure message.
 */
public interface IEventStoreCallback<T> {

    void onEventStoreHTTPSuccess(T data);

    void onEventStoreHTTPFailed(String message);
}
