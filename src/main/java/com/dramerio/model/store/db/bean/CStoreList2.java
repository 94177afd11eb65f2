/*
 * Store details from the detail list answer, read by field name and handed out as IStoreList2.
 * CStoreManager.queryPhoneNumByStoreId joins more_phone, shopowner_phone and store_phone, in that
 * order.
 */
package com.dramerio.model.store.db.bean;

import com.dramerio.model.thridpart.module.bean.IStoreChannel;

import java.util.List;

public class CStoreList2 implements IStoreList2 {

    private String store_id;
    private String store_name;
    private String store_phone;
    private String shopowner_phone;
    /**
     * May be null; queryPhoneNumByStoreId checks for that before iterating over it.
     */
    private String[] more_phone;
    private String address;
    private List<IStoreChannel> channel_list;

    @Override
    public String getStoreId() {
        return store_id;
    }

    @Override
    public String getStoreName() {
        return store_name;
    }

    @Override
    public String getStorePhone() {
        return store_phone;
    }

    @Override
    public String getShoppownerPhone() {
        return shopowner_phone;
    }

    @Override
    public String[] getMorePhone() {
        return more_phone;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public List<IStoreChannel> getChannelList() {
        return channel_list;
    }
}
