/*
 * Sends one POST to the system-info URL asking for a stored value. Its key is built from the
 * current account, and the parsed reply goes to the listener the caller passes in.
 */
package com.dramerio.model.thridpart.http.req;

import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.BaseRes;
import com.dramerio.model.thridpart.volley.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class CommRequest {

    public static void getRecheckFlag(HttpRequest.AbstractRequestListener<BaseRes<Object>> listener) {
        Map<String, String> params = new HashMap<>();
        // The key is getBAutoID() followed by "_recheck_flag", so an id of 123 gives
        // "123_recheck_flag".
        params.put("data_key" , AppMgrUtils.getInstance().getBAutoID() + "_recheck_flag");
        HttpRequest request = new HttpRequest<>(listener);
        request.post(Common.urlSystemInfo(), params, null, null);
    }

}
