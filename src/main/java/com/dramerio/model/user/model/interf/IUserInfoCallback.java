package com.dramerio.model.user.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of reading the user details.
 */
public interface IUserInfoCallback<T> {

    void onUserInfoSuccess(T data);

    void onUserInfoFailed(VolleyEntity error);
}
