package com.dramerio.evaluation.bean;

import com.dramerio.model.thridpart.module.bean.IStoreChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * A store of the remote evaluation list with the channels loaded for it so far.
 */
public class StoreWithChannel {
    public String storeId;
    public String storeName;
    public List<IStoreChannel> channels = new ArrayList<>();
}
