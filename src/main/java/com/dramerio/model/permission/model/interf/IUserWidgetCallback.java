/*
 * Receives the outcome of CPermissionManager.requestUserWidget: the widget list on success, or an
 * error, possibly null, on failure.
 */
package com.dramerio.model.permission.model.interf;

import com.dramerio.model.permission.db.bean.IWidgetList;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.List;

/**
 * Result of loading the user's widgets.
 */
public interface IUserWidgetCallback {

    void onUserWidgetHTTPSuccess(List<IWidgetList> list);

    void onUserWidgetHTTPFailed(VolleyEntity error);
}
