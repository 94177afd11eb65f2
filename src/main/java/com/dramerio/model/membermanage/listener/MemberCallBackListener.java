package com.dramerio.model.membermanage.listener;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Answer of one member-management request: the parsed entity on success (code "0"), the failure
 * otherwise. Callers that do not care about failures only implement onRequestSuccess.
 */
public interface MemberCallBackListener<T> {

    void onRequestSuccess(T entity);

    default void onRequestFailed(VolleyEntity entity) {
    }
}
