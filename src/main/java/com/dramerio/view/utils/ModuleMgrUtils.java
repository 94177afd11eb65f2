package com.dramerio.view.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.frame.lib.log.L;
import com.dramerio.model.event.activity.EventCenterCreateActivityV3;
import com.dramerio.model.message.view.MessageHomeItemView;
import com.dramerio.model.permission.http.bean.SortJsonEntity;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.module.GlovalModuleUtil;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.bean.IModuleExtra;
import com.dramerio.model.thridpart.module.bean.IShotPicture;
import com.dramerio.model.thridpart.module.digram.IStoreDigramProvider;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;
import com.dramerio.model.thridpart.module.jpush.IUserBindCallback;
import com.dramerio.model.thridpart.module.jpush.JPushManager;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.util.player.CPlayerFactory;
import com.dramerio.patrolshop.view.PatrolShopHomeItemView;
import com.dramerio.view.entity.WidgetBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the home's feature modules by class name and keeps them for the home, discover and store
 * screens. Every widget of the list gets an entry; a module whose class is not in the app keeps a
 * null module but still carries its widget id. Whether the business bought a widget (hasModule)
 * and whether the user may use it (hasPermission) come from the module order and the user's
 * widgets.
 */
public class ModuleMgrUtils {

    private static final String TAG = "ModuleMgrUtils";
    private static final String WIDGET_MESSAGE = "10002";
    /**
     * Home card tag of the patrol module, the one card view the home builds itself.
     */
    private static final String TAG_PATROL_SHOP = "103";

    private static ModuleMgrUtils instance;

    private final IPlayerFactory mPlayerFactory = new CPlayerFactory();
    private final List<IModuleExtra> mModules = new ArrayList<>();
    private final Map<String, IModuleExtra> mModulesByClass = new LinkedHashMap<>();
    /**
     * Widget id to its configs, kept for every widget of the list, loaded or not.
     */
    private final Map<String, CModuleOtherConfigs> mConfigs = new LinkedHashMap<>();
    /**
     * Home card tag (WidgetBean.sort) to widget id.
     */
    private final Map<String, String> mWidgetBySort = new LinkedHashMap<>();

    public static synchronized ModuleMgrUtils getInstance() {
        if (instance == null) {
            instance = new ModuleMgrUtils();
        }
        return instance;
    }

    /**
     * Rebuilds the modules from the list. A widget listed twice keeps its first entry.
     */
    public void initModule(Context context, List<WidgetBean> list) {
        mModules.clear();
        mModulesByClass.clear();
        mConfigs.clear();
        mWidgetBySort.clear();
        for (WidgetBean bean : list) {
            if (mModulesByClass.containsKey(bean.className)) {
                continue;
            }
            CModuleOtherConfigs configs = mConfigs.get(bean.widgetId);
            if (configs == null) {
                configs = new CModuleOtherConfigs();
                configs.widget_id = bean.widgetId;
                mConfigs.put(bean.widgetId, configs);
            }
            if (!TextUtils.isEmpty(bean.sort)) {
                mWidgetBySort.put(bean.sort, bean.widgetId);
            }
            IModuleExtra extra = new IModuleExtra(loadModule(context, bean.className, configs), bean.widgetId);
            mModules.add(extra);
            mModulesByClass.put(bean.className, extra);
        }
        GlovalModuleUtil.getInstance().setmListExtras(new ArrayList<>(mModules));
        updateConfigs();
    }

    private IModule loadModule(Context context, String className, CModuleOtherConfigs configs) {
        IModule module;
        try {
            module = (IModule) Class.forName(className).newInstance();
        } catch (Exception | LinkageError e) {
            // Modules this app doesn't carry are simply left out.
            L.d(TAG, "module not loaded: " + className);
            return null;
        }
        module.init(context, AppMgrUtils.getInstance().getUserId(), AppMgrUtils.getInstance().getToken());
        module.setUserFactory(CUserManager.getInstance(context));
        module.setPermissionFactory(CPermissionManager.getInstance());
        module.setStoreFactory(CStoreManager.getInstance());
        module.setPlayerFactory(mPlayerFactory);
        module.setModuleOtherConfigs(configs);
        return module;
    }

