/*
 * Each builder clears the shared parameter pairs, adds the common parameters with a token, and
 * joins a host, a path and the encoded pairs into the request URL. Three hosts are used:
 * HOSTURL_AUTH for sign-in and the user's own account, HOST_BASE for freezing, business users,
 * roles and feedback, and HOSTURL_UPGRADE for the upgrade check. The account calls that carry no
 * explicit token use the token AppMgrUtils holds at call time.
 */
package com.dramerio.model.http;

import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.HttpUrlBaseBuilder;

/**
 * URLs of the account requests, built on the shared base builder.
 */
public class HttpUrlBuilder extends HttpUrlBaseBuilder {

    private static HttpUrlBuilder instance;

    private HttpUrlBuilder() {
    }

    /**
     * Synchronized lazy creation, so every caller gets the same instance. That is why each builder
     * below starts by clearing the pairs.
     */
    public static synchronized HttpUrlBuilder getInstance() {
        if (instance == null) {
            instance = new HttpUrlBuilder();
        }
        return instance;
    }

    /**
     * Freezes (deactivates) the account user_id.
     */
    public String builderUrlFreezeAccount(String user_id) {
        // Clearing first keeps pairs added by an earlier call out of this URL.
        clearBasicNameValuePairs();
        addBasicNameValuePairs("user_id", user_id);
        // The common pairs are added after user_id, so both end up in the encoded query.
        addCommonParamsPairs(AppMgrUtils.getInstance().getToken());
        return buildRequestUrl(Common.URL.HOST_BASE + "/user/freeze?", encodeParamsToUrl(true).toString());
    }

    /** Account sign-in; account and password go in the body. */
    public String builderUrlLogin() {
        // It takes the token held at call time. Before sign-in that may be whatever AppMgrUtils
        // still has.
        return builderAuthUrl("/user/login?");
    }

    public String builderUrlLogout(String token) {
        // The caller supplies the token, so a specific session, not the current one, can be signed
        // out.
        return builderAuthUrl("/user/logout?", token);
    }

    public String builderUrlActivate() {
        return builderAuthUrl("/user/activate?");
    }

    public String builderUrlRegisterCode() {
        return builderAuthUrl("/user/register_code?");
    }

    public String builderUrlRegister() {
        return builderAuthUrl("/user/register?");
    }

    public String builderUrlForgetPwd() {
        return builderAuthUrl("/user/forget_pwd?");
    }

    /** Token of a linked account. */
    public String builderUrlLinkToken() {
        return builderAuthUrl("/user/link_token?");
    }

    /** Details of the signed-in user. */
    public String builderUrlUserInfo(String token) {
        // The token is explicit, which lets a caller fetch the user for a token that has not yet
        // been stored in AppMgrUtils.
        return builderAuthUrl("/user/info?", token);
    }

    public String builderUrlEditSelf() {
        return builderAuthUrl("/user/edit_self?");
    }

    public String builderUrlEditPassword() {
        return builderAuthUrl("/user/edit_pwd?");
    }

    /** Users of the business. */
    public String builderUrlUserList() {
        return builderBaseUrl("/user/list?");
    }

    /** Roles of the business. */
    public String builderUrlRoleList() {
        return builderBaseUrl("/role/list?");
    }

    public String builderUrlFeedback() {
        return builderBaseUrl("/feedback/add?");
    }

    public String builderUrlFeedbackList() {
        return builderBaseUrl("/feedback/list?");
    }

    /** Upgrade check of this app build. */
    public String builderUrlAppUpgrade(String app_key, String app_channel, String app_ver) {
        clearBasicNameValuePairs();
        addBasicNameValuePairs("app_key", app_key);
        addBasicNameValuePairs("app_channel", app_channel);
        addBasicNameValuePairs("app_ver", app_ver);
        addCommonParamsPairs(AppMgrUtils.getInstance().getToken());
        // This is the only builder on the upgrade host. The app key, channel and version precede
        // the common pairs.
        return buildRequestUrl(Common.URL.HOSTURL_UPGRADE + "/app/upgrade?", encodeParamsToUrl(true).toString());
    }

    private String builderAuthUrl(String path) {
        // This is the token-less variant: it reads the current token and delegates to the
        // two-argument form.
        return builderAuthUrl(path, AppMgrUtils.getInstance().getToken());
    }

    private String builderAuthUrl(String path, String token) {
        clearBasicNameValuePairs();
        // Auth URLs carry only the common pairs, so any other data, such as the login's account
        // and password, has to travel in the request body.
        addCommonParamsPairs(token);
        return buildRequestUrl(Common.URL.HOSTURL_AUTH + path, encodeParamsToUrl(true).toString());
    }

    private String builderBaseUrl(String path) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(AppMgrUtils.getInstance().getToken());
        // This always uses the current token, because these requests act for the signed-in user.
        return buildRequestUrl(Common.URL.HOST_BASE + path, encodeParamsToUrl(true).toString());
    }
}
