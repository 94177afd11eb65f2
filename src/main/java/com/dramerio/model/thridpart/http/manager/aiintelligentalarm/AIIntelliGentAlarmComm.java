/*
 * Builds the full request URLs for the six endpoints of one HTTPS service. Each builder joins a
 * fixed host with a path constant from API and passes the result, with a one-character flag, to
 * the inherited builderUrl. Every path ends in '?', and the manager appends its query string
 * directly to the returned URL.
 */
package com.dramerio.model.thridpart.http.manager.aiintelligentalarm;

import com.dramerio.model.thridpart.http.Common;

public class AIIntelliGentAlarmComm extends Common {
    public interface API {
        /**
         * 模型列表
         */
        String URL_vs_opt_list = "/vs/opt/list?";
        /**
         * 门店设备列表
         */
        String URL_vs_device_list = "/vs/device/list?";
        /**
         * 人员属性搜索
         */
        String URL_vs_attr_list = "/vs/attr/list?";

        /**
         * 人员明细
         */
        String URL_vs_record_list = "/vs/attr/record?";

        /**
         * 推拉流地址
         */
        String URL_vs_video_list = "/vs/attr/video?";

        /**
         * 门店和设备信息
         */
        String URL_vs_store_list = "/vs/store/role_widget_store_list?";
    }

    public static String builder_URL_vs_opt_list() {
        return builderUrl("https://standard-service.example" + API.URL_vs_opt_list, "1");
    }

    public static String builder_URL_vs_device_list() {
        return builderUrl("https://standard-service.example" + API.URL_vs_device_list, "1");
    }

    public static String builder_URL_vs_attr_list() {
        // The attribute search is the only endpoint that passes "2" as the second builderUrl
        // argument; the other five pass "1".
        return builderUrl("https://standard-service.example" + API.URL_vs_attr_list, "2");
    }

    public static String builder_URL_vs_record_list() {
        return builderUrl("https://standard-service.example" + API.URL_vs_record_list, "1");
    }

    public static String builder_URL_vs_video_list() {
        return builderUrl("https://standard-service.example" + API.URL_vs_video_list, "1");
    }

    public static String builder_URL_vs_store_list() {
        return builderUrl("https://standard-service.example" + API.URL_vs_store_list, "1");
    }
}
