/*
 * Builds request URLs for the examine, inspection, mission, clock, event and data-summary paths
 * listed in the nested API interface. Each static method joins a fixed service host with one API
 * path and passes the result, with a version string, to builderUrl from Common, returning what
 * that call gives back. Most calls use examine-service; signing and PDF-link calls use
 * standard-service, the store and smart-model lists use base-service, and the two event calls use
 * event-service. The methods keep no state and need no call order. Versions are fixed at "1", "2"
 * or "3", except in kpSavaDraft, where the caller supplies it.
 */
package com.dramerio.model.thridpart.http.manager.evaluation;

import com.dramerio.model.thridpart.http.Common;

public class EvaluationCommon extends Common {
    //未完成子任务
    public static String kp_unfinished_page() {
        String url = builderUrl("https://examine-service.example" + API.kp_unfinished_page, "3");
        return url;
    }

    // 获取点检腾讯云临时sign_url
    public static String kpTxSign() {
        // Goes to standard-service rather than examine-service, as does get_batch_signed_url,
        // which also uses a /tencent/cos path.
        String url = builderUrl("https://standard-service.example" + API.kpTxSign, "1");
        return url;
    }

    //获取点检各个检查项相关统计情况
    public static String kpTemplateItemSumary() {
        // The version is chosen per endpoint: this item summary passes "2" while the template
        // summary below passes "1".
        String url = builderUrl("https://examine-service.example" + API.kpTemplateItemSumary, "2");
        return url;

    }

    //获取点检各个模板相关统计情况
    public static String kpTemplateSumary() {
        String url = builderUrl("https://examine-service.example" + API.kpTemplateSumary, "1");
        return url;
    }

    public static String kpTemplateDetailSumary() {
        // The constant name differs from the method name here: API.kpTemplateKpDetailSumary, path
        // /examine/template/summary/detail?.
        String url = builderUrl("https://examine-service.example" + API.kpTemplateKpDetailSumary, "1");
        return url;
    }

    public static String kpInspectMissionAll() {
        String url = builderUrl("https://examine-service.example" + API.kpInspectMissionAll, "2");
        return url;
    }

    public static String kpInspectmanageCount() {
        // Inspection count path /i/inspection/count?, the counterpart of kpmanageCount's
        // /i/examine/count?, both with version "3".
        String url = builderUrl("https://examine-service.example" + API.kpinspectmanageCount, "3");
        return url;
    }

    public static String getKpStoreInspect() {
        // Builds exactly the same string as kpmanageListInspect: both constants hold
        // /store/inspection/page? and both pass "3", yet editing one constant leaves the other
        // unchanged.
        String url = builderUrl("https://examine-service.example" + API.kp_store_inspect, "3");
        return url;
    }

    public static String getKpInspectionMission() {
        // Uses the cursor form of the inspection mission path; kpMissionDetailList does the same
        // for business missions.
        String url = builderUrl("https://examine-service.example" + API.kp_inspection_misson, "3");
        return url;
    }

    public static String getKpStoreSummary() {
        // Produces the same URL as examine_store_summary, since both constants hold
        // /data/examine/store/summary? and both pass "1".
        String url = builderUrl("https://examine-service.example" + API.kp_store_summary, "1");
        return url;
    }

    public static String getKpTodayTask() {
        String url = builderUrl("https://examine-service.example" + API.kp_today_task, "1");
        return url;
    }

    public static String getKpSet() {
        String url = builderUrl("https://examine-service.example" + API.kp_set, "3");
        return url;
    }

    public static String getKpClockList() {
        // The three clock builders share the /unline/clock/ prefix and version "2": this one the
        // page list, the next two leave and arrive.
        String url = builderUrl("https://examine-service.example" + API.kp_clock_list, "2");
        return url;
    }

    public static String getKpClockLeave() {
        String url = builderUrl("https://examine-service.example" + API.kp_clock_leave, "2");
        return url;
    }

    public static String getKpClockArrive() {
        String url = builderUrl("https://examine-service.example" + API.kp_clock_arrive, "2");
        return url;
    }

    public static String getStoreMissionVrp() {
        String url = builderUrl("https://examine-service.example" + API.kp_store_mission_vrp, "1");
        return url;
    }

    public static String getUserWaitHand() {
        String url = builderUrl("https://examine-service.example" + API.kp_user_wait_hand, "1");
        return url;
    }

    public static String getUserByGroupWidget() {
        // User lookup by group widget on examine-service with version "3", unlike missionUserAll's
        // executor lookup, which passes "2".
        String url = builderUrl("https://examine-service.example" + API.getUserByGroupWidget, "3");
        return url;
    }

    public static String builderUrlStore() {
        // The one store call sent to base-service, through /sign/get_store? with version "1".
        String url = builderUrl("https://base-service.example" + API.URL_store, "1");
        return url;
    }

