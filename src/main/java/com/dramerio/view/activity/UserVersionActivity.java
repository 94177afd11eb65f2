package com.dramerio.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommonWebActivity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.http.bean.AppUpgradeEntity;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IAppUpgradeCallback;
import com.dramerio.view.dialog.UpgradeDialog;
import com.frame.lib.utils.FileProviderUtils;

import java.io.File;
import java.util.Calendar;

public class UserVersionActivity extends BaseTitleBarActivity implements View.OnClickListener, IAppUpgradeCallback<AppUpgradeEntity.AppUpgrade> {


    private TextView mTvVersion;
    private ImageView mIvIcon;
    private TextView mBtnUpgrade;
    private TextView mTvVersionInfo;//版权

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_version, true);
        initViews();
        updateVersion();
        registListener();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvLeft, TextView tvTitle, TextView tvRight) {
        super.onChangedTitleBarStyle(tvLeft, tvTitle, tvRight);
        tvLeft.setText(R.string.info_user_center_version);
    }

    private void initViews() {
        mIvIcon = findViewById(R.id.iv_user_about_appicon);
        mTvVersion = findViewById(R.id.tv_user_about_appversion);
        mBtnUpgrade = findViewById(R.id.btn_user_about_upgrade);
        mTvVersionInfo = findViewById(R.id.tv_user_about_versioninfo);
        mIvIcon.setImageResource(AppMgrUtils.getInstance().getAboutUsResID());
        String sVersionInfo = getString(AppMgrUtils.getInstance().getVersionInfo());
        sVersionInfo = sVersionInfo.replace("2020", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        mTvVersionInfo.setText(sVersionInfo);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (NewBaseApplication.isHW)
            mBtnUpgrade.setVisibility(View.INVISIBLE);
    }

    private void updateVersion() {
        String[] sUpdateVersions = getUpdateVersion();
        // The format receives the version name first and the code second, the reverse of the array
        // order.
        mTvVersion.setText(getString(R.string.info_user_about_version, sUpdateVersions[1], sUpdateVersions[0]));
    }

    private void checkUpgradeApp() {
        //傳送版本號至服務端進行判定
        String[] sUpdateVersions = getUpdateVersion();
        // Sends code, name and package in array order; the answer arrives asynchronously in
        // onAppUpgradeSuccess or onAppUpgradeFailed.
        CUserManager.getInstance(this).requestAppUpgrade(sUpdateVersions[0], sUpdateVersions[1], sUpdateVersions[2], this);
    }

    /**
     * Returns [versionCode as text, versionName, packageName]. If the lookup throws, it falls back
     * to code "1" and name "1.0.0" but still uses the real package name, so callers always get
     * three entries.
     */
    private String[] getUpdateVersion() {
        String packageName = getPackageName();
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(packageName, 0);
            return new String[]{"" + pi.versionCode, pi.versionName, packageName};
        } catch (Exception e) {
            e.printStackTrace();
            return new String[]{"1", "1.0.0", packageName};
        }
    }

    private void registListener() {
        mBtnUpgrade.setOnClickListener(this);
        // Opens a fixed public web page inside CommonWebActivity, passing the address under the
        // h5_url extra.
        findViewById(R.id.tv_icp_number).setOnClickListener(v -> {
            Intent intent = new Intent(this, CommonWebActivity.class);
            intent.putExtra("h5_url", "https://beian.miit.gov.cn/");
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_user_about_upgrade) {
            if (NewBaseApplication.isHW)
                Toast.makeText(this, R.string.user_version_last, Toast.LENGTH_SHORT).show();
            else
                checkUpgradeApp();
        }
    }

    @Override
    public void onAppUpgradeSuccess(AppUpgradeEntity.AppUpgrade data) {
        // A strategy of "0" is handled exactly like a failed request, so the user sees the
        // already-latest toast.
        if (data == null || "0".equals(data.getStrategy())) {
            this.onAppUpgradeFailed(new VolleyEntity("upgrade failed"));
        } else {
            //弹出更新框,下载APK,安装 UpgradeDialog
            UpgradeDialog md = new UpgradeDialog(UserVersionActivity.this, data);
            md.show();
            md.addCallback(new UpgradeDialog.IUpgradeCallback() {
                @Override
                public void onDialogUpgradeSuccess() {
                }

                @Override
                public void onDialogUpgradeLater(String sVersion, String sData) {
                }

                @Override
                public void onDialogUpgradeFailed() {
                }

                @Override
                public void onDialogDownLoadSuccess(File file) {
                    // Only a finished download leads to an action; the other dialog outcomes are
                    // ignored here.
                    installApplication(file);
                }
            });
        }
    }

    @Override
    public void onAppUpgradeFailed(VolleyEntity e) {
        Toast.makeText(this, R.string.user_version_last, Toast.LENGTH_SHORT).show();
    }

    /** Hands the downloaded apk to the system installer. */
    private void installApplication(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProviderUtils.getFileForUri(this, file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
