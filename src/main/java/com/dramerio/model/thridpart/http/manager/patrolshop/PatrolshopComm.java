package com.dramerio.model.thridpart.http.manager.patrolshop;

import com.dramerio.model.thridpart.http.Common;

public class PatrolshopComm extends Common {

    /**
     * Key string kept beside this feature's URL helpers; no method in this class reads it.
     */
    public static final String EXTRA_IS_ZWJW = "extra_is_zwjw";

    /**
     * Every path ends with "?", the URL query delimiter, so the joined string already closes its
     * path before it reaches builderUrl.
     */
    public interface API {

        String URL_youxunPlanCheckitems = "/youxun/plan/checkitems?";
        /**
         * The doubled y belongs to the identifier itself; builderURL_youxunPlanCheckdetail refers
         * to it by this exact spelling.
         */
        String URL_yyouxunPlanCheckdetail = "/youxun/plan/checkdetail?";
        String URL_youxunPlanCommit = "/youxun/plan/commit?";
        String URL_youxuntukucollect = "/youxun/pic/user_collect?";

        String URL_youxunStatistic = "/youxun/statistic/total?";
        String URL_youxunAIStatistic = "/youxun/statistic/aidealitems?";
        String URL_youxunWarningList = "/youxun/warning/list?";
        String URL_youxunPlanList = "/youxun/plan/list?";
        String URL_youxunStatisticStoretrend = "/youxun/statistic/storetrend?";
        String URL_youxunPicDelete = "/youxun/pic/delete?";
        String URL_youxunCommitList = "/youxun/commit/list?";
        String URL_youxunCommitDetail = "/youxun/commit/detail?";
        String URL_youxunmodelList = "/youxun/aistatistic/pic/model/summary?";
        String URL_youxunmodelDetail = "/youxun/aistatistic/pic/model/detail?";

        String URL_youxunViolationItem_sort = "/youxun/statistic/offlineitemssort?";
        String URL_youxunViolationStore_sort = "/youxun/statistic/offlinestoresort?";

        String URL_youxun_pic_cursor = "/youxun/pic/cursor?";
        String URL_youxun_pic_group = "/youxun/pic/group?";
        String URL_youxun_aistatistic_pic_proportion = "/youxun/aistatistic/pic/proportion?";
        String URL_youxun_pic_add = "/youxun/pic/add?";
        String URL_youxuntukulist = "/youxun/pic/list?";
        String URL_youxuntukupage = "/youxun/pic/page?";

        String URL_youxunaistatistic_move_summary = "/youxun/aistatistic/move/summary?";
        String URL_youxunsmartmodel = "/dianjian/smart/model?";
        String URL_youxunaistatistic_moveai_store_summary = "/youxun/aistatistic/moveai/store/summary?";
        /**
         * Despite the builder prefix, these constants are plain path strings like the ones above;
         * the static methods below supply the host.
         */
        String builderURL_youxun_pic_coordinates = "/youxun/pic/coordinates?";
        String builderURL_youxunAistatisticPicStoreDetail = "/youxun/aistatistic/pic/store/detail?";
        /**
         * Same path text as URL_youxuntukupage, but builderURL_youxunAistatisticPicPage sends it
         * to statgin-service with "3", while builderURL_youxun_tukupage uses standard-service with
         * "1"; editing one constant leaves the other call unchanged.
         */
        String builderURL_youxunAistatisticPicPage = "/youxun/pic/page?";
        String builderURL_youxun_pic_atlas = "/youxun/pic/atlas?";
        String builderURL_share = "/common/sharing?";
        String builderURL_event_add = "/event/add?";
    }

    /**
     * Names of request parameter keys; the value of each constant equals its own name.
     */
    public interface Params {
        String is_take_place = "is_take_place";
    }

    /**
     * The pic atlas, store detail and pic page builders are the three methods that target
     * statgin-service, and each passes "3".
     */
    public static String builderURL_youxun_pic_atlas() {
        return builderUrl("https://statgin-service.example" + API.builderURL_youxun_pic_atlas, "3");
    }

    public static String builderURL_youxunAistatisticPicStoreDetail() {
        return builderUrl("https://statgin-service.example" + API.builderURL_youxunAistatisticPicStoreDetail, "3");
    }

    /**
     * Sharing uses a path outside the youxun tree on standard-service and passes "1".
     */
    public static String builderURL_share() {
        return builderUrl("https://standard-service.example" + API.builderURL_share, "1");
    }

    /**
     * The only method that uses the event-service host; it passes "2".
     */
    public static String builderURL_event_add() {
        return builderUrl("https://event-service.example" + API.builderURL_event_add, "2");
    }

    public static String builderURL_youxunAistatisticPicPage() {
        return builderUrl("https://statgin-service.example" + API.builderURL_youxunAistatisticPicPage, "3");
    }

    public static String builderURL_youxun_pic_coordinates() {
        return builderUrl("https://standard-service.example" + API.builderURL_youxun_pic_coordinates, "1");
    }

    /**
     * Same URL string as builderURL_youxun_pic_coordinates and differs only by passing "2" instead
     * of "1", so callers choose the variant by method name, not by path.
     */
    public static String builderURL_youxun_pic_coordinatesV2() {
        return builderUrl("https://standard-service.example" + API.builderURL_youxun_pic_coordinates, "2");
    }

