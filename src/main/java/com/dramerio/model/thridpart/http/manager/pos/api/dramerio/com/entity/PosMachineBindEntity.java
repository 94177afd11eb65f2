/*
 * Response entity whose data is a bare list of POS devices, each with its pos_device_id.
 */
package com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class PosMachineBindEntity extends BaseEntity {
    public List<Device> data;

    public static class Device implements Serializable {
        public String pos_device_id;
    }
}
