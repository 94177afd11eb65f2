/*
 * Detail of one scanned commodity: its id, name and creation time as strings, read through getData
 * and getCreate_time. Data is Serializable on its own; getData returns null when the reply has no
 * data.
 */
package com.dramerio.model.thridpart.http.manager.scanoverlay.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.io.Serializable;

public class ScanOverlayGoodDetailResponse extends BaseEntity {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        public String commodity_id;
        public String commodity_name;
        public String create_time;

        public String getCreate_time() {
            return create_time;
        }
    }
}
