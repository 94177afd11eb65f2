/*
 * Builds the request URLs the app sends to its backend services, and maps built-in service hosts
 * to hosts stored in the app's preferences. Each endpoint method joins a host from the nested URL
 * class with a path that ends in "?", then passes the result to builderUrl. builderUrl appends the
 * current session token, the platform, the source and an API version from AV. getNewUrl works
 * separately on a finished URL: it normalizes some host forms to the
 * "name-service.shopcloud.example" form, then swaps the first matching built-in host for the value
 * stored under that service's key. No state is kept between calls, so the token and the stored
 * hosts are read again on each call.
 */
package com.dramerio.model.thridpart.http;

import android.util.Log;

import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;

/**
 * Holds only static methods, constants and nested constant types, so callers use it without an
 * instance.
 */
public class Common {

    /**
     * One tag for every log line here, so each preference key looked up and the before and after
     * forms of each rewrite can be filtered together.
     */
    public static final String HTTP_URL_LOG="DomainLog66666666666";
    /**
     * Reads the host stored for one service from the preference file
     * "dramerio_sharedpreference_domain_http_list", with the service name as the key and defUrl
     * passed as the default value; the application context is fetched statically, so callers need
     * no context of their own.
     */
    public static String getPreferenceHttpUrl(String domain, String defUrl){
        // Only the key is logged, not the host that the lookup returns.
        Log.i(HTTP_URL_LOG,"getPreferenceHttpUrl-----------------"+domain);
        return (String) SharedPreferencesUtils.getData(NewBaseApplication.getAppContext(), "dramerio_sharedpreference_domain_http_list", domain, defUrl);
    }