    public static String builderURL_youxun_aistatistic_pic_proportion() {
        return builderUrl("https://standard-service.example" + API.URL_youxun_aistatistic_pic_proportion, "1");
    }

    /**
     * Same proportion URL as the method above, passed with "2" instead of "1".
     */
    public static String builderURL_youxun_aistatistic_pic_proportionV2() {
        return builderUrl("https://standard-service.example" + API.URL_youxun_aistatistic_pic_proportion, "2");
    }

    public static String builderURL_youxunPicCursor() {
        return builderUrl("https://standard-service.example" + API.URL_youxun_pic_cursor, "1");
    }

    public static String builderURL_youxunPicGroup() {
        return builderUrl("https://standard-service.example" + API.URL_youxun_pic_group, "1");
    }

    /**
     * Same group URL as builderURL_youxunPicGroup, passed with "2".
     */
    public static String builderURL_youxunPicGroupV2() {
        return builderUrl("https://standard-service.example" + API.URL_youxun_pic_group, "2");
    }

    public static String builderURL_youxunaistatistic_move_summary() {
        return builderUrl("https://standard-service.example" + API.URL_youxunaistatistic_move_summary, "1");
    }

    /**
     * The smart model path sits under /dianjian rather than /youxun, yet it shares the
     * standard-service host and "1".
     */
    public static String builderURL_URL_youxunsmartmodel(){
        return  builderUrl("https://standard-service.example" + API.URL_youxunsmartmodel, "1");
    }

    public static String builderURL_URL_youxunaistatistic_moveai_store_summary(){
        return  builderUrl("https://standard-service.example" + API.URL_youxunaistatistic_moveai_store_summary, "1");
    }

    public static String builderURL_youxun_pic_add() {
        return builderUrl("https://standard-service.example" + API.URL_youxun_pic_add, "1");
    }

    /**
     * From here through the commit detail method, each builder joins standard-service with one API
     * path and passes "1".
     */
    public static String builderURL_youxunPlanCheckitems() {
        return builderUrl("https://standard-service.example" + API.URL_youxunPlanCheckitems, "1");
    }

    public static String builderURL_youxunPlanCheckdetail() {
        return builderUrl("https://standard-service.example" + API.URL_yyouxunPlanCheckdetail, "1");
    }

    public static String builderURL_youxun_plan_commit() {
        return builderUrl("https://standard-service.example" + API.URL_youxunPlanCommit, "1");
    }

    public static String builderURL_youxun_tukucollect() {
        return builderUrl("https://standard-service.example" + API.URL_youxuntukucollect, "1");
    }

    public static String builderURL_youxun_tukulist() {
        return builderUrl("https://standard-service.example" + API.URL_youxuntukulist, "1");
    }

    public static String builderURL_youxun_tukupage() {
        return builderUrl("https://standard-service.example" + API.URL_youxuntukupage, "1");
    }

    /**
     * Same pic page URL as builderURL_youxun_tukupage, passed with "2".
     */
    public static String builderURL_youxun_tukupageV2() {
        return builderUrl("https://standard-service.example" + API.URL_youxuntukupage, "2");
    }

    public static String builderURL_youxun_Statistic() {
        return builderUrl("https://standard-service.example" + API.URL_youxunStatistic, "1");
    }

    public static String builderURL_youxun_AIStatistic() {
        return builderUrl("https://standard-service.example" + API.URL_youxunAIStatistic, "1");
    }

    public static String builderURL_youxun_ViolationItem_sort() {
        return builderUrl("https://standard-service.example" + API.URL_youxunViolationItem_sort, "1");
    }

    public static String builderURL_youxun_ViolationStore_sort() {
        return builderUrl("https://standard-service.example" + API.URL_youxunViolationStore_sort, "1");
    }

    public static String builderURL_youxun_WarningList() {
        return builderUrl("https://standard-service.example" + API.URL_youxunWarningList, "1");
    }

    public static String builderURL_youxun_PlanList() {
        return builderUrl("https://standard-service.example" + API.URL_youxunPlanList, "1");
    }

    public static String builderURL_youxun_StatisticStoretrend() {
        return builderUrl("https://standard-service.example" + API.URL_youxunStatisticStoretrend, "1");
    }

    public static String builderURL_youxunPicDelete() {
        return builderUrl("https://standard-service.example" + API.URL_youxunPicDelete, "1");
    }

    public static String builderURL_youxun_CommitList() {
        return builderUrl("https://standard-service.example" + API.URL_youxunCommitList, "1");
    }

    public static String builderURL_youxun_CommitDetail() {
        return builderUrl("https://standard-service.example" + API.URL_youxunCommitDetail, "1");
    }

    /**
     * The model summary and model detail methods are the only standard-service builders whose base
     * form passes "2" rather than "1".
     */
    public static String builderURL_youxunmodelList() {
        return builderUrl("https://standard-service.example" + API.URL_youxunmodelList, "2");
    }

    public static String builderURL_youxunmodelDetail() {
        return builderUrl("https://standard-service.example" + API.URL_youxunmodelDetail, "2");
    }
    /**
     * Same detail URL as builderURL_youxunmodelDetail, passed with "3".
     */
    public static String builderURL_youxunmodelDetailV3() {
        return builderUrl("https://standard-service.example" + API.URL_youxunmodelDetail, "3");
    }
}
