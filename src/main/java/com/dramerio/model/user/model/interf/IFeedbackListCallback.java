package com.dramerio.model.user.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of the feedback list request.
 */
public interface IFeedbackListCallback<T> {

    void onFeedbackListSuccess(T data);

    void onFeedbackListFailed(VolleyEntity error);
}
