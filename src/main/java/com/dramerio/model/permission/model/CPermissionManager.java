/*
 * Keeps three caches: the role's function codes, the business's widgets and the discover-page
 * module order. Each is filled by a GET request and written as Gson JSON to a per-user
 * SharedPreferences file. init restores them and must come before read; until it runs, write skips
 * storing. Each request treats only code "0" as success: it replaces its cache (null data becomes
 * empty), stores it and then calls back. Any other code is turned into a VolleyEntity and sent
 * down the same failure path as a transport error. The check and query methods never use the
 * network and answer synchronously from the caches. The home sort answer is passed on but neither
 * cached nor stored.
 */
package com.dramerio.model.permission.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.dramerio.model.permission.db.bean.CWidgetList;
import com.dramerio.model.permission.db.bean.IWidgetList;
import com.dramerio.model.permission.db.bean.ModuleOrderBean;
import com.dramerio.model.permission.http.bean.ModuleOrderListEntity;
import com.dramerio.model.permission.http.bean.SortSettingEntity;
import com.dramerio.model.permission.model.interf.IUserFunctionCallback;
import com.dramerio.model.permission.model.interf.IUserWidgetCallback;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.BaseRes;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.OnRequestListener;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The signed-in user's permissions: the function codes of the user's role, the widgets (paid
 * features) of the business and the module order of the discover page. The request methods load
 * them from the server; the query and check methods answer from the last loaded values, which are
 * also kept per user across restarts.
 */
public class CPermissionManager implements IPermissionFactory {

    /**
     * Request codes given to OnRequestListener, so one listener used for both the module order and
     * the home sort calls can tell which answer arrived.
     */
    private static final int CODE_MODULE_ORDER = 1;
    private static final int CODE_HOME_SORT = 2;

    /**
     * SharedPreferences keys; each one holds the JSON of one cache.
     */
    private static final String KEY_FUNCTIONS = "functions";
    private static final String KEY_WIDGETS = "widgets";
    private static final String KEY_MODULE_ORDER = "module_order";

    private static CPermissionManager instance;

    private final Gson mGson = new Gson();
    /**
     * Null until init runs. read dereferences it without a check, so init must come first; write
     * checks it and skips storing.
     */
    private SharedPreferences mPreferences;
    /**
     * The caches start empty, so checks answer false and queries answer empty or null before init
     * or any request.
     */
    private String[] mFunctions = new String[0];
    private ArrayList<CWidgetList> mWidgets = new ArrayList<>();
    private ArrayList<ModuleOrderBean> mModuleOrder = new ArrayList<>();

    public static synchronized CPermissionManager getInstance() {
        if (instance == null) {
            instance = new CPermissionManager();
        }
        return instance;
    }

    /** Loads the values last stored for the user. */
    public void init(Context context, String userName) {
        // The file name includes the user name, so a new init call for another user loads that
        // user's stored values.
        mPreferences = context.getApplicationContext()
                .getSharedPreferences("dramerio_permission_" + userName, Context.MODE_PRIVATE);
        String[] functions = read(KEY_FUNCTIONS, new TypeToken<String[]>() {
        });
        // A missing key reads as null and falls back to empty. The previous user's values are
        // replaced, never merged.
        mFunctions = functions != null ? functions : new String[0];
        ArrayList<CWidgetList> widgets = read(KEY_WIDGETS, new TypeToken<ArrayList<CWidgetList>>() {
        });
        mWidgets = widgets != null ? widgets : new ArrayList<CWidgetList>();
        ArrayList<ModuleOrderBean> order = read(KEY_MODULE_ORDER, new TypeToken<ArrayList<ModuleOrderBean>>() {
        });
        mModuleOrder = order != null ? order : new ArrayList<ModuleOrderBean>();
    }

    private <T> T read(String key, TypeToken<T> type) {
        String json = mPreferences.getString(key, null);
        // Null only when the key was never written. Stored text that does not parse as the given
        // type makes Gson throw.
        return json == null ? null : mGson.<T>fromJson(json, type.getType());
    }

    private void write(String key, Object value) {
        if (mPreferences != null) {
            // apply stores in the background. The field is already updated, so later checks see
            // the new value at once.
            mPreferences.edit().putString(key, mGson.toJson(value)).apply();
        }
    }

    private static String url(String path) {
        // Every request here uses the same host and the V1 version; only the path differs.
        return Common.builderUrl(Common.URL.HOST_BASE + path, Common.AV.V1);
    }

    private static VolleyEntity failure(BaseEntity entity) {
        // Keeps the server's code and message for the failure callback. A null answer gives a null
        // error, so failure callbacks can receive null.
        return entity == null ? null : new VolleyEntity(entity.getCode(), entity.getMsg());
    }

    // ---- functions ------------------------------------------------------------------------

