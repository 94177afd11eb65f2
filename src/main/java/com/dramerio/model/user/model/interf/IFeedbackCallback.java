package com.dramerio.model.user.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of sending a feedback.
 */
public interface IFeedbackCallback<T> {

    void onFeedbackSuccess(T data);

    void onFeedbackFailed(VolleyEntity error);
}