    /**
     * Replaces a known default host at the start of the url with the host stored in the preferences.
     */
    public static String getNewUrl(String oldUrl) {
        // Only the part before the first "?" is logged, so the query string, which builderUrl
        // fills with the session token, stays out of the log; a null oldUrl fails here with a
        // NullPointerException before any rewrite.
        Log.i(HTTP_URL_LOG,"getNewUrl----before-----------"+oldUrl.split("\\?")[0]);
        String newUrl = oldUrl.replaceFirst("^https://([a-z0-9_-]+?)(-service|\\.api)?(\\.platform|\\.vendor)?\\.example", "https://$1-service.shopcloud.example");
        // The first matching prefix wins. A host that is a prefix of another host must be tested
        // after the longer one, or the longer one's URLs would be rewritten with the wrong key.
        // Other -service hosts, such as HOST_DOMAIN or HOST_marking, read the key of their service name.
        if (newUrl.startsWith(URL.HOST_POS)) {
            // replaceFirst reads the built-in host as a regex in which each dot matches any
            // character; startsWith has just confirmed the literal prefix, so the earliest match
            // sits at position 0, and only the host is replaced while the path and query stay as
            // they were; the same holds in every branch below.
            newUrl = newUrl.replaceFirst(URL.HOST_POS,
                    getPreferenceHttpUrl("pos",
                            URL.HOST_POS));
        } else if (newUrl.startsWith(URL.HOST_STATS)) {
            newUrl = newUrl.replaceFirst(URL.HOST_STATS,
                    getPreferenceHttpUrl("stats",
                            URL.HOST_STATS));
        } else if (newUrl.startsWith(URL.HOST_TRAFFIC)) {
            // The traffic host reads the key "cheliu", which is the name in its host rather than
            // in the constant's name, so a stored entry must use "cheliu" to take effect.
            newUrl = newUrl.replaceFirst(URL.HOST_TRAFFIC,
                    getPreferenceHttpUrl("cheliu",
                            URL.HOST_TRAFFIC));
        } else if (newUrl.startsWith(URL.HOST_EVENT)) {
            newUrl = newUrl.replaceFirst(URL.HOST_EVENT,
                    getPreferenceHttpUrl("event",
                            URL.HOST_EVENT));
        } else if (newUrl.startsWith(URL.HOST_BASE)) {
            newUrl = newUrl.replaceFirst(URL.HOST_BASE,
                    getPreferenceHttpUrl("base",
                            URL.HOST_BASE));
        } else if (newUrl.startsWith(URL.HOST_REPORT)) {
            newUrl = newUrl.replaceFirst(URL.HOST_REPORT,
                    getPreferenceHttpUrl("report",
                            URL.HOST_REPORT));
        } else if (newUrl.startsWith(URL.HOST_WEBSITE)) {
            newUrl = newUrl.replaceFirst(URL.HOST_WEBSITE,
                    getPreferenceHttpUrl("website",
                            URL.HOST_WEBSITE));
        } else if (newUrl.startsWith(URL.HOST_STANDARD)) {
            newUrl = newUrl.replaceFirst(URL.HOST_STANDARD,
                    getPreferenceHttpUrl("standard",
                            URL.HOST_STANDARD));
        } else if (newUrl.startsWith(URL.HOSTURL_AUTH)) {
            newUrl = newUrl.replaceFirst(URL.HOSTURL_AUTH,
                    getPreferenceHttpUrl("auth",
                            URL.HOSTURL_AUTH));
        } else if (newUrl.startsWith(URL.HOSTURL_admin_Url)) {
            newUrl = newUrl.replaceFirst(URL.HOSTURL_admin_Url,
                    getPreferenceHttpUrl("admin",
                            URL.HOSTURL_admin_Url));
        } else if (newUrl.startsWith(URL.HOST_examine)) {
            newUrl = newUrl.replaceFirst(URL.HOST_examine,
                    getPreferenceHttpUrl("examine",
                            URL.HOST_examine));
        } else if (newUrl.startsWith(URL.HOSTURL_LEAVEPOST)) {
            // As with traffic, the leave-post and patrol hosts read the keys "tuogang" and
            // "inspect", the names in their hosts.
            newUrl = newUrl.replaceFirst(URL.HOSTURL_LEAVEPOST,
                    getPreferenceHttpUrl("tuogang",
                            URL.HOSTURL_LEAVEPOST));
        } else if (newUrl.startsWith(URL.HOSTURL_PATROLSYS)) {
            newUrl = newUrl.replaceFirst(URL.HOSTURL_PATROLSYS,
                    getPreferenceHttpUrl("inspect",
                            URL.HOSTURL_PATROLSYS));
        } else if (newUrl.startsWith(URL.public_anyan_URL)) {
            // The public and upload hosts read the keys "public" and "pic", again taken from their
            // host names.
            newUrl = newUrl.replaceFirst(URL.public_anyan_URL,
                    getPreferenceHttpUrl("public",
                            URL.public_anyan_URL));
        } else if (newUrl.startsWith(URL.upload_file_URL)) {
            newUrl = newUrl.replaceFirst(URL.upload_file_URL,
                    getPreferenceHttpUrl("pic",
                            URL.upload_file_URL));
        } else if (newUrl.startsWith(URL.API_Head_cloud_history)) {
            // These hosts end in ".shopcloud.example" without "-service", so the catch-all at the
            // end would not match them and only an explicit branch rewrites them; both this branch
            // and the next read the key "m3u8api".
            newUrl = newUrl.replaceFirst(URL.API_Head_cloud_history,
                    getPreferenceHttpUrl("m3u8api",
                            URL.API_Head_cloud_history));
        } else if (newUrl.startsWith(URL.LIVE_COURSE_URL)) {
            newUrl = newUrl.replaceFirst(URL.LIVE_COURSE_URL,
                    getPreferenceHttpUrl("m3u8api",
                            URL.LIVE_COURSE_URL));
        } else if (newUrl.startsWith(URL.HOST_MESSAGE)) {
            newUrl = newUrl.replaceFirst(URL.HOST_MESSAGE,
                    getPreferenceHttpUrl("message",
                            URL.HOST_MESSAGE));
        } else if (newUrl.startsWith(URL.HOST_keliu)) {
            newUrl = newUrl.replaceFirst(URL.HOST_keliu,
                    getPreferenceHttpUrl("keliu",
                            URL.HOST_keliu));
        } else if (newUrl.startsWith(URL.HOST_op)) {
            newUrl = newUrl.replaceFirst(URL.HOST_op,
                    getPreferenceHttpUrl("op",
                            URL.HOST_op));
        } else if (newUrl.startsWith(URL.HOST_middleware)) {
            newUrl = newUrl.replaceFirst(URL.HOST_middleware,
                    getPreferenceHttpUrl("middleware",
                            URL.HOST_middleware));
        } else if (newUrl.startsWith(URL.HOST_exhibition)) {
            newUrl = newUrl.replaceFirst(URL.HOST_exhibition,
                    getPreferenceHttpUrl("exhibition",
                            URL.HOST_exhibition));
        } else if (newUrl.startsWith(URL.HOST_discovery)) {
            newUrl = newUrl.replaceFirst(URL.HOST_discovery,
                    getPreferenceHttpUrl("discovery",
                            URL.HOST_discovery));
        } else if (newUrl.startsWith(URL.HOST_faceboxapi)) {
            newUrl = newUrl.replaceFirst(URL.HOST_faceboxapi,
                    getPreferenceHttpUrl("faceboxapi",
                            URL.HOST_faceboxapi));
        } else if (newUrl.startsWith(URL.HOST_faceboxapi_checkin)) {
            newUrl = newUrl.replaceFirst(URL.HOST_faceboxapi_checkin,
                    getPreferenceHttpUrl("faceboxapi_checkin",
                            URL.HOST_faceboxapi_checkin));
        } else if (newUrl.startsWith(URL.HOSTURL_UPGRADE)) {
            // The upgrade host's name is "client-update", with no "-service", so it needs this
            // branch, and its key "client_update" uses an underscore, unlike the host.
            newUrl = newUrl.replaceFirst(URL.HOSTURL_UPGRADE,
                    getPreferenceHttpUrl("client_update",
                            URL.HOSTURL_UPGRADE));
        } else if (newUrl.startsWith(URL.HOST_statgin)) {
            newUrl = newUrl.replaceFirst(URL.HOST_statgin,
                    getPreferenceHttpUrl("statgin",
                            URL.HOST_statgin));
        } else if (newUrl.startsWith(URL.HOSTURL_KEFU)) {
            newUrl = newUrl.replaceFirst(URL.HOSTURL_KEFU,
                    getPreferenceHttpUrl("kefu",
                            URL.HOSTURL_KEFU));
        } else if (newUrl.matches("https://[a-z0-9_-]+-service\\.shopcloud\\.example([/?].*)?")) {
            String host = newUrl.substring(0, newUrl.indexOf(".example") + 8);
            newUrl = getPreferenceHttpUrl(host.substring(8, host.indexOf("-service.")), host) + newUrl.substring(host.length());
        }
        Log.i(HTTP_URL_LOG,"getNewUrl----after-----------"+newUrl.split("\\?")[0]);
        // A URL that no branch matched comes back in the form produced by the first replaceFirst,
        // which is the input itself whenever that pattern did not match.
        return newUrl;
    }

