package com.dramerio.model.thridpart.http.manager.event.Inspect;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.InspectHomeDataEntity;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.InspectHomeExceedDataEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Patrol (巡检) counters for the home page, served by the inspect service.
 */
public class InspectManager {

    private static InspectManager instance = null;

    public static synchronized InspectManager getInstance() {
        if (instance == null) {
            instance = new InspectManager();
        }
        return instance;
    }

    public interface API {
        String home_data = "/inspect/home/data?";
        String home_exceed = "/inspect/home/exceed?";
    }

    /**
     * Counts per day between the two dates ("yyyy-MM-dd"): data maps each day to its total and
     * unhandled tasks.
     */
    public void requestInspectHomeData(String startDate, String endDate, BaseIF<InspectHomeDataEntity> listener) {
        NameValueUtils params = new NameValueUtils();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        send(false, Common.builderUrl(Common.URL.HOSTURL_PATROLSYS + API.home_data, Common.AV.V1), params,
                new TypeToken<InspectHomeDataEntity>() {
                }, listener);
    }

    /*超期任务数; empty dates mean no date limit*/
    public void requestInspectHomeExceedData(String startDate, String endDate, BaseIF<InspectHomeExceedDataEntity> listener) {
        NameValueUtils params = new NameValueUtils();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        send(false, Common.builderUrl(Common.URL.HOSTURL_PATROLSYS + API.home_exceed, Common.AV.V1), params,
                new TypeToken<InspectHomeExceedDataEntity>() {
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
