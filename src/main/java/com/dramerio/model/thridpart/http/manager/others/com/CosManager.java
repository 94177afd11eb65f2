package com.dramerio.model.thridpart.http.manager.others.com;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.CosCloudHistoryEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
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
        send(false, CosCommon.urlCosCloudHistory(), params, new TypeToken<CosCloudHistoryEntity>() {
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

    /**
     * Sends one request and reports the answer to the listener: only code "0" is a success, any
     * other code reaches onFailed with that code and message, and an empty answer reaches
     * onFailed(null). A GET carries the parameters in the query string, a POST in the form body.
     */
    private static <T extends BaseEntity> void send(boolean post, String url, NameValueUtils params,
                                                     TypeToken<T> type, final BaseIF<T> listener) {
        NameValueUtils values = params != null ? params : new NameValueUtils();
        HttpRequest<T> request = new HttpRequest<>(new HttpRequest.RequestListener<T>() {
            @Override
            public void onRequestSuccess(T entity) {
                if (entity != null && "0".equals(entity.getCode())) {
                    if (listener != null) {
                        listener.onSuccess(entity);
                    }
                } else {
                    onRequestFailed(entity == null ? null : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        });
        GsonRequest<T> gsonRequest = post
                ? request.createGsonRequestByPost(url, values.params, null, type)
                : request.createGsonRequestByGet(url + values.toString(false), type);
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}
