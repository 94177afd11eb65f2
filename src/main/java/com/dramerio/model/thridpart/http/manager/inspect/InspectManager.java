/*
 * Sends inspection-related HTTP requests through a shared Volley request queue and hands each
 * outcome to a caller-supplied BaseIF listener. Each public method builds a GsonRequest through
 * HttpRequest and a TypeToken for its response type. It either POSTs a NameValueUtils params map
 * or issues a GET whose URL is a base URL plus the serialized params or a URL assembled by
 * InspectComm, and it adds the request to the queue from HttpManager. Each anonymous
 * RequestListener sends an accepted code to onSuccess; other codes and null bodies become
 * VolleyEntity errors routed through its own onRequestFailed, so listener.onFailed is the one
 * failure exit. Some plan-changing calls also send a report-log event through UploadReportLogUtils
 * after a successful result.
 */
package com.dramerio.model.thridpart.http.manager.inspect;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectBatchPicHandleEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectCommEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectContentEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDeviceGroupEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDeviceYzwEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDeviceYzwTimeEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDjsjSearchJcxListEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDjsjSearchModelListEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDjsjSearchRenwuListEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDjsjSearchZxrListEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectEditorEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectOperatorSortEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectOperatorStatisticEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtRenwuDetailEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjListEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjPicListEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectStoresStatisticEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUnhandleStoresEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUnqualifiedItemsSort;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUnqualifiedStoresSort;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectUserStoreEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectZnRenwuDetailEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectZndjListEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectZndjModelEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectZndjPicListEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.reportLog.UploadReportLogUtils;

/**
 * Holds no state apart from the singleton reference. Every method builds a new request and its own
 * listener, so calls may overlap and none depends on an earlier one.
 */
public class InspectManager {

    /**
     * Stays null until the first getInstance call creates the shared instance.
     */
    private static InspectManager instance = null;

    /**
     * Synchronized so two threads racing through the first call cannot both see null and each
     * create an instance; later calls just return the stored one.
     */
    public static synchronized InspectManager getInstance() {
        if (null == instance) {
            instance = new InspectManager();
        }
        return instance;
    }

