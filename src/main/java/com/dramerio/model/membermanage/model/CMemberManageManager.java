/*
 * Turns each statistics query of the member screens into an HTTP GET. Each public request method
 * gathers its parameters through dateParams, aggsParams or batchParams, whose put drops empty
 * values. It then hands the URL, the parameters and a Gson TypeToken to get, which queues the
 * request and maps the reply onto MemberCallBackListener. The ranking and real-time requests skip
 * get and give the caller's HttpRequest listener the BaseRes reply with no code check. The class
 * keeps no state between calls beyond its single instance.
 */
package com.dramerio.model.membermanage.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.membermanage.http.HttpUrlBuilder;
import com.dramerio.model.membermanage.http.entity.CustomerFlowResBean;
import com.dramerio.model.membermanage.http.entity.CustomerJzklOverviewEntity;
import com.dramerio.model.membermanage.http.entity.FacePassengerFlowRankingBean;
import com.dramerio.model.membermanage.http.entity.FacePassengerFlowRankingParamsBean;
import com.dramerio.model.membermanage.http.entity.FaceTemplateEntity;
import com.dramerio.model.membermanage.http.entity.FaceTradeanalysEntity;
import com.dramerio.model.membermanage.http.entity.PassengerFlowEntity;
import com.dramerio.model.membermanage.http.entity.PassengerInversionRateEntity;
import com.dramerio.model.membermanage.http.entity.PassengerStayEntity;
import com.dramerio.model.membermanage.http.entity.PassengerStayMoreEntity;
import com.dramerio.model.membermanage.http.entity.PiCiAnalysisEntity;
import com.dramerio.model.membermanage.http.entity.PiCiDetailListEntity;
import com.dramerio.model.membermanage.http.entity.PiCiOverViewEntity;
import com.dramerio.model.membermanage.http.entity.PiCiRateEntity;
import com.dramerio.model.membermanage.http.entity.PiCiStoreListEntity;
import com.dramerio.model.membermanage.http.entity.PiCiTrendEntity;
import com.dramerio.model.membermanage.http.entity.RealTimeCustomerFlowOverviewResBean;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseRes;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.PageBaseData2;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The member-management module's requests: face passenger flow (overview, trend, stay, conversion,
 * area ranking), batch (PiCi) passenger flow, the real-time flow and the trade totals. Each builds
 * its URL with HttpUrlBuilder, adds its own parameters (empty ones left out) and answers through the
 * listener: code "0" is a success, anything else a failure.
 */
public class CMemberManageManager {

    /**
     * Created lazily on the first getInstance call; the private constructor makes this the only
     * instance.
     */
    private static CMemberManageManager instance = null;

    private CMemberManageManager() {
    }

    /**
     * Synchronized, so two threads calling at once cannot both see null and create two instances.
     */
    public static synchronized CMemberManageManager getInstance() {
        if (instance == null) {
            instance = new CMemberManageManager();
        }
        return instance;
    }

    /**
     * Reads the token from AppMgrUtils on each call rather than keeping a copy in this class.
     */
    public String getUserToken() {
        return AppMgrUtils.getInstance().getToken();
    }

    //人脸模板（各统计模块是否开启）
    public void request_aggs_face_template_list(MemberCallBackListener<FaceTemplateEntity> listener) {
        get(HttpUrlBuilder.getInstance().builderUrl_aggs_face_template_list(), new LinkedHashMap<String, String>(),
                new TypeToken<FaceTemplateEntity>() {
                }, listener);
    }

    //客流概览（精准客流）
    public void requestFacePassengerflowOverviewJzkl(String storeIds, String deviceIds, String startDate, String endDate,
                                                     Map<String, String> filterparams, String groupType,
                                                     MemberCallBackListener<CustomerJzklOverviewEntity> listener) {
        // Filters, store, device and day range come first; group_type is added after them and is
        // left out when groupType is null or empty.
        Map<String, String> params = dateParams(storeIds, deviceIds, startDate, endDate, filterparams);
        put(params, "group_type", groupType);
        get(HttpUrlBuilder.getInstance().builderFacePassengerflowOverviewJzkl(), params,
                new TypeToken<CustomerJzklOverviewEntity>() {
                }, listener);
    }

