package com.dramerio.model.thridpart.volley;

/**
 * Result callback that also carries the request code the call was made with, so one listener
 * can tell several requests apart.
 */
public interface OnRequestListener<T> {

    void onRequestSuccess(int requestCode, T t);

    void onRequestFailed(int requestCode, VolleyEntity entity);
}
