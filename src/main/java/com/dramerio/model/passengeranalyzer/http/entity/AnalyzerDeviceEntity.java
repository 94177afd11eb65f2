/*
 * Holds the stores that have passenger-counting devices, each with its devices. Both nested types
 * are Serializable so they can travel in intents and bundles.
 */
package com.dramerio.model.passengeranalyzer.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The stores with passenger-counting devices, each with its devices.
 */
public class AnalyzerDeviceEntity {

    public static class Stores implements Serializable {
        private String store_id;
        private String store_name;
        /**
         * A store's devices; null when none were set.
         */
        private List<StoresDataItems> devices;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public List<StoresDataItems> getDevices() {
            return devices;
        }

        public void setDevices(List<StoresDataItems> devices) {
            this.devices = devices;
        }
    }

    /**
     * One device: its id, its alias and the id of its store.
     */
    public static class StoresDataItems implements Serializable {
        public String device_auto_id;
        public String alias;
        public String store_id;

        /**
         * store_id is not set here and stays null until assigned directly.
         */
        public StoresDataItems(String device_auto_id, String alias) {
            this.device_auto_id = device_auto_id;
            this.alias = alias;
        }

        public String getDevice_auto_id() {
            return device_auto_id;
        }

        public String getAlias() {
            return alias;
        }
    }
}
