/*
 * Receives store data of type T through onDeliveryStoreList.
 */
package com.dramerio.model.thridpart.module.factory;

public interface IStoreCallback<T> {

    void onDeliveryStoreList(T data);
}