    /**
     * Fills hasModule, hasPermission and the title of every widget once the module order and the
     * user's widgets are read.
     */
    private void updateConfigs() {
        GlovalModuleUtil.getInstance().getAllModule(new BaseIF<ArrayList<GlovalModuleUtil.ModuleBean>>() {
            @Override
            public void onSuccess(ArrayList<GlovalModuleUtil.ModuleBean> result) {
                for (GlovalModuleUtil.ModuleBean bean : result) {
                    CModuleOtherConfigs configs = mConfigs.get(bean.widgetId);
                    if (configs != null) {
                        configs.hasModule = bean.hasModule;
                        configs.hasPermission = bean.hasPermission;
                        configs.moduleTitle = bean.widget;
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
            }
        });
    }

    public List<IModuleExtra> getIModule() {
        return new ArrayList<>(mModules);
    }

    public IModuleExtra getIModuleByPackageclassname(String className) {
        return mModulesByClass.get(className);
    }

    /**
     * The modules that show a figure on the store header, by module class name.
     */
    public Map<String, IStoreDigramProvider> getStoreDigramProvider() {
        Map<String, IStoreDigramProvider> providers = new LinkedHashMap<>();
        for (Map.Entry<String, IModuleExtra> entry : mModulesByClass.entrySet()) {
            IModule module = entry.getValue().getModule();
            if (module instanceof IStoreDigramProvider) {
                providers.put(entry.getKey(), (IStoreDigramProvider) module);
            }
        }
        return providers;
    }

    /**
     * The message card above the home's configurable cards.
     */
    public MessageHomeItemView getMessageHometabItemIndex(Activity activity) {
        return new MessageHomeItemView(activity, configsOf(WIDGET_MESSAGE));
    }

    /**
     * The home cards in the order given, each only when the business has its widget and the user
     * may use it. Cards this app has no view for are left out.
     */
    public List<View> getHometabItemIndexByConfig(Activity activity, List<SortJsonEntity> module) {
        List<View> views = new ArrayList<>();
        if (module == null) {
            return views;
        }
        for (SortJsonEntity entity : module) {
            String widgetId = mWidgetBySort.get(entity.tag);
            CModuleOtherConfigs configs = widgetId != null ? mConfigs.get(widgetId) : null;
            if (configs == null || !configs.hasModule || !configs.hasPermission) {
                continue;
            }
            if (TAG_PATROL_SHOP.equals(entity.tag)) {
                views.add(new PatrolShopHomeItemView(activity, configs, entity));
            }
        }
        return views;
    }

    private CModuleOtherConfigs configsOf(String widgetId) {
        CModuleOtherConfigs configs = mConfigs.get(widgetId);
        if (configs == null) {
            configs = new CModuleOtherConfigs();
            configs.widget_id = widgetId;
            configs.hasModule = true;
            configs.hasPermission = true;
        }
        return configs;
    }

    /**
     * Opens the event creation with a picture taken in the player, when the user may create
     * events. The created event comes back with request code 100.
     */
    public void onJumpActivityToEventCreate(final Activity activity, final IShotPicture iShotPicture) {
        CPermissionManager.getInstance().checkUserFunction("10001005", new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean allowed) {
                if (allowed) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("jump_extra", iShotPicture);
                    activity.startActivityForResult(new Intent(activity, EventCenterCreateActivityV3.class)
                            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtras(bundle), 100);
                } else {
                    Toast.makeText(activity, com.dramerio.model.event.R.string.event_permission_none, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Points the push channel at the signed-in user, so the modules get that user's pushes.
     */
    public void bindJPushToModule(Context context) {
        JPushManager.getInstance().init(context, AppMgrUtils.getInstance().getUserId(), true);
    }

    /**
     * Stops the pushes for the user who leaves.
     */
    public void unbindJPushToModule(Context context, IUserBindCallback callback) {
        JPushManager.getInstance().init(context, null, false);
        if (callback != null) {
            callback.onUserBindSuccess();
        }
    }
}
