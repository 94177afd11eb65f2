package com.dramerio.model.store.model.interf;

import com.dramerio.model.store.db.bean.IStoreToken;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of the play token request of a device channel.
 */
public interface IStoreDeviceTokenCallback {

    void onStoreDeviceTokenSuccess(IStoreToken token);

    void onStoreDeviceTokenFailed(VolleyEntity error);
}
