/*
 * Carries a blacklisted customer's visit and device fields as public fields; being Serializable,
 * the whole bean can be passed between screens, for example as an Intent extra.
 */
package com.dramerio.model.thridpart.utils.routebean;

import java.io.Serializable;

/**
 * The blacklisted customer a detail screen opens for.
 */
public class RouteBlackBean implements Serializable {
    public String alias;
    public String arrive_imgurl;
    public String arrive_num;
    public String mark;
    public String group_name;
    public String arrive_time;
    public String user_id;
    public String store_id;
    public String device_auto_id;
    public String channel_id;
    public String deviceSN;
    public boolean isFromCustomerBlackList;
}
