/*
 * Receives the message type switches, or a failure message that may be null.
 */
package com.dramerio.model.message.model.interf;

public interface IMessageSettingsCallback<T> {
    void onMessageSettingsHTTPSuccess(T list);

    void onMessageSettingsHTTPFailed(String json);
}
