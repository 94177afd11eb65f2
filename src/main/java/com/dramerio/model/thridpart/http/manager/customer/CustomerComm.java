/*
 * Builds request URLs for member, shopping-guide, device, passenger-flow, face and trade paths.
 * Each builder joins a host with one path from the nested API interface and passes the result,
 * plus a short string argument, to builderUrl, recomputing it on every call. BaseUrl is the host
 * for all builders except the two trade ones, which use their own host literal. Each API path is
 * read by one builder here, and the trailing constants are Strings, so compare them with equals
 * rather than ==.
 */
package com.dramerio.model.thridpart.http.manager.customer;

import com.dramerio.model.thridpart.http.Common;

/**
 * Every path constant begins with "/" and ends with "?", and the builders add nothing between host
 * and path, so a host must not end with a slash.
 */
public class CustomerComm extends Common {

    /**
     * For example, this passes BaseUrl joined with "/member/UserThreeMember/detail?" and "1" to
     * builderUrl; every builder here passes "1" except builderUrlCustomerDyList and
     * builderUrlFaceGet.
     */
    public static String URL_member_UserThreeMember_detail() {
        return builderUrl(BaseUrl + API.URL_member_UserThreeMember_detail, "1");
    }

    public static String URL_add_member_info() {
        return builderUrl(BaseUrl + API.URL_add_member_info, "1");
    }

