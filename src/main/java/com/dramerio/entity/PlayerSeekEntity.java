/*
 * Carries what a video player needs to open one device channel, either live or played back from a
 * given time. The constructors set isLive and rate together: live forms set isLive true with a
 * rate of 700 or the one passed in, while playback forms store seek_time and force rate to 0. The
 * longer constructors chain to shorter ones and then add the store fields, real device id, device
 * type or rtmp support. All fields are public and can change after construction.
 */
package com.dramerio.entity;

import java.util.Calendar;

public class PlayerSeekEntity {
    public String device_name;
    public Calendar seek_time;
    public boolean isLive = false;
    public int rate = 0;
    public String device_auto_id;
    public String store_id;
    public int channel_id;
    public String customer;
    public String token;
    /**
     * The first two constructors take valid from the caller; every constructor that takes
     * device_auto_id sets it to true.
     */
    public boolean valid = false;
    public boolean supportRtmp = false;
    public String real_device_auto_id;
    public String store_name;
    public String device_type;

    //1，直播
    public PlayerSeekEntity(String device_name, boolean valid){
        // Only the name and validity are known here; the ids, customer and token stay null and
        // channel_id stays 0.
        this.device_name = device_name;
        this.isLive = true;
        this.rate = 700;
        this.valid = valid;
    }

    //2，回放
    public PlayerSeekEntity(String device_name,Calendar seek_time, boolean valid){
        this.device_name = device_name;
        this.seek_time = seek_time;
        this.isLive = false;
        this.rate = 0;
        this.valid = valid;
    }

    //1 新的
    public PlayerSeekEntity(String device_name,String device_auto_id,int channel_id,String customer,String token,int rate){
        this.device_name = device_name;
        this.isLive = true;
        this.rate = rate;
        this.device_auto_id = device_auto_id;
        this.channel_id = channel_id;
        this.customer = customer;
        this.token = token;
        this.valid = true;
    }

    //1 新的,门店线多加一个store_id
    public PlayerSeekEntity(String device_name,String store_id,String device_auto_id,int channel_id,String customer,String token,int rate,String real_device_auto_id){
        // Chains to the live constructor, so isLive and valid are already true before the store
        // fields are added.
        this(device_name,device_auto_id,channel_id,customer,token,rate);
        this.store_id = store_id;
        this.real_device_auto_id = real_device_auto_id;
    }

    ///是否支持rtmp
    public PlayerSeekEntity(String device_name,String store_id,String device_auto_id,int channel_id,String customer,String token,int rate,String real_device_auto_id,boolean supportrtmp,String store_name){
        this(device_name,store_id,device_auto_id,channel_id,customer,token,rate,real_device_auto_id);
        this.supportRtmp=supportrtmp;
        this.store_name=store_name;
    }    public PlayerSeekEntity(String device_name,String store_id,String device_auto_id,int channel_id,String customer,String token,int rate,String real_device_auto_id,
                            String store_name,String device_type){
        // Follows the same chain as the rtmp form but sets device_type instead, leaving
        // supportRtmp false.
        this(device_name,store_id,device_auto_id,channel_id,customer,token,rate,real_device_auto_id);
        this.store_name=store_name;
        this.device_type=device_type;
    }

    //2 新的
    public PlayerSeekEntity(String device_name,Calendar seek_time,String device_auto_id,int channel_id,String customer,String token){
        this.device_name = device_name;
        this.seek_time = seek_time;
        this.isLive = false;
        this.rate = 0;
        this.device_auto_id = device_auto_id;
        this.channel_id = channel_id;
        this.customer = customer;
        this.token = token;
        this.valid = true;
    }

    //2 新的,多加门店线
    public PlayerSeekEntity(String device_name,Calendar seek_time,String store_id,String device_auto_id,int channel_id,String customer,String token,String real_device_auto_id,String store_name,String device_type){
        // Chains to the playback constructor above, so rate is 0, isLive is false and valid is
        // true.
        this(device_name,seek_time,device_auto_id,channel_id,customer,token);
        this.store_id = store_id;
        this.real_device_auto_id=real_device_auto_id;
        this.store_name=store_name;
        this.device_type=device_type;
    }
}