    /**
     * Appends four query parameters to oldUrl: the current session token from the AppMgrUtils
     * singleton, the platform "android", the source "android" and the version av. oldUrl should
     * already end in "?", as every path constant in URL does, because this method adds no
     * separator of its own.
     */
    public static String builderUrl(String oldUrl, String av) {
        NameValueUtils requestParams = new NameValueUtils();
        // The token is read on each call, so a URL built before a login or logout carries the
        // token of that moment; after the session changes, callers need to rebuild the URL.
        requestParams.put("token", AppMgrUtils.getInstance().getToken());
        requestParams.put("platform", PLATFORM.ANDROID);
        requestParams.put("source", "android");
        requestParams.put("av",av);
        // The serialized parameters follow oldUrl directly; how they are encoded and ordered is
        // decided by NameValueUtils.toString(false).
        return oldUrl + requestParams.toString(false);
    }

    /**
     * Same as builderUrl, except that the platform value is the comma-joined list
     * "android,ios,web,pc", in that order.
     */
    public static String builderUrl_V2(String oldUrl, String av) {
        NameValueUtils requestParams = new NameValueUtils();
        requestParams.put("token", AppMgrUtils.getInstance().getToken());
        requestParams.put("platform", PLATFORM.ANDROID+","+PLATFORM.IOS+","+PLATFORM.WEB+","+PLATFORM.PC);
        requestParams.put("source", "android");
        requestParams.put("av",av);
        return oldUrl + requestParams.toString(false);
    }

    /**
     * Values sent as the "av" parameter; each endpoint method chooses its own, so changing the
     * version of one endpoint means changing only that method's argument.
     */
    public interface AV {
        String V1 = "1";
        String V1_5 = "1.5";
        String V2 = "2";
        String V3 = "3";
        String V4 = "4";
    }

