package com.dramerio.model.user.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of an account request (login, logout, register, ...).
 */
public interface IUserLoginCallback<T> {

    void onUserLoginSuccess(T data);

    void onUserLoginFailed(VolleyEntity error);
}
