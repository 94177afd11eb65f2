/*
 * Serializable data holder of public string fields, with a toString that prints every field as
 * name='value'.
 */
package com.dramerio.model.thridpart.bean;

import java.io.Serializable;

public class WeChatJumpBean implements Serializable {
    public String user_account;
    public String msgType;
    public String event_id;
    public String examine_id;
    public String store_id;
    public String draft_id;

    /**
     * A null field prints as 'null' inside the quotes, because string concatenation turns null
     * into that text.
     */
    @Override
    public String toString() {
        return "WeChatJumpBean{" +
                "user_account='" + user_account + '\'' +
                ", msgType='" + msgType + '\'' +
                ", event_id='" + event_id + '\'' +
                ", examine_id='" + examine_id + '\'' +
                ", store_id='" + store_id + '\'' +
                ", draft_id='" + draft_id + '\'' +
                '}';
    }
}