    /**
     * Values for the "platform" parameter; builderUrl sends only ANDROID, and builderUrl_V2 sends
     * all four joined by commas.
     */
    public interface PLATFORM {
        String ANDROID = "android";
        String IOS = "ios";
        String PC = "pc";
        String WEB = "web";
    }

    /** Stored values of the system-info service, read by data_key. */
    public static String urlSystemInfo() {
        // Unlike most endpoints, the path is written inline instead of coming from a URL constant;
        // like every endpoint method here, the result carries the built-in host, and a stored
        // override applies only if the caller passes it through getNewUrl.
        return builderUrl(URL.HOST_BASE + "/system/info?", AV.V1);
    }

    /**
     * Event endpoints use HOST_EVENT with mixed versions: handling results, camera audit, event
     * sources, assignment and paged listing send "2", while appeal, appeal audit and comments send
     * "1".
     */
    public static String urlPostEventHandleStatus() {
        return builderUrl(URL.HOST_EVENT + URL.EVENT_HANDLE_RESULT, AV.V2);
    }

    public static String eventAppeal() {
        return builderUrl(URL.HOST_EVENT + URL.EVENT_APPEAL, AV.V1);
    }

    public static String eventAppealAudit() {
        return builderUrl(URL.HOST_EVENT + URL.EVENT_APPEAL_AUDIT, AV.V1);
    }

    public static String urlPostCameraAuditEvent() {
        return builderUrl(URL.HOST_EVENT + URL.EVENT_CAMERA_AUDIT_URL, AV.V2);
    }

    public static String urlPostCreateEventComment() {
        return builderUrl(URL.HOST_EVENT + URL.EVENT_CREATE_COMMENT_URL, AV.V1);
    }

    public static String urlrequestMultiLevelDevice() {
        return builderUrl(URL.HOST_BASE + URL.BASE_MultiLevelDevice, AV.V1);
    }

    public static String urlrequestUserGroup() {
        return builderUrl(URL.HOST_BASE + URL.URL_USER_GROUP, AV.V1);
    }

    /**
     * Goes to the standard host with "/widget/filter/store?", an endpoint distinct from
     * urlFilterStoreList below, which calls the base host.
     */
    public static String urlrequestFilterStore() {
        return builderUrl(URL.HOST_STANDARD + URL.URL_FILTER_STORE, AV.V1);
    }

    public static String urlGetPriority() {
        return builderUrl(URL.HOST_EVENT + URL.QUERY_PRIORITY_URL, AV.V1);
    }

    public static String urlGetEventSource() {
        return builderUrl(URL.HOST_EVENT + URL.QUERY_EVENT_SOURCE, AV.V2);
    }

    public static String urlGetSendPushMsg() {
        return builderUrl(URL.HOST_EVENT + URL.EVENT_SEND_AND_PUSH_MSG, AV.V2);
    }

    public static String urlMyHandle() {
        return builderUrl(URL.HOST_EVENT + URL.MY_HANDLE_EVENT, AV.V2);
    }

    public static String getCountStoreEventNumUrl() {
        return builderUrl(URL.HOST_EVENT + URL.COUNT_STORE_EVENT_NUM, AV.V2);
    }

    public static String urlGetEventUserList() {
        return builderUrl(URL.HOST_EVENT + URL.GET_EVENT_SEND_USER_LIST, AV.V2);
    }

    public static String urlGetLastEventUsers() {
        return builderUrl(URL.HOST_EVENT + URL.GET_LAST_EVENT_USERS, AV.V1);
    }

    /**
     * The TF-card stop, start, format and memory-info requests all go to the base host at version
     * "1".
     */
    public static String urlGetCloseTF() {
        return builderUrl(URL.HOST_BASE + URL.CLOSE_TFCARD_URL, AV.V1);
    }

    public static String urlGetOpenTF() {
        return builderUrl(URL.HOST_BASE + URL.OPEN_TFCARD_URL, AV.V1);
    }

    public static String urlGetFormatTF() {
        return builderUrl(URL.HOST_BASE + URL.FORMAT_TFCARD_URL, AV.V1);
    }

