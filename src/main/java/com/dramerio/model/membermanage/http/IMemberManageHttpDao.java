/*
 * Declares the asynchronous request calls the member-management module makes for member records,
 * labels, deposits, consumption, points and levels, and for face, return-customer and batch
 * passenger-flow statistics. Every method returns void and takes a listener, so no result comes
 * back from the call itself; the response is expected on that callback. Most calls use
 * MemberCallBackListener, a few member actions use BaseIF, and the real-time flow and ranking
 * calls use HttpRequest.AbstractRequestListener around a BaseRes. Nearly every argument, including
 * pages, times and ids, is a String, so the caller formats the values and the compiler cannot
 * catch a swapped pair.
 */
package com.dramerio.model.membermanage.http;

import com.dramerio.model.membermanage.bean.MemberBean;
import com.dramerio.model.membermanage.http.entity.CustomerBaishengUserDetailEntity;
import com.dramerio.model.membermanage.http.entity.CustomerCashierCvrListEntity;
import com.dramerio.model.membermanage.http.entity.CustomerFlowResBean;
import com.dramerio.model.membermanage.http.entity.CustomerGktjDayEntity;
import com.dramerio.model.membermanage.http.entity.CustomerGktjHourEntity;
import com.dramerio.model.membermanage.http.entity.CustomerGktjKeliuRankEntity;
import com.dramerio.model.membermanage.http.entity.CustomerJzklOverviewEntity;
import com.dramerio.model.membermanage.http.entity.CustomerPassengerDailyEntity;
import com.dramerio.model.membermanage.http.entity.CustomerPassengerHourlyEntity;
import com.dramerio.model.membermanage.http.entity.CustomerPassengerOverviewEntity;
import com.dramerio.model.membermanage.http.entity.CustomerPassengerStoreRankEntity;
import com.dramerio.model.membermanage.http.entity.CustomerPassengerflowStayEntity;
import com.dramerio.model.membermanage.http.entity.CustomerPhotoEntity;
import com.dramerio.model.membermanage.http.entity.CustomerUserDetailEntity;
import com.dramerio.model.membermanage.http.entity.CustomerWeatherEntity;
import com.dramerio.model.membermanage.http.entity.FaceLikeEntity;
import com.dramerio.model.membermanage.http.entity.FacePassengerFlowRankingBean;
import com.dramerio.model.membermanage.http.entity.FacePassengerFlowRankingParamsBean;
import com.dramerio.model.membermanage.http.entity.FaceTemplateEntity;
import com.dramerio.model.membermanage.http.entity.FacereturnGetEntity;
import com.dramerio.model.membermanage.http.entity.GetPlayDeviceEntity;
import com.dramerio.model.membermanage.http.entity.LabelAllEntity;
import com.dramerio.model.membermanage.http.entity.MembeDepositOrderListEntity;
import com.dramerio.model.membermanage.http.entity.MemberConsumeOrderListEntity;
import com.dramerio.model.membermanage.http.entity.MemberGrowthListEntity;
import com.dramerio.model.membermanage.http.entity.MemberLabelAddLabelEntity;
import com.dramerio.model.membermanage.http.entity.MemberListEntity;
import com.dramerio.model.membermanage.http.entity.MemberPointListEntity;
import com.dramerio.model.membermanage.http.entity.MemberRulesGetListEntity;
import com.dramerio.model.membermanage.http.entity.MemberSaleEntity;
import com.dramerio.model.membermanage.http.entity.MemeberBaseEntity;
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
import com.dramerio.model.membermanage.http.entity.RequestSuccessBackEntity;
import com.dramerio.model.membermanage.http.entity.ReturnCustomerAnalyseEntity;
import com.dramerio.model.membermanage.http.entity.ReturnCustomerHtkDetailEntity;
import com.dramerio.model.membermanage.http.entity.ReturnCustomerInfoEntity;
import com.dramerio.model.membermanage.http.entity.ReturnCustomerLloyaltyEntity;
import com.dramerio.model.membermanage.http.entity.ReturnCustomerSexDetailEntity;
import com.dramerio.model.membermanage.http.entity.ReturnCustomerStayTimeEntity;
import com.dramerio.model.membermanage.http.entity.ReturncustomerAgeDetailEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.BaseRequestDao;
import com.dramerio.model.thridpart.volley.BaseRes;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.PageBaseData2;

import java.util.List;
import java.util.Map;

/**
 * Fixes signatures only. Which ComParams.URL path each call uses and how its response becomes the
 * entity type is left to the implementing class, which must also carry everything BaseRequestDao
 * declares.
 */
