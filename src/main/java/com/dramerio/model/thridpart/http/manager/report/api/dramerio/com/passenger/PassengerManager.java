/*
 * Requests the two passenger flow reports from the same report URL and hands the answers to
 * EventBus subscribers instead of a listener. Only the params tell the server which report to
 * build, and the TypeToken decides which entity class Gson fills. A subscriber for an entity class
 * receives either the parsed reply or an empty entity whose data is null, so it must test data
 * before reading items.
 */
package com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.passenger;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseCommon;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity.KeliuStatisticsAllDateEntity;
import com.dramerio.model.thridpart.http.manager.report.api.dramerio.com.entity.KeliuStatisticsAllStoreEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Passenger flow (客流) sums of the report service. Both answers are posted on the EventBus; a
 * failure is posted as an entity without data, which the receiver shows as "no data".
 */
public class PassengerManager {

    private static PassengerManager instance = null;

    /**
     * Creates the instance on the first call; synchronized so two threads calling at once cannot
     * each build one.
     */
    public static synchronized PassengerManager getInstance() {
        if (instance == null) {
            instance = new PassengerManager();
        }
        return instance;
    }

    /*客流按日期汇总*/
    public void keliuStatisticsAllDate(NameValueUtils params) {
        HttpRequest.send(false, BaseCommon.urlPassenger(), params, new TypeToken<KeliuStatisticsAllDateEntity>() {
        }, new BaseIF<KeliuStatisticsAllDateEntity>() {
            @Override
            public void onSuccess(KeliuStatisticsAllDateEntity entity) {
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // An empty entity keeps the event type the same as on success, so subscribers of
                // this class still hear about the failure; data is null, which is how they tell it
                // apart.
                EventBus.getDefault().post(new KeliuStatisticsAllDateEntity());
            }
        });
    }

    /*客流按门店汇总*/
    public void keliuStatisticsAllStore(NameValueUtils params) {
        HttpRequest.send(false, BaseCommon.urlPassenger(), params, new TypeToken<KeliuStatisticsAllStoreEntity>() {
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
}
