package com.dramerio.model.store.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of adding a store to or removing it from the collected stores.
 */
public interface IStoreCollectStateCallback<T> {

    void onStoreCollectADDSuccess(T data);

    void onStoreCollectADDFailed(VolleyEntity error);

    void onStoreCollectDELSuccess(T data);

    void onStoreCollectDELFailed(VolleyEntity error);
}
