package com.dramerio.model.store.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of a device registration step.
 */
public interface IStoreDeviceCallback<T> {

    void onStoreDeviceSuccess(T data);

    void onStoreDeviceFailed(VolleyEntity error);
}
