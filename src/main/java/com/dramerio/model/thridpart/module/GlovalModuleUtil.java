/*
 * Through getInstance, one lazily created instance holds a list of module extras and answers
 * whether a widget is usable by the current user. getAllModule chains two CPermissionManager
 * queries. First, module order entries become ModuleBean objects with hasModule taken from their
 * open flag. Then the user widget list sets hasPermission on each bean whose widgetId appears in
 * it. checkPermission runs that chain and reduces the result to one boolean via isHasWidgetById,
 * which needs both flags.
 */
package com.dramerio.model.thridpart.module;

import android.text.TextUtils;

import com.frame.lib.log.L;
import com.google.gson.Gson;
import com.dramerio.model.permission.db.bean.CWidgetList;
import com.dramerio.model.permission.db.bean.ModuleOrderBean;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationClockListEntity;
import com.dramerio.model.thridpart.module.bean.IModuleExtra;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GlovalModuleUtil {

    private static GlovalModuleUtil instance;
    /**
     * Null until setmListExtras runs; both readers treat null as empty, returning an empty list or
     * false.
     */
    private List<IModuleExtra> mListExtras;

    public static GlovalModuleUtil getInstance() {
        if (instance == null) {
            instance = new GlovalModuleUtil();
        }
        return instance;
    }

    /**
     * Returns a new list on each call, so changes to the result leave the stored list as it is;
     * null entries and extras with an empty widget id are skipped.
     */
    public List<IModuleExtra> getmListExtras() {
        List<IModuleExtra> list = new ArrayList<>();
        if (mListExtras != null) {
            for (IModuleExtra extra : mListExtras) {
                if (extra != null && !TextUtils.isEmpty(extra.getMWidgetId())) {
                    // Drops only extras whose config says hasModule true and hasPermission false;
                    // hasModule false passes whatever hasPermission is, and a missing module or
                    // config also passes.
                    if (extra.getModule() == null || extra.getModule().getModuleOtherConfigs() == null
                            || !extra.getModule().getModuleOtherConfigs().hasModule || extra.getModule().getModuleOtherConfigs().hasPermission)
                        list.add(extra);
                }
            }
        }
        return list;
    }

    /**
     * Searches the stored list without the filter of getmListExtras, so an extra that
     * getmListExtras would drop still counts here; stops at the first equal widget id.
     */
    public boolean isExistInMListExtras(String widgetId) {
        boolean result = false;
        if (mListExtras == null) return result;
        for (IModuleExtra extra : mListExtras) {
            if (extra.getMWidgetId().equals(widgetId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public void setmListExtras(List<IModuleExtra> mListExtras) {
        this.mListExtras = mListExtras;
    }

    /**
     * Reports only through the listener: onSuccess with one bean per order entry in the returned
     * order, or onFailed(null) when either query fails or the order list is null, so the
     * VolleyEntity error is not passed on.
     */
    public void getAllModule(final BaseIF<ArrayList<ModuleBean>> lisenter) {
        CPermissionManager.getInstance().queryAllModuleOrder(new BaseIF<ArrayList<ModuleOrderBean>>() {
            @Override
            public void onSuccess(ArrayList<ModuleOrderBean> l) {
                final ArrayList<ModuleBean> moduleBeans = new ArrayList<>();
                if (l != null) {
                    ModuleBean bean = null;
                    for (ModuleOrderBean orderBean : l) {
                        bean = new ModuleBean();
                        bean.isHide = orderBean.isHide();
                        bean.widgetId = orderBean.widget_id;
                        bean.widget = orderBean.widget;
                        bean.widget_e_name = orderBean.widget_e_name;
                        // Only the exact string "1" gives true; "0", "true" or null give false.
                        bean.hasModule = orderBean != null && "1".equals(orderBean.open);
                        moduleBeans.add(bean);
                    }
                    // Runs only after every bean exists, because it fills hasPermission on that
                    // same list.
                    CPermissionManager.getInstance().queryAllUserWidget(new BaseIF<ArrayList<CWidgetList>>() {
                        @Override
                        public void onSuccess(ArrayList<CWidgetList> list) {
                            // A null widget list leaves every hasPermission false and still
                            // reports success.
                            if (list != null) {
                                for (ModuleBean bean : moduleBeans) {
                                    boolean hasPermission = false;
                                    for (CWidgetList cWidgetList : list) {
                                        if (bean.widgetId.equals(cWidgetList.getWidgetID())) {
                                            hasPermission = true;
                                            break;
                                        }
                                    }
                                    bean.hasPermission = hasPermission;
                                }
                            }
                            if (lisenter != null) {
                                lisenter.onSuccess(moduleBeans);
                            }
                        }

                        @Override
                        public void onFailed(VolleyEntity error) {
                            if (lisenter != null) {
                                lisenter.onFailed(null);
                            }
                        }
                    });
                } else if (lisenter != null) {
                    lisenter.onFailed(null);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                if (lisenter != null) {
                    lisenter.onFailed(null);
                }
            }
        });
    }

    /**
     * The callback is invoked with no null check, so it must be non-null; a failed query reports
     * false, just like a closed widget.
     */
    public void checkPermission(final String widgetId, final CheckPermissionCallback callback) {
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<ModuleBean>>() {
            @Override
            public void onSuccess(ArrayList<ModuleBean> result) {
                L.d(new Gson().toJson(result));
                boolean isDzfxOpen = isHasWidgetById(widgetId, result);
                callback.onCheckPermission(isDzfxOpen);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                callback.onCheckPermission(false);
            }
        });
    }

    /**
     * E.g. a bean with the given widgetId, hasModule true and hasPermission false gives false; a
     * null or empty list also gives false.
     */
    public static boolean isHasWidgetById(String widgetId, ArrayList<ModuleBean> list) {
        if (list == null) return false;
        boolean isDzfxOpen = false;
        for (ModuleBean bean : list) {
            if (bean.widgetId.equals(widgetId) && bean.hasPermission && bean.hasModule) {
                isDzfxOpen = true;
                break;
            }
        }
        return isDzfxOpen;
    }

    /**
     * Same test as isHasWidgetById, so both give the same result for every input.
     */
    public static boolean isHasWidgetById2(String widgetId, ArrayList<ModuleBean> list) {
        if (list == null) return false;
        boolean isDzfxOpen = false;
        for (ModuleBean bean : list) {
            if (bean.widgetId.equals(widgetId) && bean.hasPermission && bean.hasModule) {
                isDzfxOpen = true;
                break;
            }
        }
        return isDzfxOpen;
    }

    public interface CheckPermissionCallback {
        void onCheckPermission(boolean hasPermission);
    }

    /**
     * getAllModule sets isHide, widgetId, widget, widget_e_name, hasModule and hasPermission; ID,
     * code, discoverImageRes and arriveCLockItem keep their defaults there.
     */
    public static class ModuleBean implements Serializable {
        public boolean isHide;
        public int ID;
        public String widgetId;
        public String widget;
        public String code;
        public String widget_e_name;
        public boolean hasModule;//有没有市场
        public boolean hasPermission;//有没有权限
        public int discoverImageRes;
        public EvaluationClockListEntity.ClockItemBean arriveCLockItem;

        @Override
        public String toString() {
            // Prints only ID, so beans from getAllModule, whose ID stays 0, all print as "0".
            return "" + ID;
        }
    }
}