    //客流趋势，type 1 按小时 2 按天
    public void request_aggs_passengerflowaggs_passenger_flow(String modelId, String type, String storeIds, String deviceIds,
                                                              String startDate, String endDate, Map<String, String> filterparams,
                                                              String groupId, MemberCallBackListener<PassengerFlowEntity> listener) {
        get(HttpUrlBuilder.getInstance().builderUrl_aggs_passengerflowaggs_passenger_flow(),
                aggsParams(modelId, type, storeIds, deviceIds, startDate, endDate, filterparams, groupId),
                new TypeToken<PassengerFlowEntity>() {
                }, listener);
    }

    //停留时长
    public void request_aggs_passengerflowaggs_passenger_stay(String modelId, String type, String storeIds, String deviceIds,
                                                              String startDate, String endDate, Map<String, String> filterparams,
                                                              String groupId, MemberCallBackListener<PassengerStayEntity> listener) {
        get(HttpUrlBuilder.getInstance().builderUrl_aggs_passengerflowaggs_passenger_stay(),
                aggsParams(modelId, type, storeIds, deviceIds, startDate, endDate, filterparams, groupId),
                new TypeToken<PassengerStayEntity>() {
                }, listener);
    }

    //停留时长交叉分析
    public void request_aggs_passengerflowaggs_passenger_stay_more_aggs(String modelId, String type, String storeIds, String deviceIds,
                                                                        String startDate, String endDate, Map<String, String> filterparams,
                                                                        String groupId, MemberCallBackListener<PassengerStayMoreEntity> listener) {
        get(HttpUrlBuilder.getInstance().builderUrl_aggs_passengerflowaggs_passenger_stay_more_aggs(),
                aggsParams(modelId, type, storeIds, deviceIds, startDate, endDate, filterparams, groupId),
                new TypeToken<PassengerStayMoreEntity>() {
                }, listener);
    }

    //转化率
    public void request_aggs_passengerflowaggs_inversion_rate(String modelId, String storeIds, String deviceIds,
                                                              String startDate, String endDate, Map<String, String> filterparams,
                                                              String groupId, MemberCallBackListener<PassengerInversionRateEntity> listener) {
        get(HttpUrlBuilder.getInstance().builderUrl_aggs_passengerflowaggs_inversion_rate(),
                aggsParams(modelId, null, storeIds, deviceIds, startDate, endDate, filterparams, groupId),
                new TypeToken<PassengerInversionRateEntity>() {
                }, listener);
    }

    //设备区域客流排行
    public void requestFacePassengerFlowRanking(FacePassengerFlowRankingParamsBean bean, Map<String, String> filterparams,
                                                HttpRequest.AbstractRequestListener<BaseRes<PageBaseData2<FacePassengerFlowRankingBean>>> listener) {
        // The ranking bean supplies the same store, device and date fields that the other requests
        // take as arguments. The shared dateParams rules therefore apply here too: only the day
        // part is sent, empties are dropped, and explicit keys win over same-named filters.
        Map<String, String> params = dateParams(bean.getStore_ids(), bean.getDevice_ids(), bean.getStart_date(),
                bean.getEnd_date(), filterparams);
        put(params, "group_id", bean.getGroup_id());
        put(params, "order", bean.getOrder());
        // page and page_size are turned into text with String.valueOf before put applies its usual
        // empty check.
        put(params, "page", String.valueOf(bean.getPage()));
        put(params, "page_size", String.valueOf(bean.getPage_size()));
        // Sent through HttpRequest directly instead of get, so no code "0" check runs here; the
        // caller's AbstractRequestListener gets whatever HttpRequest delivers.
        new HttpRequest<>(listener).get(HttpUrlBuilder.getInstance().builderFacePassengerFlowRanking(), null, params);
    }

    //新实时客流 概览
    public void requestRealTimeCustomerFlowOverview(String storeIds, String date,
                                                    HttpRequest.AbstractRequestListener<BaseRes<RealTimeCustomerFlowOverviewResBean>> listener) {
        // Store ids and the day go into the URL itself and no parameter map is passed. dayOf cuts
        // a full timestamp to its day, so a caller may pass either form.
        new HttpRequest<>(listener).get(HttpUrlBuilder.getInstance().builderUrlRealTimeCustomerFlowOverView(storeIds, dayOf(date)), null, null);
    }

