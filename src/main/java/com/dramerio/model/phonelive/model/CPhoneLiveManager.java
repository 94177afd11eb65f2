/*
 * Fetches the enterprise's phone camera list with one GET request queued on the shared Volley
 * queue. It hands the answer to the caller's callback, calling exactly one of its two methods for
 * each request.
 */
package com.dramerio.model.phonelive.model;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.phonelive.http.entity.PhoneListEntity;
import com.dramerio.model.phonelive.model.interf.IPhoneLiveListCallback;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Phone live: the phones the enterprise uses as cameras.
 */
public class CPhoneLiveManager {

    private static CPhoneLiveManager instance;

    private CPhoneLiveManager() {
    }

    /**
     * Created lazily on the first call; synchronized so concurrent first callers share one
     * instance.
     */
    public static synchronized CPhoneLiveManager getInstance() {
        if (instance == null) {
            instance = new CPhoneLiveManager();
        }
        return instance;
    }

    /**
     * Reads the phone cameras. Only code "0" counts as success; any other code reaches
     * onPhoneLiveListHTTPFailed with the server's code and message.
     */
    public void requestPhoneList(final IPhoneLiveListCallback<PhoneListEntity> callback) {
        HttpRequest<PhoneListEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<PhoneListEntity>() {
            @Override
            public void onRequestSuccess(PhoneListEntity entity) {
                if (entity != null && "0".equals(entity.getCode())) {
                    // The callback must not be null; neither listener method checks it.
                    callback.onPhoneLiveListHTTPSuccess(entity);
                } else {
                    // A null answer becomes a VolleyEntity built from an empty string, so the
                    // failure method gets a non-null error on this path.
                    onRequestFailed(entity == null ? new VolleyEntity("") : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                callback.onPhoneLiveListHTTPFailed(entity);
            }
        });
        // No query parameters are added; the URL comes whole from Common, and the TypeToken tells
        // Gson what to build.
        HttpManager.getInstance().getRequestQueue().add(request.createGsonRequestByGet(Common.urlAllPhoneLiveDevicesList(),
                new TypeToken<PhoneListEntity>() {
                }));
    }
}