    /**
     * The builders from here through URL_faceShoppingGuideStoreBindDistribute all read paths under
     * /recognition/face/shopping_guide/ and differ only in the constant they use.
     */
    public static String URL_faceShoppingGuideStoreTask() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideStoreTask, "1");
    }

    /**
     * The sync_schedule, set_schedule and my_schedule paths each have their own constant and
     * builder, so a new schedule call needs both added.
     */
    public static String URL_faceShoppingGuideSyncSchedule() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideSyncSchedule, "1");
    }

    public static String URL_faceShoppingGuideSetSchedule() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideSetSchedule, "1");
    }

    public static String URL_faceShoppingGuideMySchedule() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideMySchedule, "1");
    }

    /**
     * Shares its Javadoc wording with URL_faceShoppingGuideMyTask, but the two read different
     * paths: my_task_statistics and my_task.
     */
    public static String URL_faceShoppingGuideMyTaskStatistics() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideMyTaskStatistics, "1");
    }

    public static String URL_faceShoppingGuideMyTask() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideMyTask, "1");
    }

    public static String URL_faceShoppingGuideGuidersTaskOverview() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideGuidersTaskOverview, "1");
    }

    public static String URL_faceShoppingGuideGuidersRank() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideGuidersRank, "1");
    }

    public static String URL_faceShoppingGuideStoreRank() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideStoreRank, "1");
    }

    /**
     * Reads the bind_distribute path; the store-level variant is
     * URL_faceShoppingGuideStoreBindDistribute, further down.
     */
    public static String URL_faceShoppingGuideBindDistribute() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideBindDistribute, "1");
    }

    /**
     * The task add, update, delete, list and detail builders take no arguments, so request
     * parameters are never part of the string they return.
     */
    public static String URL_faceShoppingGuideAddTask() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideAddTask, "1");
    }

    public static String URL_faceShoppingGuideUpdateTask() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideUpdateTask, "1");
    }

    public static String URL_faceShoppingGuideDeleteTask() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideDeleteTask, "1");
    }

    public static String URL_faceShoppingGuideListTask() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideListTask, "1");
    }

    public static String URL_faceShoppingGuideTaskDetail() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideTaskDetail, "1");
    }

    public static String URL_faceShoppingGuideOverview() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideOverview, "1");
    }

    public static String URL_faceShoppingGuideStoreBindDistribute() {
        return builderUrl(BaseUrl + API.URL_faceShoppingGuideStoreBindDistribute, "1");
    }

    /**
     * Reads group_list under /recognition/face/device/, the only device path in this class.
     */
    public static String builderUrlGetFaceDeviceGroupList() {
        return builderUrl(BaseUrl + API.URL_UrlGetFaceDeviceGroupList, "1");
    }

    /**
     * From here on, method and constant names often differ; builderUrlFaceGuideList reads
     * URL_UrlGetFaceGuideList, whose path is guider_list, so trace a path by its constant.
     */
    public static String builderUrlFaceGuideList() {
        return builderUrl(BaseUrl + API.URL_UrlGetFaceGuideList, "1");          // 获取购物引列表
    }

    public static String builderUrlAddGuider() {
        return builderUrl(BaseUrl + API.URL_UrlAddGuider, "1");                 // 添加购物引
    }

    public static String builderUrlDeleteGuider() {
        return builderUrl(BaseUrl + API.URL_UrlDeleteGuider, "1");              // 删除购物引
    }

    /**
     * Reads URL_UrlGuideDetail, and builderUrlUpdateGuider below reads URL_UrlUpdateGuide; their
     * paths are guider_detail and guider_update.
     */
    public static String builderUrlGuiderDetail() {
        return builderUrl(BaseUrl + API.URL_UrlGuideDetail, "1");               // 购物引详情
    }

    public static String builderUrlUpdateGuider() {
        return builderUrl(BaseUrl + API.URL_UrlUpdateGuide, "1");               // 更新购物引
    }

    public static String builderUrlGuiderBind() {
        return builderUrl(BaseUrl + API.URL_UrlGuiderBind, "1");                // 购物引绑定id
    }

    public static String builderUrlAgentSwitch() {
        return builderUrl(BaseUrl + API.URL_UrlAgentSwitch, "1");               // 购物引详情切换
    }

    public static String builderUrlSetAgent() {
        return builderUrl(BaseUrl + API.URL_UrlSetAgent, "1");                  // 设置代理购物引
    }

    /**
     * The constant is URL_GuideCustomerList, but the path it holds is guider_service_list.
     */
    public static String builderUrlFaceGuideCustomerList() {
        return builderUrl(BaseUrl + API.URL_GuideCustomerList, "1");            // 购物引下面的顾客列表
    }

    public static String builderUrlFaceIsGuider() {
        return builderUrl(BaseUrl + API.URL_IsGuider, "1");                     //判断用户是否是购物引
    }

    /**
     * One of only two builders that pass something other than "1", here "2"; its path, like the
     * one builderUrlFaceGet uses, sits directly under /face/ rather than /recognition/face/.
     */
    public static String builderUrlCustomerDyList() {
        return builderUrl(BaseUrl + API.URL_CustomerDyList, "2");     //客户抖音列表
    }

    /**
     * The import and push-message builders read shopping_guide paths through constants prefixed
     * URL_Customer.
     */
    public static String builderUrlguiderImport() {
        return builderUrl(BaseUrl + API.URL_CustomerguiderImport, "1");
    }

    public static String builderPushMessageList() {
        return builderUrl(BaseUrl + API.URL_CustomerPushMessageList, "1");
    }

    public static String builderUrlsetPushMessage() {
        return builderUrl(BaseUrl + API.URL_CustomersetPushMessage, "1");
    }

    /**
     * Of the passenger-flow builders, four read /aggs/passengerflowaggs/ paths, while
     * builderUrl_get_newoverview reads /recognition/face/passengerflow/newoverview.
     */
    public static String builderUrl_get_age_type_maps() {
        return builderUrl(BaseUrl + API.URL_get_age_type_maps, "1");
    }

    public static String builderUrl_get_newoverview() {
        return builderUrl(BaseUrl + API.URL_get_newoverview, "1");
    }

    public static String builderUrl_get_customer_overview() {
        return builderUrl(BaseUrl + API.URL_get_customer_overview, "1");
    }

    public static String builderUrl_get_customer_overview_more_aggs() {
        return builderUrl(BaseUrl + API.URL_get_customer_overview_more_aggs, "1");
    }

    public static String builderUrl_get_store_area_rank() {
        return builderUrl(BaseUrl + API.URL_get_store_area_rank, "1");
    }

    /**
     * Passes "4"; it is the only builder besides builderUrlCustomerDyList that does not pass "1".
     */
    public static String builderUrlFaceGet() {
        return builderUrl(BaseUrl + API.URL_FACE_GET, "4");
    }

    /**
     * Uses its own host literal instead of BaseUrl, so changing BaseUrl does not move the two
     * trade endpoints; the second argument here is still "1".
     */
    public static String builderUrl_trade_enter() {
        return builderUrl("https://trade-api.example" + API.URL_trade_enter, "1");
    }

    public static String builderUrl_trade_lists() {
        return builderUrl("https://trade-api.example" + API.URL_trade_lists, "1");
    }

    /**
     * Fields of an interface are implicitly public static final, so each path is a compile-time
     * constant that other classes can read as CustomerComm.API followed by the field name.
     */
    public interface API {

        /**
         * 会员 - 会员中心 - 会员详情中的信息（会员标签和消费标签）
         */
        String URL_member_UserThreeMember_detail = "/member/UserThreeMember/detail?";
        /**
         * 会员 - 添加顾客编号
         */
        String URL_add_member_info = "/member/user/add_member_info?";

        /**
         * 会员 - 绩效中心 - 任务管理
         */
        String URL_faceShoppingGuideStoreTask = "/recognition/face/shopping_guide/store_task?";
        /**
         * 会员 - 绩效中心 - 门店排班
         */
        String URL_faceShoppingGuideSyncSchedule = "/recognition/face/shopping_guide/sync_schedule?";
        /**
         * 会员 - 绩效中心 - 新增排班
         */
        String URL_faceShoppingGuideSetSchedule = "/recognition/face/shopping_guide/set_schedule?";
        /**
         * 会员 - 绩效中心 - 我的排班
         */
        String URL_faceShoppingGuideMySchedule = "/recognition/face/shopping_guide/my_schedule?";
        /**
         * 会员 - 绩效中心 - 我的任务
         */
        String URL_faceShoppingGuideMyTaskStatistics = "/recognition/face/shopping_guide/my_task_statistics?";
        /**
         * 会员 - 绩效中心 - 我的任务
         */
        String URL_faceShoppingGuideMyTask = "/recognition/face/shopping_guide/my_task?";
        /**
         * 会员 - 绩效中心 - 导购任务概览
         */
        String URL_faceShoppingGuideGuidersTaskOverview = "/recognition/face/shopping_guide/task_overview?";
        /**
         * 会员 - 绩效中心 - 导购排行榜
         */
        String URL_faceShoppingGuideGuidersRank = "/recognition/face/shopping_guide/guiders_rank?";
        /**
         * 会员 - 绩效中心 - 门店排行榜
         */
        String URL_faceShoppingGuideStoreRank = "/recognition/face/shopping_guide/store_rank?";
        /**
         * 会员 - 绩效中心 - 绩效概览
         */
        String URL_faceShoppingGuideBindDistribute = "/recognition/face/shopping_guide/bind_distribute?";
        /**
         * 会员 - 绩效中心 - 添加任务
         */
        String URL_faceShoppingGuideAddTask = "/recognition/face/shopping_guide/add_task?";
        /**
         * 会员 - 绩效中心 - 编辑任务
         */
        String URL_faceShoppingGuideUpdateTask = "/recognition/face/shopping_guide/update_task?";
        /**
         * 会员 - 绩效中心 - 删除任务
         */
        String URL_faceShoppingGuideDeleteTask = "/recognition/face/shopping_guide/delete_task?";
        /**
         * 会员 - 绩效中心 - 任务列表
         */
        String URL_faceShoppingGuideListTask = "/recognition/face/shopping_guide/task_list?";
        /**
         * 会员 - 绩效中心 - 任务详情
         */
        String URL_faceShoppingGuideTaskDetail = "/recognition/face/shopping_guide/task_detail?";
        /**
         * 会员 - 绩效中心 - 任务绩效概览
         */
        String URL_faceShoppingGuideOverview = "/recognition/face/shopping_guide/overview?";
        /**
         * 会员 - 绩效中心 - 配置任务绩效
         */
        String URL_faceShoppingGuideStoreBindDistribute = "/recognition/face/shopping_guide/store_bind_distribute?";
        /**
         * 会员 - 设备分组
         */
        String URL_UrlGetFaceDeviceGroupList = "/recognition/face/device/group_list?";
        /**
         * 会员 - 导购员列表
         */
        String URL_UrlGetFaceGuideList = "/recognition/face/shopping_guide/guider_list?";
        /**
         * 会员 - 添加导购员
         */
        String URL_UrlAddGuider = "/recognition/face/shopping_guide/guider_add?";
        /**
         * 会员 - 删除导购员
         */
        String URL_UrlDeleteGuider = "/recognition/face/shopping_guide/guider_delete?";
        /**
         * 会员 - 获取导购员详情
         */
        String URL_UrlGuideDetail = "/recognition/face/shopping_guide/guider_detail?";
        /**
         * 会员 - 设置导购员信息
         */
        String URL_UrlUpdateGuide = "/recognition/face/shopping_guide/guider_update?";
        /**
         * 会员 - 导购员绑定id
         */
        String URL_UrlGuiderBind = "/recognition/face/shopping_guide/guider_bind?";
        /**
         * 会员 - 导购员详情切换
         */
        String URL_UrlAgentSwitch = "/recognition/face/shopping_guide/agent_switch?";
        /**
         * 会员 - 设置代理购物引
         */
        String URL_UrlSetAgent = "/recognition/face/shopping_guide/set_agent?";
        /**
         * 会员 - 导购员下面的顾客列表
         */
        String URL_GuideCustomerList = "/recognition/face/shopping_guide/guider_service_list?";
        /**
         * 会员 - 判断用户是否是购物引
         */
        String URL_IsGuider = "/recognition/face/shopping_guide/is_guider?";
        /**
         * 客户抖音列表
         */
        String URL_CustomerDyList = "/face/getuser?";
        /**
         * 导入购物引
         */
        String URL_CustomerguiderImport = "/recognition/face/shopping_guide/guider_import?";
        /**
         * 推送消息
         */
        String URL_CustomerPushMessageList = "/recognition/face/shopping_guide/get_push_message_list?";
        /**
         * 推送消息 设置
         */
        String URL_CustomersetPushMessage = "/recognition/face/shopping_guide/set_push_message?";

        /**
         * The paths from here to the end of the interface have no Javadoc; the builder whose name
         * matches each one reads it.
         */
        String URL_get_age_type_maps = "/aggs/passengerflowaggs/get_age_type_maps?";

        String URL_get_newoverview = "/recognition/face/passengerflow/newoverview?";

        String URL_get_customer_overview = "/aggs/passengerflowaggs/customer_overview?";

        String URL_get_customer_overview_more_aggs = "/aggs/passengerflowaggs/customer_overview_more_aggs?";

        String URL_get_store_area_rank = "/aggs/passengerflowaggs/store_area_rank?";

        String URL_FACE_GET = "/face/get?";

        /**
         * These two trade paths are joined only to the trade host literal in their builders, never
         * to BaseUrl.
         */
        String URL_trade_enter = "/trade/enter?";
        String URL_trade_lists = "/trade/lists?";
    }

    /**
     * Declared after the builders that read it, which works because it is a static constant
     * initialised from a literal; ClothingAnalysisComm repeats the same host literal instead of
     * reading this field.
     */
    public static final String BaseUrl = "https://main-api.example";

    /**
     * 进店
     */
    public static final String Jindian = "1";

    /**
     * 离店
     */
    public static final String Lidian = "2";

    /**
     * 收银
     */
    public static final String Shouyin = "3";

    /**
     * 试亦
     */
    public static final String Shiyi = "5";

}
