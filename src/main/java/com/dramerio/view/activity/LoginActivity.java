/*
 * Drives sign-in, both at app start and after a logout. onCreate reads the most recent stored user
 * and either signs in again at once or shows the form with the account filled in; the commit
 * button calls the same signIn with the typed values. signIn first requests the domain list, then
 * creates the user and logs in, handing over this activity as the login callback, so the outcome
 * is expected in onUserLoginSuccess or onUserLoginFailed. Success marks the user with state "1",
 * stores it and asks for the business info. openHome then loads the home data before opening the
 * home screen and finishing this one.
 */
package com.dramerio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.frame.lib.utils.MD5Util;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.BInfoEntity;
import com.dramerio.model.thridpart.http.manager.domain.DomainManager;
import com.dramerio.model.thridpart.http.manager.domain.entity.DomainEntity;
import com.dramerio.model.thridpart.logger.LoggerManager;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.HomeReceiverUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.db.bean.CUser;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IUserLoginCallback;
import com.dramerio.play.UluListenerManager;
import com.dramerio.play.support.SDKFileUtils;
import com.dramerio.view.task.ModuleLoadTask;

import java.util.List;

/**
 * Sign-in screen. The extra "login_state" tells why it opened: 0 at app start (a user who was
 * still signed in is signed in again at once), 2 after logging out, 3 when the server asked for a
 * new sign-in. Signing in fetches the domain list (which points the app's hosts), signs in with
 * account and password, stores the user, reads the business, loads the home data through
 * ModuleLoadTask and opens the home screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, IUserLoginCallback<IUser> {

    public static final String EXTRA_LOGIN_STATE = "login_state";
    private static final String RECENT_USERS = "5";

    private View mLoginLayout;
    private View mLoadingLayout;
    private EditText mEtAccount;
    private EditText mEtPassword;
    private TextView mTvInvalid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mLoginLayout = findViewById(R.id.rl_user_login_layout);
        mLoadingLayout = findViewById(R.id.rl_user_login_loading);
        mEtAccount = (EditText) findViewById(R.id.let_uesr_login_account);
        mEtPassword = (EditText) findViewById(R.id.let_uesr_login_password);
        mTvInvalid = (TextView) findViewById(R.id.tv_user_login_invalid);
        if (AppMgrUtils.getInstance().getLogoResID() != 0) {
            ((ImageView) findViewById(R.id.iv_user_login_applogo)).setImageResource(AppMgrUtils.getInstance().getLogoResID());
        }
        findViewById(R.id.tv_user_login_commit).setOnClickListener(this);
        findViewById(R.id.icon_user_login_arrow).setOnClickListener(this);

        // A missing extra counts as 0, the app-start case.
        int loginState = getIntent().getIntExtra(EXTRA_LOGIN_STATE, 0);
        List<IUser> recent = CUserManager.getInstance(this).getUserLast(RECENT_USERS);
        // The first entry from getUserLast is taken as the last user. With no stored user, the
        // form shows empty.
        IUser last = recent == null || recent.isEmpty() ? null : recent.get(0);
        if (last == null) {
            showLoading(false);
            return;
        }
        mEtAccount.setText(last.getUserName());
        // Automatic sign-in needs all three conditions: the screen opened at app start, the stored
        // user still marked "1" (set by onUserLoginSuccess), and a saved password. Example: after
        // a logout the state is 2, so the form shows even for a user still marked "1".
        if (loginState == 0 && "1".equals(last.getState()) && !TextUtils.isEmpty(last.getPassWord())) {
            // Still signed in from the last run: sign in again with the saved account.
            signIn(last.getUserName(), last.getPassWord());
        } else {
            if (loginState != 0) {
                // Logged out, or the session ended: the next start shows this screen again.
                CUserManager.getInstance(this).addUser(last, "0");
            }
            // With state 0 and the user marked "0", the form shows with only the account filled
            // in.
            showLoading(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_user_login_commit) {
            // The account is trimmed, but the password is taken exactly as typed, spaces included.
            String account = mEtAccount.getText().toString().trim();
            String password = mEtPassword.getText().toString();
            if (TextUtils.isEmpty(account)) {
                showError(getString(R.string.login_input_account));
            } else if (TextUtils.isEmpty(password)) {
                showError(getString(R.string.login_input_password));
            } else {
                signIn(account, password);
            }
        } else if (id == R.id.icon_user_login_arrow) {
            showRecentAccounts(v);
        }
    }

    /**
     * Offers the accounts signed in on this phone before; picking one fills both fields.
     */
    private void showRecentAccounts(View anchor) {
        // The list is read again each time the arrow is tapped, so an account saved since onCreate
        // also appears.
        final List<IUser> recent = CUserManager.getInstance(this).getUserLast(RECENT_USERS);
        if (recent == null || recent.isEmpty()) {
            return;
        }
        PopupMenu menu = new PopupMenu(this, anchor);
        for (int i = 0; i < recent.size(); i++) {
            // Each item's id is its index in recent, which is how the click listener finds the
            // user again.
            menu.getMenu().add(Menu.NONE, i, i, recent.get(i).getUserName());
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                IUser user = recent.get(item.getItemId());
                mEtAccount.setText(user.getUserName());
                // The stored password is copied into the field, so the user can sign in without
                // typing it.
                mEtPassword.setText(user.getPassWord());
                return true;
            }
        });
        menu.show();
    }

    private void signIn(final String account, final String password) {
        // The form stays hidden from here until showError or the home screen. Every failure path
        // goes through showError, which brings the form back.
        showLoading(true);
        mTvInvalid.setVisibility(View.INVISIBLE);
        // The domain list comes first: its answer sets the hosts every later request goes to.
        NameValueUtils nameValueUtils = new NameValueUtils();
        // The request time, in whole seconds since the epoch.
        nameValueUtils.put("rt", String.valueOf(System.currentTimeMillis() / 1000));
        nameValueUtils.put("qt", "2");
        nameValueUtils.put("s", MD5Util.MD5("YOUR_DOMAIN_SECRET"));
        nameValueUtils.put("user_type", "1");
        DomainManager.instance.getDomainList(nameValueUtils, new BaseIF<DomainEntity>() {
            @Override
            public void onSuccess(DomainEntity domainEntity) {
                CUser user = new CUser();
                user.setUserName(account);
                user.setPassWord(password);
                // createUser is called before login. login receives this activity, which
                // implements IUserLoginCallback, so its outcome is expected back in
                // onUserLoginSuccess or onUserLoginFailed.
                CUserManager.getInstance(LoginActivity.this).createUser(user);
                user.login(LoginActivity.this);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // Without the domain list, no login request is made.
                showError(getString(R.string.view_str_160));
            }
        });
    }

    @Override
    public void onUserLoginSuccess(IUser user) {
        // State "1" is what onCreate checks on the next start to sign in again without showing the
        // form.
        user.setState("1");
        AppMgrUtils.getInstance().setUser(user);
        SharedPreferencesUtils.saveUser(user);
        // The same state "1" goes into the stored user list that getUserLast reads.
        CUserManager.getInstance(this).addUser(user, "1");
        BaseManager.getInstance().requestBInfor(new BaseIF<BInfoEntity>() {
            @Override
            public void onSuccess(BInfoEntity bInfoEntity) {
                if (bInfoEntity != null && bInfoEntity.data != null) {
                    user.setBusiness(bInfoEntity.data.business);
                    // Saved a second time so that the stored user also carries the business.
                    SharedPreferencesUtils.saveUser(user);
                }
                openHome();
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                // A failed business request still opens the home screen; the user is already
                // stored, just without a business.
                openHome();
            }
        });
    }

    @Override
    public void onUserLoginFailed(VolleyEntity entity) {
        String msg = entity == null ? null : entity.getMsg();
        // Shows the server's message when it has one, and the generic login-failed text otherwise.
        showError(TextUtils.isEmpty(msg) ? getString(R.string.login_failed) : msg);
    }

    /**
     * Loads the home data the same way MainActivity does, then opens the home screen.
     */
    private void openHome() {
        HomeReceiverUtils.getInstance().registHomeWatcherReceiver();
        LoggerManager.getInstance().addLogLogin();
        UluListenerManager.getInstance().init(this, SDKFileUtils.getFontPath(), Common.getPreferenceHttpUrl("config", ""));
        // The home screen opens only after the module task reports it has finished. This screen is
        // then finished, so going back does not return to it.
        ModuleLoadTask.getInstance().executeHomeTask(new ModuleLoadTask.IModuleTaskCallback() {
            @Override
            public void onLoadModuleTaskFinish() {
                Intent intent = ActivityStackUtils.getInstance().getHomeIntent(LoginActivity.this);
                startActivity(intent);
                finish();
            }
        });
    }

    private void showError(String msg) {
        showLoading(false);
        mTvInvalid.setText(msg);
        mTvInvalid.setVisibility(View.VISIBLE);
    }

    private void showLoading(boolean loading) {
        mLoadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        mLoginLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
