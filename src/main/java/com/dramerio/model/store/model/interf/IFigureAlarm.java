package com.dramerio.model.store.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Result of a figure alarm query.
 */
public interface IFigureAlarm<T> {

    void onFigureAlarmSuccess(T data);

    void onFigureAlarmFailed(VolleyEntity error);
}
