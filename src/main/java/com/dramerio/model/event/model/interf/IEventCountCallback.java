package com.dramerio.model.event.model.interf;

/**
 * Answer of the event counts per tab, or the failure message.
 */
public interface IEventCountCallback<T> {

    void onEventCountHTTPSuccess(T data);

    void onEventCountHTTPFailed(String message);
}
