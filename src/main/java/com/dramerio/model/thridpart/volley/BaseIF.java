package com.dramerio.model.thridpart.volley;

/**
 * Result callback of the managers: onSuccess with the parsed answer, onFailed with the failure
 * (may be null when the answer was empty).
 */
public interface BaseIF<T> {

    void onSuccess(T t);

    void onFailed(VolleyEntity entity);
}
