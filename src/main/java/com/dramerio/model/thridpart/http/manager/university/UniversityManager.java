/*
 * Singleton client that turns app calls into HTTP requests for course, comment, school task and
 * device cloud endpoints and puts them on the shared request queue from HttpManager. Every request
 * method follows the same steps. It wraps the caller's BaseIF in an HttpRequest.RequestListener,
 * builds a GsonRequest by GET or POST against a URL from UniversityCommon with a TypeToken naming
 * the reply type, and adds that request to the queue. A parsed reply whose code is the string "0"
 * goes to onSuccess; any other code becomes a VolleyEntity of code and message and goes to
 * onFailed, as do failures that HttpRequest reports. The only state kept is a CLoggerNetwork,
 * which updateUserType uses to send a JSON log list.
 */
package com.dramerio.model.thridpart.http.manager.university;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.university.entity.AttendenceResponse;
import com.dramerio.model.thridpart.http.manager.university.entity.CloudInfoEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.CommentsListCursorEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.CommentsListEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.CourseAddResponse;
import com.dramerio.model.thridpart.http.manager.university.entity.CourseCollectEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.CourseDetailResponse;
import com.dramerio.model.thridpart.http.manager.university.entity.CourseDetailsEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.CourseEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.CourseInvalidstoreEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.CourseLiveAttendenceEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.CourseResponse;
import com.dramerio.model.thridpart.http.manager.university.entity.CourseViewsEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.CreateCommentEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.LiveResponse;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolCourseTypeListEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskAppCourseDetailEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskAppListEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskAppSubmitPaperEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskIsNewEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskPaperDetailEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskPaperEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolTaskPaperListEntity;
import com.dramerio.model.thridpart.http.manager.university.entity.SignedUrlResponse;
import com.dramerio.model.thridpart.logger.CLoggerNetwork;
import com.dramerio.model.thridpart.logger.ILoggerCallback;
import com.dramerio.model.thridpart.logger.bean.CLoggerInfo;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.reportLog.UploadReportLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no public constructor, so callers reach the instance only through getInstance. Request
 * methods keep no per-call data in fields; each call builds its own HttpRequest, GsonRequest and
 * parameter map, so concurrent calls share only mLoggerNetwork and the global queue.
 */
public class UniversityManager {
    /**
     * Created once in the constructor and read only by updateUserType. Because the manager is a
     * singleton, every log upload made through this class goes through this one CLoggerNetwork.
     */
    private CLoggerNetwork mLoggerNetwork;

    /**
     * Private so that the holder class below is the only place an instance is created; this is
     * also where the logger network is set up.
     */
    private UniversityManager() {
        mLoggerNetwork = new CLoggerNetwork();
    }
    /**
     * Initialization-on-demand holder: the JVM initializes this nested class only when getInstance
     * first reads mgr, and it does so once. The manager and its CLoggerNetwork are therefore built
     * lazily and exactly once, with no explicit locking.
     */
    private static class UniversityManagerHolder {
        private static final UniversityManager mgr = new UniversityManager();
    }

    public static UniversityManager getInstance() {
        return UniversityManagerHolder.mgr;
    }

