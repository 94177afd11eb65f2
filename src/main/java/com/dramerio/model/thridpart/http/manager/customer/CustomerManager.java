package com.dramerio.model.thridpart.http.manager.customer;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.customer.entity.AgeTypeResponse;
import com.dramerio.model.thridpart.http.manager.customer.entity.CustomerOverviewMoreAggResponse;
import com.dramerio.model.thridpart.http.manager.customer.entity.CustomerOverviewResponse;
import com.dramerio.model.thridpart.http.manager.customer.entity.FaceGroupEntity;
import com.dramerio.model.thridpart.http.manager.customer.entity.IsGuiderEntity;
import com.dramerio.model.thridpart.http.manager.customer.entity.NewOverviewResponse;
import com.dramerio.model.thridpart.http.manager.customer.entity.StoreAreaRankResponse;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Customer (face recognition passenger flow) requests. Each method queues one GET and answers
 * through its listener.
 */
public class CustomerManager {

    private static CustomerManager instance = null;

    public static synchronized CustomerManager getInstance() {
        if (instance == null) {
            instance = new CustomerManager();
        }
        return instance;
    }

    /*年龄段对照表*/
    public void getAgeTypeMaps(BaseIF<AgeTypeResponse> listener) {
        send(false, CustomerComm.builderUrl_get_age_type_maps(), null, new TypeToken<AgeTypeResponse>() {
        }, listener);
    }

    /*人脸设备分组*/
    public void getFaceDeviceGroupName(BaseIF<FaceGroupEntity> listener) {
        send(false, CustomerComm.builderUrlGetFaceDeviceGroupList(), null, new TypeToken<FaceGroupEntity>() {
        }, listener);
    }

    /*客群画像*/
    public void getCustomerOverview(NameValueUtils params, BaseIF<CustomerOverviewResponse> listener) {
        send(false, CustomerComm.builderUrl_get_customer_overview(), params, new TypeToken<CustomerOverviewResponse>() {
        }, listener);
    }

    /*客群画像交叉分析*/
    public void getCustomerOverviewMoreAgg(NameValueUtils params, BaseIF<CustomerOverviewMoreAggResponse> listener) {
        send(false, CustomerComm.builderUrl_get_customer_overview_more_aggs(), params,
                new TypeToken<CustomerOverviewMoreAggResponse>() {
                }, listener);
    }

    /*客流概览*/
    public void getNewOverview(NameValueUtils params, BaseIF<NewOverviewResponse> listener) {
        send(false, CustomerComm.builderUrl_get_newoverview(), params, new TypeToken<NewOverviewResponse>() {
        }, listener);
    }

    /*门店区域排行*/
    public void getStoreAreaRank(NameValueUtils params, BaseIF<StoreAreaRankResponse> listener) {
        send(false, CustomerComm.builderUrl_get_store_area_rank(), params, new TypeToken<StoreAreaRankResponse>() {
        }, listener);
    }

    /*判断用户是否是导购*/
    public void isGuider(NameValueUtils params, BaseIF<IsGuiderEntity> listener) {
        send(false, CustomerComm.builderUrlFaceIsGuider(), params, new TypeToken<IsGuiderEntity>() {
        }, listener);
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
