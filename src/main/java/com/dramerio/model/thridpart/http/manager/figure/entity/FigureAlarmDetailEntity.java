/*
 * Detail of one human figure alarm; data is a single FigureItemEntity, the same type the alarm
 * list pages hold.
 */
package com.dramerio.model.thridpart.http.manager.figure.entity;

import com.dramerio.model.thridpart.http.manager.figure.entity.FigureItemEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;

public class FigureAlarmDetailEntity extends BaseEntity {
    public FigureItemEntity data;
}
