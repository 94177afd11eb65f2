package com.dramerio.model.store.db.bean;

/**
 * A recently watched device channel, with the last snapshot taken of it.
 */
public interface IStoreHistory {

    String getStoreID();

    String getStoreName();

    String getDeviceAutoID();

    String getChannelID();

    String getAlias();

    /** Path of the last snapshot, "" when none. */
    String getPicPath();

    boolean isOnLine();

    void setIsOnLine(boolean onLine);
}
