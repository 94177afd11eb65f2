package com.dramerio.model.store.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of a camera (device status) request.
 */
public interface IStoreCameraCallback<T> {

    void onStoreCameraSuccess(T data);

    void onStoreCameraFailed(VolleyEntity error);
}
