/*
 * Builds the full URLs for the business assistant endpoints. Each one joins SERVICE_HOST with a
 * path from the API table and passes the result to builderUrl, inherited from Common, together
 * with the argument "1". BusinessAssistantManager calls these static methods each time it creates
 * a request, so the URL is rebuilt on every call rather than stored.
 */
package com.dramerio.model.thridpart.http.manager.businessassistant;

import com.dramerio.model.thridpart.http.Common;

/**
 * Uses builderUrl from Common, holds no instance state, and declares only static members.
 */
public class BusinessAssitantCommon extends Common {
    // Base address of the standard service all paths below are appended to
    private static final String SERVICE_HOST = "https://standard-service.vendor.example";

    /**
     * Every path ends in "?". The constants are package-private, so code outside this package
     * reaches them only through the static builders below.
     */
    public static class API {
        static final String NoticeMessagePageUrl = "/business/assistant/notice/message/page?";
        static final String NoticeMessageReadUrl = "/business/assistant/notice/message/read?";
        static final String NoticePageUrl = "/business/assistant/notice/page?";
        static final String businessAssistantTaskAddUrl = "/business/assistant/task/add?";
        static final String businessAssistantTaskTaskHandleUrl = "/business/assistant/task/handle?";
        static final String businessAssistantTaskUpdateUrl = "/business/assistant/task/update?";
        static final String deleteTaskUrl = "/business/assistant/task/delete?";
        /**
         * The done listing lives under subtask rather than task, and the my-subtask listing under
         * my.
         */
        static final String donetask_pageUrl = "/business/assistant/subtask/done?";
        static final String mysubtask_pageUrl = "/business/assistant/my/subtask?";
        static final String recordationAddUrl = "/business/assistant/recordation/add?";
        static final String recordationDeleteUrl = "/business/assistant/recordation/delete?";
        static final String recordationPageUrl = "/business/assistant/recordation/page?";
        static final String recordationUpdateUrl = "/business/assistant/recordation/update?";
        /**
         * Unlike the other paths, this one is not under /business/assistant.
         */
        static final String storeUserMappingUrl = "/store/user/mapping?";
        static final String subtask_pageUrl = "/business/assistant/subtask/page?";
        static final String subtaskdetailUrl = "/business/assistant/subtask/detail?";
        static final String task_pageUrl = "/business/assistant/task/page?";
        static final String taskdetailUrl = "/business/assistant/task/detail?";
    }

    /**
     * Every builder below passes the same second argument "1" to builderUrl, so changing it for
     * one endpoint means editing only that method.
     */
    public static String requestBusinessAssistantTaskTaskHandleUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.businessAssistantTaskTaskHandleUrl, "1");
    }

    public static String requestBusinessAssistantTaskAddUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.businessAssistantTaskAddUrl, "1");
    }

    public static String requestBusinessAssistantTaskUpdateUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.businessAssistantTaskUpdateUrl, "1");
    }

    public static String requestStoreUserMappingUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.storeUserMappingUrl, "1");
    }


    /**
     * The two detail URLs are used for GET requests, where BusinessAssistantManager appends the
     * rendered parameters directly after the value returned here.
     */
    public static String requestTaskDetailUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.taskdetailUrl, "1");
    }

    public static String requestSubTaskDetailUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.subtaskdetailUrl, "1");
    }

    /**
     * Returns the task delete URL, which is also the URL the manager uses for its subtask delete
     * call.
     */
    public static String requestTask_deleteUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.deleteTaskUrl, "1");
    }

    public static String requestTask_pageUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.task_pageUrl, "1");
    }

    public static String requestDoneTask_pageUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.donetask_pageUrl, "1");
    }

    public static String requestMySubTask_pageUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.mysubtask_pageUrl, "1");
    }

    public static String requestSubTask_pageUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.subtask_pageUrl, "1");
    }

    public static String requestRecordationDeleteUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.recordationDeleteUrl, "1");
    }

    public static String requestRecordationUpdateUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.recordationUpdateUrl, "1");
    }

    public static String requestRecordationAddUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.recordationAddUrl, "1");
    }

    public static String requestRecordationPageUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.recordationPageUrl, "1");
    }

    public static String requestNoticeMessageReadUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.NoticeMessageReadUrl, "1");
    }

    public static String requestNoticePageUrl() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.NoticePageUrl, "1");
    }

    /**
     * Unlike its neighbours, this builder's name has no Url suffix, and the manager calls it by
     * that name.
     */
    public static String requestNoticeMessagePage() {
        return builderUrl(SERVICE_HOST + BusinessAssitantCommon.API.NoticeMessagePageUrl, "1");
    }

}
