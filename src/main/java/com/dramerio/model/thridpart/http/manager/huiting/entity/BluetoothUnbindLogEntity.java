/*
 * Bluetooth unbinding log under data.items: each entry gives the store name, bound alias and
 * unbind_time, all Strings.
 */
package com.dramerio.model.thridpart.http.manager.huiting.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class BluetoothUnbindLogEntity extends BaseEntity {
    public Data data;

    public static class Data {
        public List<BluetoothUnbindLogItem> items;
    }

    public static class BluetoothUnbindLogItem {
        public String store_name;
        public String bind_alias;
        public String unbind_time;
    }
}
