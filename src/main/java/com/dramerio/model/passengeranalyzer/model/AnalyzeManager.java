/*
 * Builds a GET request for passenger totals from an AnalyzerReq and queues it on the shared Volley
 * request queue. The method returns nothing; the only way a result leaves is the EventBus post. A
 * non-"0" server code is handled the same way as a transport failure, so subscribers cannot tell
 * the two apart.
 */
package com.dramerio.model.passengeranalyzer.model;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.passengeranalyzer.http.entity.AnalyzerReq;
import com.dramerio.model.passengeranalyzer.http.entity.AnalyzerStatisticsEntity;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseCommon;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Passenger statistics of the analysis screen. The answer is posted on the EventBus (an empty
 * entity when the request failed), where the screen's onEventMainThread picks it up.
 */
public class AnalyzeManager {

    private static AnalyzeManager instance;

    private AnalyzeManager() {
    }

    /**
     * Created lazily on the first call; synchronized so two threads calling it first still share
     * one instance.
     */
    public static synchronized AnalyzeManager getInstance() {
        if (instance == null) {
            instance = new AnalyzeManager();
        }
        return instance;
    }

    public void analyzerStatistics(AnalyzerReq req) {
        NameValueUtils params = new NameValueUtils();
        // Request names differ from the server's: start_time is sent as start_date and end_time as
        // end_date.
        params.put("start_date", req.getStart_time());
        params.put("end_date", req.getEnd_time());
        params.put("store_ids", req.getStore_ids());
        HttpRequest<AnalyzerStatisticsEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<AnalyzerStatisticsEntity>() {
            @Override
            public void onRequestSuccess(AnalyzerStatisticsEntity entity) {
                // Only an entity with code "0" is passed through. A null answer or any other code
                // posts a new entity whose data is null, so subscribers must null-check data.
                EventBus.getDefault().post(entity != null && "0".equals(entity.getCode()) ? entity : new AnalyzerStatisticsEntity());
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                EventBus.getDefault().post(new AnalyzerStatisticsEntity());
            }
        });
        GsonRequest<AnalyzerStatisticsEntity> gsonRequest = request.createGsonRequestByGet(BaseCommon.urlPassenger(),
                params.params, null, new TypeToken<AnalyzerStatisticsEntity>() {
                });
        // Queuing starts the request, and the listener runs later, so this method returns before
        // anything is posted.
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}
