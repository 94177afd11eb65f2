package com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.passenger;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseCommon;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity.KeliuStatisticsAllDateEntity;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity.KeliuStatisticsAllStoreEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Passenger flow (客流) sums of the report service. Both answers are posted on the EventBus; a
 * failure is posted as an entity without data, which the receiver shows as "no data".
 */
public class PassengerManager {

    private static PassengerManager instance = null;

    public static synchronized PassengerManager getInstance() {
        if (instance == null) {
            instance = new PassengerManager();
        }
        return instance;
    }

    /*客流按日期汇总*/
    public void keliuStatisticsAllDate(NameValueUtils params) {
        send(false, BaseCommon.urlPassenger(), params, new TypeToken<KeliuStatisticsAllDateEntity>() {
        }, new BaseIF<KeliuStatisticsAllDateEntity>() {
            @Override
            public void onSuccess(KeliuStatisticsAllDateEntity entity) {
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                EventBus.getDefault().post(new KeliuStatisticsAllDateEntity());
            }
        });
    }

    /*客流按门店汇总*/
    public void keliuStatisticsAllStore(NameValueUtils params) {
        send(false, BaseCommon.urlPassenger(), params, new TypeToken<KeliuStatisticsAllStoreEntity>() {
        }, new BaseIF<KeliuStatisticsAllStoreEntity>() {
            @Override
            public void onSuccess(KeliuStatisticsAllStoreEntity entity) {
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                EventBus.getDefault().post(new KeliuStatisticsAllStoreEntity());
            }
        });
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
