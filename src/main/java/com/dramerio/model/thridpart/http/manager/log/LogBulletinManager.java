/*
 * Sends GET requests for a bulletin's detail, the latest unread popup and the paged bulletin list,
 * and reports each result to a BaseIF listener. Each method joins the URL from LogBulletinComm
 * with the caller's parameters, gets a GsonRequest from HttpRequest that parses the body into the
 * matching entity, and adds it to the shared queue from HttpManager. The listener gets onSuccess
 * only when the entity's code is "0". A null entity or any other code is turned into an onFailed
 * call. The class keeps no state apart from its lazily created single instance.
 */
package com.dramerio.model.thridpart.http.manager.log;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.log.entity.LogBulletinDetailEntity;
import com.dramerio.model.thridpart.http.manager.log.entity.LogBulletinPageEntity;
import com.dramerio.model.thridpart.http.manager.log.entity.LogBulletinPopupEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

public class LogBulletinManager {

    /**
     * Stays null until the first getInstance call; that one instance is then reused for every
     * request.
     */
    private static LogBulletinManager mInstance = null;

    private LogBulletinManager() {

    }

    /**
     * Synchronized so that two threads making the first call at the same moment cannot each create
     * an instance.
     */
    public synchronized static LogBulletinManager getInstance() {
        if (mInstance == null) {
            mInstance = new LogBulletinManager();
        }
        return mInstance;
    }

    //公告详情
    public void requestLogBulletinDetail(NameValueUtils nameValueUtils, final BaseIF<LogBulletinDetailEntity> listener){
        // nameValueUtils must be non-null, because its toString(true) is called while the URL is
        // built. Its output is appended straight after the base URL.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<LogBulletinDetailEntity>() {
            @Override
            public void onRequestSuccess(LogBulletinDetailEntity mEntity) {
                // A null entity is reported as onFailed(null), so listeners must accept a null
                // VolleyEntity.
                if (mEntity != null ){
                    // Calling equals on the literal means a null code does not throw and counts as
                    // a failure. For example, code "1001" with message "m" becomes
                    // VolleyEntity("1001", "m") and goes to onFailed.
                    if ("0".equals(mEntity.getCode())){
                        // This path calls the listener without a null check; only onRequestFailed
                        // guards against a null listener.
                        listener.onSuccess(mEntity);
                    }else{
                        VolleyEntity volleyEntity = new VolleyEntity(mEntity.getCode(),mEntity.getMsg());
                        // Server-side errors go through the same failure callback as transport
                        // errors, so the listener sees one failure path.
                        onRequestFailed(volleyEntity);
                    }
                }else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity mVolleyEnity) {
                if ( null != listener ) {
                    listener.onFailed(mVolleyEnity);
                }
            }
        }).createGsonRequestByGet(LogBulletinComm.build_Log_Bulletin_Detail()+ nameValueUtils.toString(true), new TypeToken<LogBulletinDetailEntity>() {
        });
        // The request is sent only once it is added to the shared queue. The result arrives later
        // through the callbacks above, not as a return value.
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    //公告弹窗
    public void requestLogBulletinPopup(NameValueUtils nameValueUtils, final BaseIF<LogBulletinPopupEntity> listener){
        // Same flow as the detail request, but it parses into LogBulletinPopupEntity and builds
        // the URL with the popup path.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<LogBulletinPopupEntity>() {
            @Override
            public void onRequestSuccess(LogBulletinPopupEntity mEntity) {
                if (mEntity != null ){
                    if ("0".equals(mEntity.getCode())){
                        listener.onSuccess(mEntity);
                    }else{
                        VolleyEntity volleyEntity = new VolleyEntity(mEntity.getCode(),mEntity.getMsg());
                        onRequestFailed(volleyEntity);
                    }
                }else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity mVolleyEnity) {
                if ( null != listener ) {
                    listener.onFailed(mVolleyEnity);
                }
            }
        }).createGsonRequestByGet(LogBulletinComm.build_Log_Bulletin_Popup()+ nameValueUtils.toString(true), new TypeToken<LogBulletinPopupEntity>() {
        });
        // Adding the request to the shared queue is the step that sends it.
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    //公告分页列表
    public void requestLogBulletinPage(NameValueUtils nameValueUtils, final BaseIF<LogBulletinPageEntity> listener){
        // Same flow as the detail request, but it parses into LogBulletinPageEntity and builds the
        // URL with the page path.
        GsonRequest request = new HttpRequest<>(new HttpRequest.RequestListener<LogBulletinPageEntity>() {
            @Override
            public void onRequestSuccess(LogBulletinPageEntity mEntity) {
                if (mEntity != null ){
                    if ("0".equals(mEntity.getCode())){
                        listener.onSuccess(mEntity);
                    }else{
                        VolleyEntity volleyEntity = new VolleyEntity(mEntity.getCode(),mEntity.getMsg());
                        onRequestFailed(volleyEntity);
                    }
                }else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity mVolleyEnity) {
                if ( null != listener ) {
                    listener.onFailed(mVolleyEnity);
                }
            }
        }).createGsonRequestByGet(LogBulletinComm.build_Log_Bulletin_Page()+ nameValueUtils.toString(true), new TypeToken<LogBulletinPageEntity>() {
        });
        // Adding the request to the shared queue is the step that sends it.
        HttpManager.getInstance().getRequestQueue().add(request);
    }


}