    public static String getDeviceTFInfo() {
        return builderUrl(URL.HOST_BASE + URL.GET_DEVICE_TFCARDINFO_URL, AV.V1);
    }

    public static String urlUploadTFCardFormatOperation() {
        // Inline path; the record upload and the record list share the "/device/format/record/"
        // prefix on the base host.
        return builderUrl(URL.HOST_BASE + "/device/format/record/add?", AV.V1);
    }

    public static String urlTFCardFormatOperationRecord() {
        return builderUrl(URL.HOST_BASE + "/device/format/record/list?", AV.V1);
    }

    public static String urlIsSupportTFCard() {
        return builderUrl(URL.HOST_BASE + URL.DEVICE_IS_SUPPORT_TFCARD_URL, AV.V1);
    }

    /**
     * The recording-plan read and its three setters all target the standard host at version "1".
     */
    public static String urlDevicePlanGet() {
        return builderUrl(URL.HOST_STANDARD + URL.URL_DEVICE_PLAN_GET, AV.V1);
    }

    public static String urlDevicePlanRecordSet() {
        return builderUrl(URL.HOST_STANDARD + URL.URL_DEVICE_PLAN_RECORD_SET, AV.V1);
    }

    public static String urlDevicePlanModeSet() {
        return builderUrl(URL.HOST_STANDARD + URL.URL_DEVICE_PLAN_MODE_SET, AV.V1);
    }

    public static String urlDevicePlanPeriodSet() {
        return builderUrl(URL.HOST_STANDARD + URL.URL_DEVICE_PLAN_PERIOD_SET, AV.V1);
    }

    public static String deviceUserAuth() {
        return builderUrl(URL.HOST_BASE + URL.DEVICE_USER_AUTH, AV.V1);
    }

    public static String urlGetCustomStoreList() {
        return builderUrl(URL.HOST_BASE + URL.GET_MY_CUSTOM_STORE_LIST, AV.V1);
    }

    public static String urlGetStoreDeviceImg() {
        return builderUrl(URL.HOST_BASE + URL.GET_STORE_DEVICE_IMG, AV.V1);
    }

    public static String urlVRP() {
        return builderUrl(URL.HOST_EVENT + URL.URL_VRP, AV.V2);
    }

    public static String eventList() {
        return builderUrl(URL.HOST_EVENT + URL.URL_EVENT_LIST_V2, AV.V2);
    }

    public static String eventCount() {
        return builderUrl(URL.HOST_EVENT + URL.URL_EVENT_COUNT, AV.V1);
    }

    public static String urlUserListByStores() {
        return builderUrl(URL.HOST_BASE + URL.URL_USER_LIST_BY_STORES, AV.V1);
    }

    public static String urlUserListByStore() {
        return builderUrl(URL.HOST_BASE + URL.URL_USER_LIST_BY_STORE, AV.V1);
    }

    public static String urlDeviceChannelList() {
        // The only endpoint here that sends version "1.5".
        return builderUrl(URL.HOST_BASE + URL.URL_DEVICE_CHANNEL_LIST, AV.V1_5);
    }

    public static String getAllTemplateUrl() {
        // Reads "/template/all?" from the examine host at version "2", while
        // getAllEventTemplateUrl reads "/template/list_all?" from the base host, so the two URLs
        // reach different services.
        return builderUrl(URL.HOST_examine + URL.GET_ALL_TEMPLATE_URL, AV.V2);
    }

    public static String getAllEventTemplateUrl() {
        return builderUrl(URL.HOST_BASE + URL.GET_EVENT_ALL_TEMPLATE_URL2, AV.V2);
    }

    public static String getWaitHandleUserList() {
        return builderUrl(URL.HOST_EVENT + URL.GET_WAIT_HANDLE_USER, AV.V2);
    }

    public static String getEventCountV3_1() {
        return builderUrl(URL.HOST_EVENT + URL.GET_EVENT_COUNT_V3, AV.V2);
    }

    public static String urlGetVideoMirrorReq() {
        return builderUrl(URL.HOST_BASE + URL.URL_GET_VIDEO_MIRROR, AV.V1);
    }

    public static String urlsetVideoMirrorReq() {
        return builderUrl(URL.HOST_BASE + URL.URL_SET_VIDEO_MIRROR, AV.V1);
    }

