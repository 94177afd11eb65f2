/*
 * Holds the string constants the member-management HTTP layer shares: request parameter names in
 * KEY, numeric type codes in CODE and endpoint paths in URL. KEY and CODE extend the matching
 * nested interfaces of BaseParams, so one reference such as ComParams.KEY reaches both the
 * inherited names and the ones added here. There are no methods and no mutable state. Every field
 * of an interface is implicitly public, static and final, so these values are fixed once the class
 * is initialised.
 */
package com.dramerio.model.membermanage.http;

import com.dramerio.model.thridpart.volley.BaseParams;

/**
 * Declares nothing but nested constant interfaces and serves as their shared namespace.
 */
public interface ComParams {
    /**
     * Parameter names as they are written into a request. If a name declared here matches one
     * inherited from BaseParams.KEY, this one hides it when reached through ComParams.KEY.
     */
    public interface KEY extends BaseParams.KEY {
        public static final String store_id = "store_id";
        public static final String TAG_NAME = "tag_name";
        /**
         * The field is called user_id but its value is "id", while USER_ID below holds "user_id".
         * Choose the constant by the string the endpoint expects, not by the field name.
         */
        public static final String user_id = "id";
        public static final String groupid = "groupid";
        public static final String grouptype = "grouptype";
        public static final String sort = "sort";
        public static final String page = "page";
        public static final String page_size = "page_size";
        public static final String area = "area";
        public static final String city = "city";
        public static final String addr = "addr";
        public static final String store_name = "store_name";
        /**
         * Differs from user_id above only in letter case, yet it produces a different parameter
         * name, so the two are not interchangeable.
         */
        public static final String USER_ID = "user_id";
        public static final String TAG_ID_STR = "tag_id_str";
        public static final String create_time = "create_time";
        /**
         * Holds the same string as store_id, so either constant yields the identical parameter
         * name.
         */
        public static final String STORE_ID = "store_id";
    }

    /**
     * The codes are kept as strings so they can go straight into a String-valued parameter map.
     */
    public interface CODE extends BaseParams.CODE {
        /**
         * String.valueOf is a method call, so these fields are not compile-time constants. They
         * are not inlined into other classes and cannot be used as switch case labels. TYPE1 is
         * "1", TYPE10 is "10", and the fields in between follow the same pattern.
         */
        public static final String TYPE1 = String.valueOf(1);
        public static final String TYPE2 = String.valueOf(2);
        public static final String TYPE3 = String.valueOf(3);
        public static final String TYPE4 = String.valueOf(4);
        public static final String TYPE5 = String.valueOf(5);
        public static final String TYPE6 = String.valueOf(6);
        public static final String TYPE7 = String.valueOf(7);
        public static final String TYPE8 = String.valueOf(8);
        public static final String TYPE9 = String.valueOf(9);
        public static final String TYPE10 = String.valueOf(10);
    }

    /**
     * Paths carry no scheme or host. Each starts with '/' and ends in '?', so encoded key=value
     * pairs can be appended directly to form the query string.
     */
    public interface URL {
        //拉去会员列表
        public static final String URL_MEMBER_LIST = "/face/getuser?";
        //修改会员信息
        public static final String URL_MEMBER_UPDATE = "/face/updateuser?";
        //根据存在时常，进店时间…获取获取对应得列表
        public static final String URL_FACE_GET = "/face/get?";
        //开关卡切换人流量分析
        public static final String URL_FACE_CUSTOMERANALYS = "/face/customeranalys?";
        //开关卡交易统计
        public static final String URL_FACE_TRADEANALYS = "/face/tradeanalys?";
        //获取回头客信息
        public static final String URL_FACE_VIP_ANALYS = "/face/vipanalys?";
        //给会员添加标签
        public static final String URL_USER_LABEL_ADD = "/face/add_user_tag?";
        //添加标签
        public static final String URL_LABEL_ADD = "/face/addtag?";
        //获取标签
        public static final String URL_LABEL_ALL = "/face/gettag?";
        //回头客分析
        public static final String URL_RETURNANALYS = "/face/returnanalys?";
        //合并用户
        public static final String URL_FaceMergeUser = "/face/mergeuser?";
        //门店天气
        public static final String URL_GETWEATHER = "/face/get_store_weather?";
        //获取播放设备数据
        public static final String URL_GETPLAYDEVICE = "/face/getplaydevice?";
        //获取商品明细
        public static final String URL_COMMODITYDETAIL = "/face/getcommoditydetail?";
        //门店分析
        public static final String URL_STOREANALYS = "/face/storeanalys?";
        //顾客详细信息
        public static final String URL_FACE_member_user_detail = "/member/user/detail?";
        //会员充值
        public static final String URL_FACE_member_deposit_order_create = "/member/deposit/order_create?";
        //充值记录
        public static final String URL_FACE_member_deposit_order_list = "/member/deposit/order_record?";
        //会员详情
        public static final String URL_FaceCustomerBaishengUserDetail = "/member/UserSqlserver/detail?";
        //精准客流
        public static final String URL_FACE_accurate_passenger = "/face/accurate_passenger?";
        //消费记录
        public static final String URL_FACE_member_consume_order_list = "/member/consume/order_list?";
        //消费创建
        public static final String URL_FACE_member_consume_order_create = "/member/consume/order_create?";
        //会员积分
        public static final String URL_FACE_member_points_get_list = "/member/points/get_list?";
        //创建积分
        public static final String URL_FACE_member_points_create = "/member/points/create?";
        //会员规则列表
        public static final String URL_FACE_member_rules_get_list = "/member/rules/get_list?";
        //修改会员导购
        public static final String URL_FaceUpdateDaogouer = "/member/sales/modify_member_sales?";
        //更新会员等级
        public static final String URL_FACE_member_level_update = "/member/level/update?";
        //会员等级列表
        public static final String URL_FACE_member_growth_get_list = "/member/level/get_list?";
        //获取相似用户
        public static final String URL_FaceLikeUser = "/face/get_like_user?";
        //会员导购信息
        public static final String URL_MemberSales = "/member/sales/member_sales?";

