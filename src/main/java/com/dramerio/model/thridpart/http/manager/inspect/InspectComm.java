/*
 * Builds request URLs for the dianjian plan, picture, user and statistic endpoints. Most methods
 * pass a fixed full URL and a "1" or "2" flag to the inherited builderUrl. The flag is the only
 * thing that separates some methods that share one path. The statistic methods build their own
 * query string instead: each starts a NameValueUtils with the current token, platform, source and
 * caller values. It then adds av=1 and appends the result of toString(false) to the base URL.
 * Every method is static, so the token is read each time a URL is built, and a URL built earlier
 * keeps the token it was built with.
 */
package com.dramerio.model.thridpart.http.manager.inspect;

import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;

public class InspectComm extends Common {

    /**
     * Relative endpoint paths. The methods below embed full URLs as literals rather than joining
     * these constants, so a path change must be made in both places. PtdjListPlanUrl and
     * ZndjListPlanUrl hold the same path, and so do inspectSmartModelUrl and zndjPicModelListUrl.
     */
    public interface API {
        String dianjianBatchPicHandleUrl = "/dianjian/batch/pic/handle?";
        String closePlanUrl = "/dianjian/plan/close?";
        String openPlanUrl = "/dianjian/plan/open?";
        String deletePlanUrl = "/dianjian/plan/destroy?";
        String addPtdjPlanUrl = "/dianjian/plan/common/add?";
        String addZndjPlanUrl = "/dianjian/plan/smart/add?";
        String PtdjListPlanUrl = "/dianjian/plan/page?";
        String ZndjListPlanUrl = "/dianjian/plan/page?";
        String inspectTemplateUrl = "/template/list_all?";
        String inspectExecuteUsersUrl = "/dianjian/execute/users?";
        String inspectSmartModelUrl = "/dianjian/smart/model?";
        String inspectRenwuDetailUrl = "/dianjian/plan/info?";
        String UpdatePtdjPlanUrl = "/dianjian/plan/common/edit?";
        String UpdateZndjPlanUrl = "/dianjian/plan/smart/edit?";
        String deviceYzwTimeUrl = "/dianjian/device/judge_execute_time?";
        String deviceYzwTUrl = "/dianjian/device/execute_time?";
        String zndjPicListUrl = "/dianjian/smart/pic/page?";
        String ptdjPicListUrl = "/dianjian/ordinary/pic/page?";
        String djsjPlanListUrl = "/dianjian/plan/list?";
        String zndjPicModelListUrl = "/dianjian/smart/model?";
        String ptdjjcxUrl = "/dianjian/items/list?";
        String ptdjUserUrl = "/dianjian/users/list?";
        String ptdjHanderUrl = "/dianjian/pic/handle?";
        String requestInspectDeviceGroupPageUrl = "/device/group/page?";
        //门店巡店效率列表
        String StoresStatistic = "/dianjian/statistic/stores?";
        //问题项排行
        String UnqualifiedItemsSort = "/dianjian/statistic/unqualified/items/page?";
        //问题门店排行
        String UnqualifiedStoresSort = "/dianjian/statistic/unqualified/stores/page?";
        //操作人排行
        String OperatorSort = "/dianjian/statistic/operator/rank/page?";
        //操作员汇总
        String OperatorStatistic = "/dianjian/statistic/operator?";
        String requestInspectUnhandleStoresUrl = "/dianjian/statistic/store/unhandled?";
    }

