/*
 * Holds one shared instance. Each method passes a URL from CustomerComm, optional NameValueUtils
 * params and a TypeToken to HttpRequest.send with the flag false. The age type and face device
 * group lookups send null params; the rest forward the caller's params unchanged. No method here
 * inspects the answer itself; the listener receives whatever HttpRequest.send delivers.
 */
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
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;

/**
 * Customer (face recognition passenger flow) requests. Each method queues one GET and answers
 * through its listener.
 */
public class CustomerManager {

    private static CustomerManager instance = null;

    /**
     * Synchronized lazy creation keeps one instance even when the first calls race.
     */
    public static synchronized CustomerManager getInstance() {
        if (instance == null) {
            instance = new CustomerManager();
        }
        return instance;
    }

    /*年龄段对照表*/
    public void getAgeTypeMaps(BaseIF<AgeTypeResponse> listener) {
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can parse
        // the answer into AgeTypeResponse.
        HttpRequest.send(false, CustomerComm.builderUrl_get_age_type_maps(), null, new TypeToken<AgeTypeResponse>() {
        }, listener);
    }

    /*人脸设备分组*/
    public void getFaceDeviceGroupName(BaseIF<FaceGroupEntity> listener) {
        // Sends no params, like getAgeTypeMaps.
        HttpRequest.send(false, CustomerComm.builderUrlGetFaceDeviceGroupList(), null, new TypeToken<FaceGroupEntity>() {
        }, listener);
    }

    /*客群画像*/
    public void getCustomerOverview(NameValueUtils params, BaseIF<CustomerOverviewResponse> listener) {
        // This method adds nothing to params; HttpRequest.send decides how they are sent.
        HttpRequest.send(false, CustomerComm.builderUrl_get_customer_overview(), params, new TypeToken<CustomerOverviewResponse>() {
        }, listener);
    }

    /*客群画像交叉分析*/
    public void getCustomerOverviewMoreAgg(NameValueUtils params, BaseIF<CustomerOverviewMoreAggResponse> listener) {
        // Same flow as getCustomerOverview, parsed into the cross-analysis type.
        HttpRequest.send(false, CustomerComm.builderUrl_get_customer_overview_more_aggs(), params,
                new TypeToken<CustomerOverviewMoreAggResponse>() {
                }, listener);
    }

    /*客流概览*/
    public void getNewOverview(NameValueUtils params, BaseIF<NewOverviewResponse> listener) {
        HttpRequest.send(false, CustomerComm.builderUrl_get_newoverview(), params, new TypeToken<NewOverviewResponse>() {
        }, listener);
    }

    /*门店区域排行*/
    public void getStoreAreaRank(NameValueUtils params, BaseIF<StoreAreaRankResponse> listener) {
        HttpRequest.send(false, CustomerComm.builderUrl_get_store_area_rank(), params, new TypeToken<StoreAreaRankResponse>() {
        }, listener);
    }

    /*判断用户是否是导购*/
    public void isGuider(NameValueUtils params, BaseIF<IsGuiderEntity> listener) {
        // The answer's data is a bare string, as IsGuiderEntity declares it.
        HttpRequest.send(false, CustomerComm.builderUrlFaceIsGuider(), params, new TypeToken<IsGuiderEntity>() {
        }, listener);
    }
}