        // 客流相关URL
        public static final String URL_Face_passengerflow_daily_distribute = "/recognition/face/passengerflow/daily_distribute?";
        /**
         * The face passenger-flow paths sit under /recognition/face/passengerflow/, while the
         * ranking, template and aggregation paths a few lines down sit under /aggs/.
         */
        public static final String URL_Face_passengerflow_hourly_distribute = "/recognition/face/passengerflow/hourly_distribute?";
        public static final String URL_Face_Passenger_flow_Overview = "/recognition/face/passengerflow/overview?";
        public static final String URL_Face_Passenger_Flow_Ranking = "/aggs/passengerflowaggs/device_area_rank?";
        /**
         * The other /aggs/ paths share the prefix /aggs/passengerflowaggs/, but this one uses
         * /aggs/FaceTemplate/. Its mixed case is part of the path and must be kept exactly.
         */
        public static final String URL_aggs_face_template_list = "/aggs/FaceTemplate/face_template_list?";
        public static final String URL_aggs_passengerflowaggs_passenger_flow = "/aggs/passengerflowaggs/passenger_flow?";
        public static final String URL_aggs_passengerflowaggs_passenger_stay = "/aggs/passengerflowaggs/stay?";
        public static final String URL_aggs_passengerflowaggs_passenger_stay_more_aggs = "/aggs/passengerflowaggs/stay_more_aggs?";
        public static final String URL_aggs_passengerflowaggs_inversion_rate = "/aggs/passengerflowaggs/inversion_rate?";
        public static final String URL_face_passengerflow_stay = "/recognition/face/passengerflow/stay?";
        public static final String URL_face_flowcashiercvrlist = "/recognition/face/passengerflow/cashier_cvr_list?";
        public static final String URL_face_passengerflowstorerank = "/recognition/face/passengerflow/store_rank?";

        //客流接口
        public static final String URL_Face_Passenger_flow_Overview_Jzkl = "/recognition/face/passengerflow/newoverview?";
        /**
         * Return-customer paths share /recognition/face/returncustomer/. Constant names and path
         * segments do not always match: HtkDetail points to flow_detail.
         */
        public static final String URL_FaceReturncustomerOverview = "/recognition/face/returncustomer/overview?";
        public static final String URL_FaceReturncustomerAnalyse = "/recognition/face/returncustomer/analyse?";
        public static final String URL_FaceReturncustomerAgeDetail = "/recognition/face/returncustomer/age_detail?";
        public static final String URL_FaceReturncustomerSexDetail = "/recognition/face/returncustomer/sex_detail?";
        public static final String URL_FaceReturncustomerStay = "/recognition/face/returncustomer/stay?";
        public static final String URL_FaceReturncustomerHtkDetail = "/recognition/face/returncustomer/flow_detail?";
        public static final String URL_FaceReturncustomerLoyalty = "/recognition/face/returncustomer/loyalty?";
        //批次客流
        public static final String URL_pici_overview = "/recognition/batch/passengerflow/newoverview?";
        /**
         * Batch passenger-flow paths share /recognition/batch/passengerflow/. The detail list
         * points to batch_list and the store list to store_list, so the names differ from the
         * segments here too.
         */
        public static final String URL_pici_trend = "/recognition/batch/passengerflow/passenger_flow?";
        public static final String URL_pici_analysis = "/recognition/batch/passengerflow/analysis?";
        public static final String URL_pici_detaillist = "/recognition/batch/passengerflow/batch_list?";
        public static final String URL_pici_rate = "/recognition/batch/passengerflow/rate?";
        public static final String URL_pici_list = "/recognition/batch/passengerflow/store_list?";
    }

}
