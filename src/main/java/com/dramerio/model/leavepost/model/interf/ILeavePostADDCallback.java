/*
 * Callback for adding a leave-post plan: success, or failure with the error.
 */
package com.dramerio.model.leavepost.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

public interface ILeavePostADDCallback<T> {
    void onGuardADDHTTPSuccess(T t);

    void onGuardADDHTTPFailed(VolleyEntity entity);
}
