/*
 * Builds request URLs for member, tag, face-recognition and passenger-flow endpoints from one
 * parameter list that the inherited base builder holds. Every builder method follows the same
 * sequence. It empties that list, adds its own name/value pairs and the common pairs derived from
 * the user token that CMemberManageManager supplies, and encodes the list with encodeParamsToUrl.
 * It then passes the encoded text and a fixed endpoint address to buildRequestUrl. The list lives
 * on the single shared instance, so each clear–add–encode run must finish before another builder
 * call starts. Optional filters are skipped when TextUtils.isEmpty reports null or "", while
 * required ones are added as given.
 */
package com.dramerio.model.membermanage.http;

import android.text.TextUtils;

import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.thridpart.volley.HttpUrlBaseBuilder;

/**
 * A singleton subclass whose only field of its own is the instance reference. All parameter
 * storage comes from the base class through clearBasicNameValuePairs, addBasicNameValuePairs and
 * addCommonParamsPairs.
 */
public class HttpUrlBuilder extends HttpUrlBaseBuilder {
    /**
     * Created lazily in getInstance and never reassigned afterwards, so every caller in the
     * process shares the same inherited parameter list.
     */
    private static HttpUrlBuilder instance = null;

    /**
     * Private, so getInstance is the only way to obtain a builder and there is only ever one
     * shared parameter list.
     */
    private HttpUrlBuilder() {

    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and create two
     * instances. The builder methods themselves are not synchronized, so this lock covers creation
     * only.
     */
    public static synchronized HttpUrlBuilder getInstance() {
        if (instance == null) {
            instance = new HttpUrlBuilder();
        }
        return instance;
    }


    //获取标签
    public String builderUrlAllLabel() {
        // Clearing first keeps pairs left from the previous builder call out of this URL. Every
        // method in the class begins this way.
        clearBasicNameValuePairs();
        // The one-argument form of the common pairs takes only the current user token. The token
        // is read at call time, so a changed token is picked up by the next URL built.
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        // The tag list request adds no pairs of its own, so the encoded query holds only the
        // common pairs. It passes false to encodeParamsToUrl, while both add-tag builders below
        // pass true.
        return buildRequestUrl("https://website-service.example/face/gettag?", encodeParamsToUrl(false).toString());
    }

    //添加标签
    public String builderUrlAddLabel(String label) {
        clearBasicNameValuePairs();
        // The label is added without an emptiness check, so a null or empty label still goes to
        // addBasicNameValuePairs.
        addBasicNameValuePairs("tag_name", label);
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/addtag?", encodeParamsToUrl(true).toString());
    }

    // 添加标签
    public String builderUrlAddLabels(String label) {
        clearBasicNameValuePairs();
        addBasicNameValuePairs("tag_name", label);
        // Differs from builderUrlAddLabel only in using the four-argument common-pair form, with
        // two empty strings and "2" ahead of the token. The endpoint and the tag_name pair are the
        // same.
        addCommonParamsPairs("", "", "2", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/addtag?", encodeParamsToUrl(true).toString());
    }

    //获取会员列表
    public String builderUrlMemberList(String userId, String isBirthday, String dateBirthday, String monthBirthday, String cameraTimeBegine,
                                       String cameraTimeEnd, String page, String limit, String filterViPNumber, String memberStores, String name,
                                       String selectStoeId, String sort, String isSelected) {
        // Each filter is optional: a null or "" argument leaves its key out entirely, so passing
        // all nulls gives only the common pairs. For example, page "1" and limit "20" with every
        // other argument null add just the page and limit pairs besides the common ones.
        clearBasicNameValuePairs();

        if (!TextUtils.isEmpty(userId)) {
            addBasicNameValuePairs("user_id", userId); //会员id
        }
        if (!TextUtils.isEmpty(isBirthday)) {
            addBasicNameValuePairs("viptime", isBirthday); //生日类型
        }

        if (!TextUtils.isEmpty(dateBirthday)) {
            addBasicNameValuePairs("birthday", dateBirthday); //生日日期
        }

        if (!TextUtils.isEmpty(monthBirthday)) {
            addBasicNameValuePairs("birthmonth", monthBirthday); //生日月份
        }
        if (!TextUtils.isEmpty(cameraTimeBegine)) {
            // The caller passes only a day string, and the start of the range is widened to the
            // first second of that day, so an input D becomes "D 00:00:00".
            addBasicNameValuePairs("start_arrive_time", cameraTimeBegine + " 00:00:00");//摄像头起始时间
        }

        if (!TextUtils.isEmpty(cameraTimeEnd)) {
            // The end is padded to the last second of the day, "D 23:59:59", so a begin and end on
            // the same day D cover that whole day rather than a single instant.
            addBasicNameValuePairs("end_arrive_time", cameraTimeEnd + " 23:59:59");//摄像头结束时间
        }
        if (!TextUtils.isEmpty(page)) {
            addBasicNameValuePairs("page", page);//当前页
        }
        if (!TextUtils.isEmpty(limit)) {
            addBasicNameValuePairs("limit", limit);//每页显示数
        }
        if (!TextUtils.isEmpty(filterViPNumber)) {
            addBasicNameValuePairs("no_zero", filterViPNumber);
        }
        if (!TextUtils.isEmpty(name)) {
            addBasicNameValuePairs("realname", name);//查询姓名
        }
        if (!TextUtils.isEmpty(selectStoeId)) {
            // The store selection goes as one value under store_ids. The method neither splits nor
            // checks it.
            addBasicNameValuePairs("store_ids", selectStoeId);//查询选中的门店列表
        }
        if (!TextUtils.isEmpty(sort)) {
            addBasicNameValuePairs("order", sort);//排序类型
        }
        if (!TextUtils.isEmpty(isSelected)) {
            addBasicNameValuePairs("isvip", isSelected);//是否会员
        }
        // belongstore is added last among the filters even though memberStores comes early in the
        // argument list. The key name, not the argument position, marks the value.
        if (!TextUtils.isEmpty(memberStores)) {
            addBasicNameValuePairs("belongstore", memberStores);//会员所属门店
        }
        // Common pairs are added after all filters, using the same four-argument form with "2" as
        // builderUrlAddLabels.
        addCommonParamsPairs("", "", "2", CMemberManageManager.getInstance().getUserToken());
        // Encoded with the true flag. Each method fixes its own flag; nothing here derives it from
        // the pairs present.
        return buildRequestUrl("https://website-service.example/face/getuser?", encodeParamsToUrl(true).toString());
    }

    //修改会员
    public String builderUrlModifyMember() {
        clearBasicNameValuePairs();
        // Adds no member fields to the pair list, so the URL carries only the token-based common
        // pairs.
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/updateuser?", encodeParamsToUrl(false).toString());
    }

    // 获取回头客统计信息
    public String builderUrlReturnanalys() {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/returnanalys?", encodeParamsToUrl(false).toString());
    }

    // 获取门店统计
    public String builderUrlReturnanalysDetail() {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/storeanalys?", encodeParamsToUrl(false).toString());
    }

    // 获取会员的活跃度
    public String builderUrlReturnFaceVipanalys() {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/vipanalys?", encodeParamsToUrl(false).toString());
    }

    // 获取人脸图片
    public String builderUrlFaceGet() {
        clearBasicNameValuePairs();
        // Across this class the four-argument form gets "1", "2" or "3" as its third value, fixed
        // per endpoint; this one uses "2".
        addCommonParamsPairs("", "", "2", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/get?", encodeParamsToUrl(false).toString());
    }

    // 获取回头客流
    public String builderUrlFaceReturnanalys() {
        clearBasicNameValuePairs();
        // Same endpoint path as builderUrlReturnanalys, but built with the four-argument
        // common-pair form and "3". The two differ only in how the common pairs are added.
        addCommonParamsPairs("", "", "3", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/returnanalys?", encodeParamsToUrl(false).toString());
    }

    //购买商品次数和金额
    public String builderUrlFaceTradeanalys() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "2", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/tradeanalys?", encodeParamsToUrl(false).toString());
    }

    //购买的商品
    public String builderUrlCommoditydetail(String tradeIds, String sort, String order, String cursor, String count) {
        // Unlike most builders, this one adds the common pairs first and the trade filters after.
        // Every filter below is optional and skipped when null or "".
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());

        if (!TextUtils.isEmpty(tradeIds)) {
            //如果以逗号结尾要去掉
            if (tradeIds.endsWith(",") && tradeIds.length() >= 2) {
                tradeIds = tradeIds.substring(0, tradeIds.length() - 1);
            }
            // The possibly trimmed string is what gets added. Commas inside it are kept, so the
            // ids go as one comma-joined value.
            addBasicNameValuePairs("trade_ids", tradeIds);
        }
        if (!TextUtils.isEmpty(sort)) {
            addBasicNameValuePairs("sort", sort);
        }
        if (!TextUtils.isEmpty(order)) {
            addBasicNameValuePairs("order", order);
        }
        if (!TextUtils.isEmpty(cursor)) {
            addBasicNameValuePairs("cursor", cursor);
        }
        if (!TextUtils.isEmpty(count)) {
            addBasicNameValuePairs("count", count);
        }

        // Uses the true flag, like builderUrlMemberList, the other builder here made mostly of
        // optional filters.
        return buildRequestUrl("https://website-service.example/face/getcommoditydetail?", encodeParamsToUrl(true).toString());
    }

    // 获取该设备id的播放链接列表
    public String builderUrlGetplaydevice(String autoid, String channelId) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        // Device and channel ids are added after the common pairs with no emptiness check, so null
        // or empty arguments reach addBasicNameValuePairs unchanged.
        addBasicNameValuePairs("device_auto_id", autoid);
        addBasicNameValuePairs("channel_id", channelId);
        return buildRequestUrl("https://website-service.example/face/getplaydevice?", encodeParamsToUrl(false).toString());
    }

    // 获取首页来客构成
    public String builderUrlFaceCustomeranalysV3() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "3", CMemberManageManager.getInstance().getUserToken());

