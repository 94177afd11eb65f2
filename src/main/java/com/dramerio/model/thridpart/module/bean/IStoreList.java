/*
 * Serializable holder of one store row whose four string fields are public, so direct field access
 * and the getter and setter pairs read and write the same values; for example, setStoreId writes
 * store_id.
 */
package com.dramerio.model.thridpart.module.bean;

import java.io.Serializable;

/**
 * One store the user can see, with the store's responsible user.
 */
public class IStoreList implements Serializable {

    /**
     * Public, so code outside the class may change it without going through the setter.
     */
    public String store_id;
    public String store_name;
    public String user_id;
    public String user_name;

    public String getStoreId() {
        return store_id;
    }

    public void setStoreId(String storeId) {
        this.store_id = storeId;
    }

    public String getStoreName() {
        return store_name;
    }

    public void setStoreName(String storeName) {
        this.store_name = storeName;
    }

    public String getUserID() {
        return user_id;
    }

    public void setUserID(String userId) {
        this.user_id = userId;
    }

    public String getUserName() {
        return user_name;
    }

    public void setUserName(String userName) {
        this.user_name = userName;
    }
}
