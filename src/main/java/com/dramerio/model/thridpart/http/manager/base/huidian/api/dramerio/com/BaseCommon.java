/*
 * Builds the endpoint URLs for several backend hosts, covering device settings, pan-tilt and
 * preset control, points, store lookup, merchant and user info, and GB28181 video and camera
 * control. Paths are kept as constants in the nested API interface. Each static method puts a host
 * before one path and returns what the inherited builderUrl makes of it, passing a second string
 * argument. Nearly every method passes "1". urlDefaultPreset passes "2", the heartbeat method
 * takes its whole URL from the caller, and mark_upload returns the plain concatenation without
 * builderUrl. The methods keep no state, so they can be called in any order.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com;

import com.dramerio.model.thridpart.http.Common;

/**
 * Extending Common lets the methods call builderUrl unqualified as well as through
 * Common.builderUrl, and both forms reach the same inherited static method.
 */
public class BaseCommon extends Common {

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants.
     * Each path ends in '?', so anything appended after it forms the query string. Adding an
     * endpoint means a constant here plus a method below that chooses its host.
     */
    public interface API {
        String user_type_set = "/widget/user_type_set?";
        String URL_get_widget_control_device = "/device/get_widget_control_device?";
        String URL_ygRoleList = "/ygRole/getRoleList?";

        String device_set = "/device/set_setting?";
        String device_get = "/device/get_setting?";

        String update_device_point = "/device/update_device_point?";
        String get_point = "/device/get_point?";
        String b_point_list = "/device_point/b_point_list?";
        String device_bind_b_point = "/device/device_bind_b_point?";

        String API_ptz_stop = "/ptz/ptz_stop?";
        String API_ptz_start = "/ptz/ptz_start?";

        String API_preset_list = "/point/listpoint?";
        String API_preset_set = "/point/set?";
        String API_preset_del = "/point/del?";
        String API_preset_move_to = "/point/turn?";
        String API_preset_default = "/point/getdefault?";
        String API_preset_set_default = "/point/setdefault?";
        String API_preset_name_list = "/point/namelist?";
        String URL_ANALYZER = "/keliu/store/daily/sum?";

        String URL_CONFIG_DETAIL = "/business/config/detail?";
        String URL_GETSTORE_BY_LOCATION = "/sign/get_store?";

        String URL_gb28181_play_video = "/gb28181/device/play_video?";
        String URL_gb28181_close_video = "/gb28181/device/close_video?";
        String URL_gb28181_play_back = "/gb28181/device/play_back?";
        String URL_gb28181_bitmap_query = "/gb28181/device/bitmap_query?";
        String URL_gb28181_zoom_ctl = "/gb28181/zoom/ctl?";
        String URL_gb28181_ptz_stop = "/gb28181/ptz/stop?";
        String URL_gb28181_direction_ctl = "/gb28181/direction/ctl?";
        String URL_gb28181_focus_ctl = "/gb28181/focus/ctl?";
        String URL_gb28181_protocol_get = "/gb28181/device/protocol/get?";
        String URL_gb28181_protocol_set = "/gb28181/device/protocol/set?";
        String URL_gb28181_loss_rate_get = "/gb28181/device/loss_rate_get?";
        String URL_UserInfo = "/user/userinfor?";
        String URL_Delay_change_pwd = "/user/delay_change_pwd?";

        String URL_business_info = "/business/business_info?";
        String URL_b_infor = "/b/infor?";// 时区 + 货币符号

        /**
         * This path is joined to the DMS host in mark_upload rather than to one of the https
         * service hosts.
         */
        String URL_dmsmk_mobile = "/dmsmk/mobile/rhStore/dramerioService?";
    }

    /*用户类型*/
    public static String URL_get_user_type_set() {
        // Host and path are joined by plain concatenation. The host carries no trailing slash
        // because every path starts with '/'.
        return builderUrl("https://base-service.example" + API.user_type_set, "1");
    }

