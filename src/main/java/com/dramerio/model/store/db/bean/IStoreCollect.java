package com.dramerio.model.store.db.bean;

/**
 * A store the user collected (marked as favourite).
 */
public interface IStoreCollect {

    String getStoreId();
}
