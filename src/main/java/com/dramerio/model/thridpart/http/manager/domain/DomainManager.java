/*
 * Sends one GET for the host list. On a response with code "0" and a data map, it writes each
 * non-empty key and host into the domain preference file before the listener's onSuccess runs. Any
 * other response, or a transport failure, reaches the listener's onFailed instead. The singleton
 * holds no state of its own; the preference file is the state it shares with the readers of the
 * hosts.
 */
package com.dramerio.model.thridpart.http.manager.domain;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.domain.entity.DomainEntity;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.Map;

/**
 * Fetches the service hosts of the account. Each host is stored under its service key (the
 * DomainComm keys, e.g. "base", "event", "pos") in the domain preference file that
 * Common.getPreferenceHttpUrl and Common.getNewUrl read, so later requests go to those hosts.
 */
public class DomainManager {

    /**
     * Eager singleton created at class load; the private constructor keeps it the only instance.
     */
    public static final DomainManager instance = new DomainManager();

    /**
     * Preference file name; every reader of the stored hosts must use this same name.
     */
    public static final String FILE_DOMAIN_HTTP_LIST = "dramerio_sharedpreference_domain_http_list";

    private DomainManager() {
    }

    public void getDomainList(NameValueUtils params, final BaseIF<DomainEntity> listener) {
        HttpRequest<DomainEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<DomainEntity>() {
            @Override
            public void onRequestSuccess(DomainEntity entity) {
                // Example: code "0" with data {"base":"h1","event":""} stores only base. An empty
                // host therefore never overwrites one stored earlier.
                if (entity != null && "0".equals(entity.getCode()) && entity.data != null) {
                    for (Map.Entry<String, String> domain : entity.data.entrySet()) {
                        if (!TextUtils.isEmpty(domain.getKey()) && !TextUtils.isEmpty(domain.getValue())) {
                            SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), FILE_DOMAIN_HTTP_LIST,
                                    domain.getKey(), domain.getValue());
                        }
                    }
                    // The hosts are saved first, so the listener can already read them from
                    // preferences.
                    if (listener != null) {
                        listener.onSuccess(entity);
                    }
                } else {
                    // A null entity reaches the listener as onFailed(null). An error code becomes
                    // a VolleyEntity carrying that code and its message.
                    onRequestFailed(entity == null ? null : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        });
        // The list URL already carries platform=android; the caller's parameters follow it.
        GsonRequest<DomainEntity> gsonRequest = request.createGsonRequestByGet(
                DomainComm.URL_domain_get_list() + (params != null ? params.toString(false) : ""),
                new TypeToken<DomainEntity>() {
                });
        // Added to the Volley queue, so the callbacks run later, after this method has returned.
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}