    //新实时客流 分时
    public void requestCustomerFlow(String storeIds, String date,
                                    HttpRequest.AbstractRequestListener<BaseRes<List<CustomerFlowResBean>>> listener) {
        // Same URL-only shape as the overview, with the reply typed as a list of
        // CustomerFlowResBean.
        new HttpRequest<>(listener).get(HttpUrlBuilder.getInstance().builderUrlCustomerFlow(storeIds, dayOf(date)), null, null);
    }

    //批次客流 概览
    public void requestPiCiOverview(String storeIds, String startDate, String endDate, String arriveHour,
                                    MemberCallBackListener<PiCiOverViewEntity> listener) {
        get(HttpUrlBuilder.getInstance().builderUrl_get_picioverview(), batchParams(storeIds, startDate, endDate, arriveHour),
                new TypeToken<PiCiOverViewEntity>() {
                }, listener);
    }

    //批次客流 趋势
    public void requestPiCiTrend(String storeIds, String startDate, String endDate, String arriveHour,
                                 MemberCallBackListener<PiCiTrendEntity> listener) {
        get(HttpUrlBuilder.getInstance().builderUrl_get_picitrend(), batchParams(storeIds, startDate, endDate, arriveHour),
                new TypeToken<PiCiTrendEntity>() {
                }, listener);
    }

    //批次客流 批次人数分析
    public void requestPiCiAnalysis(String storeIds, String startDate, String endDate, String arriveHour,
                                    MemberCallBackListener<PiCiAnalysisEntity> listener) {
        get(HttpUrlBuilder.getInstance().builderUrl_get_picianalysis(), batchParams(storeIds, startDate, endDate, arriveHour),
                new TypeToken<PiCiAnalysisEntity>() {
                }, listener);
    }

    //批次客流 占比
    public void requestPiCiRate(String storeIds, String startDate, String endDate, String arriveHour,
                                MemberCallBackListener<PiCiRateEntity> listener) {
        get(HttpUrlBuilder.getInstance().builderUrl_get_picirate(), batchParams(storeIds, startDate, endDate, arriveHour),
                new TypeToken<PiCiRateEntity>() {
                }, listener);
    }

    //批次客流 门店列表
    public void requestPiCiStoreDataList(String storeIds, String startDate, String endDate, String arriveHour,
                                         MemberCallBackListener<PiCiStoreListEntity> listener) {
        get(HttpUrlBuilder.getInstance().builderUrl_get_picilist(), batchParams(storeIds, startDate, endDate, arriveHour),
                new TypeToken<PiCiStoreListEntity>() {
                }, listener);
    }

    //批次客流 批次明细，batch 为批次人数（空为全部）
    public void requestPiCiDetailList(String storeIds, String startDate, String endDate, String arriveHour,
                                      String page, String batch, MemberCallBackListener<PiCiDetailListEntity> listener) {
        // Starts from the shared batch parameters (stores, day range, arrive_hour) and adds
        // paging; an empty page is left out of the query.
        Map<String, String> params = batchParams(storeIds, startDate, endDate, arriveHour);
        put(params, "page", page);
        // An empty batch is left out entirely, which the method's comment treats as all batch
        // sizes.
        put(params, "batch", batch);
        get(HttpUrlBuilder.getInstance().builderUrl_get_picidetaillist(), params,
                new TypeToken<PiCiDetailListEntity>() {
                }, listener);
    }

    //购买商品次数和金额（消费分析）
    public void requestFaceTradeanalys(String storeIds, String groupId, String groupType, String startDate, String endDate,
                                       Map<String, String> filterparams, MemberCallBackListener<FaceTradeanalysEntity> listener) {
        // Device ids are passed as null, so trade analysis never sends device_ids; group id and
        // type are added after the date range.
        Map<String, String> params = dateParams(storeIds, null, startDate, endDate, filterparams);
        put(params, "group_id", groupId);
        put(params, "group_type", groupType);
        get(HttpUrlBuilder.getInstance().builderUrlFaceTradeanalys(), params,
                new TypeToken<FaceTradeanalysEntity>() {
                }, listener);
    }

