/*
 * Sends a feature-usage report to the statistics service. getInstance hands out one shared
 * instance, and reportLog posts a module code and an action code as request parameters through
 * HttpRequest. The caller gets neither a result nor an error back.
 */
package com.dramerio.model.util.reportLog;

import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports that a feature was used: a module code and an action code, sent to the statistics
 * service. The answer is not used.
 */
public class UploadReportLogUtils {

    private static UploadReportLogUtils instance;

    public static synchronized UploadReportLogUtils getInstance() {
        if (instance == null) {
            instance = new UploadReportLogUtils();
        }
        return instance;
    }

    public void reportLog(String moduleCode, String actionCode) {
        Map<String, String> params = new HashMap<>();
        params.put("module_code", moduleCode);
        params.put("action_code", actionCode);
        // Both callbacks are empty, so a failed post is dropped with no retry and no message.
        new HttpRequest<>(new HttpRequest.AbstractRequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
            }
        }).post(Common.builderUrl(Common.URL.HOST_STATS + "/report/log/add?", Common.AV.V1), params, null, null);
    }
}
