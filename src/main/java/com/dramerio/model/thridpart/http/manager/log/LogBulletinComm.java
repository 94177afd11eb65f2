/*
 * Builds the request URLs for the three bulletin endpoints. Each builder joins a fixed host with a
 * path from Api and passes that URL, with the argument "1", to the inherited builderUrl.
 */
package com.dramerio.model.thridpart.http.manager.log;

import com.dramerio.model.thridpart.http.Common;

public class LogBulletinComm extends Common {

    public static String build_Log_Bulletin_Detail(){
        String url = "https://api.example" + Api.Log_Bulletin_Detail;
        return builderUrl(url,"1");
    }

    public static String build_Log_Bulletin_Popup(){
        String url = "https://api.example" + Api.Log_Bulletin_Popup;
        return builderUrl(url,"1");
    }

    public static String build_Log_Bulletin_Page(){
        String url = "https://api.example" + Api.Log_Bulletin_Page;
        return builderUrl(url,"1");
    }


    /**
     * Each path ends in "?", so the query string that LogBulletinManager appends can follow the
     * built URL.
     */
    public interface Api {
        String Log_Bulletin_Detail = "/common/log/bulletin/detail?";//公告详情
        String Log_Bulletin_Popup = "/common/log/bulletin/popup?";//最新未读公告弹窗
        String Log_Bulletin_Page = "/common/log/bulletin/page?";//公告消息分页列表
    }

}
