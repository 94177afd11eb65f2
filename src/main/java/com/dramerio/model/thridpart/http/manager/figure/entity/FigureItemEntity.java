/*
 * One human figure alarm: store, device channel, time, picture and coordinates, all Strings. It is
 * Serializable rather than a BaseEntity and sits inside data of FigureEntity and
 * FigureAlarmDetailEntity.
 */
package com.dramerio.model.thridpart.http.manager.figure.entity;

import java.io.Serializable;

public class FigureItemEntity implements Serializable {
    public String id;
    public String store_id;
    public String store_name;
    public String alias;
    public String device_auto_id;
    public String channel_id;
    public String alarm_time;
    public String pic;
    public String coordinates;
}
