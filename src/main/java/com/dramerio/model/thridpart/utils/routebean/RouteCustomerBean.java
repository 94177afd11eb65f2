package com.dramerio.model.thridpart.utils.routebean;

import java.io.Serializable;

/**
 * The customer visit a customer detail screen opens for, and where it was opened from.
 */
public class RouteCustomerBean implements Serializable {
    public String arrive_imgurl;
    public String arrive_num;
    public String group_name;
    public String arrive_time;
    public String user_id;
    public String store_id;
    public String arrive_id;
    /** ActivityRoute.FROM_MESSAGE and the like. */
    public int isFromWhere;
}
