/*
 * Checks with the server whether a newer app build exists and passes the outcome on to a callback
 * supplied by the caller. executeTask reads the installed package's version code and name, stores
 * the callback and passes itself to CUserManager.requestAppUpgrade; the reply arrives in
 * onAppUpgradeSuccess or onAppUpgradeFailed. Any strategy other than "0" opens an UpgradeDialog
 * that reports back to this object. Each dialog event is then forwarded to the stored callback.
 */
package com.dramerio.view.task;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.http.bean.AppUpgradeEntity;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IAppUpgradeCallback;
import com.dramerio.view.dialog.UpgradeDialog;

import java.io.File;

public class UpgradeAppTask implements IAppUpgradeCallback<AppUpgradeEntity.AppUpgrade>, UpgradeDialog.IUpgradeCallback {
    private Context mContext;

    private UpgradeDialog.IUpgradeCallback mCallback;

    public UpgradeAppTask(Context context) {
        mContext = context;
    }

    /**
     * The callback is stored before the request goes out so that replies can reach it; the version
     * code is sent as a decimal string.
     */
    public void executeTask(UpgradeDialog.IUpgradeCallback callback) {
        mCallback = callback;
        String packName = mContext.getPackageName();
        String versionName = "";
        String versionCode = "";
        try {
            PackageInfo packInfo = mContext.getPackageManager().getPackageInfo(packName, 0);
            versionName = packInfo.versionName;
            versionCode = packInfo.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
            // If the package lookup throws, the code falls back to "0", the name stays empty, and
            // the request is still sent.
            versionCode = "0";
        }
        CUserManager.getInstance(mContext).requestAppUpgrade(versionCode, versionName, packName, this);
    }

    /**
     * A null payload is handled the same way as a network failure.
     */
    @Override
    public void onAppUpgradeSuccess(AppUpgradeEntity.AppUpgrade app) {
        if (app == null) {
            onDialogUpgradeFailed();
            return;
        }
        if ("0".equals(app.getStrategy())) { // 0不提示更新
            onDialogUpgradeSuccess();
        } else {
            // When the context is an Activity that has already been destroyed, the method returns
            // without showing a dialog and without notifying mCallback.
            if (null != mContext && mContext instanceof Activity)
                if (((Activity) mContext).isDestroyed())
                    return;
            UpgradeDialog upgradeDialog = new UpgradeDialog(mContext, app);
            // Registering this object sends the dialog's events back through the forwarding
            // methods below.
            upgradeDialog.addCallback(this);
            upgradeDialog.show();
            AppMgrUtils.getInstance().getUserInfo();
            SharedUtils.getInstance(NewBaseApplication.getAppContext()).putBoolean("KEY_show_upgrade", true);
        }
    }

    @Override
    public void onAppUpgradeFailed(VolleyEntity volleyEntity) {
        onDialogUpgradeFailed();
    }

    /**
     * Each forwarding method does nothing until executeTask has stored a callback.
     */
    @Override
    public void onDialogUpgradeSuccess() {
        if (mCallback != null)
            mCallback.onDialogUpgradeSuccess();
    }

    @Override
    public void onDialogUpgradeFailed() {
        if (mCallback != null)
            mCallback.onDialogUpgradeFailed();
    }

    @Override
    public void onDialogUpgradeLater(String md5, String mustUpgrade) {
        if (mCallback != null)
            mCallback.onDialogUpgradeLater(md5, mustUpgrade);
    }

    @Override
    public void onDialogDownLoadSuccess(File file) {
        if (mCallback != null) {
            mCallback.onDialogDownLoadSuccess(file);
        }
    }
}
