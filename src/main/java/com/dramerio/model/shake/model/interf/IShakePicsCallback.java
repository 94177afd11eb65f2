/*
 * Receives a shake request's result: the picked pictures, or the error.
 */
package com.dramerio.model.shake.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

public interface IShakePicsCallback<T> {
    void onShakePicsSuccess(T t);

    void onShakePicsFailed(VolleyEntity entity);
}