    /**
     * Closes a plan by POSTing the caller's params unchanged. isZndj does not change the request
     * at all; it only picks which report event is sent after a successful close, "1004" when true
     * and "1009" when false, both under group "1006".
     */
    public void requestInspectClosePlan(final NameValueUtils nameValueUtils, final boolean isZndj, final BaseIF<BaseEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity data) {
                // A missing parsed body is treated as a failure rather than passed on, so this
                // handler never gives the listener a null entity.
                if(null != data){
                    if (data.getCode().equals("0")) {
                        // The listener is notified first and the report-log call follows it.
                        listener.onSuccess(data);
                        if (isZndj) {
                            UploadReportLogUtils.getInstance().reportLog("1006", "1004");
                        } else {
                            UploadReportLogUtils.getInstance().reportLog("1006", "1009");
                        }
                    } else {
                        // A non-zero code is rerouted through this listener's own onRequestFailed,
                        // so server rejections and transport errors reach the caller through the
                        // same onFailed path, here carrying the server's code and msg.
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    // Both fields are null here, which lets a caller tell an empty response apart
                    // from a server rejection that carries a code.
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // Single exit for every failure of this request, whether it was reported by the
                // transport or converted above. The listener is used without a null check, so
                // callers must pass one.
                listener.onFailed(volleyEntity);
            }

        }).createGsonRequestByPost(InspectComm.inspectClosePlanUrl(), nameValueUtils.params, null, new TypeToken<BaseEntity>() {
        });
        // Building the request does not send it. Adding it to the queue held by HttpManager hands
        // it off, and one of the callbacks above runs when the response or error comes back.
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Opens a plan with a POST of the caller's params and delivers an InspectEditorEntity. As in
     * the close call, isZndj only picks the logged event: "1003" when true, "1008" when false.
     */
    public void requestInspectOpenPlan(final NameValueUtils nameValueUtils, final boolean isZndj, final BaseIF<InspectEditorEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectEditorEntity>() {
            @Override
            public void onRequestSuccess(InspectEditorEntity data) {
                if(null != data){
                    // Two codes count as success here, "0" and "500036", and both reach onSuccess,
                    // so a listener that must tell them apart has to read getCode() itself.
                    // Comparing against the literal first sends a null code to the failure branch.
                    if ("0".equals(data.getCode()) || "500036".equals(data.getCode())) {
                        listener.onSuccess(data);
                        // Only the "0" outcome is reported; a "500036" result reaches the listener
                        // but sends no log event.
                        if ("0".equals(data.getCode())) {
                            if (isZndj) {
                                UploadReportLogUtils.getInstance().reportLog("1006", "1003");
                            } else {
                                UploadReportLogUtils.getInstance().reportLog("1006", "1008");
                            }
                        }

                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.inspectOpenPlanUrl(), nameValueUtils.params, null, new TypeToken<InspectEditorEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Deletes a plan. The flow is the same as the close call, with log events "1005" when isZndj
     * is true and "1010" when it is false.
     */
    public void requestInspectDeletePlan(final NameValueUtils nameValueUtils, final boolean isZndj, final BaseIF<BaseEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        // As in the other plan calls, the report is sent only after the listener
                        // has been given the result.
                        listener.onSuccess(data);
                        if (isZndj) {
                            UploadReportLogUtils.getInstance().reportLog("1006", "1005");
                        } else {
                            UploadReportLogUtils.getInstance().reportLog("1006", "1010");
                        }
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.inspectDeletePlanUrl(), nameValueUtils.params, null, new TypeToken<BaseEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Adds a plan whose answer is an InspectCommEntity. Unlike most calls here, a rejected request
     * can pass the server's data payload back to the caller through the error entity.
     */
    public void requestInspectAddPtdjPlan(NameValueUtils nameValueUtils, final BaseIF<InspectCommEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectCommEntity>() {
            @Override
            public void onRequestSuccess(InspectCommEntity data) {

                if (null != data) {
                    // Constant-first comparison, so a null code goes to the failure branch.
                    if ("0".equals(data.getCode())) {
                        listener.onSuccess(data);
                        if ("0".equals(data.getCode())) {
                            // Reported as event "1007" under group "1006" once the listener has
                            // the result.
                            UploadReportLogUtils.getInstance().reportLog("1006", "1007");
                        }
                    } else {
                        // The error entity starts with the server's code and message and may get
                        // the payload added before it is passed on.
                        VolleyEntity volleyEntity = new VolleyEntity(data.getCode(), data.getMsg());
                        // The payload is attached only when the code is non-empty
                        // (TextUtils.isEmpty treats null and "" alike) and data is present. For
                        // example, code "7" with a data object sets errorJsonData, while an empty
                        // code leaves the entity as constructed even if data exists, so listeners
                        // must cope with either form.
                        if(!TextUtils.isEmpty(data.getCode()) && data.data != null){
                            volleyEntity.errorJsonData = data.data;
                        }

                        onRequestFailed(volleyEntity);
                    }
                } else {
                    onRequestFailed(new VolleyEntity(null, null));
                }


            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.inspectAddPtdjPlanUrl(), nameValueUtils.params, null, new TypeToken<InspectCommEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Adds a plan that answers with a plain BaseEntity. Success sends event "1002" after the
     * listener is notified; a rejection carries only code and msg, with no payload copied.
     */
    public void requestInspectAddZndjPlan(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity data) {

                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                        UploadReportLogUtils.getInstance().reportLog("1006", "1002");
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.inspectAddZndjPlanUrl(), nameValueUtils.params, null, new TypeToken<BaseEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Lists plans with a GET. The caller's params are serialized by NameValueUtils.toString() and
     * appended directly to the base URL, so nothing goes in a body and the serialized form must
     * fit onto the end of that URL.
     */
    public void requestInspectListPtdjPlan(NameValueUtils nameValueUtils, final BaseIF<InspectPtdjListEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectPtdjListEntity>() {
            @Override
            public void onRequestSuccess(InspectPtdjListEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectListPtdjPlanUrl() + nameValueUtils.toString(), new TypeToken<InspectPtdjListEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Same GET flow as the list call above, against its own list URL and parsed into
     * InspectZndjListEntity. No report is sent on success.
     */
    public void requestInspectListZndjPlan(NameValueUtils nameValueUtils, final BaseIF<InspectZndjListEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectZndjListEntity>() {
            @Override
            public void onRequestSuccess(InspectZndjListEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectListZndjPlanUrl() + nameValueUtils.toString(), new TypeToken<InspectZndjListEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Takes no caller params. The POST body is the base set from getPostNameValueUtils with av
     * "1", so the token sent is the one stored at the moment this method runs.
     */
    public void requestInspectPlanTemplate(final BaseIF<InspectContentEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectContentEntity>() {
            @Override
            public void onRequestSuccess(InspectContentEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.inspectInspectPlanTemplateUrl(), getPostNameValueUtils("1").params, null, new TypeToken<InspectContentEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Builds a fresh parameter set on each call, so callers may add their own keys without
     * touching other requests. platform and source both carry "android", the token is read from
     * AppMgrUtils when this runs, and av is whatever the caller passes; both callers in this class
     * pass "1".
     */
    public NameValueUtils getPostNameValueUtils(String av) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("token", AppMgrUtils.getInstance().getToken());
        nameValueUtils.put("platform", "android");
        nameValueUtils.put("source", "android");
        nameValueUtils.put("av", av);
        return nameValueUtils;
    }

    /**
     * Looks up execute users for stores. It posts the base token params plus store_ids and
     * user_ids to the URL from getDianjianExecuteUser.
     */
    public void requestZxrAndStoreByUseridAndStoreid(String storeId, String userId, final BaseIF<InspectUserStoreEntity> listener) {
        NameValueUtils postNameValueUtils = getPostNameValueUtils("1");
        // Both ids are put exactly as given, so any list format the server needs has to be built
        // by the caller.
        postNameValueUtils.put("store_ids", storeId);
        postNameValueUtils.put("user_ids", userId);
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectUserStoreEntity>() {
            @Override
            public void onRequestSuccess(InspectUserStoreEntity data) {
                
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                } else {
                    onRequestFailed(new VolleyEntity(null, null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.getDianjianExecuteUser(),
                postNameValueUtils.params, null, new TypeToken<InspectUserStoreEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * GET to the model URL with no query appended and no token params. The two nulls go to the
     * four-argument createGsonRequestByGet overload, unlike the two-argument URL-and-type form
     * used by the other GETs here.
     */
    public void requestInspectSmartModel(final BaseIF<InspectZndjModelEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectZndjModelEntity>() {
            @Override
            public void onRequestSuccess(InspectZndjModelEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.getInspectSmartModelUrl(), null, null, new TypeToken<InspectZndjModelEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Fetches a task detail by GET with the caller's query appended. requestInspectZnRenwuDetail
     * uses the same URL, and only the entity type the JSON is parsed into differs.
     */
    public void requestInspectPtRenwuDetail(NameValueUtils nameValueUtils, final BaseIF<InspectPtRenwuDetailEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectPtRenwuDetailEntity>() {
            @Override
            public void onRequestSuccess(InspectPtRenwuDetailEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.getInspectRenwuDetailUrl() + nameValueUtils.toString(),
                new TypeToken<InspectPtRenwuDetailEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
    /**
     * Same as requestInspectPtRenwuDetail except that the base URL comes from
     * getInspectRenwuDetailUrlV1; the response is parsed into the same entity type.
     */
    public void requestInspectPtRenwuDetailV1(NameValueUtils nameValueUtils, final BaseIF<InspectPtRenwuDetailEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectPtRenwuDetailEntity>() {
            @Override
            public void onRequestSuccess(InspectPtRenwuDetailEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.getInspectRenwuDetailUrlV1() + nameValueUtils.toString(),
                new TypeToken<InspectPtRenwuDetailEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Hits the same detail URL as requestInspectPtRenwuDetail but parses into
     * InspectZnRenwuDetailEntity, so the caller chooses the expected shape by choosing the method.
     */
    public void requestInspectZnRenwuDetail(NameValueUtils nameValueUtils, final BaseIF<InspectZnRenwuDetailEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectZnRenwuDetailEntity>() {
            @Override
            public void onRequestSuccess(InspectZnRenwuDetailEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.getInspectRenwuDetailUrl() + nameValueUtils.toString(),
                new TypeToken<InspectZnRenwuDetailEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Updates a plan with the same flow as the add call that answers with InspectCommEntity,
     * including the payload copy on rejection; success sends event "1011".
     */
    public void requestInspectUpdatePtdjPlan(NameValueUtils nameValueUtils, final BaseIF<InspectCommEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectCommEntity>() {
            @Override
            public void onRequestSuccess(InspectCommEntity data) {
                if(null != data){
                    if ("0".equals(data.getCode())) {
                        listener.onSuccess(data);
                        if ("0".equals(data.getCode())) {
                            UploadReportLogUtils.getInstance().reportLog("1006", "1011");
                        }
                    } else {
                        VolleyEntity volleyEntity = new VolleyEntity(data.getCode(), data.getMsg());
                        // Same attach rule as in the add call: a non-empty code and non-null data,
                        // otherwise the error entity carries only code and msg.
                        if(!TextUtils.isEmpty(data.getCode()) && data.data != null){
                            volleyEntity.errorJsonData = data.data;
                        }

                        onRequestFailed(volleyEntity);
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.inspectUpdatePtdjPlanUrl(), nameValueUtils.params, null, new TypeToken<InspectCommEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Updates a plan that answers with a BaseEntity and sends event "1006" under group "1006" on
     * success; rejections carry only code and msg.
     */
    public void requestInspectUpdateZndjPlan(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                        UploadReportLogUtils.getInstance().reportLog("1006", "1006");
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.inspectUpdateZndjPlanUrl(), nameValueUtils.params, null, new TypeToken<BaseEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Builds its own parameter set without the token, platform and source keys that
     * getPostNameValueUtils adds. The five strings go under devices, start_date, end_date,
     * execute_week and execute_time as given. The query comes from toString(false) instead of the
     * no-argument toString used by the other GETs.
     */
    public void requestInspectYzwAllTime(String deviceId, String startTime, String endTime, String week, String dayTimes, final BaseIF<InspectDeviceYzwTimeEntity> listener) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("devices", deviceId);
        nameValueUtils.put("start_date", startTime);
        nameValueUtils.put("end_date", endTime);
        nameValueUtils.put("execute_week", week);
        nameValueUtils.put("execute_time", dayTimes);
        GsonRequest request = new HttpRequest(new HttpRequest.RequestListener<InspectDeviceYzwTimeEntity>() {
            @Override
            public void onRequestSuccess(InspectDeviceYzwTimeEntity data) {
                // There is no code check in this handler: every non-null body goes to onSuccess,
                // including one with a non-zero code, so the listener has to inspect the code
                // itself.
                if(null != data){
                    listener.onSuccess(data);
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // onFailed is skipped when no listener was given.
                if(null != listener) {
                    listener.onFailed(volleyEntity);
                }
            }
        }).createGsonRequestByGet(InspectComm.inspectDeviceYzwTimeUrl() + nameValueUtils.toString(false), new TypeToken<InspectDeviceYzwTimeEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Fetches a picture list by GET with the caller's query appended, parsed into
     * InspectZndjPicListEntity.
     */
    public void requestInspectZnPicList(NameValueUtils nameValueUtils, final BaseIF<InspectZndjPicListEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectZndjPicListEntity>() {
            @Override
            public void onRequestSuccess(InspectZndjPicListEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }

            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectZndjPicListUrl() + nameValueUtils.toString(), new TypeToken<InspectZndjPicListEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * This picture list goes by POST with the params map as the body, not by GET like the method
     * above. Code "0" gives an InspectPtdjPicListEntity.
     */
    public void requestInspectPtPicList(NameValueUtils nameValueUtils, final BaseIF<InspectPtdjPicListEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectPtdjPicListEntity>() {
            @Override
            public void onRequestSuccess(InspectPtdjPicListEntity data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                } else {
                    onRequestFailed(new VolleyEntity(null, null));
                }

            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.inspectPtdjPicListUrl(), nameValueUtils.params, null, new TypeToken<InspectPtdjPicListEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * The four search calls from here share one flow. Each does a GET with the caller's serialized
     * params appended to its own URL and parses the reply into its search entity. Code "0" goes to
     * onSuccess and anything else to onFailed.
     */
    public void requestInspectdjsjPlanListUrl(final NameValueUtils namevalueutils, final BaseIF<InspectDjsjSearchRenwuListEntity> baseif) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectDjsjSearchRenwuListEntity>() {
            @Override
            public void onRequestSuccess(InspectDjsjSearchRenwuListEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        baseif.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                baseif.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectdjsjPlanListUrl() + namevalueutils.toString(), new TypeToken<InspectDjsjSearchRenwuListEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);

    }

    /**
     * Searches picture models with the shared search flow, parsed into
     * InspectDjsjSearchModelListEntity.
     */
    public void requestInspectzndjSearchPicModelsUrl(final NameValueUtils namevalueutils, final BaseIF<InspectDjsjSearchModelListEntity> baseif) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectDjsjSearchModelListEntity>() {
            @Override
            public void onRequestSuccess(InspectDjsjSearchModelListEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        baseif.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                baseif.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectzndjSearchPicModelsUrl() + namevalueutils.toString(), new TypeToken<InspectDjsjSearchModelListEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);

    }

    /**
     * Searches with the shared search flow against the URL from inspectptdjSearchjcxUrl, parsed
     * into InspectDjsjSearchJcxListEntity.
     */
    public void requestInspectptdjSearchjcx(final NameValueUtils namevalueutils, final BaseIF<InspectDjsjSearchJcxListEntity> baseif) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectDjsjSearchJcxListEntity>() {
            @Override
            public void onRequestSuccess(InspectDjsjSearchJcxListEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        baseif.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                baseif.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectptdjSearchjcxUrl() + namevalueutils.toString(), new TypeToken<InspectDjsjSearchJcxListEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);

    }

    /**
     * Searches users with the shared search flow, parsed into InspectDjsjSearchZxrListEntity.
     */
    public void requestInspectptdjSearchUser(final NameValueUtils namevalueutils, final BaseIF<InspectDjsjSearchZxrListEntity> baseif) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectDjsjSearchZxrListEntity>() {
            @Override
            public void onRequestSuccess(InspectDjsjSearchZxrListEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        baseif.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                baseif.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectptdjSearchUserUrl() + namevalueutils.toString(), new TypeToken<InspectDjsjSearchZxrListEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);

    }

    /**
     * Handles a picture by POSTing the caller's params. The answer is a plain BaseEntity, and a
     * failure returns only code and msg.
     */
    public void requestInspectPicHander(NameValueUtils nameValueUtils, final BaseIF<BaseEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity data) {
                if (null != data) {
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                } else {
                    onRequestFailed(new VolleyEntity(null, null));
                }

            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.ptdjHanderUrl(), nameValueUtils.params, null, new TypeToken<BaseEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * The URL is assembled entirely by InspectComm from the three arguments. No NameValueUtils or
     * token params are added here, so how the values are encoded is decided by that builder.
     */
    public void requestInspectStoresStatistic(String department_id, String keyword, String plan_ids, final BaseIF<InspectStoresStatisticEntity> listener) {
        GsonRequest request = new HttpRequest(new HttpRequest.RequestListener<InspectStoresStatisticEntity>() {
            @Override
            public void onRequestSuccess(InspectStoresStatisticEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }

            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectStoresStatisticUrl(department_id, keyword, plan_ids), new TypeToken<InspectStoresStatisticEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Fetches unhandled stores by GET with the caller's query appended, parsed into
     * InspectUnhandleStoresEntity.
     */
    public void requestInspectunhandledStoresList(NameValueUtils nameValueUtils, final BaseIF<InspectUnhandleStoresEntity> listener) {
        GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectUnhandleStoresEntity>() {
            @Override
            public void onRequestSuccess(InspectUnhandleStoresEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.requestInspectUnhandleStoresUrl() + nameValueUtils.toString(), new TypeToken<InspectUnhandleStoresEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Shorter overload that forwards every argument and passes an empty string for groupIds, so
     * callers without groups share the full path below.
     */
    public void requestInspectUnqualifiedItemsSort(String startDate, String endDate, String storeIds, int type, String areaids, BaseIF<InspectUnqualifiedItemsSort> bif) {
        requestInspectUnqualifiedItemsSort(startDate, endDate, storeIds, type, areaids, "", bif);
    }

    /**
     * GET to a URL built by InspectComm from all six arguments, with type passed as an int; code
     * "0" delivers an InspectUnqualifiedItemsSort.
     */
    public void requestInspectUnqualifiedItemsSort(String startDate, String endDate, String storeIds, int type, String areaids, String groupIds, final BaseIF<InspectUnqualifiedItemsSort> listener) {
        GsonRequest request = new HttpRequest(new HttpRequest.RequestListener<InspectUnqualifiedItemsSort>() {
            @Override
            public void onRequestSuccess(InspectUnqualifiedItemsSort data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }

            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectUnqualifiedItemsSortUrl(startDate, endDate, storeIds, type, areaids, groupIds), new TypeToken<InspectUnqualifiedItemsSort>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Shorter overload with the same pattern as the items sort: an empty groupIds is forwarded to
     * the full method.
     */
    public void requestInspectUnqualifiedStoresSort(String startDate, String endDate, String storeIds, int type, String areaids, BaseIF<InspectUnqualifiedStoresSort> bif) {
        requestInspectUnqualifiedStoresSort(startDate, endDate, storeIds, type, areaids, "", bif);
    }


    /**
     * Same shape as the items sort, but its URL comes from inspectUnqualifiedStoresSortUrl and its
     * result is an InspectUnqualifiedStoresSort.
     */
    public void requestInspectUnqualifiedStoresSort(String startDate, String endDate, String storeIds, int type, String areaids, String groupIds, final BaseIF<InspectUnqualifiedStoresSort> listener) {
        GsonRequest request = new HttpRequest(new HttpRequest.RequestListener<InspectUnqualifiedStoresSort>() {
            @Override
            public void onRequestSuccess(InspectUnqualifiedStoresSort data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }

            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectUnqualifiedStoresSortUrl(startDate, endDate, storeIds, type, areaids, groupIds), new TypeToken<InspectUnqualifiedStoresSort>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * sortType is forwarded with the other filters to the URL builder; this method neither reads
     * nor checks any of them.
     */
    public void requestInspectOperatorSort(String start_date, String end_date, String department_id, String plan_ids, String zxr_ids, String sortType, final BaseIF<InspectOperatorSortEntity> listener) {
        GsonRequest request = new HttpRequest(new HttpRequest.RequestListener<InspectOperatorSortEntity>() {
            @Override
            public void onRequestSuccess(InspectOperatorSortEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }

            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectOperatorSortUrl(start_date, end_date, department_id, plan_ids, zxr_ids, sortType), new TypeToken<InspectOperatorSortEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Takes the same filters as the operator sort, minus sortType, and parses the reply into
     * InspectOperatorStatisticEntity.
     */
    public void requestInspectOperatorStatistic(String start_date, String end_date, String department_id, String plan_ids, String zxr_ids, final BaseIF<InspectOperatorStatisticEntity> listener) {
        GsonRequest request = new HttpRequest(new HttpRequest.RequestListener<InspectOperatorStatisticEntity>() {
            @Override
            public void onRequestSuccess(InspectOperatorStatisticEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }

            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.inspectOperatorStatisticUrl(start_date, end_date, department_id, plan_ids, zxr_ids), new TypeToken<InspectOperatorStatisticEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Posts a single device under the devices key and adds no token params. Code "0" delivers an
     * InspectDeviceYzwEntity.
     */
    public void requestInspectYzw(String deviceId, String channelId, final BaseIF<InspectDeviceYzwEntity> listener) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        // Builds a JSON array string by hand. With deviceId "12" and channelId "3" the value is
        // [{"device_auto_id":"12","channel_id":"3"}]. The ids are spliced in without escaping, so
        // they must not contain quotes or backslashes.
        nameValueUtils.put("devices", "[" + "{" + "\"device_auto_id\"" + ":" + "\"" + deviceId + "\"" + "," + "\"channel_id\"" + ":" + "\"" + channelId + "\"" + "}" + "]");
        GsonRequest request = new HttpRequest(new HttpRequest.RequestListener<InspectDeviceYzwEntity>() {
            @Override
            public void onRequestSuccess(InspectDeviceYzwEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByPost(InspectComm.inspectDeviceYzwUrl(), nameValueUtils.params, null, new TypeToken<InspectDeviceYzwEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Fetches a page of device groups by GET with the caller's query appended to the URL.
     */
    public void requestInspectDeviceGroupPage(NameValueUtils nameValueUtils, final BaseIF<InspectDeviceGroupEntity> listener) {
        GsonRequest request = new HttpRequest(new HttpRequest.RequestListener<InspectDeviceGroupEntity>() {
            @Override
            public void onRequestSuccess(InspectDeviceGroupEntity data) {
                if(null != data){
                    if (data.getCode().equals("0")) {
                        listener.onSuccess(data);
                    } else {
                        onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                    }
                }else{
                    onRequestFailed(new VolleyEntity(null,null));
                }
            }
            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                listener.onFailed(volleyEntity);
            }
        }).createGsonRequestByGet(InspectComm.requestInspectDeviceGroupPageUrl() + nameValueUtils.toString(), new TypeToken<InspectDeviceGroupEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

/**
 * Batch-handles pictures by POSTing the caller's params. Code "0" delivers an
 * InspectBatchPicHandleEntity; anything else, or a null body, becomes a failure with code and msg.
 */
public void requestdianjianBatchPicHandle(NameValueUtils nameValueUtils, final BaseIF<InspectBatchPicHandleEntity> listener){
    GsonRequest gsonRequest = new HttpRequest(new HttpRequest.RequestListener<InspectBatchPicHandleEntity>() {
        @Override public void onRequestSuccess(InspectBatchPicHandleEntity data) {
            if(null != data){
                if (data.getCode().equals("0")) {
			        listener.onSuccess(data);
                } else {
                    onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                }
            }else{
                onRequestFailed(new VolleyEntity(null,null));
            }
        }
        @Override public void onRequestFailed(VolleyEntity volleyEntity) {
		    listener.onFailed(volleyEntity);
        }
    }).createGsonRequestByPost(InspectComm.requestdianjianBatchPicHandleUrl(), nameValueUtils.params, null, new TypeToken<InspectBatchPicHandleEntity>() {
    });
    HttpManager.getInstance().getRequestQueue().add(gsonRequest);
}
}