    /*查询用户角色权限*/
    public static String URL_get_ygRoleList() {
        return builderUrl("https://base-service.example" + API.URL_ygRoleList, "1");
    }

    /**
     * 获得设备的控件状态 Desc: <br>
     */
    public static String URL_get_widget_control_device() {
        return builderUrl("https://base-service.example" + API.URL_get_widget_control_device, "1");
    }

    /**
     * 云台转动
     * 开始云台 GET，参数有：门店id，设备id，云台类型
     * cmd: TILT_DOWN：向下转动
     * TILT_UP：向上转动
     * PAN_LEFT：向左转动
     * PAN_RIGHT：向右转动
     * AUX_PUMP_ON：雨刷开
     * AUX_PUMP_OFF：雨刷关
     * LAMP_ON：打开照明
     * LAMP_OFF：关闭照明
     * <p>
     * 停止云台 GET，参数有：门店id，设备id，云台类型（含义同上)
     */
    public static String urlStartPTZ() {
        // Start and stop build identical URLs apart from the path, so changing the host or the
        // builderUrl argument for one should be mirrored in the other.
        return Common.builderUrl("https://base-service.example" + API.API_ptz_start, "1");
    }

    public static String urlStopPTZ() {
        return Common.builderUrl("https://base-service.example" + API.API_ptz_stop, "1");
    }

    public static String pointList() {
        // The method name and the constant differ: this returns the b_point_list path, while
        // getPoint returns get_point.
        return Common.builderUrl("https://base-service.example" + API.b_point_list, "1");
    }

    public static String getPoint() {
        return Common.builderUrl("https://base-service.example" + API.get_point, "1");
    }

    public static String update_device_point() {
        return Common.builderUrl("https://base-service.example" + API.update_device_point, "1");
    }
    /*门店设备列表绑定点位接口*/

    public static String device_bind_b_point() {
        return Common.builderUrl("https://base-service.example" + API.device_bind_b_point, "1");
    }

    /**
     * 云台预置点
     * 获取预置点列表 GET，参数有：门店id，设备id
     * <p>
     * 设置预置点 GET，参数有：门店id，设备id，预置点id（可选，预置点id不存在则为新增，存在则为更新），预置点名字，预置点标签
     * <p>
     * 删除预置点 GET，参数有：门店id，设备id，预置点id。
     * <p>
     * 转到预置点 GET，参数有：门店id，设备id，预置点id。
     * <p>
     * 设置默认预置点 POST，body传 sign、biz（store_id、device_auto_id、default_preset_id）
     * ，地址：/point/setdefault
     * <p>
     * 获取默认预置点 GET，参数：门店id，设备id，返回：预置点ID，地址：/point/getdefault
     * <p>
     * 预置点名字下发 GET，参数有：门店id，设备id，预置点名字extend，非必填参数type（默认单个点位下发，非0默认全部点位下发）,index（多通道设备：0：沿FZ轴向前伸出的方向为起点，顺时针方向递增，默认为1
     */
    /*获取预置点列表*/
    public static String urlPresetList() {
        // The preset methods from here through urlPresetNameList all use the base host and differ
        // only in the API path they take.
        return Common.builderUrl("https://base-service.example" + API.API_preset_list, "1");
    }

    /*设置预置点*/
    public static String urlSetPreset() {
        return Common.builderUrl("https://base-service.example" + API.API_preset_set, "1");
    }
    /*转动到预置点*/

    public static String urlMoveToPreset() {
        return Common.builderUrl("https://base-service.example" + API.API_preset_move_to, "1");
    }

    /*删除预置点*/
    public static String urlDelPreset() {
        return Common.builderUrl("https://base-service.example" + API.API_preset_del, "1");
    }

    /*获取默认预置点*/
    public static String urlDefaultPreset() {
        // This is the only method in the class that passes "2" instead of "1" to builderUrl. Keep
        // that argument when editing, since what it selects is decided in Common.
        return Common.builderUrl("https://base-service.example" + API.API_preset_default, "2");
    }