public interface IMemberManageHttpDao extends BaseRequestDao {
    /**
     * Takes fourteen strings positionally before the listener: store and time range, group, sort,
     * page and page_size, then IP, sex, age, the tag fields and user_id. A caller passing them out
     * of order still compiles.
     */
    void requestMemeberList(String store_id, String start_time, String end_time, String groupid, String grouptype, String sort, String page, String page_size, String IP, String sex, String age, String tag_id, String tag_name, String user_id, MemberCallBackListener<MemberListEntity> callBackListener);


    // 客流
    void requestShopDetail(String store_id, String start_time, String end_time, String group_id, String group_type, MemberCallBackListener<MemeberBaseEntity> memeberBaseEntityMemberCallBackListener);

    /**
     * Here group_id and group_type come first, ahead of the time range, while the neighbouring
     * calls put store_id first. Check each signature rather than copying a call from the next
     * method.
     */
    void requestReturnanalys(String group_id, String group_type, String start_time, String end_time, MemberCallBackListener<MemeberBaseEntity> memeberBaseEntityMemberCallBackListener);

    void requestReturnanalysDetail(String store_id, String group_id, String group_type, String start_time, String end_time, String page, String page_size, MemberCallBackListener<MemeberBaseEntity> memeberBaseEntityMemberCallBackListener);

    /**
     * Extends the paged arguments with sort before paging and a free-text keyword last, just
     * before the listener.
     */
    void requestFaceReturnanalys(String store_id, String group_id, String group_type, String start_time, String end_time, String sort, String page, String page_size, String keyword, MemberCallBackListener<MemeberBaseEntity> memeberBaseEntityMemberCallBackListener);

    void requestFaceTradeanalys(String store_id, String group_id, String group_type, String start_time, String end_time, String sort, String page, String page_size, MemberCallBackListener<MemeberBaseEntity> memeberBaseEntityMemberCallBackListener);

    /**
     * Member-level calls take store_id then user_id. The paged ones end with page and page_size,
     * both passed as strings.
     */
    void requestMemeberGrowthList(String store_id, String user_id, String page, String page_size, MemberCallBackListener<MemberGrowthListEntity> growthListEntityMemberCallBackListener);

    /**
     * The result is a plain BaseEntity, with no level-specific type. level_replace_desc travels
     * alongside the new level.
     */
    void requestMemberLevelUpdate(String store_id, String user_id, String level, String level_replace_desc, MemberCallBackListener<BaseEntity> memberMagrListener);

    void request_FACE_member_consume_order_list(String store_id, String user_id, String page, String page_size, MemberCallBackListener<MemberConsumeOrderListEntity> callBackListener);

    void requestURL_FACE_member_deposit_order_list(String store_id, String user_id, String page, String page_size, MemberCallBackListener<MembeDepositOrderListEntity> callBackListener);

    /**
     * Deposit creation and consumption creation both report through RequestSuccessBackEntity.
     * Amount is a String, so its decimal format is chosen by the caller.
     */
    void requestURL_FACEmember_deposit_order_create(String store_id, String user_id, String amount, String channel, String remark, MemberCallBackListener<RequestSuccessBackEntity> callBackListener);

    void requestURL_FACE_member_rules_get_list(String store_id, String user_id, MemberCallBackListener<MemberRulesGetListEntity> callBackListener);

    /**
     * After amount come created_time, pay_channel and remark, with deep_view_id last. Since all
     * are strings, their order must follow this signature exactly.
     */
    void requestURL_FACE_member_consume_order_create(String store_id, String user_id, String amount, String created_time, String pay_channel, String remark, String deep_view_id, MemberCallBackListener<RequestSuccessBackEntity> callBackListener);

    void requestMember_points_get_list(String store_id, String user_id, String page, String page_size, MemberCallBackListener<MemberPointListEntity> pointListEntityMemberCallBackListener);

    /**
     * Needs store_id, user_id and faceId together. The next method, by contrast, takes a single
     * user id.
     */
    void requestMemeberUserDetail(String store_id, String user_id, String faceId, MemberCallBackListener<CustomerUserDetailEntity> detailEntityMemberCallBackListener);

    void requestFaceCustomerBaishengUserDetail(String userId, MemberCallBackListener<CustomerBaishengUserDetailEntity> callBackListener);

