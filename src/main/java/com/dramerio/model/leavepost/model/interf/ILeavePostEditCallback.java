/*
 * Callback for editing a leave-post plan: success, or failure with the error.
 */
package com.dramerio.model.leavepost.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

public interface ILeavePostEditCallback<T> {
    void onGuardEditHTTPSuccess(T t);

    void onGuardEditHTTPFailed(VolleyEntity entity);
}
