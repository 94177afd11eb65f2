/*
 * Supplies request addresses for user-operation reporting: each builder passes a fixed full
 * address and a version string to the inherited builderUrl, giving versions 1 and 2 of the
 * action-log address and version 1 of the video address.
 */
package com.dramerio.model.thridpart.http.manager.useroperation;

import com.dramerio.model.thridpart.http.Common;

public class UserOperationCommon extends Common {


    public interface API {
        String URL_USER_OPERATION_ACTION_ADD = "/act/log/add?";  //用户操作
        String URL_USER_OPERATION_VIDEO_ADD = "/dianjian/users/act/add?";  //用户视频播放操作
    }


    public static String builderURL_USER_OPERATION_ACTION_ADD() {
        return builderUrl("https://standard-service.example/act/log/add?", "1");
    }
    public static String builderURL_USER_OPERATION_ACTION_ADD_V2() {
        return builderUrl("https://standard-service.example/act/log/add?", "2");
    }

    public static String builderURL_USER_OPERATION_VIDEO_ADD() {
        return builderUrl("https://marking-service.example/dianjian/users/act/add?", "1");
    }

}
