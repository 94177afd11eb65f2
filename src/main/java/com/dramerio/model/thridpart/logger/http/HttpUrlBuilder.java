/*
 * Builds signed request URLs for the logging and advert-report endpoints through one shared
 * builder instance. Each method resets the inherited parameter list, then adds its platform pair
 * and the common pairs with the current token, and encodes the result onto a fixed base URL.
 */
package com.dramerio.model.thridpart.logger.http;

import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.HttpUrlBaseBuilder;

public class HttpUrlBuilder extends HttpUrlBaseBuilder {
    private static HttpUrlBuilder instance;

    private HttpUrlBuilder() {
        super();
    }

    /**
     * The method is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized HttpUrlBuilder getInstance() {
        if (instance == null) {
            instance = new HttpUrlBuilder();
        }
        return instance;
    }

    public String builderUrlLogger() {
        // Clearing first stops pairs left over from the previous URL build from leaking into this
        // one.
        clearBasicNameValuePairs();
        String apitype = "2";


        addBasicNameValuePairs("source", "android");
        // The token is read at build time, so a URL built before a token change keeps carrying the
        // old token.
        addCommonParamsPairs("","", apitype, AppMgrUtils.getInstance().getToken());
        return buildRequestUrl("https://stats-service.vendor.example/act/add?", encodeParamsToUrl(false).toString());

    }

    public String builderUrlAdRecord() {
        clearBasicNameValuePairs();
        String apitype = "1";
        // This endpoint gets its platform value under the key "platform", while the logger uses
        // "source".
        addBasicNameValuePairs("platform", "android");
        addCommonParamsPairs("","", apitype, AppMgrUtils.getInstance().getToken());
        return buildRequestUrl("https://standard-service.vendor.example/act/advert/report?", encodeParamsToUrl(false).toString());

    }
}
