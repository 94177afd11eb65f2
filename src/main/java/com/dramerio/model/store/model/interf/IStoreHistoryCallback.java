package com.dramerio.model.store.model.interf;

/**
 * The recently watched channels.
 */
public interface IStoreHistoryCallback<T> {

    void onStoreHistorySuccess(T data);
}
