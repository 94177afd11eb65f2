package com.dramerio.model.store.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of a store list request.
 */
public interface IStoreListCallback<T> {

    void onStoreListSuccess(T data);

    void onStoreListFailed(VolleyEntity error);
}