    /**
     * sign and amount are separate strings passed in that order, followed by remark.
     */
    void request_FACE_member_points_create(String store_id, String user_id, String sign, String amount, String remark, MemberCallBackListener<BaseEntity> pointListEntityMemberCallBackListener);

    /**
     * user_tag_id_list is a single String, so several tag ids must already be joined by the
     * caller.
     */
    void requestUserLabelAdd(String userId, String user_tag_id_list, MemberCallBackListener<BaseEntity> callBackListener);

    /**
     * Here and in requestLabelsAdd the listener comes first and the tag name last, the reverse of
     * the other methods. The two have identical parameter shapes, so only the method name tells
     * them apart.
     */
    void requestLabelAdd(MemberCallBackListener<MemberLabelAddLabelEntity> callBackListener, String tag_name);

    void requestLabelsAdd(MemberCallBackListener<MemberLabelAddLabelEntity> callBackListener, String tag_name);

    /**
     * Takes no filter at all, only the listener.
     */
    void requestAllLabel(MemberCallBackListener<LabelAllEntity> all_label);

    /**
     * This call and the next two report through BaseIF rather than MemberCallBackListener, so
     * callers need that other callback type.
     */
    void requestUpdateDaogouer(String store_id, String userId, String sales_id, BaseIF<BaseEntity> baseIF);

    /**
     * userId comes before target_id and both are Strings, so a swapped pair compiles without
     * complaint.
     */
    void requestMergeUser(String userId, String target_id, String store_id, BaseIF<BaseEntity> baseIF);

    void requestMemberSales(String store_id, String userId, BaseIF<MemberSaleEntity> baseIF);

    void requestGetPlayDevice(String store_id, String device_id, MemberCallBackListener<GetPlayDeviceEntity> listenerMember);

    /**
     * Takes city and area in addition to storeId, in that order.
     */
    void requestCustomerStoreWeather(String storeId, String city, String area, MemberCallBackListener<CustomerWeatherEntity> customerWeatherEntityMemberCallBackListener);

    /**
     * The result arrives wrapped in BaseRes through HttpRequest.AbstractRequestListener, a
     * different callback family. requestCustomerFlow below wraps a List in the same way.
     */
    void requestRealTimeCustomerFlowOverview(String store_id, String date, HttpRequest.AbstractRequestListener<BaseRes<RealTimeCustomerFlowOverviewResBean>> api);

    void requestCustomerFlow(String store_id, String date, HttpRequest.AbstractRequestListener<BaseRes<List<CustomerFlowResBean>>> api);

    /**
     * Takes a whole MemberBean instead of loose string fields.
     */
    void requestModifyMemberInfo(MemberBean memberBean, MemberCallBackListener<BaseEntity> listener);

    /**
     * phone and userName are passed separately from the param map, and the listener receives a
     * MemeberBaseEntity.
     */
    void requestAddMemberInfo(Map<String, String> param, String phone, String userName, MemberCallBackListener<MemeberBaseEntity> callBackListener);


    /**
     * page is an int while pageSize is a String, unlike the other paged calls where both are
     * strings. paramJsonObject carries extra filters as string pairs.
     */
    void requestCustomerKeliuRank(String storeId, String startTime, String endTime, String groupType, String groupId,
                                  String sort, String pageSize, int page, Map<String, String> paramJsonObject,
                                  MemberCallBackListener<CustomerGktjKeliuRankEntity> callBackListener);

    /**
     * The day and hour variants share one argument list and differ only in result type. Switching
     * granularity means calling another method, not passing other arguments.
     */
    void requestCustomerGktjDay(String storeId, String startTime, String endTime, String groupType, String groupId,
                                Map<String, String> paramJsonObject,
                                MemberCallBackListener<CustomerGktjDayEntity> callBackListener);

    void requestCustomerGktjHour(String storeId, String startTime, String endTime, String groupType, String groupId,
                                 Map<String, String> paramJsonObject,
                                 MemberCallBackListener<CustomerGktjHourEntity> callBackListener);

    /**
     * groupId comes second and groupType after the time range. requestFaceAccurate_passenger below
     * has the identical shape and also delivers CustomerPhotoEntity.
     */
    void requestFaceCustomeranalysV3(String store_id, String groupId, String startTime, String endTime, String groupType,
                                     Map<String, String> paramJsonObject,
                                     MemberCallBackListener<CustomerPhotoEntity> customerPhotoEntityMemberCallBackListener);

    void requestFaceAccurate_passenger(String store_id, String groupId, String startTime, String endTime, String groupType,
                                       Map<String, String> paramJsonObject,
                                       MemberCallBackListener<CustomerPhotoEntity> customerPhotoEntityMemberCallBackListener);

