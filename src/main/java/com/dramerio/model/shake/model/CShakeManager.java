/*
 * Sends a GET to the store device image URL. On an answer with code "0" it copies the returned
 * pictures into a list and lets ShakeDataUtils choose up to four of them that have not been shown
 * yet. Any other answer, and any transport error, ends in onShakePicsFailed. The picker's memory
 * is a shared singleton, so repeated calls go through all channels before any channel comes up
 * again.
 */
package com.dramerio.model.shake.model;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.shake.db.bean.IShakePics;
import com.dramerio.model.shake.http.entity.ShakePicsEntity;
import com.dramerio.model.shake.model.interf.IShakePicsCallback;
import com.dramerio.model.shake.utils.ShakeDataUtils;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the latest pictures of the user's camera channels and hands a few not yet shown ones to
 * the shake screen.
 */
public class CShakeManager {

    /**
     * Pictures per shake.
     */
    private static final int SHAKE_COUNT = 4;

    private static CShakeManager instance;

    public static synchronized CShakeManager getInstance() {
        if (instance == null) {
            instance = new CShakeManager();
        }
        return instance;
    }

    public void requestShakePics(final IShakePicsCallback<List<IShakePics>> callback) {
        GsonRequest request = new HttpRequest(new HttpRequest.RequestListener<ShakePicsEntity>() {
            @Override
            public void onRequestSuccess(ShakePicsEntity data) {
                // A null body becomes a failure with an empty VolleyEntity. A non-zero code
                // becomes a failure that keeps the server's code and message.
                if (data != null && "0".equals(data.getCode())) {
                    List<IShakePics> all = new ArrayList<>();
                    // Null data counts as no pictures; pick then clears its memory and returns an
                    // empty list.
                    if (data.data != null) {
                        all.addAll(data.data);
                    }
                    callback.onShakePicsSuccess(ShakeDataUtils.getInstance().pick(all, SHAKE_COUNT));
                } else {
                    onRequestFailed(data == null ? new VolleyEntity(null, null) : new VolleyEntity(data.getCode(), data.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                callback.onShakePicsFailed(volleyEntity);
            }
        }).createGsonRequestByGet(Common.urlGetStoreDeviceImg(), new TypeToken<ShakePicsEntity>() {
        });
        // The request runs only once it is added to the shared queue, and the result comes back
        // through the listener above.
        HttpManager.getInstance().getRequestQueue().add(request);
    }
}
