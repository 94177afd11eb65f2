package com.dramerio.model.user.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of switching to a linked account.
 */
public interface IUserTokenCallback<T> {

    void onUserTokenSuccess(T data);

    void onUserTokenFailed(VolleyEntity error);
}
