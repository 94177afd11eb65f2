package com.dramerio.model.store.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of the collected stores request.
 */
public interface IStoreCollectCallback<T> {

    void onStoreCollectSuccess(T data);

    void onStoreCollectFailed(VolleyEntity error);
}
