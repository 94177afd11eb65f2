/*
 * A collected store as the collect list answer gives it.
 */
package com.dramerio.model.store.db.bean;

public class CStoreCollect implements IStoreCollect {

    private String store_id;

    @Override
    public String getStoreId() {
        return store_id;
    }
}
