package com.dramerio.model.store.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of a device channel request.
 */
public interface IStoreChannelCallback<T> {

    void onStoreChannelSuccess(T data);

    void onStoreChannelFailed(VolleyEntity error);
}
