package com.dramerio.model.permission.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of a function (permission) or widget query.
 */
public interface IUserFunctionCallback<T> {

    void onUserFunctionHTTPSuccess(T data);

    void onUserFunctionHTTPFailed(VolleyEntity error);
}