    /**
     * POSTs the map held in params.params to the banner list URL and reports a CourseResponse. The
     * caller fills params in full; this method adds nothing to it. The third argument to
     * createGsonRequestByPost is null here, as it is in every POST in this class.
     */
    public void requestBannerList(NameValueUtils params, final BaseIF<CourseResponse> listener) {
        GsonRequest<CourseResponse> request = new HttpRequest<CourseResponse>(new HttpRequest.RequestListener<CourseResponse>() {
            @Override
            public void onRequestSuccess(CourseResponse response) {
                // Comparing from the literal side means a reply whose code is null takes the
                // failure branch instead of throwing. The server message travels with the code, so
                // a reply with code "1" and msg "x" reaches the caller as onFailed with a
                // VolleyEntity holding "1" and "x".
                if ("0".equals(response.getCode())) {
                    listener.onSuccess(response);
                } else {
                    listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                // Failures that HttpRequest reports itself are forwarded unchanged, so callers get
                // the same VolleyEntity type for transport and business errors and can handle both
                // in one place.
                listener.onFailed(entity);
            }
        }).createGsonRequestByPost(UniversityCommon.getBannerListUrl(), params.params, null, new TypeToken<CourseResponse>() {
        });

        // The anonymous TypeToken subclass above keeps the full generic type at runtime, which
        // Gson needs because of type erasure. Adding the request to the shared queue is the last
        // step. The method returns void without waiting, so the listener is the only way the
        // outcome reaches the caller.
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Same flow and reply type as requestBannerList; the two differ only in the URL taken from
     * UniversityCommon.
     */
    public void requestCourseList(NameValueUtils params, final BaseIF<CourseResponse> listener) {
        GsonRequest<CourseResponse> request = new HttpRequest<CourseResponse>(new HttpRequest.RequestListener<CourseResponse>() {
            @Override
            public void onRequestSuccess(CourseResponse response) {
                if ("0".equals(response.getCode())) {
                    listener.onSuccess(response);
                } else {
                    listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByPost(UniversityCommon.getCourseListUrl(), params.params, null, new TypeToken<CourseResponse>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * POSTs course data from params to the add URL. On code "0" it calls onSuccess and then
     * reports an event through UploadReportLogUtils with a fixed pair of codes.
     */
    public void requestCourseAdd(NameValueUtils params, final BaseIF<CourseAddResponse> listener) {
        GsonRequest<CourseAddResponse> request = new HttpRequest<CourseAddResponse>(new HttpRequest.RequestListener<CourseAddResponse>() {
            @Override
            public void onRequestSuccess(CourseAddResponse response) {
                if ("0".equals(response.getCode())) {
                    listener.onSuccess(response);
                    // The report runs only on the success branch and only after onSuccess has
                    // returned. A failed add never reports, and an exception thrown inside the
                    // listener would stop the report. requestCourseEdit and requestDeleteCourse
                    // make the same call with a different second code.
                    UploadReportLogUtils.getInstance().reportLog("1008", "1005");
                } else {
                    listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByPost(UniversityCommon.getCourseAddUrl(), params.params, null, new TypeToken<CourseAddResponse>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Sends a GET in which the string from params.toString(false) is appended directly to the
     * signed URL base. Any separator between the base and the parameters must therefore come from
     * one of those two strings. The two extra arguments are null, whereas the POST methods pass
     * params.params there.
     */
    public void requestSignedUrl(NameValueUtils params, final BaseIF<SignedUrlResponse> listener) {
        GsonRequest<SignedUrlResponse> request = new HttpRequest<SignedUrlResponse>(new HttpRequest.RequestListener<SignedUrlResponse>() {
            @Override
            public void onRequestSuccess(SignedUrlResponse response) {
                if ("0".equals(response.getCode())) {
                    listener.onSuccess(response);
                } else {
                    listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.getGetSignedUrl() + params.toString(false), null, null, new TypeToken<SignedUrlResponse>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * POSTs caller-built params to the collect URL. The reply is a bare BaseEntity, of which only
     * the code and message are read here.
     */
    public void requestCollect(NameValueUtils params, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if ("0".equals(entity.getCode())) {
                    listener.onSuccess(entity);
                } else {
                    listener.onFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByPost(UniversityCommon.getCollectUrl(), params.params, null, new TypeToken<BaseEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * POST variant that returns CourseDetailResponse. Compare requestCollegeDetails, which builds
     * its own id parameter, calls a different URL and expects CourseDetailsEntity.
     */
    public void requestCourseDetail(NameValueUtils params, final BaseIF<CourseDetailResponse> listener) {
        GsonRequest<CourseDetailResponse> request = new HttpRequest<CourseDetailResponse>(new HttpRequest.RequestListener<CourseDetailResponse>() {
            @Override
            public void onRequestSuccess(CourseDetailResponse response) {
                if ("0".equals(response.getCode())) {
                    listener.onSuccess(response);
                } else {
                    listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByPost(UniversityCommon.getDetailUrl(), params.params, null, new TypeToken<CourseDetailResponse>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * GET with params appended to the view URL. Unlike the methods above, every listener call is
     * guarded, so callers may pass null and send the request without waiting for any outcome.
     */
    public void requestView(NameValueUtils params, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity response) {
                if ("0".equals(response.getCode())) {
                    // The check is made inside each callback, when the reply arrives, because the
                    // listener is only captured here and not used earlier. A null listener means a
                    // reply of any kind is dropped silently.
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (listener != null) {
                    listener.onFailed(entity);
                }
            }
        }).createGsonRequestByGet(UniversityCommon.getViewUrl() + params.toString(false), null, null, new TypeToken<BaseEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * Same null-tolerant GET shape as requestView, against the update status URL. Compare
     * requestUpdateCourseStatus, which takes four separate values and builds its URL through
     * UniversityCommon.UpdateStatusUrl instead.
     */
    public void requestUpdateStatus(NameValueUtils params, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity response) {
                if ("0".equals(response.getCode())) {
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (listener != null) {
                    listener.onFailed(entity);
                }
            }
        }).createGsonRequestByGet(UniversityCommon.getUpdateStatusUrl() + params.toString(false), null, null, new TypeToken<BaseEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Null-tolerant GET that returns AttendenceResponse; the path is the attendance URL followed
     * by params.toString(false). requestGetAttendence is a separate call whose URL is built from a
     * live id.
     */
    public void requestAttendence(NameValueUtils params, final BaseIF<AttendenceResponse> listener) {
        GsonRequest<AttendenceResponse> request = new HttpRequest<AttendenceResponse>(new HttpRequest.RequestListener<AttendenceResponse>() {
            @Override
            public void onRequestSuccess(AttendenceResponse response) {
                if ("0".equals(response.getCode())) {
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (listener != null) {
                    listener.onFailed(entity);
                }
            }
        }).createGsonRequestByGet(UniversityCommon.getAttendenceUrl() + params.toString(false), null, null, new TypeToken<AttendenceResponse>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Takes no request values: the whole URL comes from UniversityCommon.getLivedCourseUrl. A null
     * listener is allowed, as in requestView, and every reply is then discarded.
     */
    public void requestLives( final BaseIF<LiveResponse> listener) {
        GsonRequest<LiveResponse> request = new HttpRequest<LiveResponse>(new HttpRequest.RequestListener<LiveResponse>() {
            @Override
            public void onRequestSuccess(LiveResponse response) {
                if ("0".equals(response.getCode())) {
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (listener != null) {
                    listener.onFailed(entity);
                }
            }
        }).createGsonRequestByGet(UniversityCommon.getLivedCourseUrl(), null, null, new TypeToken<LiveResponse>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * desc: 3.我的课程
     * page 页码
     * page_size 页数
     *
     */
    public void requestMyCourse(String page, int pageSize, final BaseIF<CourseEntity> listener) {
        // From here on most methods use a second handler style. A null parsed entity becomes a
        // VolleyEntity with null code and null message, and a code other than "0" is sent through
        // this listener's own onRequestFailed. Every failure therefore reaches the caller through
        // one method.
        HttpRequest<CourseEntity> request = new HttpRequest<CourseEntity>(new HttpRequest.RequestListener<CourseEntity>() {
            @Override
            public void onRequestSuccess(CourseEntity entity) {
                // When no entity arrives, the caller receives a VolleyEntity with no code and no
                // message, so an error display must not rely on either being present.
                if (entity != null) {
                    // Only the exact string "0" counts as success. Any other value, even "00" or "
                    // 0", goes to onRequestFailed together with its message.
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        // Calling onRequestFailed on this same anonymous listener reuses its
                        // forwarding, so a change made in that method covers business errors,
                        // empty replies and transport errors alike.
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        // Parameters are built here rather than by the caller: page is sent as the string given
        // and pageSize as an int, under the keys page and page_size. For example, page "2" with
        // pageSize 20 puts "2" under page and 20 under page_size.
        NameValueUtils params = new NameValueUtils();
        params.put("page",page);
        params.put("page_size",pageSize);
        // The HttpRequest is kept in a local so that the POST GsonRequest can be created after the
        // parameter map is filled. Only the GsonRequest is added to the queue.
        GsonRequest<CourseEntity> gsonRequest = request.createGsonRequestByPost(UniversityCommon.CollegeMyCourseUrl(), params.params, null, new TypeToken<CourseEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * desc: 5.删除课程
     * id 课程id
     */
    public void requestDeleteCourse(String id, final BaseIF<BaseEntity> listener) {
        // POSTs one id to the delete URL. On success it calls onSuccess and then reports a fixed
        // code pair, as requestCourseAdd does, but only for code "0".
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                        UploadReportLogUtils.getInstance().reportLog("1008","1002");
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        NameValueUtils params = new NameValueUtils();
        // Only the id key is sent. The value is put as given; no empty check is made before the
        // request is queued.
        params.put("id",id);
        GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByPost(UniversityCommon.CollegeDeleteUrl(), params.params, null, new TypeToken<BaseEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
    /**
     * desc: 6.获取收藏列表
     */
    public void requestCollegeCollectList(int page, int pageSize, final BaseIF<CourseCollectEntity> listener) {
        // GET whose page and size are placed in the URL by CollegeCollectListUrl. That is why this
        // call uses the two-argument createGsonRequestByGet, with no parameter map at all.
        GsonRequest<CourseCollectEntity> request = new HttpRequest<CourseCollectEntity>(new HttpRequest.RequestListener<CourseCollectEntity>() {
            @Override
            public void onRequestSuccess(CourseCollectEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.CollegeCollectListUrl(page,pageSize), new TypeToken<CourseCollectEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * desc: 7.更新
     * course_id 课程id
     * type 类型
     */
    public void requestUpdateCollegeCollect(String courseId, String type, final BaseIF<BaseEntity> listener) {
        // POSTs course_id and type. This method passes type through unchanged; how the value is
        // read is left to the server.
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        NameValueUtils params = new NameValueUtils();
        params.put("course_id",courseId);
        params.put("type",type);
        // The two keys are fixed here, so callers cannot add or rename fields; a new field would
        // need a new put before this line.
        GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByPost(UniversityCommon.CollegeCollectUrl(), params.params, null, new TypeToken<BaseEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
    /**
     * desc: 8.获取详情
     * id 课程id
     *
     */
    public void requestCollegeDetails(String id, final BaseIF<CourseDetailsEntity> listener) {
        // POSTs a single id to the details URL and reports CourseDetailsEntity, with the
        // second-style handling of null entities and non-zero codes.
        HttpRequest<CourseDetailsEntity> request = new HttpRequest<CourseDetailsEntity>(new HttpRequest.RequestListener<CourseDetailsEntity>() {
            @Override
            public void onRequestSuccess(CourseDetailsEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        NameValueUtils params = new NameValueUtils();
        params.put("id",id);
        GsonRequest<CourseDetailsEntity> gsonRequest = request.createGsonRequestByPost(UniversityCommon.CollegeDetailsUrl(), params.params, null, new TypeToken<CourseDetailsEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);

    }
    /**
     * desc: 9.课程管理审核更新课程状态
     * course_id 课程id
     * status 审核状态
     * type 审核类型
     * value 审核值
     *
     */
    public void requestUpdateCourseStatus(String course_id, String status,String type,String value, final BaseIF<BaseEntity> listener) {
        // All four values go to UniversityCommon.UpdateStatusUrl, which builds a GET URL. The
        // order there must match the order used here: course_id, status, type, value. Swapping two
        // of these strings would still compile but send the wrong values.
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.UpdateStatusUrl(course_id,status,type,value), new TypeToken<BaseEntity>() {});

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * desc: 10.获取视频失效门店
     */
    public void requestGetInvalidstore( final BaseIF<CourseInvalidstoreEntity> listener) {
        // GET with no parameters to the invalid store URL that returns CourseInvalidstoreEntity.
        // Unlike requestLives, the listener is called without a null check, so callers must pass
        // one.
        GsonRequest<CourseInvalidstoreEntity> request = new HttpRequest<CourseInvalidstoreEntity>(new HttpRequest.RequestListener<CourseInvalidstoreEntity>() {
            @Override
            public void onRequestSuccess(CourseInvalidstoreEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.GetInvalidstoreUrl(), new TypeToken<CourseInvalidstoreEntity>() {});

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * desc: 11.获取直播考勤
     */
    public void requestGetAttendence(String liveId, final BaseIF<CourseLiveAttendenceEntity> listener) {
        // GET built from liveId by getLiveAttendenceUrl, returning CourseLiveAttendenceEntity. No
        // parameter map is used, so the live id is the only value sent.
        GsonRequest<CourseLiveAttendenceEntity> request = new HttpRequest<CourseLiveAttendenceEntity>(new HttpRequest.RequestListener<CourseLiveAttendenceEntity>() {
            @Override
            public void onRequestSuccess(CourseLiveAttendenceEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.getLiveAttendenceUrl(liveId), new TypeToken<CourseLiveAttendenceEntity>() {});

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * desc: 12.获取浏览量列表
     */
    public void requestGetViews(String liveId,int type,int page,int pageSize,  final BaseIF<CourseViewsEntity> listener) {
        // Paged GET: liveId, type, page and pageSize are passed to getViewsUrl in that order, and
        // it places them in the URL. The three int arguments are easy to swap at call sites, since
        // all share one type.
        GsonRequest<CourseViewsEntity> request = new HttpRequest<CourseViewsEntity>(new HttpRequest.RequestListener<CourseViewsEntity>() {
            @Override
            public void onRequestSuccess(CourseViewsEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.getViewsUrl(liveId,type,page,pageSize), new TypeToken<CourseViewsEntity>() {});

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * desc: 13、获取设备云存储信息接口
     * device_id 父设备id
     *
     */
    public void requestCloudInfo(String deviceId,final BaseIF<CloudInfoEntity> listener) {
        // GET for the cloud storage information of deviceId. The id goes only into the URL that
        // getDeviceCloudInfoUrl builds.
        GsonRequest<CloudInfoEntity> request = new HttpRequest<CloudInfoEntity>(new HttpRequest.RequestListener<CloudInfoEntity>() {
            @Override
            public void onRequestSuccess(CloudInfoEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.getDeviceCloudInfoUrl(deviceId), new TypeToken<CloudInfoEntity>(){});

        HttpManager.getInstance().getRequestQueue().add(request);
    }


    /**
     * desc: 14、设备云存储设置配置接口
     *
     *     device_id  父设备 id
     *     cloud_name 父设备名称
     *     type  云类型
     *     cloud_uuid  云UUID
     *
     */
    public void setDeviceCloud(String deviceId, String cloudName, String cloudUuid, int type, int publicRead, int privateReadClound, String host, String auth, final BaseIF<BaseEntity> listener) {
        // Sends the whole cloud configuration as a GET. The values go to setDeviceCloudUrl in the
        // order deviceId, cloudName, cloudUuid, type, publicRead, privateReadClound, host, auth,
        // so that builder must expect that exact order. The reply is a plain BaseEntity that
        // carries only a code and a message.
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.setDeviceCloudUrl(deviceId,cloudName,cloudUuid, type,publicRead,privateReadClound,host,auth), new TypeToken<BaseEntity>(){});

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * desc: 课程编辑
     */

    public void requestCourseEdit(NameValueUtils params, final BaseIF<CourseAddResponse> listener) {
        // First-style POST like requestCourseAdd, with the same CourseAddResponse type, but sent
        // to the edit URL. After onSuccess it reports the same first code with a different second
        // code.
        GsonRequest<CourseAddResponse> request = new HttpRequest<CourseAddResponse>(new HttpRequest.RequestListener<CourseAddResponse>() {
            @Override
            public void onRequestSuccess(CourseAddResponse response) {
                if ("0".equals(response.getCode())) {
                    listener.onSuccess(response);
                    UploadReportLogUtils.getInstance().reportLog("1008", "1003");
                } else {
                    listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByPost(UniversityCommon.getCourseEditUrl(), params.params, null, new TypeToken<CourseAddResponse>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Does not use the request queue. It wraps the given values in one CLoggerInfo of loggerType,
     * with deviceId in device_auto_id and channelId in channel_id plus the start and end times. It
     * then hands the serialized list and the callback to the shared CLoggerNetwork, and the
     * outcome is reported only through that callback.
     */
    public void updateUserType(String deviceId, String channelId, int loggerType, String startTime, String endTime, ILoggerCallback callback) {
        CLoggerInfo info = new CLoggerInfo(loggerType);
        info.channel_id = channelId;
        info.device_auto_id = deviceId;
        info.setStartTime(startTime);
        info.setEndTime(endTime);
        // A single record still goes into a list, so Gson writes a JSON array with one object
        // rather than a bare object.
        List<CLoggerInfo> list = new ArrayList<>();
        list.add(info);

        // A new Gson is created on each call and serializes the list by reflection, including the
        // channel, device and time values set above.
        String json = new Gson().toJson(list);
        mLoggerNetwork.requestLogger(json, callback);
    }

    /**
     * GET built from deviceId by setDeviceCloudTokenUrl. The reply is only a BaseEntity, so the
     * caller learns success or failure and the message.
     */
    public void setDeviceCloudToken(String deviceId, final BaseIF<BaseEntity> listener) {
        GsonRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.setDeviceCloudTokenUrl(deviceId), new TypeToken<BaseEntity>(){});

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 创建评论
     */
    public void requestCreateComment(String text, String courseId, final BaseIF<CreateCommentEntity> listener) {
        // POSTs text and course_id to the create URL. On code "0", the parsed CreateCommentEntity
        // goes to onSuccess as received.
        HttpRequest<CreateCommentEntity> request = new HttpRequest<CreateCommentEntity>(new HttpRequest.RequestListener<CreateCommentEntity>() {
            @Override
            public void onRequestSuccess(CreateCommentEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        NameValueUtils params = new NameValueUtils();
        // text is put exactly as given; this method does no trimming or length check.
        params.put("text",text);
        params.put("course_id",courseId);
        GsonRequest<CreateCommentEntity> gsonRequest = request.createGsonRequestByPost(UniversityCommon.CreateCommentUrl(),
                params.params, null, new TypeToken<CreateCommentEntity>() {
                }
        );
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * 评论列表
     */
    public void requestCommentList(String courseId, int page, int pageSize, final BaseIF<CommentsListEntity> listener) {
        // Page-numbered GET: courseId, page and pageSize go into the URL through CommentListUrl,
        // so no parameter map is needed.
        GsonRequest<CommentsListEntity> request = new HttpRequest<CommentsListEntity>(new HttpRequest.RequestListener<CommentsListEntity>() {
            @Override
            public void onRequestSuccess(CommentsListEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.CommentListUrl(courseId,page,pageSize),  new TypeToken<CommentsListEntity>(){});
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 评论列表(反向分页）
     */
    public void requestCommentListCursor(String courseId, String cursor, int count, final BaseIF<CommentsListCursorEntity> listener) {
        // Cursor-based variant of requestCommentList. Instead of a page number, it passes a cursor
        // string and a count to CommentListCursorUrl, and the caller supplies the cursor value for
        // each call.
        GsonRequest<CommentsListCursorEntity> request = new HttpRequest<CommentsListCursorEntity>(new HttpRequest.RequestListener<CommentsListCursorEntity>() {
            @Override
            public void onRequestSuccess(CommentsListCursorEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.CommentListCursorUrl(courseId,cursor,count),  new TypeToken<CommentsListCursorEntity>(){});
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 删除评论
     */
    public void requestDeleteComment(String commentsId, String courseId,   final BaseIF<BaseEntity> listener) {
        // POSTs comments_id and course_id together; both keys are put on every call, whatever
        // their values.
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        NameValueUtils params = new NameValueUtils();
        params.put("comments_id",commentsId);
        params.put("course_id",courseId);
        GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByPost(UniversityCommon.DeleteCommentUrl(), params.params, null, new TypeToken<BaseEntity>() {
                }
        );
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
    /**
     * 任务列表
     *
     */
    public void requestSchoolTaskPaper(NameValueUtils params, final BaseIF<SchoolTaskPaperEntity> listener) {
        // Caller-built params are appended through toString(false) to the task paper URL for a
        // GET, with the second-style null and code handling.
        GsonRequest<SchoolTaskPaperEntity> request = new HttpRequest<SchoolTaskPaperEntity>(new HttpRequest.RequestListener<SchoolTaskPaperEntity>() {
            @Override
            public void onRequestSuccess(SchoolTaskPaperEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.CommentrequestSchoolTaskPaperUrl() + params.toString(false), new TypeToken<SchoolTaskPaperEntity>() {

        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * 课程列表
     *
     */
    public void requestschool_task_app_list(NameValueUtils params, final BaseIF<SchoolTaskAppListEntity> listener) {
        // Same GET shape as requestSchoolTaskPaper, against the task app list URL and returning
        // SchoolTaskAppListEntity.
        GsonRequest<SchoolTaskAppListEntity> request = new HttpRequest<SchoolTaskAppListEntity>(new HttpRequest.RequestListener<SchoolTaskAppListEntity>() {
            @Override
            public void onRequestSuccess(SchoolTaskAppListEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.Commentrequestschool_task_app_listUrl() + params.toString(false), new TypeToken<SchoolTaskAppListEntity>() {

        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * 任务列表
     *
     */
    public void requestschool_task_paper_list(NameValueUtils params, final BaseIF<SchoolTaskPaperListEntity> listener) {
        // Same GET shape again, against the task paper list URL and returning
        // SchoolTaskPaperListEntity.
        GsonRequest<SchoolTaskPaperListEntity> request = new HttpRequest<SchoolTaskPaperListEntity>(new HttpRequest.RequestListener<SchoolTaskPaperListEntity>() {
            @Override
            public void onRequestSuccess(SchoolTaskPaperListEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.Commentrequestschool_task_paper_listUrl() + params.toString(false), new TypeToken<SchoolTaskPaperListEntity>() {

        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 答案提交
     *
     */
    public void requestschool_task_app_submit_paper(NameValueUtils params, final BaseIF<SchoolTaskAppSubmitPaperEntity> listener) {
        // Among the school task calls that take a NameValueUtils, this is the only one that POSTs.
        // params.params is passed as the POST parameters, while the others append
        // params.toString(false) to their URL.
        GsonRequest<SchoolTaskAppSubmitPaperEntity> request = new HttpRequest<SchoolTaskAppSubmitPaperEntity>(new HttpRequest.RequestListener<SchoolTaskAppSubmitPaperEntity>() {
            @Override
            public void onRequestSuccess(SchoolTaskAppSubmitPaperEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByPost(UniversityCommon.Commentrequestschool_task_app_submit_paperUrl(),
                params.params, null, new TypeToken<SchoolTaskAppSubmitPaperEntity>() {
                }
        );
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 任务详细
     *
     */
    public void requestschool_task_paper_detail(NameValueUtils params, final BaseIF<SchoolTaskPaperDetailEntity> listener) {
        // GET with params appended to the task paper detail URL, returning
        // SchoolTaskPaperDetailEntity.
        GsonRequest<SchoolTaskPaperDetailEntity> request = new HttpRequest<SchoolTaskPaperDetailEntity>(new HttpRequest.RequestListener<SchoolTaskPaperDetailEntity>() {
            @Override
            public void onRequestSuccess(SchoolTaskPaperDetailEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.Commentrequestschool_task_paper_detailUrl() + params.toString(false), new TypeToken<SchoolTaskPaperDetailEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * 课程类型列表
     *
     */
    public void requestschool_course_type_list(NameValueUtils params, final BaseIF<SchoolCourseTypeListEntity> listener) {
        // GET with params appended to the course type list URL, returning
        // SchoolCourseTypeListEntity.
        GsonRequest<SchoolCourseTypeListEntity> request = new HttpRequest<SchoolCourseTypeListEntity>(new HttpRequest.RequestListener<SchoolCourseTypeListEntity>() {
            @Override
            public void onRequestSuccess(SchoolCourseTypeListEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.Commentrequestschool_course_type_listUrl() + params.toString(false), new TypeToken<SchoolCourseTypeListEntity>() {
        });

        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * 课件详细
     *
     */
    public void requestschool_task_app_course_detail(NameValueUtils params, final BaseIF<SchoolTaskAppCourseDetailEntity> listener) {
        // GET with params appended to the app course detail URL, returning
        // SchoolTaskAppCourseDetailEntity.
        GsonRequest<SchoolTaskAppCourseDetailEntity> request = new HttpRequest<SchoolTaskAppCourseDetailEntity>(new HttpRequest.RequestListener<SchoolTaskAppCourseDetailEntity>() {
            @Override
            public void onRequestSuccess(SchoolTaskAppCourseDetailEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.Commentrequestschool_task_app_course_detailUrl() + params.toString(false),
                new TypeToken<SchoolTaskAppCourseDetailEntity>() {

        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
    /**
     * 上报课件时长接口
     */
    public void requestschool_task_app_submit_courseware(String duration, String coursewareId, String courseId, String startTime, String seek,final BaseIF<BaseEntity> listener) {
        // POSTs study progress: duration, course_id, courseware_id and start_time are put on every
        // call, and seek only when it has content. All values are strings, passed as given.
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        NameValueUtils params = new NameValueUtils();
        params.put("duration",duration);
        params.put("course_id",courseId);
        params.put("courseware_id",coursewareId);
        params.put("start_time",startTime);
        // TextUtils.isEmpty is true for both null and the empty string, so in either case seek is
        // left out of the request. For example, seek "" sends four keys, while seek "35" sends
        // five.
        if(!TextUtils.isEmpty(seek)) {
            params.put("seek", seek);
        }
        GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByPost(UniversityCommon.Commentrequestschool_task_app_submit_coursewareUrl(), params.params, null, new TypeToken<BaseEntity>() {
                }
        );
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
    /**
     * 收藏试题
     */
    public void requestschool_task_collect(String taskId, final BaseIF<BaseEntity> listener) {
        // POSTs a single task_id to the task collect URL; the reply is a plain BaseEntity.
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        NameValueUtils params = new NameValueUtils();
        params.put("task_id",taskId);
        GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByPost(UniversityCommon.Commentrequestschool_task_collectUrl(), params.params, null, new TypeToken<BaseEntity>() {
                }
        );
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * 取消收藏试题
     */
    public void requestschool_task_uncollect(String taskId, final BaseIF<BaseEntity> listener) {
        // Mirror of requestschool_task_collect: same single task_id key and handling, only the URL
        // differs.
        HttpRequest<BaseEntity> request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        NameValueUtils params = new NameValueUtils();
        params.put("task_id",taskId);
        GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByPost(UniversityCommon.Commentrequestschool_task_uncollectUrl(), params.params, null, new TypeToken<BaseEntity>() {
                }
        );
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
    /**
     * 是否有新课件
     *
     */
    public void requestschool_task_is_new_task(final BaseIF<SchoolTaskIsNewEntity> listener) {
        // GET with no parameters. SchoolTaskIsNewEntity goes to onSuccess as parsed, and reading
        // its contents is left to the caller.
        GsonRequest<SchoolTaskIsNewEntity> request = new HttpRequest<SchoolTaskIsNewEntity>(new HttpRequest.RequestListener<SchoolTaskIsNewEntity>() {
            @Override
            public void onRequestSuccess(SchoolTaskIsNewEntity entity) {
                if (entity != null) {
                    if(entity.getCode().equals("0")){
                        listener.onSuccess(entity);
                    }else {
                        onRequestFailed(new VolleyEntity(entity.getCode(),entity.getMsg()));
                    }
                }else {
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        }).createGsonRequestByGet(UniversityCommon.Commentrequestschool_task_is_new_taskUrl(),
                new TypeToken<SchoolTaskIsNewEntity>() {

                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
}
