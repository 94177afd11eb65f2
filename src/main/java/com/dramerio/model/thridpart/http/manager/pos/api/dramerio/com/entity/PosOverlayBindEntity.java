/*
 * Response entity whose data lists stores, each with the bindings that tie a POS device to a
 * camera device and channel.
 */
package com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class PosOverlayBindEntity extends BaseEntity {
    public List<Obj> data;

    public static class Obj implements Serializable {
        public String store_id;
        public List<Bindings> bindings;
    }

    /**
     * A binding refers to the devices by id only, with the channel_id picking the camera channel.
     */
    public static class Bindings implements Serializable {
        public String pos_device_id;
        public String camera_device_id;
        public String channel_id;
    }
}