    /**
     * 客流
     *
     * @param store_id
     * @param startTime
     * @param endTime
     * @param groupType
     * @param paramJsonObject
     * @param groupId
     * @param customerPassengerOverviewEntityMemberCallBackListener
     */
    void requestFacePassengerflowOverviewJzkl(String store_id, String startTime, String endTime, String groupType,
                                              Map<String, String> paramJsonObject, String groupId,
                                              MemberCallBackListener<CustomerJzklOverviewEntity> customerPassengerOverviewEntityMemberCallBackListener);


    /**
     * From here the passenger-flow calls put the extra parameter map before groupId, which sits
     * last before the listener. The return-customer calls further down instead put groupId second.
     */
    void requestFacePassengerflowOverview(String store_id,
                                          String start_time, String end_time, String groupType,
                                          Map<String, String> paramJsonObject, String groupId,
                                          MemberCallBackListener<CustomerPassengerOverviewEntity> customerPassengerOverviewEntityMemberCallBackListener);

    void requestfacePassengerflowDailyDistribute(String store_id,
                                                 String start_time, String end_time, String groupType,
                                                 Map<String, String> paramJsonObject, String groupId,
                                                 MemberCallBackListener<CustomerPassengerDailyEntity> customerPassengerDailyEntityMemberCallBackListener);

    void requestfacePassengerflowHourlyDistribute(String store_id,
                                                  String start_time, String end_time, String groupType,
                                                  Map<String, String> paramJsonObject, String groupId,
                                                  MemberCallBackListener<CustomerPassengerHourlyEntity> customerPassengerHourlyEntityMemberCallBackListener);

    /**
     * Bundles its fields into FacePassengerFlowRankingParamsBean plus an extra map. It receives a
     * PageBaseData2 page of rankings inside BaseRes.
     */
    void requestFacePassengerFlowRanking(FacePassengerFlowRankingParamsBean params, Map<String, String> extra, HttpRequest.AbstractRequestListener<BaseRes<PageBaseData2<FacePassengerFlowRankingBean>>> listener);

    /**
     * Needs nothing beyond the listener.
     */
    void request_aggs_face_template_list(MemberCallBackListener<FaceTemplateEntity> listener);

    /**
     * The four aggs calls share store_id, group_id, the time range and group_type in that order,
     * then a page or keyword slot, the params map and sortstr. The inversion-rate call drops the
     * page slot.
     */
    void request_aggs_passengerflowaggs_passenger_flow(String store_id, String group_id, String start_time, String end_time, String group_type, String page, Map<String, String> params, String sortstr, MemberCallBackListener<PassengerFlowEntity> listener);

    void request_aggs_passengerflowaggs_passenger_stay(String store_id, String group_id, String start_time, String end_time, String group_type, String page, Map<String, String> params, String sortstr, MemberCallBackListener<PassengerStayEntity> listener);

    void request_aggs_passengerflowaggs_passenger_stay_more_aggs(String store_id, String group_id, String start_time, String end_time, String group_type, String keyword, Map<String, String> params, String sortstr, MemberCallBackListener<PassengerStayMoreEntity> listener);

    void request_aggs_passengerflowaggs_inversion_rate(String store_id, String group_id, String start_time, String end_time, String group_type, Map<String, String> params, String sortstr, MemberCallBackListener<PassengerInversionRateEntity> listener);

    /**
     * type sits where other calls have groupType. The cashier conversion call below adds
     * currentPage and pageSize after groupId.
     */
    void requestfacePassengerflowstay(String storeId, String start_time, String end_time, String type,
                                      Map<String, String> paramJsonObject, String groupId,
                                      MemberCallBackListener<CustomerPassengerflowStayEntity> customerPassengerflowStayEntityMemberCallBackListener);

    void requestfacePassengerflowcashiercvrlist(String storeId, String start_time,
                                                String end_time, String type, Map<String, String> paramJsonObject,
                                                String groupId, String currentPage, String pageSize,
                                                MemberCallBackListener<CustomerCashierCvrListEntity> customerCashierCvrListEntityMemberCallBackListener);

    /**
     * groupType comes before the times, and pageSize sits after the map, an order unlike the
     * neighbouring calls.
     */
    void requestCustomerfacepassengerflowstorerank(String storeId, String groupType,
                                                   String startTime, String endTime, String groupId,
                                                   String sortType, String currentPage,
                                                   Map<String, String> paramJsonObject, String pageSize,
                                                   MemberCallBackListener<CustomerPassengerStoreRankEntity> customerPassengerStoreRankEntityMemberCallBackListener);