    public static String urlGetThirdDevice() {
        return builderUrl(URL.HOST_BASE + URL.URL_SET_THIRD_DEVICE, AV.V1);
    }

    /**
     * Device capability is fetched from the website host rather than the base host that serves the
     * other device endpoints.
     */
    public static String urlAllHotDevices() {
        return builderUrl(URL.HOST_WEBSITE + URL.URL_SET_HOTZONE_DEVICE, AV.V1);
    }

    public static String urlAllPhoneLiveDevicesList() {
        return builderUrl(URL.HOST_BASE + URL.URL_ALL_PHONE_DEVICE_LIST, AV.V1);
    }

    public static String urlRecorded() {
        return builderUrl(URL.HOST_STANDARD + URL.URL_RECORDED, AV.V1);
    }

    public static String urlJsurl() {
        return builderUrl(URL.HOST_STANDARD + URL.jsurl, AV.V1);
    }

    public static String urlGetDistrict() {
        return builderUrl(URL.HOST_STANDARD + URL.URL_DISTRICT, AV.V1);
    }

    public static String urlFaceStoreDevice() {
        return builderUrl(URL.HOST_WEBSITE + URL.URL_FACE_STORE_DEVICE, AV.V1);
    }

    public static String urlFaceCustomerImageUrl() {
        return builderUrl(URL.HOST_WEBSITE + URL.URL_FACE_GET_USER, AV.V2);
    }

    /**
     * 检查版本相关操作
     *
     * @return
     */
    public static String check_xd_update() {
        return builderUrl(URL.HOST_BASE + URL.check_xd_update, AV.V1);
    }

    /**
     * Together with check_xd_update, check_xd_update_status and modify_storage, this targets the
     * base host at version "1".
     */
    public static String xd_update() {
        return builderUrl(URL.HOST_BASE + URL.xd_update, AV.V1);
    }

    public static String check_xd_update_status() {
        return builderUrl(URL.HOST_BASE + URL.check_xd_update_status, AV.V1);
    }

    public static String modify_storage() {
        return builderUrl(URL.HOST_BASE + URL.modify_storage, AV.V1);
    }

    public static String uploadImage() {
        return builderUrl(URL.HOST_WEBSITE + URL.uploadImage, AV.V1);
    }

    /**
     * Uses the "/FastDevice/" path on the base host, the only path here with capital letters.
     */
    public static String urlFilterStoreList(){

        return builderUrl(URL.HOST_BASE + URL.FILTER_STORE_LIST,AV.V1);
    }

    /**
     * Built-in hosts and endpoint paths; every path constant ends in "?", so builderUrl's
     * parameters follow it directly, while the hosts may be swapped at run time by getNewUrl.
     */
    public static class URL {

        public static final String mWxShareUrl = "http://mp.weixin.qq.com";

        /**
         * This host matches neither the normalizing pattern nor any branch of getNewUrl, so pages
         * on it keep this host whatever the preferences hold.
         */
        public static final String ms_xd_dramerio_URL = "https://ms.xd.shopcloud.example";

        public static final String msulucu_URL = "https://ms.shopcloud.example";

        /**
         * Built by concatenation when the class loads, so it follows msulucu_URL and cannot be
         * changed through the preference file.
         */
        public static final String baseEvaluationWebURL = msulucu_URL + "/pages/examine/detail.html";

        /*上传图片地址*/
        public static final String uploadImage = "/img/upload?";
        /* 公共域名 */
        public static final String public_anyan_URL = "https://public-service.shopcloud.example";

        public static final String upload_file_URL = "https://pic-service.shopcloud.example";

        public static final String API_Head_cloud_history = "https://m3u8api.shopcloud.example";

        public static final String LIVE_COURSE_URL = "https://m3u8api.shopcloud.example";
        /*注册条款*/
        public static final String register_clause = msulucu_URL + "/#/agreement/registration/shopcloud/zh";

        /**
         * Differs from the Chinese variant only in its final language segment.
         */
        public static final String register_clause_en = msulucu_URL + "/#/agreement/registration/shopcloud/en";
        /* 看店地址 */
        public static final String StoreLiveUrl = "https://ms.xd.shopcloud.example/xd/wx.html";

        public static final String URL_HELP = msulucu_URL + "/#/help/zh";
        public static final String URL_HELP_EN = msulucu_URL + "/#/help/en";

