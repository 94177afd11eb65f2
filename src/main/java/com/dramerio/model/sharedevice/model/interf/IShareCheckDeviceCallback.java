package com.dramerio.model.sharedevice.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of checking whether a device is shared by another account.
 */
public interface IShareCheckDeviceCallback<T> {

    void onShareCheckDeviceSuccess(T data);

    void onShareCheckDeviceFailed(VolleyEntity ve);
}