        return buildRequestUrl("https://website-service.example/face/customeranalys?", encodeParamsToUrl(false).toString());
    }

    // 获取人流量
    public String builderUrlFaceAccurate_passenger() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/accurate_passenger?", encodeParamsToUrl(false).toString());
    }

    //每日客流分布
    public String builderUrlFacePassengerflowDailyDistribute() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        // Many endpoints from here on sit under the recognition/face/passengerflow path and use
        // the four-argument form with "1". They take no arguments, so the only input from this
        // class is the current token.
        return buildRequestUrl("https://website-service.example/recognition/face/passengerflow/daily_distribute?", encodeParamsToUrl(false).toString());
    }

    //每小时客流分布
    public String builderUrlFacePassengerflowHourlyDistribute() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/passengerflow/hourly_distribute?", encodeParamsToUrl(false).toString());
    }

    //店内逗留
    public String builderUrlfacePassengerflowstay() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/passengerflow/stay?", encodeParamsToUrl(false).toString());
    }

    //收银转化率列表
    public String builderflowcashiercvrlist() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/passengerflow/cashier_cvr_list?", encodeParamsToUrl(false).toString());
    }



    //门店客流排行
    public String builderfacepassengerflowstorerank() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/passengerflow/store_rank?", encodeParamsToUrl(false).toString());
    }

    //人脸回头客概览
    public String builderFaceReturncustomerOverview() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/returncustomer/overview?", encodeParamsToUrl(false).toString());
    }

    //活跃度
    public String builderFaceReturncustomerLoyalty() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/returncustomer/loyalty?", encodeParamsToUrl(false).toString());
    }

    //回头客分析
    public String builderFaceReturncustomerAnalyse() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/returncustomer/analyse?", encodeParamsToUrl(false).toString());
    }

    /**
     * Same shape as the other returncustomer builders: no arguments, four-argument common pairs
     * with "1", and the false encoding flag.
     */
    public String builderFaceReturncustomerStay() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/returncustomer/stay?", encodeParamsToUrl(false).toString());
    }

    /**
     * The only returncustomer builder that passes "2" rather than "1" to the common-pair form.
     */
    public String builderFaceReturncustomerAgeDetail() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "2", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/returncustomer/age_detail?", encodeParamsToUrl(false).toString());
    }

    public String builderFaceReturncustomerHtkDetail() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/returncustomer/flow_detail?", encodeParamsToUrl(false).toString());
    }


    public String builderFaceReturncustomerSexDetail() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/returncustomer/sex_detail?", encodeParamsToUrl(false).toString());
    }

    //会员信息
    public String builderFaceCustomerBaishengUserDetail() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        // Targets the member/UserSqlserver/detail path but still uses the four-argument common
        // pairs with "1", like the face statistics builders.
        return buildRequestUrl("https://website-service.example/member/UserSqlserver/detail?", encodeParamsToUrl(false).toString());
    }

    //原始人流数据
    public String builderFacePassengerflowOverview() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/passengerflow/overview?", encodeParamsToUrl(false).toString());
    }

    //原始人流数据
    public String builderFacePassengerflowOverviewJzkl() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/face/passengerflow/newoverview?", encodeParamsToUrl(false).toString());
    }


    /**
     * Targets the aggs/passengerflowaggs path instead of recognition, with the same token-only
     * construction.
     */
    public String builderFacePassengerFlowRanking() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/aggs/passengerflowaggs/device_area_rank?", encodeParamsToUrl(false).toString());
    }

    //获取日期天气
    public String builderUrlStoreWeather(String storeId, String startDate, String endDate) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        // Store id and date bounds are added after the common pairs with no emptiness check. The
        // dates go exactly as passed, with no time suffix, unlike the arrive-time filters in
        // builderUrlMemberList.
        addBasicNameValuePairs("store_id", storeId);
        addBasicNameValuePairs("start_date", startDate);
        addBasicNameValuePairs("end_date", endDate);
        return buildRequestUrl("https://website-service.example/face/get_store_weather?", encodeParamsToUrl(false).toString());
    }

    //添加用户标签
    public String builderUrlAddUserLabel(String tag_id, String user_id) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        // The tag_id argument is added under the key tag_id_str with no trimming of a trailing
        // comma, unlike builderUrlCommoditydetail.
        addBasicNameValuePairs("tag_id_str", tag_id);
        addBasicNameValuePairs("user_id", user_id);
        return buildRequestUrl("https://website-service.example/face/add_user_tag?", encodeParamsToUrl(false).toString());
    }

    /*** 获取会员详情数据*/
    public String builderUrlMemeberUserDetail(String user_id, String ulucuid, String is_vip) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        // user_id is always added, even if empty, while is_vip on the next line is added only when
        // non-empty.
        addBasicNameValuePairs("user_id", user_id);
        if (!TextUtils.isEmpty(is_vip)) addBasicNameValuePairs("is_vip", is_vip);
        return buildRequestUrl("https://website-service.example/member/user/detail?", encodeParamsToUrl(false).toString());
    }

    /*** 成长值明细*/
    public String builderUrlMemeberGrowthList(String user_id, String store_id, String page, String page_size) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        // In the paged member lists (growth, points, consumption, deposit), user_id, page and
        // page_size are always added and only store_id is optional. An empty store_id drops the
        // key rather than adding an empty value.
        addBasicNameValuePairs("user_id", user_id);
        if (!TextUtils.isEmpty(store_id)) addBasicNameValuePairs("store_id", store_id);
        addBasicNameValuePairs("page", page);
        addBasicNameValuePairs("page_size", page_size);
        return buildRequestUrl("https://website-service.example/member/level/get_list?", encodeParamsToUrl(false).toString());
    }

    /*** 成长值更新*/
    public String builderUrlMemberLevelUpdate(String user_id, String store_id, String new_level, String remark) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        // In this level update, user_id, store_id and new_level are required and only remark is
        // optional. The list is encoded with the true flag.
        addBasicNameValuePairs("user_id", user_id);
        addBasicNameValuePairs("store_id", store_id);
        addBasicNameValuePairs("new_level", new_level);
        if (!TextUtils.isEmpty(remark)) addBasicNameValuePairs("remark", remark);
        return buildRequestUrl("https://website-service.example/member/level/update?", encodeParamsToUrl(true).toString());
    }

    /*** 积分明细*/
    public String builderUrlMember_points_get_list(String user_id, String store_id, String page, String page_size) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        addBasicNameValuePairs("user_id", user_id);
        if (!TextUtils.isEmpty(store_id)) addBasicNameValuePairs("store_id", store_id);
        addBasicNameValuePairs("page", page);
        addBasicNameValuePairs("page_size", page_size);
        return buildRequestUrl("https://website-service.example/member/points/get_list?", encodeParamsToUrl(false).toString());
    }

    /*** 积分创建*/
    public String builderURL_FACE_member_points_create(String user_id, String store_id, String type, String points, String remark) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        addBasicNameValuePairs("user_id", user_id);
        addBasicNameValuePairs("store_id", store_id);
        addBasicNameValuePairs("type", type);
        addBasicNameValuePairs("points", points);
        if (!TextUtils.isEmpty(remark)) addBasicNameValuePairs("remark", remark);
        // Points creation always adds user, store, type and points, with remark the only optional
        // field. It uses the true flag, like the deposit create builder.
        return buildRequestUrl("https://website-service.example/member/points/create?", encodeParamsToUrl(true).toString());
    }

    /*** 消费明细*/
    public String builderURL_FACE_member_consume_order_list(String user_id, String store_id, String page, String page_size) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        addBasicNameValuePairs("user_id", user_id);
        if (!TextUtils.isEmpty(store_id)) addBasicNameValuePairs("store_id", store_id);
        addBasicNameValuePairs("page", page);
        addBasicNameValuePairs("page_size", page_size);
        return buildRequestUrl("https://website-service.example/member/consume/order_list?", encodeParamsToUrl(false).toString());
    }


    /*** 消费下单*/
    public String builderURL_FACE_member_consume_order_create(String user_id,
                                                              String store_id,
                                                              String order_amount,
                                                              String no_discount,
                                                              String use_level_discount,
                                                              String use_points_deduction,
                                                              String use_balance) {
        // User, store and order amount are always added. The four discount and payment switches
        // are each optional, so passing "" for one leaves its key out instead of adding an empty
        // value.
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        addBasicNameValuePairs("user_id", user_id);
        addBasicNameValuePairs("store_id", store_id);
        addBasicNameValuePairs("order_amount", order_amount);
        if (!TextUtils.isEmpty(no_discount)) addBasicNameValuePairs("no_discount", no_discount);
        if (!TextUtils.isEmpty(use_level_discount))
            addBasicNameValuePairs("use_level_discount", use_level_discount);
        if (!TextUtils.isEmpty(use_points_deduction))
            addBasicNameValuePairs("use_points_deduction", use_points_deduction);
        if (!TextUtils.isEmpty(use_balance)) addBasicNameValuePairs("use_balance", use_balance);
        // Unlike the points and deposit create builders, this order creation encodes with the
        // false flag.
        return buildRequestUrl("https://website-service.example/member/consume/order_create?", encodeParamsToUrl(false).toString());
    }

    /*** 创建储值卡订单*/
    public String builderURL_FACE_member_deposit_order_create(String user_id, String store_id, String type, String amount, String remark) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        addBasicNameValuePairs("user_id", user_id);
        addBasicNameValuePairs("store_id", store_id);
        addBasicNameValuePairs("type", type);
        addBasicNameValuePairs("amount", amount);
        if (!TextUtils.isEmpty(remark)) addBasicNameValuePairs("remark", remark);
        return buildRequestUrl("https://website-service.example/member/deposit/order_create?", encodeParamsToUrl(true).toString());
    }


    /*** 查询储值卡订单*/
    public String builderURL_FACE_member_deposit_order_list(String user_id, String store_id, String page, String page_size) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        addBasicNameValuePairs("user_id", user_id);
        if (!TextUtils.isEmpty(store_id)) addBasicNameValuePairs("store_id", store_id);
        addBasicNameValuePairs("page", page);
        addBasicNameValuePairs("page_size", page_size);
        // Requests the deposit/order_record path, with the same required user and paging pairs and
        // optional store_id as the other member lists.
        return buildRequestUrl("https://website-service.example/member/deposit/order_record?", encodeParamsToUrl(false).toString());
    }

    /*** 查询规则列表*/
    public String builderURL_FACE_member_rules_get_list(String b_auto_id, String type) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        // b_auto_id is always added, and type only when non-empty, so a null type leaves the type
        // key out.
        addBasicNameValuePairs("b_auto_id", b_auto_id);
        if (!TextUtils.isEmpty(type)) addBasicNameValuePairs("type", type);
        return buildRequestUrl("https://website-service.example/member/rules/get_list?", encodeParamsToUrl(false).toString());
    }

    //更新导购
    public String builderFaceUpdateDaogouer() {
        clearBasicNameValuePairs();
        // Adds only the common pairs, with "1", although the endpoint path concerns member sales.
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/member/sales/modify_member_sales?", encodeParamsToUrl(false).toString());
    }

    //获取相似的会员
    public String builderFaceLikeUser(String image, String threshold) {
        clearBasicNameValuePairs();
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/get_like_user?", encodeParamsToUrl(true).toString());
    }

    //合并相似会员
    public String builderUrlMergeUser(String user1, String user2, String ids) {
        clearBasicNameValuePairs();
        // Both member ids and the ids value are added before the common pairs, all without
        // emptiness checks, and the list is encoded with the true flag.
        addBasicNameValuePairs("user1", user1);
        addBasicNameValuePairs("user2", user2);
        addBasicNameValuePairs("ids", ids);
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/face/mergeuser?", encodeParamsToUrl(true).toString());
    }

    //选择导购
    public String builderUrlMemberSales(String member_id, String store_id) {
        clearBasicNameValuePairs();
        // Member and store ids come first, then the common pairs. Both ids are added
        // unconditionally.
        addBasicNameValuePairs("member_id", member_id);
        addBasicNameValuePairs("store_id", store_id);
        addCommonParamsPairs(CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/member/sales/member_sales?", encodeParamsToUrl(true).toString());
    }

    /**
     * The aggs passenger-flow builders that follow differ only in endpoint path: no arguments,
     * four-argument common pairs with "1", and the false flag.
     */
    public String builderUrl_aggs_passengerflowaggs_passenger_flow() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/aggs/passengerflowaggs/passenger_flow?", encodeParamsToUrl(false).toString());
    }

    public String builderUrl_aggs_passengerflowaggs_inversion_rate() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/aggs/passengerflowaggs/inversion_rate?", encodeParamsToUrl(false).toString());
    }

    public String builderUrl_aggs_passengerflowaggs_passenger_stay() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/aggs/passengerflowaggs/stay?", encodeParamsToUrl(false).toString());
    }

    public String builderUrl_aggs_passengerflowaggs_passenger_stay_more_aggs() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/aggs/passengerflowaggs/stay_more_aggs?", encodeParamsToUrl(false).toString());
    }

    /**
     * Same construction, aimed at the aggs FaceTemplate list path.
     */
    public String builderUrl_aggs_face_template_list() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/aggs/FaceTemplate/face_template_list?", encodeParamsToUrl(false).toString());
    }

    /**
     * 新实时客流 概览
     */
    public String builderUrlRealTimeCustomerFlowOverView(String storeIds, String date) {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        // Store ids and date are added after the common pairs with no emptiness check, so empty
        // values are kept rather than dropped.
        addBasicNameValuePairs("store_ids", storeIds);
        addBasicNameValuePairs("date", date);
        // The encoder result goes to buildRequestUrl directly rather than through toString(), as
        // in builderUrlCustomerFlow. The rest of the sequence matches the other builders.
        return buildRequestUrl("https://website-service.example/face/cpassenger/overview?", encodeParamsToUrl(false));
    }
    /**
     * 新实时客流 地图
     */
    public String builderUrlCustomerFlow(String storeIds, String date) {
        // Adds the same pairs as builderUrlRealTimeCustomerFlowOverView; only the endpoint path,
        // cpassenger/customer, differs.
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        addBasicNameValuePairs("store_ids", storeIds);
        addBasicNameValuePairs("date", date);
        return buildRequestUrl("https://website-service.example/face/cpassenger/customer?", encodeParamsToUrl(false));
    }

    //客流统计图表概览
   public String builderUrl_get_picioverview() {
        // The builders from here to the end use the recognition/batch/passengerflow path, with the
        // token-only sequence and "1".
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/batch/passengerflow/newoverview?", encodeParamsToUrl(false).toString());
    }

    //客流统计趋势分析
    public String builderUrl_get_picianalysis() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/batch/passengerflow/analysis?", encodeParamsToUrl(false).toString());
    }

    //客流趋势统计
   public String builderUrl_get_picitrend() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/batch/passengerflow/passenger_flow?", encodeParamsToUrl(false).toString());
    }

    //人流量占比
    public String  builderUrl_get_picirate() {
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/batch/passengerflow/rate?", encodeParamsToUrl(false).toString());
    }
    //总人流量统计表

  public  String builderUrl_get_picilist() {
        // Adds no store filter, so the pair list holds only the common pairs.
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/batch/passengerflow/store_list?", encodeParamsToUrl(false).toString());
    }

    //获取批次信息

   public String builderUrl_get_picidetaillist() {
        // Like every other builder, it clears the shared list first, so calling it right after
        // another builder carries none of that builder's pairs over.
        clearBasicNameValuePairs();
        addCommonParamsPairs("", "", "1", CMemberManageManager.getInstance().getUserToken());
        return buildRequestUrl("https://website-service.example/recognition/batch/passengerflow/batch_list?", encodeParamsToUrl(false).toString());
    }

}