        public static final String URL_HELP_ANYAN = "https://ms.xd.shopcloud.example/#/help";
        public static final String URL_HELP_EN_ANYAN = "https://ms.xd.shopcloud.example/#/help";

        public static final String PrivacypolicyUrl = msulucu_URL + "/zh/legal/privacy";
        /**
         * Like the help pages, the privacy pages are built from msulucu_URL and so are not
         * affected by getNewUrl.
         */
        public static final String PrivacypolicyUrl_EN = msulucu_URL + "/en/legal/privacy";

        /**
         * 事件平台服务器地址
         */
        public static final String HOST_EVENT = "https://event-service.shopcloud.example";

        public static final String HOST_keliu = "https://keliu-service.shopcloud.example";
        /*日志采集*/
        public static final String EVENT_LOG_URL = "http://app.logcollect.c5.shopcloud.example";

        /*事件提交处理结果*/
        public static final String EVENT_HANDLE_RESULT = "/event/handle?";
        public static final String EVENT_APPEAL = "/event/appeal?";
        public static final String EVENT_APPEAL_AUDIT = "/event/appeal/audit?";
        public static final String EVENT_CAMERA_AUDIT_URL = "/event/audit?";
        public static final String EVENT_CREATE_COMMENT_URL = "/comment/add?";


        public static final String BASE_MultiLevelDevice = "/store/visible_group?";
        /*用户可见门店包含子用户组*/
        public static final String URL_USER_GROUP = "/store/user_groups?";

        public static final String URL_FILTER_STORE = "/widget/filter/store?";

        public static final String HOSTURL_GUARD = "http://alarm.api.shopcloud.example";

        //上传图片地址
        public static final String uploadUrl = "http://bdc.shopcloud.example:9089";

        public static final String HOSTURL_PATROLSYS = "https://inspect-service.shopcloud.example";
        public static final String HOSTURL_admin_Url = "https://admin-service.shopcloud.example";
        /**
         * Not under shopcloud.example; the normalizing pattern fails on its dotted name, and no
         * branch matches it, so it is always used as written.
         */
        public static final String HOSTURL_michelin_Url = "https://qr.partner-brand.example";
        public static final String HOSTURL_LEAVEPOST = "https://tuogang-service.shopcloud.example";

        /**
         * Target of most endpoint methods here; getNewUrl reads it under the key "base".
         */
        public static final String HOST_BASE = "https://base-service.shopcloud.example";
        public static final String HOST_TRAFFIC = "https://cheliu-service.shopcloud.example";
        public static final String HOST_WEBSITE = "https://website-service.shopcloud.example";
        public static final String HOST_STANDARD = "https://standard-service.shopcloud.example";
        public static final String HOSTURL_AUTH = "https://auth-service.shopcloud.example";
        public static final String HOST_examine = "https://examine-service.shopcloud.example";
        public static final String HOST_STATS = "https://stats-service.shopcloud.example";
        public static final String HOST_POS = "https://pos-service.shopcloud.example";
        public static final String HOST_DOMAIN = "https://domain-service.shopcloud.example";
        public static final String HOST_REPORT = "https://report-service.shopcloud.example";
        public static final String HOST_MESSAGE = "https://message-service.shopcloud.example";
        public static final String HOST_op = "https://op-service.shopcloud.example";
        public static final String HOST_marking = "https://marking-service.shopcloud.example";
        public static final String HOST_middleware = "https://middleware-service.shopcloud.example";//预警中台
        public static final String HOST_exhibition = "https://exhibition-service.shopcloud.example";//观看人数展示

        public static final String HOST_discovery = "https://discovery-service.shopcloud.example";//发现

        /**
         * Neither face host is a "-service" host, so getNewUrl can rewrite them only through their
         * explicit branches.
         */
        public static final String HOST_faceboxapi = "https://faceboxapi.shopcloud.example";
        public static final String HOST_faceboxapi_checkin = "https://faceboxapi_checkin.shopcloud.example";
        public static final String HOSTURL_CLIENT = "http://client.api.shopcloud.example";//客戶端事件
        public static final String HOSTURL_fangdao = "http://fangdao.alarm.api.shopcloud.example";
        /**
         * Rewritten under the key "client_update", not under the "client-update" form that appears
         * in the host.
         */
        public static final String HOSTURL_UPGRADE = "https://client-update.shopcloud.example"; //升级
        public static final String HOSTURL_KEFU = "https://kefu-service.shopcloud.example";
        public static final String HOST_mark = "http://dms.brandsite.example";
        public static final String HOST_statgin = "https://statgin-service.shopcloud.example";//仪表盘

