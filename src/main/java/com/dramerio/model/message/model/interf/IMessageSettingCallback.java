/*
 * Told whether saving the switched-off types worked, or given the failure message.
 */
package com.dramerio.model.message.model.interf;

public interface IMessageSettingCallback {
    void onMessageSettingHTTPSuccess();

    void onMessageSettingHTTPFailed(String json);
}
