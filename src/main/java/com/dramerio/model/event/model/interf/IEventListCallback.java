package com.dramerio.model.event.model.interf;

/**
 * Answer of the event list request: the rows of one page, or the failure message.
 */
public interface IEventListCallback<T> {

    void onEventListHTTPSuccess(T data);

    void onEventListHTTPFailed(String message);
}
