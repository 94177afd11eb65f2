/*
 * Builds full request URLs for statistics, reports, device channels and store deletion. Relative
 * paths live as constants in the nested API interface. Each static builder prepends a fixed host
 * to one path, passes that string with the argument "1" to the inherited builderUrl, and returns
 * its result unchanged. The builders keep no state and can be called in any order. Most paths
 * share one host, but a few use two other hosts, so check the host per method when adding or
 * moving an endpoint.
 */
package com.dramerio.model.thridpart.http.manager.homepage;

import com.dramerio.model.thridpart.http.Common;

public class HomePageComm extends Common {

    /**
     * Interface fields are implicitly public, static and final, so the explicit modifiers change
     * nothing. Each value is only a path and is joined to a host inside a builder method.
     */
    public interface API {
        /**
         * Every path starts with '/' and ends with the '?' query separator, so host plus path,
         * such as the host followed by "/statistic/total/summary?", is passed to builderUrl with
         * no separator added.
         */
        public static final String URL_HomePage_statistic_total_summary = "/statistic/total/summary?";//全部统计
        public static final String URL_HomePage_statics_store_rank = "/statics/store/rank?";//门店排行
        public static final String URL_HomePage_statistic_today_summary = "/statistic/today/summary?"; //当天统计
        public static final String URL_HomePage_statistic_daily_summary = "/statistic/daily/summary?";//按天统计
        public static final String URL_HomePage_statistic_weekly_summary = "/statistic/weekly/summary?";//按周统计
        public static final String URL_HomePage_statistic_monthly_summary = "/statistic/monthly/summary?"; //按月统计
        public static final String URL_HomePage_statistic_quarterly_summary = "/statistic/quarterly/summary?"; //按季度统计
        public static final String URL_HomePage_statistic_yearly_summary = "/statistic/yearly/summary?";//按年统计
        public static final String URL_HomePage_statistic_config_get = "/home/config/get?";//首页配置

        //报表
        public static final String URL_requestCustomerSummary = "/statics/summary/face?";//客流统计
        /**
         * Shares its trailing comment with the path above, but it is a different path and has its
         * own builder.
         */
        public static final String URL_requestKeliuSummary = "/keliu/statistic/summary?";//客流统计
        public static final String URL_requestYouZhangGuiSummary = "/statistic/summary/pos?";//有章规部分数据
        public static final String URL_requestCheLiuSummary = "/statistic/summary/cheliu?";//车流统计
        public static final String URL_requestKaoPingSummary = "/statistic/summary/examine?";//考评统计
        public static final String URL_requestXDTSummary = "/statistic/summary/xundiantong?";//巡店统计
        public static final String URL_requestRenXingSummary = "/statics/summary/human?";//人形统计
        public static final String URL_requestRenXingOnlineSummary = "/Human/alarm_count?";//人形告警统计
        public static final String URL_requestShiJianSummary = "/statistic/summary/event?";//事件统计

        public static final String URL_requestYouXunSummary = "/statistic/summary/youxun?";//有讯统计
        //更换设备
        public static final String URL_fastdevice_channel_list = "/fastDevice/channel_list?";//获取替换设备，声音通道

        public static final String URL_store_del_store = "/store/del_store?";//删除门店


    }

    /**
     * Pattern for every builder below: host text concatenated directly with one API path, with the
     * literal "1" as the second argument. A host ending in '/' would produce a double slash,
     * because each path already starts with one.
     */
    public static String builder_URL_statistic_total_summary() {
        return builderUrl("https://standard-service.example" + API.URL_HomePage_statistic_total_summary, "1");
    }

    public static String builder_URL_statics_store_rank() {
        return builderUrl("https://standard-service.example" + API.URL_HomePage_statics_store_rank, "1");
    }

    public static String builder_URL_statistic_today_summary() {
        return builderUrl("https://standard-service.example" + API.URL_HomePage_statistic_today_summary, "1");
    }

    public static String builder_URL_statistic_daily_summary() {
        return builderUrl("https://standard-service.example" + API.URL_HomePage_statistic_daily_summary, "1");
    }

    public static String builder_URL_statistic_weekly_summary() {
        return builderUrl("https://standard-service.example" + API.URL_HomePage_statistic_weekly_summary, "1");
    }

    public static String builder_URL_statistic_monthly_summary() {
        return builderUrl("https://standard-service.example" + API.URL_HomePage_statistic_monthly_summary, "1");
    }

    public static String builder_URL_statistic_quarterly_summary() {
        return builderUrl("https://standard-service.example" + API.URL_HomePage_statistic_quarterly_summary, "1");
    }

    public static String builder_URL_statistic_yearly_summary() {
        return builderUrl("https://standard-service.example" + API.URL_HomePage_statistic_yearly_summary, "1");
    }

    public static String builder_URL_statistic_config_get() {
        return builderUrl("https://standard-service.example" + API.URL_HomePage_statistic_config_get, "1");
    }

    public static String builder_URL_requestCustomerSummary() {
        return builderUrl("https://standard-service.example" + API.URL_requestCustomerSummary, "1");
    }

    public static String builder_URL_requestKeliuSummary() {
        return builderUrl("https://standard-service.example" + API.URL_requestKeliuSummary, "1");
    }

    public static String builder_URL_requestYouZhangGuiSummary() {
        return builderUrl("https://standard-service.example" + API.URL_requestYouZhangGuiSummary, "1");
    }

    public static String builder_URL_requestCheLiuSummary() {
        return builderUrl("https://standard-service.example" + API.URL_requestCheLiuSummary, "1");
    }

    public static String builder_URL_requestKaoPingSummary() {
        return builderUrl("https://standard-service.example" + API.URL_requestKaoPingSummary, "1");
    }

    public static String builder_URL_requestXDTSummary() {
        // Unlike its statistics neighbours, this builder joins its path to a separate host of its
        // own.
        return builderUrl("https://statgin-service.example" + API.URL_requestXDTSummary, "1");
    }

    public static String builder_URL_requestRenXingSummary() {
        return builderUrl("https://standard-service.example" + API.URL_requestRenXingSummary, "1");
    }

    public static String builder_URL_requestRenXingOnlineSummary() {
        // Uses the third host, shared only with the fast-device channel and store deletion
        // builders.
        return builderUrl("https://base-service.example" + API.URL_requestRenXingOnlineSummary, "1");
    }

    public static String builder_URL_requestShiJianSummary() {
        return builderUrl("https://standard-service.example" + API.URL_requestShiJianSummary, "1");
    }

    public static String builder_URL_requestYouXunSummary() {
        return builderUrl("https://standard-service.example" + API.URL_requestYouXunSummary, "1");
    }

    public static String builder_URL_fastdevice_channel_list() {
        // Same host as the alarm-count and store deletion builders. The path comes from the
        // device-replacement group in API.
        return builderUrl("https://base-service.example" + API.URL_fastdevice_channel_list, "1");
    }

    public static String builder_URL_store_del_store() {
        // Like every builder here it takes no arguments, so anything identifying the store must be
        // added by the caller.
        return builderUrl("https://base-service.example" + API.URL_store_del_store, "1");
    }
}