    public static String missionUserAll() {
        // The path is the user endpoint /user/getExecutor?, not a mission path.
        String url = builderUrl("https://examine-service.example" + API.missionUserAll, "2");
        return url;
    }

    public static String storeCount() {
        // Store count path /store/examine/count?, version "2".
        String url = builderUrl("https://examine-service.example" + API.storeCount, "2");
        return url;
    }

    public static String missionAll() {
        String url = builderUrl("https://examine-service.example" + API.missionAll, "2");
        return url;
    }

    public static String missionDetail() {
        // missionDetail and inspectMissionDetail both pass "2" and differ only in
        // /business/mission? versus /inspection/mission?.
        String url = builderUrl("https://examine-service.example" + API.missionDetail, "2");
        return url;
    }

    public static String inspectMissionDetail() {
        String url = builderUrl("https://examine-service.example" + API.inspectMissionDetail, "2");
        return url;
    }

    public static String missionAdd() {
        // freesAdd builds the identical URL: same constant API.missionAdd, same version "3".
        String url = builderUrl("https://examine-service.example" + API.missionAdd, "3");
        return url;
    }

    public static String inspectMissionAdd() {
        // Inspection add mirrors missionAdd under /store/inspection/add?, also version "3".
        String url = builderUrl("https://examine-service.example" + API.inspectMissionAdd, "3");
        return url;
    }

    public static String kpmanageList() {
        // Examine list with "2"; its inspection counterpart below passes "3".
        String url = builderUrl("https://examine-service.example" + API.kpmanageList, "2");
        return url;
    }

    public static String kpmanageListInspect() {
        String url = builderUrl("https://examine-service.example" + API.kpmanageListInspect, "3");
        return url;
    }

    public static String kpmanagedraftList() {
        // Draft builders (list, detail, destroy) all use /examine/draft paths with version "2".
        String url = builderUrl("https://examine-service.example" + API.kpmanagedraftList, "2");
        return url;
    }

    public static String kpmanageListDetail() {
        String url = builderUrl("https://examine-service.example" + API.kpmanageListDetail, "2");
        return url;
    }

    public static String kpInspectListDetail() {
        String url = builderUrl("https://examine-service.example" + API.kpInspectListDetail, "3");
        return url;
    }

    public static String kpmanagedraftListDetail() {
        String url = builderUrl("https://examine-service.example" + API.kpmanagedraftListDetail, "2");
        return url;
    }

    public static String kpmanagedraftDel() {
        String url = builderUrl("https://examine-service.example" + API.kpmanagedraftDel, "2");
        return url;
    }


    public static String kpaudit() {
        // Audit for examine passes "2"; the inspection audit below passes "3".
        String url = builderUrl("https://examine-service.example" + API.kpaudit, "2");
        return url;
    }

    public static String kpInspectaudit() {
        String url = builderUrl("https://examine-service.example" + API.kpInspectaudit, "3");
        return url;
    }


    public static String kpSave() {
        // Save for examine and inspection both pass "3", on /examine/edit? and /inspection/edit?.
        String url = builderUrl("https://examine-service.example" + API.kpSave, "3");
        return url;
    }

    public static String kpInspectSave() {
        String url = builderUrl("https://examine-service.example" + API.kpInspectSave, "3");
        return url;
    }

    public static String kpCheck() {
        // Both audit-page builders pass "2", on /examine/audit/page? and /inspection/audit/page?.
        String url = builderUrl("https://examine-service.example" + API.kpCheck, "2");
        return url;
    }

    public static String kpCheckInspect() {
        String url = builderUrl("https://examine-service.example" + API.kpCheckInspect, "2");
        return url;
    }

    public static String kpSavaDraft(String version) {
        // The only builder whose version comes from the caller; the argument is passed to
        // builderUrl unchanged.
        String url = builderUrl("https://examine-service.example" + API.kpSavaDraft, version);
        return url;
    }

    public static String kpmanageCount() {
        String url = builderUrl("https://examine-service.example" + API.kpmanageCount, "3");
        return url;
    }

    public static String kpCheckDel() {
        // kpCheckDel and kpDel share the path /store/examine/destroy? and differ only in version,
        // "3" here and "2" in kpDel.
        String url = builderUrl("https://examine-service.example" + API.kpCheckDel, "3");
        return url;
    }

    public static String kpDel() {
        // Same constant as kpCheckDel, so a change to API.kpCheckDel moves both URLs.
        String url = builderUrl("https://examine-service.example" + API.kpCheckDel, "2");
        return url;
    }

    public static String kpInspectDel() {
        // Inspection delete uses its own constant, /store/inspection/destroy?, with "3".
        String url = builderUrl("https://examine-service.example" + API.kpInspectCheckDel, "3");
        return url;
    }

