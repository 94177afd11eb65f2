package com.dramerio.model.thridpart.module.factory;

import com.dramerio.model.thridpart.module.bean.IStoreList;

/**
 * Lets a module read the stores the user can see.
 */
public interface IStoreFactory {

    /**
     * Delivers the store with its responsible user.
     */
    void deliveryStoreUser(String storeId, IUserListCallback<IStoreList> callback);
}
