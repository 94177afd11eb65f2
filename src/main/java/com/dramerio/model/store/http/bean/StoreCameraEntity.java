/*
 * Only a holder for StoreCameraChannel. CStoreManager.requestStoreCamera fills it with a channel
 * id and "1" or "0" taken from the channel's online flag.
 */
package com.dramerio.model.store.http.bean;

import java.io.Serializable;

/**
 * Online state of the channels of a camera.
 */
public class StoreCameraEntity {

    /**
     * Serializable, so instances can be written with Java serialization.
     */
    public static class StoreCameraChannel implements Serializable {
        private String channel_id;
        /** "0" offline, otherwise online. */
        private String status;

        public StoreCameraChannel(String channel_id, String status) {
            this.channel_id = channel_id;
            this.status = status;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getStatus() {
            return status;
        }
    }
}
