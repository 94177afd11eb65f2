package com.dramerio.model.phonelive.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of reading the list of phone cameras.
 */
public interface IPhoneLiveListCallback<T> {

    void onPhoneLiveListHTTPSuccess(T entity);

    void onPhoneLiveListHTTPFailed(VolleyEntity entity);
}
