package com.dramerio.model.thridpart.module.factory;

import com.dramerio.model.permission.db.bean.CWidgetList;
import com.dramerio.model.thridpart.volley.BaseIF;

import java.util.ArrayList;

/**
 * Lets a module ask whether the user holds a function permission (codes in IPermissionParams).
 */
public interface IPermissionFactory {

    void checkUserFunction(String functionCode, IPermissionCallback<Boolean> callback);

    void queryAllUserWidget(BaseIF<ArrayList<CWidgetList>> callback);
}