    public static String kpMissionDetailList() {
        // Cursor form of the business mission path that missionDetail reads, here with version
        // "3".
        String url = builderUrl("https://examine-service.example" + API.kpMissionDetailList, "3");
        return url;
    }

    public static String kpMissionStore() {
        String url = builderUrl("https://examine-service.example" + API.kpMissionStore, "2");
        return url;
    }


    public static String kpemplateList() {
        // Template list on /template/all? with "2"; kpemplateDetail below reads
        // /business/examine/template? with "1".
        String url = builderUrl("https://examine-service.example" + API.kpemplateList, "2");
        return url;
    }

    public static String kpemplateDetail() {
        String url = builderUrl("https://examine-service.example" + API.kpemplateDetail, "1");
        return url;
    }

    public static String freesAdd() {
        // Same URL as missionAdd; see there.
        String url = builderUrl("https://examine-service.example" + API.missionAdd, "3");
        return url;
    }

    public static String relevanceEvent() {
        // The two event builders are the only ones sent to event-service, both with version "2".
        String url = builderUrl("https://event-service.example" + API.relevanceEvent, "2");
        return url;
    }

    public static String relevanceEventAdd() {
        String url = builderUrl("https://event-service.example" + API.relevanceEventAdd, "2");
        return url;
    }

    public static String myMission() {
        String url = builderUrl("https://examine-service.example" + API.myMission, "3");
        return url;
    }

    public static String eventLink() {
        // Examine-to-event link lookup stays on examine-service, unlike the event calls above.
        String url = builderUrl("https://examine-service.example" + API.eventLink, "2");
        return url;
    }

    public static String get_batch_signed_url() {
        // Batch signing goes to standard-service with version "1", beside kpTxSign's
        // temporary-info call.
        String url = builderUrl("https://standard-service.example" + API.getbatchsigned_url, "1");
        return url;
    }

    public static String examine_mission_summary() {
        // Every summary builder from here through inspection_mission_summary passes version "1".
        String url = builderUrl("https://examine-service.example" + API.kp_examine_mission_summary, "1");
        return url;
    }

    public static String examine_store_summary() {
        String url = builderUrl("https://examine-service.example" + API.kp_examine_store_summary, "1");
        return url;
    }

    public static String examine_user_summary() {
        String url = builderUrl("https://examine-service.example" + API.kp_examine_user_summary, "1");
        return url;
    }

    public static String examine_user_store_detail() {
        String url = builderUrl("https://examine-service.example" + API.kp_examine_user_store_detail, "1");
        return url;
    }

    public static String examine_mission_day_summary() {
        // Day-level summaries drop the /data prefix that the overall mission and store summaries
        // carry.
        String url = builderUrl("https://examine-service.example" + API.kp_examine_mission_day_summary, "1");
        return url;
    }

    public static String examine_store_day_summary() {
        String url = builderUrl("https://examine-service.example" + API.kp_examine_store_day_summary, "1");
        return url;
    }

    public static String inspection_store_summary() {
        String url = builderUrl("https://examine-service.example" + API.kp_inspection_store_summary, "1");
        return url;
    }

    public static String inspection_audit_count() {
        // Audit count path /inspection/audit/count?, grouped with the summaries and also version
        // "1".
        String url = builderUrl("https://examine-service.example" + API.kp_inspection_audit_count, "1");
        return url;
    }

    public static String inspection_mission_summary() {
        String url = builderUrl("https://examine-service.example" + API.kp_inspection_mission_summary, "1");
        return url;
    }

    public static String smart_model_items_list() {
        // Second base-service call, path /template/smart_model_items_list?.
        String url = builderUrl("https://base-service.example" + API.kp_smart_model_items_list, "1");
        return url;
    }

    public static String requestExamineAuditCheck() {
        // Audit condition check on examine-service with version "2".
        String url = builderUrl("https://examine-service.example" + API.kp_examine_audit_check, "2");
        return url;
    }

    public static String requestExamineExportPdf() {
        // PDF export passes "2" for examine and "3" for inspection, on /store/examine/export? and
        // /store/inspection/export?.
        String url = builderUrl("https://examine-service.example" + API.kp_examine_export_pdf, "2");
        return url;
    }

    public static String requestInspectionExportPdf() {
        String url = builderUrl("https://examine-service.example" + API.kp_inspection_export_pdf, "3");
        return url;
    }

    public static String requestExamineRequestPdfLink() {
        // The download-link lookup goes to standard-service, not examine-service where the export
        // calls go.
        String url = builderUrl("https://standard-service.example" + API.kp_examine_request_pdf_link, "1");
        return url;
    }

