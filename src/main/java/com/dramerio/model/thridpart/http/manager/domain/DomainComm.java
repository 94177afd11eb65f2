/*
 * Names the back-end services by short string keys and builds the URL used to fetch the domain
 * list. URL_domain_get_list collects a single platform=android pair in a NameValueUtils and
 * renders it with toString(false). It appends that string after the /domain/get_list? path. The
 * base is the URL that getPreferenceHttpUrl from Common returns when given the key "domain" and
 * the fixed domain-service address.
 */
package com.dramerio.model.thridpart.http.manager.domain;

import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;

public class DomainComm extends Common {
    /**
     * Each key's value is its constant name with the URL_ prefix removed, for example
     * URL_client_update holds "client_update" and URL_pos holds "pos".
     */
    public static final String URL_admin = "admin";
    public static final String URL_statgin = "statgin";
    public static final String URL_base = "base";
    public static final String URL_op = "op";
    public static final String URL_public = "public";
    public static final String URL_event = "event";
    public static final String URL_website = "website";
    public static final String URL_message = "message";
    public static final String URL_discovery = "discovery";
    public static final String URL_inspect = "inspect";
    public static final String URL_examine = "examine";
    public static final String URL_faceboxapi = "faceboxapi";
    public static final String URL_config = "config";
    public static final String URL_client_update = "client_update";
    public static final String URL_stats = "stats";
    public static final String URL_pic = "pic";
    public static final String URL_faceboxapi_checkin = "faceboxapi_checkin";
    public static final String URL_m3u8api = "m3u8api";
    public static final String URL_exhibition = "exhibition";
    public static final String URL_tuogang = "tuogang";
    public static final String URL_kefu = "kefu";
    public static final String URL_middleware = "middleware";
    public static final String URL_standard = "standard";//标准服务
    public static final String URL_report = "report"; //报表服务
    public static final String URL_cheliu = "cheliu";//车流
    public static final String URL_keliu = "keliu";//客流服务
    public static final String URL_auth = "auth";//认证服务
    public static final String URL_pos = "pos";//pos服务

    public interface API {
        /**
         * The path already ends in ?, so the rendered parameter string is appended straight after
         * it with no separator added.
         */
        public final static String URL_domain_get_list = "/domain/get_list?";
    }

    public static String URL_domain_get_list() {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("platform", "android");
        final String param = nameValueUtils.toString(false);
        // Result shape: the base URL returned for "domain", then /domain/get_list?, then the
        // single platform parameter produced above.
        return getPreferenceHttpUrl("domain", "https://domain-service.example") + API.URL_domain_get_list + param;
    }
}
