package com.dramerio.model.store.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of registering an uploaded picture.
 */
public interface IUploadPicCallback<T> {

    void onUploadPicSuccess(T data);

    void onUploadPicFailed(VolleyEntity error);
}