    /**
     * Interface fields are implicitly public static final; every path here ends in ?.
     */
    public interface API {

        String kp_unfinished_page = "/mission/childreDetail/unfinished/page?";
        String kpTxSign = "/tencent/cos/tmp_info?";
        String kpTemplateItemSumary = "/data/item/summary?";
        String kpTemplateSumary = "/data/examine/template/summary?";
        String kpTemplateKpDetailSumary = "/examine/template/summary/detail?";
        String kpInspectMissionAll = "/inspection/mission/all?";
        String kpinspectmanageCount = "/i/inspection/count?";
        /**
         * Same value as kpmanageListInspect.
         */
        String kp_store_inspect = "/store/inspection/page?";
        String kp_inspection_misson = "/inspection/mission/cursor?";
        /**
         * Same value as kp_examine_store_summary.
         */
        String kp_store_summary = "/data/examine/store/summary?";
        String kp_today_task = "/mission/children/store/group?";
        String kp_set = "/examine/config?";
        String kp_clock_list = "/unline/clock/page?";
        String kp_clock_leave = "/unline/clock/leave?";
        String kp_clock_arrive = "/unline/clock/arrive?";
        String kp_store_mission_vrp = "/examine/store/mission/vrp?";
        String kp_user_wait_hand = "/user/wait/hand?";
        String getUserByGroupWidget = "/user/getUserByGroupWidget?";
        String URL_store = "/sign/get_store?";
        String storeCount = "/store/examine/count?";
        String missionUserAll = "/user/getExecutor?";

        String missionAll = "/mission/all?";
        String missionDetail = "/business/mission?";
        String inspectMissionDetail = "/inspection/mission?";
        /**
         * Read by both missionAdd and freesAdd.
         */
        String missionAdd = "/store/examine/add?";
        String inspectMissionAdd = "/store/inspection/add?";
        String kpmanageList = "/examine/page?";
        String kpmanageListInspect = "/store/inspection/page?";
        String kpmanagedraftList = "/examine/draft/page?";
        String kpmanageListDetail = "/store/examine?";
        String kpInspectListDetail = "/store/inspection/one?";
        String kpmanagedraftListDetail = "/examine/draft?";
        String kpmanagedraftDel = "/examine/draft/destroy?";
        String kpaudit = "/examine/audit?";
        String kpInspectaudit = "/inspection/audit?";
        String kpSave = "/examine/edit?";
        String kpInspectSave = "/inspection/edit?";
        String kpCheck = "/examine/audit/page?";
        String kpCheckInspect = "/inspection/audit/page?";
        String kpSavaDraft = "/examine/draft/save?";
        String kpmanageCount = "/i/examine/count?";
        /**
         * Read by both kpCheckDel and kpDel.
         */
        String kpCheckDel = "/store/examine/destroy?";
        String kpInspectCheckDel = "/store/inspection/destroy?";
        String kpMissionDetailList = "/business/mission/cursor?";
        String kpMissionStore = "/mission/store/all?";
        String kpemplateList = "/template/all?";
        String kpemplateDetail = "/business/examine/template?";

        //event
        String relevanceEvent = "/event/page?";

        String relevanceEventAdd = "/event/add?";//把隐藏挂载工单关联上

        String myMission = "/user/myMission?";//我的工单

        String eventLink = "/examine/event/link?";//获取点检关联的工单

        String getbatchsigned_url = "/tencent/cos/get_batch_signed_url?";

        //统计
        String kp_examine_mission_summary = "/data/examine/mission/summary?";//任务汇总
        /**
         * Same value as kp_store_summary.
         */
        String kp_examine_store_summary = "/data/examine/store/summary?";//门店汇总
        String kp_examine_user_summary = "/data/examine/user/summary?";//使用者汇总
        String kp_examine_user_store_detail = "/examine/user/store/detail?";//使用者下门店
        String kp_examine_mission_day_summary = "/examine/mission/day/summary?";//任务汇总
        String kp_examine_store_day_summary = "/examine/store/day/summary?";//门店汇总
        String kp_inspection_store_summary = "/data/inspection/store/summary?";//巡检门店汇总
        String kp_inspection_audit_count = "/inspection/audit/count?";//巡检审核计数
        String kp_inspection_mission_summary = "/data/inspection/mission/summary?";//巡检任务汇总
        String kp_smart_model_items_list = "/template/smart_model_items_list?";//智能点检
        String kp_examine_audit_check = "/examine/audit/check?";//点检隐患转工单条件检测
        String kp_examine_export_pdf = "/store/examine/export?";//点检报告导出
        String kp_inspection_export_pdf = "/store/inspection/export?";//巡检报告导出
        String kp_examine_request_pdf_link = "/dianjian/download/url?";//获取点检报告导出链接


    }
}