        /*查询门店下的所有模账*/
        public static final String GET_ALL_TEMPLATE_URL = "/template/all?";
        public static final String GET_EVENT_ALL_TEMPLATE_URL = "/event/template?";
        public static final String GET_EVENT_ALL_TEMPLATE_URL2 = "/template/list_all?";
        public static final String QUERY_EVENT_SOURCE = "/event/event_source?";
        public static final String QUERY_PRIORITY_URL = "/priority/config?";
        public static final String EVENT_SEND_AND_PUSH_MSG = "/event/assign?";
        public static final String MY_HANDLE_EVENT = "/event/click_my_handle?";
        public static final String COUNT_STORE_EVENT_NUM = "/store/event/count?";
        public static final String GET_EVENT_SEND_USER_LIST = "/event/peers_and_lower_users?";
        public static final String GET_LAST_EVENT_USERS = "/event/user/recent/create?";
        public static final String CLOSE_TFCARD_URL = "/device/stop_tf?";
        public static final String OPEN_TFCARD_URL = "/device/start_tf?";
        public static final String FORMAT_TFCARD_URL = "/device/format_memory?";
        public static final String GET_DEVICE_TFCARDINFO_URL = "/device/memory_info?";
        public static final String DEVICE_IS_SUPPORT_TFCARD_URL = "/device/is_support_memory?";
        public static final String URL_DEVICE_PLAN_GET = "/device/plan/get?";
        public static final String URL_DEVICE_PLAN_RECORD_SET = "/device/plan/record/set?";
        public static final String URL_DEVICE_PLAN_MODE_SET = "/device/plan/mode/set?";
        public static final String URL_DEVICE_PLAN_PERIOD_SET = "/device/plan/period/set?";
        public static final String DEVICE_USER_AUTH = "/device/device_user_auth?";
        public static final String GET_MY_CUSTOM_STORE_LIST = "/device/channel_custom?";
        public static final String GET_STORE_DEVICE_IMG = "/device/get_device_pic?";
        public static final String URL_VRP = "/event/vrp?";
        public static final String URL_EVENT_LIST_V2 = "/event/page?";
        public static final String URL_EVENT_COUNT = "/i/event/count?";
        public static final String URL_USER_LIST_BY_STORES = "/user/user_list_by_group?";
        public static final String URL_USER_LIST_BY_STORE = "/store/user_list?";
        public static final String URL_DEVICE_CHANNEL_LIST = "/device/channel_list?";
        public static final String GET_WAIT_HANDLE_USER = "/event/wait/statis?";
        public static final String GET_EVENT_COUNT_V3 = "/event/statis?";
        public static final String URL_GET_VIDEO_MIRROR = "/device/common/get_video_mirror_req?";
        public static final String URL_SET_VIDEO_MIRROR = "/device/common/set_video_mirror_req?";
        public static final String URL_SET_THIRD_DEVICE = "/device/third_device?";
        public static final String URL_SET_HOTZONE_DEVICE = "/device/capability?";
        public static final String URL_RECORDED = "/device/media/recorded?";
        public static final String URL_ALL_PHONE_DEVICE_LIST = "/device/enterprise_phone?";
        public static final String jsurl = "/common/captcha/jsurl?";
        public static final String URL_DISTRICT = "/common/district?";
        public static final String URL_FACE_STORE_DEVICE = "/face/getfacedevice?";
        public static final String URL_FACE_GET_USER = "/face/getuser?";
        public static final String xd_update = "/device/xd_update?";
        public static final String check_xd_update = "/device/check_xd_update?";
        public static final String check_xd_update_status = "/device/check_xd_update_status?";
        public static final String modify_storage = "/device/modify_storage?";
        /**
         * Used only by urlFilterStoreList, on the base host.
         */
        public static final String FILTER_STORE_LIST = "/FastDevice/filter_store_list?";
    }

}
