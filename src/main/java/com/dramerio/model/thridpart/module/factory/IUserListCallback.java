package com.dramerio.model.thridpart.module.factory;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Cached data arrives through onUserListDBSuccess, the server's answer through the HTTP pair.
 */
public interface IUserListCallback<T> {

    void onUserListHTTPSuccess(T data);

    void onUserListHTTPFailed(VolleyEntity error);

    void onUserListDBSuccess(T data);
}
