package com.dramerio.model.thridpart.http.manager.figure;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.store.model.interf.IFigureAlarm;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureAlarmDetailEntity;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Human figure (人形) alarms of the base service, next to the alarm count the home page reads.
 */
public class FigureManager {

    private static FigureManager instance = null;

    public static synchronized FigureManager getInstance() {
        if (instance == null) {
            instance = new FigureManager();
        }
        return instance;
    }

    public interface API {
        String alarm_list = "/Human/alarm_list?";
        String alarm_detail = "/Human/alarm_detail?";
        String alarm_deal = "/Human/alarm_deal?";
    }

    /*人形告警列表, posted on the EventBus (FigureEntity or VolleyEntity)*/
    public void alarm_list(NameValueUtils params) {
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_BASE + API.alarm_list, Common.AV.V1), params,
                new TypeToken<FigureEntity>() {
                }, FigureManager.<FigureEntity>toEventBus());
    }

    /*人形告警详情 (id)*/
    public void queryAlarmDetail(NameValueUtils params, final IFigureAlarm<FigureAlarmDetailEntity> listener) {
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_BASE + API.alarm_detail, Common.AV.V1), params,
                new TypeToken<FigureAlarmDetailEntity>() {
                }, new BaseIF<FigureAlarmDetailEntity>() {
                    @Override
                    public void onSuccess(FigureAlarmDetailEntity entity) {
                        if (listener != null) {
                            listener.onFigureAlarmSuccess(entity);
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {
                        if (listener != null) {
                            listener.onFigureAlarmFailed(error);
                        }
                    }
                });
    }

    /*告警已处理 (an event was created from it); nobody waits for the answer*/
    public void alarm_deal(NameValueUtils params) {
        HttpRequest.send(true, Common.builderUrl(Common.URL.HOST_BASE + API.alarm_deal, Common.AV.V1), params,
                new TypeToken<BaseEntity>() {
                }, null);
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
