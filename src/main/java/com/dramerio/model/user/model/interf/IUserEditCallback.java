package com.dramerio.model.user.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of editing the account (details or password).
 */
public interface IUserEditCallback<T> {

    void onUserEditSuccess(T data);

    void onUserEditFailed(VolleyEntity error);
}
