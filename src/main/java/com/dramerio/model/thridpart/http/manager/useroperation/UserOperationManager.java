/*
 * Sends user-operation reports as POST requests through the shared Volley request queue. Each
 * report method builds an HttpRequest from the caller's NameValueUtils params, points it at one
 * address from UserOperationCommon, and enqueues it, then returns at once. Replies are parsed into
 * BaseEntity. A code of "0" goes to the listener's onSuccess; any other code, a null body or a
 * transport failure goes to its onFailed. The three methods differ only in the address they post
 * to.
 */
package com.dramerio.model.thridpart.http.manager.useroperation;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

public class UserOperationManager {
    private static UserOperationManager instance;

    /**
     * Creates the one shared instance on first use; synchronized so two threads calling at once
     * cannot each build one.
     */
    public static synchronized UserOperationManager getInstance() {
        if (instance == null) {
            instance = new UserOperationManager();
        }
        return instance;
    }

    public void  reportUserOperation(NameValueUtils nvu, final BaseIF<BaseEntity> listener) {
        GsonRequest request;
        request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {

            @Override
            public void onRequestSuccess(BaseEntity data) {
                if (listener != null) {
                    if (data != null) {
                        // Only the string "0" counts as success; written this way round so a null
                        // code falls to the failure branch instead of throwing.
                        if ("0".equals(data.getCode())) {
                            listener.onSuccess(data);
                        } else {
                            // A non-zero code is repackaged with the server's code and message and
                            // sent through onRequestFailed, so the listener sees a business error
                            // the same way as a network error.
                            onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                        }
                    } else {
                        // An empty parse result is reported as a failure with a null entity, so
                        // onFailed implementations must accept null.
                        onRequestFailed(null);
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (listener != null) {
                    listener.onFailed(entity);
                }
            }
        }).createGsonRequestByPost(UserOperationCommon.builderURL_USER_OPERATION_ACTION_ADD(), nvu.params, null, new TypeToken<BaseEntity>() {
        }, true);

        // Adding to the queue only schedules the request; both listener callbacks fire later,
        // after this method has returned.
        HttpManager.getInstance().getRequestQueue().add(request);
    }


    /**
     * Same flow as reportUserOperation, but posts to the version 2 action-log address;
     * LoggerManager sends its login batches here.
     */
    public void  reportUserOperationV2(NameValueUtils nvu, final BaseIF<BaseEntity> listener) {
        GsonRequest request;
        request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {

            @Override
            public void onRequestSuccess(BaseEntity data) {
                if (listener != null) {
                    if (data != null) {
                        if ("0".equals(data.getCode())) {
                            listener.onSuccess(data);
                        } else {
                            onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                        }
                    } else {
                        onRequestFailed(null);
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (listener != null) {
                    listener.onFailed(entity);
                }
            }
        }).createGsonRequestByPost(UserOperationCommon.builderURL_USER_OPERATION_ACTION_ADD_V2(), nvu.params, null, new TypeToken<BaseEntity>() {
        }, true);

        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Same flow again, posting to the video address; LoggerManager sends its view records here.
     */
    public void  reportUserOperationVideo(NameValueUtils nvu, final BaseIF<BaseEntity> listener) {
        GsonRequest request;
        request = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {

            @Override
            public void onRequestSuccess(BaseEntity data) {
                if (listener != null) {
                    if (data != null) {
                        if ("0".equals(data.getCode())) {
                            listener.onSuccess(data);
                        } else {
                            onRequestFailed(new VolleyEntity(data.getCode(), data.getMsg()));
                        }
                    } else {
                        onRequestFailed(null);
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (listener != null) {
                    listener.onFailed(entity);
                }
            }
        }).createGsonRequestByPost(UserOperationCommon.builderURL_USER_OPERATION_VIDEO_ADD(), nvu.params, null, new TypeToken<BaseEntity>() {
        }, true);

        HttpManager.getInstance().getRequestQueue().add(request);
    }

}
