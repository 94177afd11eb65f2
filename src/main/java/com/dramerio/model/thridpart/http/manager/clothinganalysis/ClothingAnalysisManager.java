/*
 * Posts the clothing analysis statistics request through a lazily created singleton and reports
 * the result to a BaseIF listener. The method only builds the request and adds it to HttpManager's
 * queue. The outcome arrives later through the HttpRequest callbacks: a response with code "0"
 * goes to onSuccess, and a null response or any other code goes through onRequestFailed to
 * onFailed.
 */
package com.dramerio.model.thridpart.http.manager.clothinganalysis;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.clothinganalysis.entity.ClothingAnaylsisStatisticsEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

public class ClothingAnalysisManager {
    private static ClothingAnalysisManager mInstance;

    private ClothingAnalysisManager() {
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; every later call still
     * takes the lock.
     */
    public static synchronized ClothingAnalysisManager getInstance() {
        if (mInstance == null) {
            mInstance = new ClothingAnalysisManager();
        }
        return mInstance;
    }

    /**
     * nvu must not be null because its params are read directly; the anonymous TypeToken subclass
     * keeps the generic entity type for parsing.
     */
    public void requestClothingAnalysisStatistics(NameValueUtils nvu, final BaseIF<ClothingAnaylsisStatisticsEntity> listener) {
        GsonRequest<ClothingAnaylsisStatisticsEntity> request = new HttpRequest<ClothingAnaylsisStatisticsEntity>(new HttpRequest.RequestListener<ClothingAnaylsisStatisticsEntity>() {
            @Override
            public void onRequestSuccess(ClothingAnaylsisStatisticsEntity entity) {
                if (entity != null) {
                    // Calling equals on the "0" literal means a null code takes the failure branch
                    // instead of throwing.
                    if ("0".equals(entity.getCode())) {
                        listener.onSuccess(entity);
                    } else {
                        onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                    }
                } else {
                    // The listener then receives onFailed with null, so implementations must
                    // accept a null VolleyEntity.
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (listener != null) {
                    listener.onFailed(volleyEntity);
                }
            }

        }).createGsonRequestByPost(ClothingAnalysisComm.builder_URL_ClothingAnalysis_statistics(), nvu.params, null, new TypeToken<ClothingAnaylsisStatisticsEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
}
