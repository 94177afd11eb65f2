package com.dramerio.model.store.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of a store or device request with one answer.
 */
public interface IStoreDefaultCallback<T> {

    void onStoreDefaultSuccess(T data);

    void onStoreDefaultFailed(VolleyEntity error);
}
