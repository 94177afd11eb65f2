/*
 * Builds request addresses for the traffic statistics endpoints. Each getter joins a fixed host
 * with a path from the nested API table. Eight of the ten getters pass that string, with the
 * argument "1", to the inherited builderUrl. The store-channel and corridor getters instead
 * assemble their query themselves from the session token, fixed platform and source tags, and the
 * given device and channel ids. The SORT, ORDER and TYPE tables hold package-private constants for
 * callers in this package.
 */
package com.dramerio.model.thridpart.http.manager.traffic;

import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;

public class TrafficCommon extends Common {

    /**
     * Every path ends in "?" so query text can follow directly. The fields are package-private, so
     * code outside this package can reach them only through the public getters below.
     */
    public static class API {
        static final String TRAFFIC_ANALYS = "/cheliu/cheliuanalys?";
        static final String TRAFFIC_ANALYS_statistic_summary = "/cheliu/statistic/summary?";
        static final String TRAFFIC_ANALYS_statistic_store_summary = "/cheliu/statistic/store/summary?";
        static final String TRAFFIC_ANALYS_statistic_hourly_summary = "/cheliu/statistic/hourly/summary?";
        static final String TRAFFIC_ANALYS_statistic_daily_summary = "/cheliu/statistic/daily/summary?";

        static final String TRAFFIC_TAG_LIST = "/tag/find?";                  //车流量标签列表查询接口
        static final String TRAFFIC_TAG_ADD = "/tag/add?";                   // 添加车流量标签
        static final String TRAFFIC_TAG_BIND = "/relation/bind?";                //绑定设备标签车流量标签

        static final String TRAFFIC_STORE_CHANNEL_BINDING = "/device/getbinding?";                //查询设备是否绑定转化率通道

        static final String TRAFFIC_CORRIDOR_MODEL = "/device/common/get_video_rotate_switch_req?";
    }

    /**
     * Sort field names for the first, firstplus, all and stay time measures that also appear as
     * fields of the response entities.
     */
    public static class SORT {
        static final String FIRST = "first"; // 到店排序
        static final String FIRSTPLUS = "firstplus";// 经过排序
        static final String ALL = "all";//出入店总计排序
        static final String STAYTIME = "staytime";//驻店时长排序
    }

    /**
     * Plain numeric constants 1 to 7, package-private like the other tables.
     */
    public static class TYPE {
        static final int TYPE_1 = 1;
        static final int TYPE_2 = 2;
        static final int TYPE_3 = 3;
        static final int TYPE_4 = 4;
        static final int TYPE_5 = 5;
        static final int TYPE_6 = 6;
        static final int TYPE_7 = 7;
    }

    public static class ORDER {
        static final String ASC = "asc"; // 正序
        static final String DESC = "desc";// 倒序
    }

    /**
     * The analysis and tag endpoints share one host, and the statistic summary endpoints use a
     * second one. Switching a getter to another host changes which service answers it.
     */
    public static String getTrafficAnalysUrl() {
        return builderUrl("https://cheliu-service.vendor.example" + API.TRAFFIC_ANALYS, "1");
    }

    /**
     * Same host and builderUrl call as the other summary getters; only the statistic path differs.
     */
    public static String getTrafficAnalysRequestTotalDataUrl() {
        return builderUrl("https://standard-service.vendor.example" + API.TRAFFIC_ANALYS_statistic_summary, "1");
    }

    public static String getTrafficAnalysRequestHourlySummaryUrl() { //时段次数折线图数据
        return builderUrl("https://standard-service.vendor.example" + API.TRAFFIC_ANALYS_statistic_hourly_summary, "1");
    }

    public static String getTrafficAnalysRequestDailySummaryUrl() {//  每日流量趋势
        return builderUrl("https://standard-service.vendor.example" + API.TRAFFIC_ANALYS_statistic_daily_summary, "1");
    }

    public static String getTrafficAnalysRequestStoreSummaryUrl() {
        return builderUrl("https://standard-service.vendor.example" + API.TRAFFIC_ANALYS_statistic_store_summary, "1");
    }
    public static String getTrafficTagList() {
        return builderUrl("https://cheliu-service.vendor.example" + API.TRAFFIC_TAG_LIST, "1");
    }

    public static String getTrafficTagAdd() {
        return builderUrl("https://cheliu-service.vendor.example" + API.TRAFFIC_TAG_ADD, "1");
    }

    public static String getTrafficTagBind() {
        return builderUrl("https://cheliu-service.vendor.example" + API.TRAFFIC_TAG_BIND, "1");
    }

    /**
     * Builds its query without builderUrl. The token is read from AppMgrUtils on each call, so the
     * URL carries whatever session is current at call time. Platform and source are both fixed to
     * android.
     */
    public static String getTrafficStoreChannelUrl(String ipcDeviceId, String ipcChannelId) {
        NameValueUtils buff = new NameValueUtils();
        buff.put("token", AppMgrUtils.getInstance().getToken());
        buff.put("platform", "android");
        buff.put("ipc_device_id", ipcDeviceId);
        buff.put("ipc_channel_id", ipcChannelId);
        buff.put("source", "android");
        buff.put("av", "1");
        // The text from toString(false) is appended straight after the "?" that ends the path.
        return "https://standard-service.vendor.example" + API.TRAFFIC_STORE_CHANNEL_BINDING + buff.toString(false);
    }

    /**
     * Same query shape as the store-channel URL, but keyed by device_auto_id and channel and sent
     * to a third host.
     */
    public static String getTrafficCorridorModelUrl(String deviceAutoId,String channel) {
        NameValueUtils buff = new NameValueUtils();

        buff.put("token", AppMgrUtils.getInstance().getToken());
        buff.put("platform", "android");
        buff.put("device_auto_id", deviceAutoId);
        buff.put("channel",channel);
        buff.put("source", "android");
        buff.put("av", "1");
        return "https://base-service.vendor.example" + API.TRAFFIC_CORRIDOR_MODEL + buff.toString(false);
    }
}
