/*
 * Builds a settings screen whose rows open the password-change, language, version and
 * privacy-policy screens, clear the cache, or show a logout dialog, all routed through one onClick
 * by view id. onCreate sets the layout first. initViews then looks up the rows and decides whether
 * the privacy row is shown. registListener then attaches this activity as the click listener and
 * starts the cache-size display. The cache size is summed over four directories supplied by F, and
 * clearing deletes those same four plus the image loader cache. The two lists must therefore stay
 * in step.
 */
package com.dramerio.view.activity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.frame.lib.log.F;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommonWebActivity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.view.UserListItemView2;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.view.activity.UserLanguageActivity;
import com.dramerio.view.dialog.BaseDialog;
import com.dramerio.view.dialog.CleanCacheDialog;
import com.dramerio.view.dialog.LogoutDialog;

public class UserSetingActivity extends BaseTitleBarActivity implements View.OnClickListener {

    UserListItemView2 modify_password, uciv_user_center_clean, uciv_user_center_language, uciv_user_center_version,uciv_user_privacy;
    TextView uciv_user_center_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_seting);
        initViews();
        // Must follow initViews, because registListener dereferences the fields that initViews
        // assigns.
        registListener();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_title, TextView tv_first, TextView tv_second, TextView tv_third) {
        super.onChangedTitleBarStyle(tv_title, tv_first, tv_second, tv_third);
        tv_title.setText(getString(R.string.tab_me_tv6));
    }

    private void initViews() {
        modify_password = (UserListItemView2) findViewById(R.id.modify_password);
        uciv_user_center_clean = (UserListItemView2) findViewById(R.id.uciv_user_center_clean);
        uciv_user_center_language = (UserListItemView2) findViewById(R.id.uciv_user_center_language);
        uciv_user_center_version = (UserListItemView2) findViewById(R.id.uciv_user_center_version);
        uciv_user_privacy = (UserListItemView2) findViewById(R.id.uciv_user_privacy);
        uciv_user_center_exit = (TextView) findViewById(R.id.uciv_user_center_exit);

        if (OtherConfigUtils.isHuidian(NewBaseApplication.getAppContext())) {
            uciv_user_privacy.setVisibility(View.VISIBLE);
        }

        // This call decides the final visibility: VISIBLE when isShowPrivacy is true, GONE
        // otherwise.
        uciv_user_privacy.setVisibility(AppMgrUtils.getInstance().isShowPrivacy() ? View.VISIBLE:View.GONE);
    }

    private void registListener() {
        modify_password.setOnClickListener(this);
        uciv_user_center_clean.setOnClickListener(this);
        uciv_user_center_language.setOnClickListener(this);
        uciv_user_center_version.setOnClickListener(this);
        uciv_user_center_exit.setOnClickListener(this);
        uciv_user_privacy.setOnClickListener(this);
        getCacheSize();
    }

    private void getCacheSize() {
        // post queues the work on the row's message queue, so it runs on the UI thread after the
        // current call returns. The total starts from zero on every call.
        uciv_user_center_clean.post(() -> {
            long totalSize = 0;
            // Each directory adds its size. For example, 2048 + 0 + 512 + 0 gives 2560, which
            // FormetFileSize turns into the row's info text.
            totalSize += F.getAutoFileOrFilesSize2(F.getImageFile());
            totalSize += F.getAutoFileOrFilesSize2(F.getLogcatFile());
            totalSize += F.getAutoFileOrFilesSize2(F.getScreenShotFile());
            totalSize += F.getAutoFileOrFilesSize2(F.getKpPdfDownloadFile());
            uciv_user_center_clean.setInfo(F.FormetFileSize(totalSize));
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.modify_password) {
            // Started by action string rather than by class, with the intent passed through
            // ActivityStackUtils.setPackageName first.
            Intent target = new Intent("com.dramerio.view.activity.action.UserModifyPassWordActivity");
            startActivity(ActivityStackUtils.setPackageName(target, this));
        } else if (i == R.id.uciv_user_center_clean) {
            clearcache();
        } else if (i == R.id.uciv_user_center_language) {
            Intent target = new Intent(this, UserLanguageActivity.class);
            startActivity(target);
        } else if (i == R.id.uciv_user_center_version) {
            Intent target = new Intent("com.dramerio.view.activity.action.UserVersionActivity");
            startActivity(ActivityStackUtils.setPackageName(target, this));
        } else if (i == R.id.uciv_user_center_exit) {
            LogoutDialog dialog = new LogoutDialog(this);
            dialog.show();
        } else if (i == R.id.uciv_user_privacy) {
            Intent target = new Intent(this, CommonWebActivity.class);
            // CommonWebActivity is started with its page address and title in the h5_url and
            // h5_title extras.
            target.putExtra("h5_url", LanguageUtils.getPrivacypolicyUrl());
            target.putExtra("h5_title", getString(R.string.tab_privacy));
            startActivity(target);
        }
    }

    private void clearcache() {
        CleanCacheDialog dialog = new CleanCacheDialog(this);
        dialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onDialogCommit() {
                showViewStubClean();
                // Deletes the same four directories that getCacheSize sums, then clears the image
                // loader cache through the application context.
                F.deleteFile(F.getImageFile());
                F.deleteFile(F.getLogcatFile());
                F.deleteFile(F.getScreenShotFile());
                F.deleteFile(F.getKpPdfDownloadFile());
                ImageLoaderUtils.clearAllCache(UserSetingActivity.this.getApplicationContext());
                hideViewStubClean();

                // Recomputes the size so the clean row shows the value after deletion.
                getCacheSize();
            }

            @Override
            public void onDialogCannel() {

            }
        });
        dialog.show();
    }
}