    /*设置默认预置点*/
    public static String urlSetDefaultPreset() {
        // The Javadoc above describes this call as a POST with sign and biz in the body, but the
        // URL is built exactly like the GET calls. Whether the request is a GET or a POST is
        // decided by the code that sends it.
        return Common.builderUrl("https://base-service.example" + API.API_preset_set_default, "1");
    }

    public static String urlPresetNameList() {
        return Common.builderUrl("https://base-service.example" + API.API_preset_name_list, "1");
    }

    public static String deviceSet() {
        return Common.builderUrl("https://base-service.example" + API.device_set, "1");
    }

    public static String deviceGet() {
        return Common.builderUrl("https://base-service.example" + API.device_get, "1");
    }

    public static String urlPassenger() {
        // Passenger analysis is the one endpoint served from the report host, though it is built
        // the same way as the rest.
        return Common.builderUrl("https://report-service.example" + API.URL_ANALYZER, "1");
    }

    /**
     * Desc: 获取商户相关信息<br>
     * 参数：无
     */
    public static String url_business_info() {
        // Merchant info comes from the op host. url_b_infor below returns time zone and currency
        // from the auth host.
        return Common.builderUrl("https://op-service.example" + API.URL_business_info, "1");
    }

    /**
     * service=/b/infor
     * 用途：获取商家相关信息：时区和货币符号
     * 参数：无
     * 返回：json
     */
    public static String url_b_infor() {
        return Common.builderUrl("https://auth-service.example" + API.URL_b_infor, "1");
    }

    /*根据定位获取门店*/
    public static String url_requestStoresByLocation() {
        return builderUrl("https://base-service.example" + API.URL_GETSTORE_BY_LOCATION, "1");
    }

    /**
     * Desc: 获取详细配置信息<br>
     * 参数：无
     * 返回：结果类型
     */
    public static String url_requestStoresConfigDetail() {
        // The store config detail is served from the standard host, while store lookup by location
        // above stays on the base host.
        return builderUrl("https://standard-service.example" + API.URL_CONFIG_DETAIL, "1");
    }

    // ----------------------gb28181
    /***
     * 开启设备播放  gb28181/device/play_video
     * POST，body需要传 store_id，device_auto_id，type（P2P或者RTSP）
     * */
    public static String url_gb28181_play_video() {
        // Every gb28181 method from here on uses the domain host, except heartbeat, which takes
        // its URL from the caller.
        return builderUrl("https://domain-service.example" + API.URL_gb28181_play_video, "1");
    }

    /***
     * 关闭设备播放    device/close_video
     * P2P需要
     * */
    public static String url_gb28181_close_video() {
        return builderUrl("https://domain-service.example" + API.URL_gb28181_close_video, "1");
    }

    /**
     * 开启设备回放    device/play_back
     * P2P不需要此接口
     */
    public static String url_gb28181_play_back() {
        return builderUrl("https://domain-service.example" + API.URL_gb28181_play_back, "1");
    }

    /**
     * 设备心跳（播放中的设备必须发送心跳    device/heartbeat
     * 否则会被设备收回播放码流权限）
     **/
    public static String url_gb28181_heartbeat(String url) {
        // No host or path is added here: the caller passes the complete heartbeat address and this
        // only forwards it to builderUrl, which is why API has no heartbeat constant.
        return builderUrl(url, "1");
    }

    /*** 查询日历的bitmap 返回：每一位二进制bit代表每一天，十进制分别转为四个字节，最多可以表达12个月
     * 多通道使用channel_id
     **/
    public static String url_gb28181_bitmap_query() {
        return builderUrl("https://domain-service.example" + API.URL_gb28181_bitmap_query, "1");
    }

    /**
     * 执行一次 放大或缩小操作  zoom/ctl
     **/
    public static String url_gb28181_zoom_ctl() {
        return builderUrl("https://domain-service.example" + API.URL_gb28181_zoom_ctl, "1");
    }

