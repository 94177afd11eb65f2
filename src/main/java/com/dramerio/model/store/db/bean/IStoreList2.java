package com.dramerio.model.store.db.bean;

import com.dramerio.model.thridpart.module.bean.IStoreChannel;

import java.util.List;

/**
 * A store with its contact numbers, address and device channels.
 */
public interface IStoreList2 {

    String getStoreId();

    String getStoreName();

    String getStorePhone();

    String getShoppownerPhone();

    /** Further contact numbers. */
    String[] getMorePhone();

    String getAddress();

    List<IStoreChannel> getChannelList();
}