    /** Loads the function codes of the user's role. */
    public void requestUserFunction(final IUserFunctionCallback<String[]> callback) {
        // Built and sent inline by get. The listener runs later, so mFunctions keeps its old
        // values until the answer arrives.
        new HttpRequest<>(new HttpRequest.AbstractRequestListener<BaseRes<List<String>>>() {
            @Override
            public void onRequestSuccess(BaseRes<List<String>> res) {
                if (res != null && "0".equals(res.getCode())) {
                    // Null data clears the functions instead of keeping the old ones.
                    mFunctions = res.getData() != null ? res.getData().toArray(new String[0]) : new String[0];
                    write(KEY_FUNCTIONS, mFunctions);
                    if (callback != null) callback.onUserFunctionHTTPSuccess(mFunctions);
                } else {
                    // A non-"0" code takes the same route as a transport error, so callers handle
                    // only one kind of failure.
                    onRequestFailed(failure(res));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onUserFunctionHTTPFailed(entity);
            }
        }).get(url("/role/function?"), null, null);
    }

    /** Whether the user's role has the function. */
    public boolean checkUserFunction(String code) {
        // Exact, case-sensitive match with a linear scan. For example, with functions ["a","b"],
        // "b" gives true and "B" gives false.
        return Arrays.asList(mFunctions).contains(code);
    }

    @Override
    public void checkUserFunction(String code, IPermissionCallback<Boolean> callback) {
        if (callback != null) callback.onPermissionResult(checkUserFunction(code));
    }

    public void queryUserFunction(String code, IUserFunctionCallback<Boolean> callback) {
        // Reports through the success method even though no request is made; this method never
        // calls the failure method.
        if (callback != null) callback.onUserFunctionHTTPSuccess(checkUserFunction(code));
    }

    // ---- widgets --------------------------------------------------------------------------

    /** Loads the widgets of the user's business. */
    public void requestUserWidget(final IUserWidgetCallback callback) {
        new HttpRequest<>(new HttpRequest.AbstractRequestListener<BaseRes<ArrayList<CWidgetList>>>() {
            @Override
            public void onRequestSuccess(BaseRes<ArrayList<CWidgetList>> res) {
                if (res != null && "0".equals(res.getCode())) {
                    // The server list replaces the cache. The callback gets a new list, so
                    // changing that list does not change mWidgets.
                    mWidgets = res.getData() != null ? res.getData() : new ArrayList<CWidgetList>();
                    write(KEY_WIDGETS, mWidgets);
                    if (callback != null) callback.onUserWidgetHTTPSuccess(new ArrayList<IWidgetList>(mWidgets));
                } else {
                    onRequestFailed(failure(res));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onUserWidgetHTTPFailed(entity);
            }
        }).get(url("/widget/user_widget?"), null, null);
    }

    private CWidgetList findWidget(String widgetId) {
        for (CWidgetList widget : mWidgets) {
            // The first match wins. A null id matches nothing, and widgets whose own id is null
            // never match, because equals(null) is false.
            if (widgetId != null && widgetId.equals(widget.getWidgetID())) {
                return widget;
            }
        }
        return null;
    }

    /** Whether the business has the widget. */
    public void checkUserWidget(String widgetId, IPermissionCallback<Boolean> callback) {
        if (callback != null) callback.onPermissionResult(findWidget(widgetId) != null);
    }

    /** The widget, or null when the business does not have it. */
    public void queryUserWidgetBean(String widgetId, IUserFunctionCallback<IWidgetList> callback) {
        // A missing widget gives null through the success method, not a failure, so callers must
        // null-check it.
        if (callback != null) callback.onUserFunctionHTTPSuccess(findWidget(widgetId));
    }

    @Override
    public void queryAllUserWidget(BaseIF<ArrayList<CWidgetList>> callback) {
        // The list is a shallow copy: callers cannot change the cache's list, but the widget
        // objects are shared.
        if (callback != null) callback.onSuccess(new ArrayList<>(mWidgets));
    }

    // ---- module order ---------------------------------------------------------------------

    /** Loads the discover page's modules in their order; listener may be null. */
    public void requestAllModuleOrder(final OnRequestListener<ModuleOrderListEntity> listener) {
        new HttpRequest<>(new HttpRequest.AbstractRequestListener<ModuleOrderListEntity>() {
            @Override
            public void onRequestSuccess(ModuleOrderListEntity entity) {
                if (entity != null && "0".equals(entity.getCode())) {
                    // Null data empties the order. The listener gets the answer entity itself, not
                    // the cache.
                    mModuleOrder = entity.data != null ? entity.data : new ArrayList<ModuleOrderBean>();
                    write(KEY_MODULE_ORDER, mModuleOrder);
                    if (listener != null) listener.onRequestSuccess(CODE_MODULE_ORDER, entity);
                } else {
                    onRequestFailed(failure(entity));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (listener != null) listener.onRequestFailed(CODE_MODULE_ORDER, entity);
            }
        }).get(url("/widget/user_type_get?"), null, null);
    }

    public void queryAllModuleOrder(BaseIF<ArrayList<ModuleOrderBean>> callback) {
        if (callback != null) callback.onSuccess(new ArrayList<>(mModuleOrder));
    }

    /** The module of the widget, or null when the discover page has none. */
    public void queryWidgetByWidgetId(String widgetId, BaseIF<ModuleOrderBean> callback) {
        ModuleOrderBean result = null;
        // A null id gives null. If the list holds duplicates, the first bean with the id wins.
        for (ModuleOrderBean bean : mModuleOrder) {
            if (widgetId != null && widgetId.equals(bean.widget_id)) {
                result = bean;
                break;
            }
        }
        if (callback != null) callback.onSuccess(result);
    }

    // ---- home page ------------------------------------------------------------------------

    /** Loads the user's arrangement of the home page cards. */
    public void getHomeSettingSort(final OnRequestListener<SortSettingEntity> listener) {
        new HttpRequest<>(new HttpRequest.AbstractRequestListener<SortSettingEntity>() {
            @Override
            public void onRequestSuccess(SortSettingEntity entity) {
                // Only the code is checked. home_app_module reaches the listener as raw JSON text
                // and is not parsed, cached or stored here.
                if (entity != null && "0".equals(entity.getCode())) {
                    if (listener != null) listener.onRequestSuccess(CODE_HOME_SORT, entity);
                } else {
                    onRequestFailed(failure(entity));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (listener != null) listener.onRequestFailed(CODE_HOME_SORT, entity);
            }
        }).get(url("/widget/home_setting_get?"), null, null);
    }
}
