/*
 * Fetches the user's store group tree with one GET, through a single shared instance, and turns
 * the raw answer into the listener's success or failure. The request's own listener checks the
 * code first. The caller's listener gets onSuccess only for code "0", and onFailed for any other
 * code, a null entity or a network error.
 */
package com.dramerio.model.thridpart.http.manager;

import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.google.gson.reflect.TypeToken;

/**
 * Requests of the user's visible store tree.
 */
public class ViewManager {

    private static ViewManager instance;

    private ViewManager() {
    }

    /**
     * Synchronized, so first calls made at the same time cannot create two instances.
     */
    public static synchronized ViewManager getInstance() {
        if (instance == null) {
            instance = new ViewManager();
        }
        return instance;
    }

    /**
     * The store groups the user sees, with their sub-groups. Only code "0" is a success.
     */
    public void requestUserGroup(final BaseIF<ViewMultilevelEntity> listener) {
        GsonRequest<ViewMultilevelEntity> request = new HttpRequest<ViewMultilevelEntity>(new HttpRequest.RequestListener<ViewMultilevelEntity>() {
            @Override
            public void onRequestSuccess(ViewMultilevelEntity entity) {
                if (entity != null && "0".equals(entity.getCode())) {
                    if (listener != null) {
                        listener.onSuccess(entity);
                    }
                } else if (entity != null) {
                    // A parsed answer with any other code becomes a VolleyEntity carrying that
                    // code and message, so it reaches the listener the same way a network error
                    // does.
                    onRequestFailed(new VolleyEntity(entity.getCode(), entity.getMsg()));
                } else {
                    // A null entity reaches the listener as onFailed(null), so listeners must
                    // accept a null error.
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (listener != null) {
                    listener.onFailed(entity);
                }
            }
        }).createGsonRequestByGet(Common.urlrequestUserGroup(), new TypeToken<ViewMultilevelEntity>() {
        });
        // Nothing is sent until the request is added to the shared queue; the answer comes back
        // later through the callbacks above.
        HttpManager.getInstance().getRequestQueue().add(request);
    }
}
