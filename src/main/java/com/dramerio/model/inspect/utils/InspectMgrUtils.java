package com.dramerio.model.inspect.utils;

import android.content.Context;
import android.widget.Toast;

import com.dramerio.model.inspect.R;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.thridpart.base.module.ModelBaseMgrUtils;
import com.dramerio.model.thridpart.module.factory.IPermissionCallback;
import com.dramerio.model.thridpart.module.factory.IPermissionParams;
import com.dramerio.model.thridpart.module.factory.IPlayerFactory;

/**
 * The inspection module's share of the host: the factories the host hands to the module entry
 * (CModuleInspect), for the inspection screens.
 */
public class InspectMgrUtils extends ModelBaseMgrUtils {

    private static InspectMgrUtils instance;

    private InspectMgrUtils() {
    }

    public static synchronized InspectMgrUtils getInstance() {
        if (instance == null) {
            instance = new InspectMgrUtils();
        }
        return instance;
    }

    public IPlayerFactory getIPlayerFactory() {
        return getPlayerFactory();
    }

    /**
     * Runs onHas only when the user may use the inspection widget; otherwise shows the no
     * permission tip.
     */
    public static void hasCreateInspectPermission(final Context context, final Runnable onHas) {
        CPermissionManager.getInstance().checkUserWidget(IPermissionParams.CODE_WIDGET_Inspect, new IPermissionCallback<Boolean>() {
            @Override
            public void onPermissionResult(Boolean has) {
                if (has != null && has) {
                    onHas.run();
                } else {
                    Toast.makeText(context, R.string.inspect_no_create_permission, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
