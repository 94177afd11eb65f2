/*
 * Supplies the request URLs for the repair work-order endpoints: exist, create, list, detail and
 * remind. Each getter passes a full address ending in "?" to the inherited builderUrl, with "1" as
 * the second argument, and returns the result. Callers then add their query parameters after it.
 */
package com.dramerio.model.thridpart.http.manager.repair;

import com.dramerio.model.thridpart.http.Common;

/**
 * 物维服务--工单管理接口
 */
public class RepairCommon extends Common {

    /**
     * Each getter calls builderUrl again on every use and caches nothing, so whatever builderUrl
     * reads is picked up fresh each time.
     */
    public static String getExist_url() {
        return builderUrl("https://repair-api.example/hd-online/repair/exist?","1");
    }

    public static String getCreate_url() {
        return builderUrl("https://repair-api.example/hd-online/repair/create?","1");
    }

    public static String getList_url() {
        return builderUrl("https://repair-api.example/hd-online/repair/list?","1");
    }

    public static String getDetail_url() {
        return builderUrl("https://repair-api.example/hd-online/repair/detail?","1");
    }

    public static String getRemind_url() {
        return builderUrl("https://repair-api.example/hd-online/repair/remind?","1");
    }

    /**
     *
     * @des 接口地址集合
     *
     */
    public static class API {
        /**
         * These paths are package-private, and the getters above do not read them. The getters
         * repeat each path inside a full literal URL, so a path change must be made in both
         * places.
         */
        static final String exist_url = "/hd-online/repair/exist?";
        static final String create_url = "/hd-online/repair/create?";
        static final String list_url = "/hd-online/repair/list?";
        static final String detail_url = "/hd-online/repair/detail?";
        static final String remind_url = "/hd-online/repair/remind?";
    }
}