    /**
     * Builds the common query map. Filter entries go in first and the fixed keys after, so a
     * non-empty fixed value replaces a same-named filter value while keeping that key's position
     * in the LinkedHashMap. An empty fixed value leaves the filter's value in place. Example:
     * filters {store_ids=7} with storeIds "3,4" send store_ids=3,4, while with storeIds "" they
     * send store_ids=7.
     */
    private static Map<String, String> dateParams(String storeIds, String deviceIds, String startDate, String endDate,
                                                  Map<String, String> filterparams) {
        Map<String, String> params = new LinkedHashMap<>();
        // A null filter map adds nothing; filter entries with empty values are dropped by put like
        // any other value.
        if (filterparams != null) {
            for (Map.Entry<String, String> e : filterparams.entrySet()) {
                put(params, e.getKey(), e.getValue());
            }
        }
        put(params, "store_ids", storeIds);
        put(params, "device_ids", deviceIds);
        // Only the day is sent for each end of the range; a null or empty date passes through
        // dayOf unchanged and is then dropped by put.
        put(params, "start_date", dayOf(startDate));
        put(params, "end_date", dayOf(endDate));
        return params;
    }

    /**
     * Parameters of the aggregation requests: the dateParams map plus model_id, type and group_id,
     * each dropped when empty. The conversion-rate request passes a null type, so it never sends
     * type.
     */
    private static Map<String, String> aggsParams(String modelId, String type, String storeIds, String deviceIds,
                                                  String startDate, String endDate, Map<String, String> filterparams,
                                                  String groupId) {
        Map<String, String> params = dateParams(storeIds, deviceIds, startDate, endDate, filterparams);
        put(params, "model_id", modelId);
        put(params, "type", type);
        put(params, "group_id", groupId);
        return params;
    }

    /**
     * Batch requests never send device ids or caller filters, because both are passed to
     * dateParams as null; only stores, the day range and arrive_hour remain.
     */
    private static Map<String, String> batchParams(String storeIds, String startDate, String endDate, String arriveHour) {
        Map<String, String> params = dateParams(storeIds, null, startDate, endDate, null);
        put(params, "arrive_hour", arriveHour);
        return params;
    }

    /**
     * The day part of "yyyy-MM-dd HH:mm:ss" (or the value itself).
     */
    private static String dayOf(String date) {
        // TextUtils.isEmpty guards the split, so null and "" pass through unchanged. Otherwise the
        // text before the first space is kept: "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd". A value
        // without a space comes back whole, because split then returns a single element.
        return TextUtils.isEmpty(date) ? date : date.split(" ")[0];
    }

    /**
     * The single place where empty values are filtered out. A null or "" value adds nothing and
     * leaves any earlier value for that key in place, so request methods can pass optional
     * arguments without checking them.
     */
    private static void put(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * Shared path of the MemberCallBackListener requests. It wraps the caller's listener in an
     * HttpRequest.RequestListener that applies the code check, builds a GET GsonRequest from url,
     * params and the TypeToken, and adds that request to the HttpManager request queue. The answer
     * reaches the caller later through the wrapper, not as a return value.
     */
    private static <T extends BaseEntity> void get(String url, Map<String, String> params, TypeToken<T> type,
                                                   final MemberCallBackListener<T> listener) {
        HttpRequest<T> request = new HttpRequest<>(new HttpRequest.RequestListener<T>() {
            @Override
            public void onRequestSuccess(T entity) {
                // Success needs both a parsed entity and a code of exactly "0"; for example, code
                // "1" or a null code goes to the failure branch.
                if (entity != null && "0".equals(entity.getCode())) {
                    if (listener != null) {
                        listener.onRequestSuccess(entity);
                    }
                } else {
                    // A business failure becomes a VolleyEntity holding the entity's code and
                    // message and is routed through this wrapper's own onRequestFailed, so both
                    // kinds of failure reach the caller the same way. A null entity is reported as
                    // a null VolleyEntity.
                    onRequestFailed(entity == null ? null : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                // With a null listener the result is dropped; a caller that does not override
                // onRequestFailed gets the interface's empty default.
                if (listener != null) {
                    listener.onRequestFailed(error);
                }
            }
        });
        // The TypeToken carries T's full type into the Gson request, and the compiler ties it to
        // the listener's T, so the parsed type and the callback type agree.
        GsonRequest<T> gsonRequest = request.createGsonRequestByGet(url, params, null, type);
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}