    /**
     * The second builderUrl argument is a flag whose meaning is defined in Common; methods here
     * use only "1" or "2", and changing it alters the built URL even when the path is unchanged.
     */
    public static String requestdianjianBatchPicHandleUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/batch/pic/handle?", "1");
    }

    public static String inspectClosePlanUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/close?", "2");
    }

    public static String inspectOpenPlanUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/open?", "2");
    }

    public static String inspectDeletePlanUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/destroy?", "2");
    }

    public static String inspectAddPtdjPlanUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/common/add?", "2");
    }

    public static String inspectAddZndjPlanUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/smart/add?", "1");
    }

    /**
     * Same path as inspectListZndjPlanUrl; only the flag differs ("2" here, "1" there), so the two
     * lists differ only by that argument.
     */
    public static String inspectListPtdjPlanUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/page?", "2");
    }

    public static String inspectListZndjPlanUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/page?", "1");
    }

    /**
     * The only URL here on the base-service host; every other method targets standard-service.
     */
    public static String inspectInspectPlanTemplateUrl() {
        return builderUrl("https://base-service.platform.example/template/list_all?", "2");
    }

    public static String getDianjianExecuteUser() {
        return builderUrl("https://standard-service.platform.example/dianjian/execute/users?", "1");
    }

    public static String getInspectSmartModelUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/smart/model?", "1");
    }

    /**
     * Same path as getInspectRenwuDetailUrlV1; only the flag differs ("2" here, "1" there).
     */
    public static String getInspectRenwuDetailUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/info?", "2");
    }

    public static String getInspectRenwuDetailUrlV1() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/info?", "1");
    }

    public static String inspectUpdatePtdjPlanUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/common/edit?", "2");
    }

    public static String inspectUpdateZndjPlanUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/smart/edit?", "1");
    }

    public static String inspectDeviceYzwTimeUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/device/judge_execute_time?", "2");
    }

    public static String inspectDeviceYzwUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/device/execute_time?", "1");
    }

    public static String inspectZndjPicListUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/smart/pic/page?", "1");
    }

    public static String inspectPtdjPicListUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/ordinary/pic/page?", "2");
    }

    public static String inspectdjsjPlanListUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/plan/list?", "2");
    }

    /**
     * Gives the same path and flag as getInspectSmartModelUrl, so both calls yield the same URL.
     */
    public static String inspectzndjSearchPicModelsUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/smart/model?", "1");
    }

    public static String inspectptdjSearchjcxUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/items/list?", "1");
    }

    public static String inspectptdjSearchUserUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/users/list?", "1");
    }

    public static String ptdjHanderUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/pic/handle?", "1");
    }

    /**
     * Unlike the rest, this path sits under /device rather than /dianjian.
     */
    public static String requestInspectDeviceGroupPageUrl() {
        return builderUrl("https://standard-service.platform.example/device/group/page?", "1");
    }
    public static String requestInspectUnhandleStoresUrl() {
        return builderUrl("https://standard-service.platform.example/dianjian/statistic/store/unhandled?", "1");
    }

    /**
     * All three arguments are put as given, with no empty check, unlike the operator methods
     * further down. Whatever NameValueUtils does with a null value decides what reaches the query.
     */
    public static String inspectStoresStatisticUrl(String storeIds, String startDate, String endDate) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("store_ids", storeIds);
        nameValueUtils.put("start_date", startDate);
        nameValueUtils.put("end_date", endDate);
        nameValueUtils.put("av", "1");
        return "https://standard-service.platform.example/dianjian/statistic/stores?" + nameValueUtils.toString(false);
    }

    /**
     * count is an int and goes through an int overload of put, while page stays a String. The
     * result differs from inspectUnqualifiedStoresSortUrl only in the final path segment (items
     * versus stores).
     */
    public static String inspectUnqualifiedItemsSortUrl(String storeIds, String startDate, String endDate, int count, String page, String sort) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("store_ids", storeIds);
        nameValueUtils.put("start_date", startDate);
        nameValueUtils.put("end_date", endDate);
        nameValueUtils.put("count", count);
        nameValueUtils.put("page", page);
        nameValueUtils.put("sort", sort);
        nameValueUtils.put("av", "1");
        return "https://standard-service.platform.example/dianjian/statistic/unqualified/items/page?" + nameValueUtils.toString(false);
    }

    public static String inspectUnqualifiedStoresSortUrl(String storeIds, String startDate, String endDate, int count, String page, String sort) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("store_ids", storeIds);
        nameValueUtils.put("start_date", startDate);
        nameValueUtils.put("end_date", endDate);
        nameValueUtils.put("count", count);
        nameValueUtils.put("page", page);
        nameValueUtils.put("sort", sort);
        nameValueUtils.put("av", "1");
        return "https://standard-service.platform.example/dianjian/statistic/unqualified/stores/page?" + nameValueUtils.toString(false);
    }

    /**
     * Optional filters are left out of the query when empty. For example, storeIds "" and catId ""
     * produce no store_ids or cat_id keys, so the server sees no such filter. start_date and
     * end_date are always put.
     */
    public static String inspectOperatorSortUrl(String storeIds, String catId, String userId, String sort, String startDate, String endDate) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        if (!TextUtil.isEmpty(storeIds)) {
            nameValueUtils.put("store_ids", storeIds);
        }
        nameValueUtils.put("start_date", startDate);
        nameValueUtils.put("end_date", endDate);
        if (!TextUtil.isEmpty(catId)) {
            nameValueUtils.put("cat_id", catId);
        }
        if (!TextUtil.isEmpty(userId)) {
            nameValueUtils.put("user_id", userId);
        }
        // sort is optional here; in the two unqualified sort methods it is always put.
        if (!TextUtil.isEmpty(sort)) {
            nameValueUtils.put("sort", sort);
        }
        nameValueUtils.put("av", "1");
        return "https://standard-service.platform.example/dianjian/statistic/operator/rank/page?" + nameValueUtils.toString(false);
    }

    /**
     * Follows the same optional-filter rule as inspectOperatorSortUrl but takes no sort parameter.
     */
    public static String inspectOperatorStatisticUrl(String storeIds, String catId, String userId, String startDate, String endDate) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        if (!TextUtil.isEmpty(storeIds)) {
            nameValueUtils.put("store_ids", storeIds);
        }
        nameValueUtils.put("start_date", startDate);
        nameValueUtils.put("end_date", endDate);
        if (!TextUtil.isEmpty(catId)) {
            nameValueUtils.put("cat_id", catId);
        }
        if (!TextUtil.isEmpty(userId)) {
            nameValueUtils.put("user_id", userId);
        }
        // av=1 is fixed in every statistic URL, added after the caller's values.
        nameValueUtils.put("av", "1");
        return "https://standard-service.platform.example/dianjian/statistic/operator?" + nameValueUtils.toString(false);
    }
}
