/*
 * Serializable holder for one device's fields. has_yuzhiweis is read as a flag equal to "1", and
 * the channel id falls back to "1" when it is empty.
 */
package com.dramerio.model.inspect.bean;

import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectDeviceBean implements Serializable{
    public String device_auto_id;
    public String device_type;
    public String device_alias;
    public String has_yuzhiweis;
    public String store_id;
    public String channel_id;
    public ArrayList<InspectYzwBean> yzwList = new ArrayList<>();
    public ArrayList<String> times = new ArrayList<>();

    /**
     * Only the exact string "1" counts; null or any other value means false.
     */
    public boolean isSupportYzw() {
        return "1".equals(has_yuzhiweis);
    }

    public void setSupportYzw() {
        has_yuzhiweis = "1";
    }

    public boolean isSelect;//标记设备是否被选中

    public String getChannel_id() {
        // Only the returned value defaults; the field itself stays empty.
        return TextUtil.isEmpty(channel_id) ? "1" : channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }



    @Override
    public String toString() {
        return device_alias;
    }
}
