package com.dramerio.model.thridpart.http.manager.others.com;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.CosCloudHistoryEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Cloud (cos) video history. The answer is posted on the EventBus.
 */
public class CosManager {

    private static CosManager instance = null;

    public static synchronized CosManager getInstance() {
        if (instance == null) {
            instance = new CosManager();
        }
        return instance;
    }

    /**
     * 查询云历史: the recorded segments are posted as a CosCloudHistoryEntity, a failure as a
     * VolleyEntity.
     */
    public void requestCloudHistory(NameValueUtils params) {
        HttpRequest.send(false, CosCommon.urlCosCloudHistory(), params, new TypeToken<CosCloudHistoryEntity>() {
        }, CosManager.<CosCloudHistoryEntity>toEventBus());
    }

    /**
     * For the requests made without a listener: the answer is posted on the default EventBus,
     * the entity on success and a VolleyEntity on failure.
     */
    private static <T> BaseIF<T> toEventBus() {
        return new BaseIF<T>() {
            @Override
            public void onSuccess(T entity) {
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                EventBus.getDefault().post(error != null ? error : new VolleyEntity(null, null));
            }
        };
    }
}
