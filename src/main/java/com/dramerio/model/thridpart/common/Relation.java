package com.dramerio.model.thridpart.common;

import java.io.Serializable;

/**
 * Where a figure alarm happened: store, device channel and alarm time ("yyyy-MM-dd HH:mm:ss").
 */
public class Relation implements Serializable {
    public String store_id;
    public String device_auto_id;
    public String channel_id;
    /** Name of the device. */
    public String alias;
    public String alarm_time;
}
