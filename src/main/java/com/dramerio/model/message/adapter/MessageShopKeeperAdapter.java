package com.dramerio.model.message.adapter;

import android.content.Context;

/**
 * The list of the shop-keeper (POS trade) messages: rows with the trade picture and text, as the
 * other picture lists show them.
 */
public class MessageShopKeeperAdapter extends MessageListSystemAdapter {

    public MessageShopKeeperAdapter(Context context, String type) {
        super(context, type);
    }
}
