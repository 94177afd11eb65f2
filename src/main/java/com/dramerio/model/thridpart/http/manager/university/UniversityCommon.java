/*
 * Builds the full request URLs for the college course, comment, school task and device cloud
 * endpoints. Most methods join one of three base hosts with a path from the nested API class and
 * pass the result, with the fixed argument "1", to builderUrl from Common. The rest build the
 * query themselves with NameValueUtils. These put the current token from the AppMgrUtils
 * singleton, the platform and source values, their own parameters and av "1", then append
 * toString(false) to a path that already ends in '?'. Nothing is cached, so each call reads the
 * token as it is at that moment.
 */
package com.dramerio.model.thridpart.http.manager.university;

import android.text.TextUtils;

import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;

public class UniversityCommon extends Common {

    /**
     * Base hosts: STANDARD_SERVICE serves the college and school paths, BASE_SERVICE the two
     * device cloud paths, and PUBLIC_SERVICE only the settoken request.
     */
    private static final String STANDARD_SERVICE = "https://standard-service.example";
    private static final String BASE_SERVICE = "https://base-service.example";
    private static final String PUBLIC_SERVICE = "https://public-service.example";

    /**
     * Like every other no-argument getter here, this joins host and path and defers the rest to
     * the inherited builderUrl, so no token or parameters are added in this class.
     */
    public static String Commentrequestschool_task_app_submit_coursewareUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_task_app_submit_courseware, "1");
    }

    public static String Commentrequestschool_task_is_new_taskUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_task_is_new_task, "1");
    }

    public static String Commentrequestschool_task_uncollectUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_task_uncollect, "1");
    }

    public static String Commentrequestschool_task_collectUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_task_collect, "1");
    }

    public static String Commentrequestschool_task_app_course_detailUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_task_app_course_detail, "1");
    }

    public static String Commentrequestschool_course_type_listUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_course_type_list, "1");
    }

    public static String Commentrequestschool_task_paper_detailUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_task_paper_detail, "1");
    }

    public static String Commentrequestschool_task_app_submit_paperUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_task_app_submit_paper, "1");
    }

    public static String Commentrequestschool_task_paper_listUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_task_paper_list, "1");
    }

    public static String Commentrequestschool_task_app_listUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_task_app_list, "1");
    }

    public static String CommentrequestSchoolTaskPaperUrl() {
        return builderUrl(STANDARD_SERVICE + API.school_task_pager, "1");
    }

    public static String getBannerListUrl() {
        return builderUrl(STANDARD_SERVICE + API.BANNER_LIST_URL, "1");
    }

    public static String getCourseListUrl() {
        return builderUrl(STANDARD_SERVICE + API.COURSE_LIST_URL, "1");
    }

    public static String getCourseAddUrl() {
        return builderUrl(STANDARD_SERVICE + API.COURSE_ADD_URL, "1");
    }

    public static String getGetSignedUrl() {
        return builderUrl(STANDARD_SERVICE + API.GET_SIGNED_URL, "1");
    }

    public static String getCollectUrl() {
        return builderUrl(STANDARD_SERVICE + API.COLLECT_URL, "1");
    }


    public static String getUpdateStatusUrl() {
        return builderUrl(STANDARD_SERVICE + API.UPDATE_STATUS_URL, "1");
    }

    public static String getDetailUrl() {
        return builderUrl(STANDARD_SERVICE + API.DETAIL_URL, "1");
    }

    public static String getAttendenceUrl() {
        return builderUrl(STANDARD_SERVICE + API.ATTENDENCE_URL, "1");
    }

    public static String getViewUrl() {
        return builderUrl(STANDARD_SERVICE + API.VIEW_URL, "1");
    }

    public static String getLivedCourseUrl() {
        return builderUrl(STANDARD_SERVICE + API.GET_LIVED_COURSE_URL, "1");
    }
    public static String CollegeMyCourseUrl() {
        return builderUrl(STANDARD_SERVICE + API.course_my_list, "1");
    }
    public static String CollegeDeleteUrl() {
        return builderUrl(STANDARD_SERVICE + API.course_delete, "1");
    }
    public static String getCourseEditUrl() {
        return builderUrl(STANDARD_SERVICE + API.course_update, "1");
    }

    /**
     * A page or page_size below zero is left out of the query, while zero is sent. For example,
     * page=0 and page_size=-1 give page=0 with no page_size key, so -1 is how a caller drops a
     * value.
     */
    public static String CollegeCollectListUrl(int page, int page_size) {

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        if (page > -1) {
            nameValueUtils.put("page", page);
        }
        if (page_size > -1) {
            nameValueUtils.put("page_size", page_size);
        }
        nameValueUtils.put("av", "1");
        return STANDARD_SERVICE + API.course_collect_list + nameValueUtils.toString(false);
    }

    public static String CollegeCollectUrl() {
        return builderUrl(STANDARD_SERVICE + API.course_collect, "1");
    }
    public static String CollegeDetailsUrl() {
        return builderUrl(STANDARD_SERVICE + API.course_details, "1");
    }

    /**
     * Unlike getUpdateStatusUrl, which reaches the same update_status path through builderUrl,
     * this puts every value into the query itself. courses_id goes out as "id" and device_sn as
     * "sn", and none of the arguments is checked before it is put.
     */
    public static String UpdateStatusUrl(String courses_id, String state, String device_sn, String device_auto_id) {

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("id", courses_id);
        nameValueUtils.put("state", state);
        nameValueUtils.put("sn", device_sn);
        nameValueUtils.put("device_auto_id", device_auto_id);
        nameValueUtils.put("av", "1");
        return STANDARD_SERVICE + API.update_status + nameValueUtils.toString(false);
    }

    public static String GetInvalidstoreUrl() {
        return builderUrl(STANDARD_SERVICE + API.get_invalidstore, "1");
    }

    /**
     * This uses the same path as ATTENDENCE_URL, with the course id sent under the key course_id.
     */
    public static String getLiveAttendenceUrl(String courses_id) {

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("course_id", courses_id);
        nameValueUtils.put("av", "1");
        return STANDARD_SERVICE + API.live_attendence + nameValueUtils.toString(false);
    }

    /**
     * All four values are always sent, with no negative or zero check as in the paged list
     * methods. The path is /college/get/views, not the /college/course/views held in VIEW_URL.
     */
    public static String getViewsUrl(String courses_id, int is_view, int page, int page_size) {

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("course_id", courses_id);
        nameValueUtils.put("is_view", is_view);
        nameValueUtils.put("page", page);
        nameValueUtils.put("page_size", page_size);
        nameValueUtils.put("av", "1");
        return STANDARD_SERVICE + API.get_views + nameValueUtils.toString(false);
    }

    /**
     * This is one of only two methods that use BASE_SERVICE instead of STANDARD_SERVICE.
     */
    public static String getDeviceCloudInfoUrl(String device_auto_id) {

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("device_auto_id", device_auto_id);
        nameValueUtils.put("av", "1");
        return BASE_SERVICE + API.device_cloud_info + nameValueUtils.toString(false);
    }

    /**
     * start_time, end_time, cycle, type and voice are always put. s_try and force are added only
     * when TextUtils.isEmpty is false, meaning they are neither null nor zero-length, so passing
     * "" or null drops them. s_try is sent under the key "try".
     */
    public static String setDeviceCloudUrl(String device_auto_id, String start_time, String end_time, int cycle, int type, int voice, String s_try, String force) {

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("device_auto_id", device_auto_id);
        nameValueUtils.put("start_time", start_time);
        nameValueUtils.put("end_time", end_time);
        nameValueUtils.put("cycle", cycle);
        nameValueUtils.put("type", type);
        nameValueUtils.put("voice", voice);
        if (!TextUtils.isEmpty(s_try)) {
            nameValueUtils.put("try", s_try);
        }
        if (!TextUtils.isEmpty(force)) {
            nameValueUtils.put("force", force);
        }
        nameValueUtils.put("av", "1");
        return BASE_SERVICE + API.set_device_cloud + nameValueUtils.toString(false);
    }

    /**
     * This method differs from the others: it sends no source parameter and uses a literal path
     * instead of an API constant. It also uses the PUBLIC_SERVICE host.
     */
    public static String setDeviceCloudTokenUrl(String deviceId) {

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("device_id", deviceId);
        nameValueUtils.put("av", "1");
        return PUBLIC_SERVICE + "/device/settoken?" + nameValueUtils.toString(false);
    }

    public static String CreateCommentUrl() {
        return builderUrl(STANDARD_SERVICE + API.course_create_comment, "1");
    }

    /**
     * Paging here skips values that are zero or below, which is stricter than
     * CollegeCollectListUrl. page=0 is left out here but would be sent there, while page=2 with
     * pageSize=0 sends only page=2.
     */
    public static String CommentListUrl(String course_id, int page, int pageSize) {

        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("course_id", course_id);
        if (page > 0) {
            nameValueUtils.put("page", page);
        }
        if (pageSize > 0) {
            nameValueUtils.put("page_size", pageSize);
        }
        nameValueUtils.put("av", "1");
        return STANDARD_SERVICE + API.course_comment_list + nameValueUtils.toString(false);
    }

    /**
     * Cursor-based paging: cursor and count are put as given, with no emptiness or range check.
     */
    public static String CommentListCursorUrl(String course_id, String cursor, int count) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("course_id", course_id);
        nameValueUtils.put("cursor", cursor);
        nameValueUtils.put("count", count);
        nameValueUtils.put("av", "1");
        return STANDARD_SERVICE + API.course_comment_cursor + nameValueUtils.toString(false);
    }


    public static String DeleteCommentUrl() {
        return builderUrl(STANDARD_SERVICE + API.course_comment_delete, "1");
    }

    /**
     * Paths relative to a host, each ending in '?' so the query follows directly. Being
     * package-private, they can be read only from this package. Some paths appear under two names
     * with equal values: COLLECT_URL and course_collect, DETAIL_URL and course_details,
     * UPDATE_STATUS_URL and update_status, and ATTENDENCE_URL and live_attendence.
     */
    public static class API {
        static final String BANNER_LIST_URL = "/college/course/banner_list?";
        static final String COURSE_LIST_URL = "/college/course/list?";
        static final String COURSE_ADD_URL = "/college/course/add?";
        static final String GET_SIGNED_URL = "/tencent/cos/get_signed_url?";
        static final String COLLECT_URL = "/college/collect?";

        static final String UPDATE_STATUS_URL = "/college/course/update_status?";

        static final String DETAIL_URL = "/college/course/detail?";
        static final String ATTENDENCE_URL = "/college/live/attendence?";
        static final String VIEW_URL = "/college/course/views?";
        static final String GET_LIVED_COURSE_URL = "/college/course/get_user_lived_course?";
        final static String course_my_list = "/college/course/my_list?";
        final static String course_delete = "/college/course/delete?";
        final static String course_update = "/college/course/update?";
        final static String course_collect_list = "/college/collect/list?";
        final static String course_collect = "/college/collect?";
        final static String course_details = "/college/course/detail?";
        final static String update_status = "/college/course/update_status?";
        final static String get_invalidstore = "/college/get/invalidstore?";
        final static String live_attendence = "/college/live/attendence?";
        final static String get_views = "/college/get/views?";
        final static String device_cloud_info = "/device/device_cloud_info?";
        final static String set_device_cloud = "/device/set_device_cloud?";
        final static String course_create_comment = "/college/comments/add?";
        final static String course_comment_list = "/college/comments/list?";
        final static String course_comment_cursor = "/college/comments/cursor?";
        final static String course_comment_delete = "/college/comments/delete?";

        /**
         * School task paths, read only by the Commentrequest methods above.
         */
        static final String school_course_type_list = "/school/course_type/list?";
        static final String school_task_app_list = "/school/task/app_list?";
        static final String school_task_pager = "/school/task/paper?";
        static final String school_task_app_course_detail = "/school/task/app_course_detail?";
        static final String school_task_collect = "/school/task/collect?";
        static final String school_task_uncollect = "/school/task/uncollect?";
        static final String school_task_is_new_task = "/school/task/is_new_task?";
        static final String school_task_app_submit_courseware = "/school/task/app_submit_courseware?";
        static final String school_task_paper_list = "/school/task/paper_list?";
        static final String school_task_paper_detail = "/school/task/paper_detail?";
        static final String school_task_app_submit_paper = "/school/task/app_submit_paper?";
    }
}
