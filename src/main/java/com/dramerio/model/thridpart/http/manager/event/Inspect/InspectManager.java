/*
 * Requests the inspect home counters from the patrol service: one call for daily counts, one for
 * overdue tasks. Both build the same two-date parameter set, append their API path to
 * HOSTURL_PATROLSYS under version V1, and hand the parsed result to the caller's listener.
 */
package com.dramerio.model.thridpart.http.manager.event.Inspect;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.InspectHomeDataEntity;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.InspectHomeExceedDataEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;

/**
 * Patrol (巡检) counters for the home page, served by the inspect service.
 */
public class InspectManager {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static InspectManager instance = null;

    /**
     * synchronized so two threads calling at once cannot each see null and build separate
     * instances.
     */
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
        // The anonymous TypeToken subclass keeps the generic type at runtime, which Gson needs to
        // parse the answer into InspectHomeDataEntity despite erasure.
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOSTURL_PATROLSYS + API.home_data, Common.AV.V1), params,
                new TypeToken<InspectHomeDataEntity>() {
                }, listener);
    }

    /*超期任务数; empty dates mean no date limit*/
    public void requestInspectHomeExceedData(String startDate, String endDate, BaseIF<InspectHomeExceedDataEntity> listener) {
        NameValueUtils params = new NameValueUtils();
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        // Same request shape as the daily counts, differing only in path and result type.
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOSTURL_PATROLSYS + API.home_exceed, Common.AV.V1), params,
                new TypeToken<InspectHomeExceedDataEntity>() {
                }, listener);
    }
}
