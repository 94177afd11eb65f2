/*
 * Base launch screen that subclasses complete by supplying initUI, moving the user from privacy
 * consent through runtime permission requests to GuideActivity. onCreate and onRestart both enter
 * through initPrivacy, so returning to this screen, for example from the system settings page,
 * re-checks everything from the start. EasyPermissions routes request results to
 * onPermissionsGranted and onPermissionsDenied: a grant requests the next group or moves on, and a
 * denial leaves the user here with a dialog that offers the app settings page. The move to
 * GuideActivity also needs mGoNext, which subclasses can clear through updateGotoNext.
 */
package com.dramerio.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.frame.lib.log.L;
import com.dramerio.library.view.R;
import com.dramerio.model.AppInitial;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.activity.common.CommonWebActivity;
import com.dramerio.model.thridpart.dialog.CustomDialogCommon;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.grant.PermissionsUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.LanguageUtils;
import com.dramerio.model.thridpart.utils.SharedUtils;
import com.dramerio.model.util.AppStatusManager;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Launch flow: privacy consent first, then phone-state permission (RequectCodes.READ_PHONE_STATE),
 * then storage permissions (RequectCodes.READ_EXTERNAL_STORAGE), then GuideActivity.
 */
public abstract class EasyPermissionsActivity extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    /**
     * goNext checks all three together: if any one is missing the request chain starts, and if all
     * are held the launch goes straight on.
     */
    private String[] allNeedPerms = {
            android.Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Read by startJumpActivity; while false, the privacy and permission steps still run but the
     * screen never moves on. iniStatus sets it back to true in each onCreate.
     */
    private boolean mGoNext = true;
    private boolean mIsWeChat = false;// 是否是微信跳转进来的， 如果是就不限制直接进入主页
    /**
     * Latest settings prompt from showPermissionToast; goNext dismisses it if it is still showing,
     * so it does not outlive a fresh pass.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(1);
        L.e("applog6666", "启动了......");
        super.onCreate(savedInstanceState);
        iniStatus();
        // iniStatus runs just before, so the flag here is whatever iniStatus leaves. A launch that
        // only brought an existing task to the front closes this screen at once and skips initUI
        // and the privacy check.
        if (!mIsWeChat && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        initUI();
        initPrivacy();
    }

    public void iniStatus() {
        mIsWeChat = false;
        mGoNext = true;
    }

    public boolean isWeChat() {
        return mIsWeChat;
    }

    public void setIsWeChat(boolean isWeChat) {
        this.mIsWeChat = isWeChat;
    }

    private void initPrivacy() {
        // Consent is remembered under this key, which the agree button writes. With the
        // isShowPrivacy switch off, the dialog is skipped even if consent was never stored.
        boolean hasPrivacy = SharedUtils.getInstance(NewBaseApplication.getAppContext()).getBoolean("Key_Privacy_First_v4.5.0", false);
        if (AppMgrUtils.getInstance().isShowPrivacy()) {//接口开关是显示的
            if (!hasPrivacy) {
                showPrivacyDialog();
            } else {
                goNext();
            }
        } else {
            goNext();
        }
    }

    private void goNext() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // If any of the three permissions is missing, the chain starts with READ_PHONE_STATE under
        // RequectCodes.READ_PHONE_STATE.
        if (!EasyPermissions.hasPermissions(this, allNeedPerms)) {
            checkPermission(getString(R.string.comm_permission_rationale_tip1), PermissionsUtils.RequectCodes.READ_PHONE_STATE, android.Manifest.permission.READ_PHONE_STATE);
        } else {
            startJumpActivity();
        }
    }

    /**
     * Read only when startJumpActivity runs, so changing it after that call has no effect.
     */
    public void updateGotoNext(boolean flag) {
        this.mGoNext = flag;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initPrivacy();
    }

    CustomDialogCommon mPrivacyDialog;

    private void showPrivacyDialog() {
        // Built once and reused; later calls only show it again and set its outside-touch and key
        // handling again.
        if (mPrivacyDialog == null) {
            mPrivacyDialog = new CustomDialogCommon(this);

            mPrivacyDialog.setTitle(getString(R.string.tab_privacy));
            String allPrivacy = getString(R.string.str_privacy_info);

            SpannableString spannableString = new SpannableString(allPrivacy);
            // The span covers the first occurrence of the link text inside the message, from its
            // start index to start plus its length, and opens the privacy policy page in
            // CommonWebActivity.
            int startIndex = allPrivacy.indexOf(getString(R.string.str_privacy_xieyi)); //获取A字段在文字中的索引
            int endIndex = allPrivacy.indexOf(getString(R.string.str_privacy_xieyi)) + getString(R.string.str_privacy_xieyi).length();   //获取A字段在文字中的结束索引

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EasyPermissionsActivity.this, CommonWebActivity.class);
                    intent.putExtra("h5_url", LanguageUtils.getPrivacypolicyUrl());
                    intent.putExtra("h5_title", getString(R.string.tab_privacy));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }
            }, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mPrivacyDialog.setCustMessage(spannableString);
            mPrivacyDialog.setOnLeftClickListener(getString(R.string.str_nonuse), new CustomDialogCommon.OnLeftClickListener() {
                @Override
                public void onClick() {
                    // Declining ends the whole process, so the app cannot go on without consent.
                    mPrivacyDialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            mPrivacyDialog.setOnRightClickListener(getString(R.string.str_agree), new CustomDialogCommon.OnRightClickListener() {

                @Override
                public void onClick() {
                    //记得保存一下
                    SharedUtils.getInstance(NewBaseApplication.getAppContext()).putBoolean("Key_Privacy_First_v4.5.0", true);
                    mPrivacyDialog.dismiss();
                    goNext();
                }
            });
        }
        mPrivacyDialog.show();
        mPrivacyDialog.setCanceledOnTouchOutside(false);
        // Outside taps are ignored and any key event, Back included, ends the process, so leaving
        // the dialog by any means other than its buttons closes the app.
        mPrivacyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                android.os.Process.killProcess(android.os.Process.myPid());
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted and
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPermissionToast(String content) {
        // The confirm button opens this app's system details page, where permissions can be
        // granted by hand, and a failure to start that page is only logged. The dialog is
        // cancelable, so the user may also close it and stay on this screen.
        dialog = new DialogBuilder(this).title(getString(R.string.view_str_145)).sureText(getString(R.string.view_str_146)).
                message(content).setCancelable(true).setSureOnClickListener(new DialogBuilder.BtnClickListener() {
            @Override
            public void onclick(View view, Dialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        L.i("settings8888", "跳到应用设置界面Exception:" + e.getMessage());
                    }
                }
            }
        }).setCancelOnClickListener(new DialogBuilder.BtnClickListener() {
            @Override
            public void onclick(View view, Dialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).build();
        dialog.show();
    }


    /**
     * EasyPermissions shows content as the rationale when the system calls for one, then requests
     * perms, and the results come back under code.
     */
    private void checkPermission(String content, int code, String... perms) {
        EasyPermissions.requestPermissions(this, content,
                code, perms);
    }

    /**
     * 开始页面跳转
     */
    protected void startJumpActivity() {
        Log.d("custommmm", "==> mGoNext=" + mGoNext);
        if (!mGoNext) {
            return;
        }
        // App-wide initialisation happens at this point, once the privacy and permission steps
        // have been passed and before GuideActivity opens.
        AppInitial.getInstance().onCreate(getApplicationContext(), getPackageName());
        Intent loginIntent = new Intent(this, GuideActivity.class);
        startActivity(loginIntent);
        finish();
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial stops the chain on this screen behind the settings prompt; nothing moves on
        // until onRestart starts again from initPrivacy.
        switch (requestCode) {
            case PermissionsUtils.RequectCodes.READ_PHONE_STATE: {
                showPermissionToast(getString(R.string.comm_permission_tip1));
                break;
            }
            case PermissionsUtils.RequectCodes.WRITE_EXTERNAL_STORAGE: {
                showPermissionToast(getString(R.string.comm_permission_tip2));
                break;
            }
            case PermissionsUtils.RequectCodes.READ_EXTERNAL_STORAGE: {
                // A storage permission granted with this one has already moved on to the next
                // screen, so no dialog is shown on the finishing one.
                if (!isFinishing()) {
                    showPermissionToast(getString(R.string.comm_permission_tip2));
                }
                break;
            }
        }
    }

    /**
     * Called from onCreate before the privacy check, so a subclass's views exist before any dialog
     * or permission request appears.
     */
    public abstract void initUI();

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // Phone-state permission granted: next request the two storage permissions as
            // RequectCodes.READ_EXTERNAL_STORAGE.
            case PermissionsUtils.RequectCodes.READ_PHONE_STATE: {
                String[] perms2 = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                checkPermission(getString(R.string.comm_permission_rationale_tip2), PermissionsUtils.RequectCodes.READ_EXTERNAL_STORAGE, perms2);
                break;
            }
            // EasyPermissions reports a partial grant through both callbacks. So if only one of
            // the two storage permissions is granted, this case still calls startJumpActivity,
            // while the denied one reaches onPermissionsDenied.
            case PermissionsUtils.RequectCodes.READ_EXTERNAL_STORAGE: {
                startJumpActivity();
                break;
            }
        }
    }
}
