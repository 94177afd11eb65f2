package com.dramerio.model.permission.http.bean;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of the home sort setting: home_app_module is the JSON list of SortJsonEntity the user
 * saved, empty when none was saved.
 */
public class SortSettingEntity extends BaseEntity {

    public Data data;

    public static class Data {
        public String home_app_module;
    }
}
