/*
 * The device function answer, read into data.modelinfo.device_function. Callers reach the codes
 * through getData().getModelinfo().getDevice_function(), and any level is null when the answer
 * omits it.
 */
package com.dramerio.model.store.http.bean;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * The functions a device channel supports, as comma-separated function codes.
 */
public class DeviceFunctionEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private ModelInfo modelinfo;

        public ModelInfo getModelinfo() {
            return modelinfo;
        }
    }

    public static class ModelInfo {
        private String device_function;

        public String getDevice_function() {
            return device_function;
        }
    }
}
