/*
 * Callback for reading a plan's receivers: the user list, or failure with the error.
 */
package com.dramerio.model.leavepost.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

public interface ILeavePostReceiverCallback<T> {
    void onGuardReceiverHTTPSuccess(T t);

    void onGuardReceiverHTTPFailed(VolleyEntity entity);
}