    /**
     * Return-customer calls all begin with storeId, groupId, startTime, endTime and groupType. The
     * sex-detail and HtkDetail variants append paging and sort strings before the listener.
     */
    void requestFaceReturncustomerOverview(String storeId, String groupId, String startTime, String endTime, String groupType,
                                           MemberCallBackListener<ReturnCustomerInfoEntity> returnCustomerInfoEntityMemberCallBackListener);

    void requestFaceReturncustomerAnalyse(String storeId, String groupId, String startTime, String endTime, String groupType,
                                          MemberCallBackListener<ReturnCustomerAnalyseEntity> returnCustomerAnalyseEntityMemberCallBackListener);

    void requestFaceReturncustomerAgeDetail(String storeId, String groupId, String startTime, String endTime, String groupType,
                                            MemberCallBackListener<ReturncustomerAgeDetailEntity> returncustomerAgeDetailEntityMemberCallBackListener);

    /**
     * currentPage and pageSize come before sortByRate and sortField, and all four are strings.
     */
    void requestFaceReturncustomerSexDetail(String storeId, String groupId, String startTime, String endTime, String groupType,
                                            String currentPage,
                                            String pageSize,String sortByRate, String sortField,
                                            MemberCallBackListener<ReturnCustomerSexDetailEntity> returnCustomerSexDetailEntityMemberCallBackListener);

    void requestFaceReturncustomerStay(String storeId, String groupId, String startTime, String endTime, String groupType,
                                       MemberCallBackListener<ReturnCustomerStayTimeEntity> returnCustomerStayTimeEntityMemberCallBackListener);

    /**
     * dazhe and sortType follow the page arguments, and all of them are Strings.
     */
    void requestFaceReturncustomerHtkDetail(String storeId, String groupId, String startTime, String endTime,
                                            String groupType, String currentPage, String pageSize, String dazhe, String sortType,
                                            MemberCallBackListener<ReturnCustomerHtkDetailEntity> returnCustomerHtkDetailEntityMemberCallBackListener);

    void requestFaceReturncustomerLoyalty(String storeId, String groupId, String startTime, String endTime, String groupType,
                                          MemberCallBackListener<ReturnCustomerLloyaltyEntity> returnCustomerLloyaltyEntityMemberCallBackListener);

    /**
     * The batch calls share storeId, the time range and batchId in the same order. Only the detail
     * list adds currentPage and pageSize.
     */
    void requestPiCiOverview(String storeId, String startTime, String endTime, String batchId,
                             MemberCallBackListener<PiCiOverViewEntity> memberCallBackListener);


    void requestPiCiTrend(String storeId, String startTime, String endTime, String batchId,
                          MemberCallBackListener<PiCiTrendEntity> memberCallBackListener);

    void requestPiCiAnalysis(String storeId, String startTime, String endTime, String batchId,
                             MemberCallBackListener<PiCiAnalysisEntity> memberCallBackListener);

    void requestPiCiDetailList(String storeId, String startTime, String endTime, String batchId,
                               String currentPage, String pageSize,
                               MemberCallBackListener<PiCiDetailListEntity> memberCallBackListener);

    void requestPiCiRate(String storeId, String startTime, String endTime, String batchId,
                         MemberCallBackListener<PiCiRateEntity> memberCallBackListener);

    void requestPiCiStoreDataList(String storeId, String startTime, String endTime, String batchId,
                                  MemberCallBackListener<PiCiStoreListEntity> memberCallBackListener);

    /**
     * This overload takes the time range, grouping, sort, paging, praiseLevel and an extra map.
     * Note that group_id precedes group_type here.
     */
    void requestFaceGet(String storeId, String startTime, String endTime, String group_id, String group_type, String sort,String page,String page_size, String praiseLevel, Map<String, String> paramJsonObject, MemberCallBackListener<FacereturnGetEntity> memberCallBackListener);

    /**
     * Shorter overload that needs store_id alone. Any defaults for the other filters are chosen by
     * the implementation.
     */
    void requestFaceGet(String store_id, MemberCallBackListener<FacereturnGetEntity> memberCallBackListener);

    /**
     * Reports through BaseIF, like the member actions above.
     */
    void requestFaceLikeUser(String storeId, String userId, BaseIF<FaceLikeEntity> faceLikeEntityBaseIF);

}