    /***
     * * * 停止一切操作   ptz/stop
     * * api-device
     * body json
     * store_id  门店ID device_auto_id    设备ID
     * * */
    public static String url_gb28181_ptz_stop() {
        return builderUrl("https://domain-service.example" + API.URL_gb28181_ptz_stop, "1");
    }

    /** 云台转向      direction/ctl
     * 又当做云台转为呼出 斜4个方向转动和雨刷使用，
     body:{
     store_id=  string,
     // 门店id
     device_auto_id=   string,
     // 设备id
     action=   string,
     // 方向参数，详见方向参数对应表，top left bottom right topleft topright bottomleft bottomright wipe（雨刷）
     type=  string,
     // 操作类型 stop、stock
     }**/
    // action 参数：为操作类型，操作类型 up、down、left、right、topleft、topright、bottomleft、bottomright、wipe、setting
    public static String url_gb28181_direction_ctl() {
        return builderUrl("https://domain-service.example" + API.URL_gb28181_direction_ctl, "1");
    }

    /***
     * 聚焦      focus/ctl
     body:{
     store_id=  string,
     device_auto_id=  string,
     action=  string,
     // 操作参数 stop near far
     type=  string,
     // 操作类型 step、stock
     }*/
    public static String url_gb28181_focus_ctl() {
        return builderUrl("https://domain-service.example" + API.URL_gb28181_focus_ctl, "1");
    }

    /***
     * 获取设备当前控制协议和发包间隔    device/protocol/get
     *
     * body:{
     * sign=  string,
     * device_auto_id=  string,  // 设备ID
     * }
     *
     * response:{
     * cb=   0,
     * msg=success,
     * data={
     * protocol=  string,
     * // 0: tcp  1: udp
     * send_space=  number,
     * // 控制发包间隔
     * },
     * }   */
    public static String url_gb28181_protocol_get() {
        // Get and set share the same host and argument. The protocol and send interval described
        // in the comments travel in the request body, not in this URL.
        return builderUrl("https://domain-service.example" + API.URL_gb28181_protocol_get, "1");
    }

    /***
     * 设置设备当前控制协议和发包间隔    device/protocol/set
     *
     * body:{
     * sign=  string,
     * device_auto_id=  string,  // 设备ID
     * protocol=  string,
     * // 0: tcp  1: udp
     *  --默认 0
     * send_space=  number,
     * // 控制发包间隔
     * }
     *
     * response:{
     * cb=   0,
     * msg=success,
     * data={},
     * }  */
    public static String url_gb28181_protocol_set() {
        return builderUrl("https://domain-service.example" + API.URL_gb28181_protocol_set, "1");
    }

    /***
     * 获取设备当前的丢包率   device/loss_rate_get
     *
     * body:{
     * sign=  string,
     * device_auto_id=  string,  // 设备ID
     * }
     *
     * response:{
     * cb=   0,
     * msg=success,
     * data={
     * loss_rate=  number,
     * // 丢包率
     * },
     * }   */
    public static String url_gb28181_loss_rate_get() {
        return builderUrl("https://domain-service.example" + API.URL_gb28181_loss_rate_get, "1");
    }

    /***
     * Desc: 获取当前用户的信息<br>
     * 参数：无
     * 返回：结果
     */
    public static String url_UserInfo() {
        // User info and the delayed password prompt below both use the base host.
        return builderUrl("https://base-service.example" + API.URL_UserInfo, "1");
    }

    /**
     * 延迟首次弹修改密码框接口
     * <p>
     * /user/delay_change_pwd?
     */
    public static String url_Delay_change_pwd() {
        return builderUrl("https://base-service.example" + API.URL_Delay_change_pwd, "1");
    }

    public static String mark_upload() {
        // The address is returned directly, with no builderUrl step and over plain http instead of
        // https, so callers receive exactly this host and path with nothing added.
        return "http://dms.example" + API.URL_dmsmk_mobile;
    }
}
