/*
 * Launch screen that turns a view-intent deep link carrying a token into a logged-in session and
 * then opens the home screen. iniStatus marks the launch as WeChat when the link has a non-empty
 * token, and initUI copies store and item parameters into StaticUtil before starting the login
 * chain. The chain runs in strict sequence through callbacks: domain list, user info, business
 * info, module loading, and finally the home activity, after which this activity finishes. A
 * failed network step shows the same toast and the chain stops there. Every later step reads and
 * updates the user object that is placed into AppMgrUtils at the start.
 */
package com.dramerio.huidian.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.frame.lib.utils.MD5Util;
import com.google.gson.Gson;
import com.dramerio.huidian.R;
import com.dramerio.model.thridpart.bean.WeChatJumpBean;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.BaseManager;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.BInfoEntity;
import com.dramerio.model.thridpart.http.manager.domain.DomainManager;
import com.dramerio.model.thridpart.http.manager.domain.entity.DomainEntity;
import com.dramerio.model.thridpart.logger.LoggerManager;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.HomeReceiverUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.db.bean.CUser;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.model.CUserNetwork;
import com.dramerio.model.user.model.interf.IUserInfoCallback;
import com.dramerio.play.UluListenerManager;
import com.dramerio.play.support.SDKFileUtils;
import com.dramerio.view.activity.EasyPermissionsActivity;
import com.dramerio.view.task.ModuleLoadTask;

import java.net.URLDecoder;

public class MainActivity extends EasyPermissionsActivity {

    /**
     * Jump data parsed from the link's param JSON. It is filled in startHomeActivity and handed to
     * the home activity only when OtherConfigUtils.isHuidian is true.
     */
    private WeChatJumpBean mChatJumpBean;

    /**
     * Only a view intent with a non-empty token query parameter sets the WeChat flag. Any other
     * launch, or a link whose query cannot be read, leaves the flag untouched. initUI reads this
     * flag through isWeChat().
     */
    @Override
    public void iniStatus() {
        super.iniStatus();

        Intent intent = this.getIntent();
        String action = intent.getAction();
        Log.d("custommmm", "==>MainActivity  iniStatus   action=" + action);
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String token = null;
                try {

                    token = uri.getQueryParameter("token");
                    if (!TextUtils.isEmpty(token)) {
                        setIsWeChat(true);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void initUI() {

        // A launch that only brought an existing task to the front, and is not a token link,
        // finishes at once. No layout is set and the login chain does not start again.
        if (!isWeChat() && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_main);

        markFairwhale();

        // 初始化 Logo
        AppMgrUtils.getInstance().addLogoResID(R.drawable.app_login_logo);
        AppMgrUtils.getInstance().addAboutUsResID(R.drawable.ic_about_us);
        AppMgrUtils.getInstance().addIcLauncherResID(R.mipmap.ic_launcher);

        startHomeActivity();
    }

    /**
     * When link data is present, this first clears the activity stack (passing this activity and
     * false) and then copies query parameters into StaticUtil. pic_count is parsed last: if it is
     * missing or not a number, parseInt throws and the exception is swallowed. The four string
     * fields then keep their new values while pic_count keeps its old one.
     */
    private void markFairwhale() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            try {
                ActivityStackUtils.getInstance().finishAllActivity(MainActivity.this, false);
                com.dramerio.model.thridpart.utils.StaticUtil.store_id = uri.getQueryParameter("store_id");
                com.dramerio.model.thridpart.utils.StaticUtil.user_account = uri.getQueryParameter("user_account");
                com.dramerio.model.thridpart.utils.StaticUtil.item_id = uri.getQueryParameter("item_id");
                com.dramerio.model.thridpart.utils.StaticUtil.item_status = uri.getQueryParameter("item_status");
                com.dramerio.model.thridpart.utils.StaticUtil.pic_count = Integer.parseInt(uri.getQueryParameter("pic_count"));
            } catch (Exception e) {
            }
        }
    }


    /**
     * Starts the login chain only for a view intent with a non-empty token; any other launch
     * leaves this method without effect.
     */
    private void startHomeActivity() {

        Intent intent = this.getIntent();
        String action = intent.getAction();
        Log.d("custommmm", "==>MainActivity  startHomeActivity   action=" + action);
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String token = null;
                try {

                    // The token is read from the URI as received, before the whole string is
                    // URL-decoded, while param and user_account are read from the decoded copy.
                    token = uri.getQueryParameter("token");
                    uri = Uri.parse(URLDecoder.decode(uri.toString()));
                    // the query carries the login token, so it is left out of the log
                    Log.d("custommmm", "==> uri=" + uri.buildUpon().clearQuery().build());
                    if (!TextUtils.isEmpty(token)) {
                        updateGotoNext(false);
                        // Starting from an empty bean means a link without param still yields a
                        // bean that can carry user_account.
                        mChatJumpBean = new WeChatJumpBean();

                        String param = uri.getQueryParameter("param");

                        Gson gson = new Gson();
                        if (!TextUtils.isEmpty(param)) {
                            mChatJumpBean = gson.fromJson(param, WeChatJumpBean.class);
                        }

                        if (mChatJumpBean != null) {
                            mChatJumpBean.user_account = uri.getQueryParameter("user_account");
                        }

                        // A new user holding only the token and account name is stored in
                        // AppMgrUtils and preferences before any request, because requestUserInfo
                        // and requestBInfor read it back from AppMgrUtils.
                        CUser user = new CUser();
                        user.setToken(token);
                        user.setUserName(mChatJumpBean.user_account);
                        AppMgrUtils.getInstance().setUser(user);
                        SharedPreferencesUtils.saveUser(user);


                        getDomainList(token);
                    }
                } catch (Exception e) {
                    // Any exception while parsing the link or building the user, including
                    // malformed param JSON, ends the chain with this toast.
                    Toast.makeText(MainActivity.this, R.string.view_str_160, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Second step: fetches the profile for the stored user, sets the token again and copies id,
     * name and avatar onto that same object, then asks for business info. A null profile ends the
     * chain with no toast.
     */
    private void requestUserInfo(String token) {
        CUserNetwork userNetwork = new CUserNetwork();
        IUser iUser = (IUser) AppMgrUtils.getInstance().getUser();
        userNetwork.userInfo(iUser, new IUserInfoCallback<IUserInfo>() {
            @Override
            public void onUserInfoSuccess(IUserInfo iUserInfo) {
                if (iUserInfo != null) {
                    iUser.setToken(token);
                    iUser.setUser_id(iUserInfo.getUserId());
                    iUser.setUserName(iUserInfo.getUserName());
                    iUser.setAvatar(iUserInfo.getAvatar());
                    requestBInfor();

                }
            }

            @Override
            public void onUserInfoFailed(VolleyEntity volleyEntity) {
                Toast.makeText(MainActivity.this, R.string.view_str_160, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Third step: appends "@" and the returned domain to the user name, so name "abc" and domain
     * "xyz" give "abc@xyz". It then stores the business, sets state "1", saves the user and loads
     * modules. A response without data ends the chain with no toast.
     */
    private void requestBInfor() {
        BaseManager.getInstance().requestBInfor(new BaseIF<BInfoEntity>() {
            @Override
            public void onSuccess(BInfoEntity bInfoEntity) {
                if (bInfoEntity != null && bInfoEntity.data != null) {
                    IUser iUser = (IUser) AppMgrUtils.getInstance().getUser();
                    iUser.setUserName(iUser.getUserName() + "@" + bInfoEntity.data.domain);
                    iUser.setBusiness(bInfoEntity.data.business);
                    iUser.setState("1");
                    SharedPreferencesUtils.saveUser(iUser);
                    getSomeData();
                }
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {
                Toast.makeText(MainActivity.this, R.string.view_str_160, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last step: registers the home-key watcher and logs the login. It then initialises
     * UluListenerManager with the font path and the "config" URL from preferences, which is empty
     * when unset.
     */
    private void getSomeData() {
        HomeReceiverUtils.getInstance().registHomeWatcherReceiver();
        LoggerManager.getInstance().addLogLogin();
        UluListenerManager.getInstance().init(this, SDKFileUtils.getFontPath(), Common.getPreferenceHttpUrl("config", ""));
        ModuleLoadTask.getInstance().executeHomeTask(new ModuleLoadTask.IModuleTaskCallback() {
            @Override
            public void onLoadModuleTaskFinish() {
                // The start key passed to this activity, or 0 when absent, is forwarded unchanged
                // to the home activity.
                int intent_key = getIntent().getIntExtra("intent_key_start_activity", 0);
                Intent intent = ActivityStackUtils.getInstance().getHomeIntent(MainActivity.this).putExtra("intent_key_start_activity", intent_key);
                Log.d("custommmm", "==> ishuidian=" + OtherConfigUtils.isHuidian(MainActivity.this));
                if (OtherConfigUtils.isHuidian(MainActivity.this)) {
                    intent.putExtra("key_wechat_extra", mChatJumpBean);
                    ActivityStackUtils.getInstance().setNewWeChatMsg(true);
                }
                MainActivity.this.startActivity(intent);
                // Finishing after starting home removes this screen from the back stack.
                MainActivity.this.finish();
            }
        });
    }

    /**
     * First step: asks for the domain list. rt is the current Unix time in seconds (1700000123456
     * ms gives "1700000123"), qt and user_type are fixed, and s is an MD5 digest of a fixed
     * string. The returned entity is not read; success only moves on to requestUserInfo with the
     * same token.
     */
    private void getDomainList(final String token) {
        NameValueUtils nameValueUtils = new NameValueUtils();
        nameValueUtils.put("rt", String.valueOf(System.currentTimeMillis() / 1000));
        nameValueUtils.put("qt", "2");
        nameValueUtils.put("s", MD5Util.MD5("YOUR_DOMAIN_SECRET"));
        nameValueUtils.put("user_type", "1");
        DomainManager.instance.getDomainList(nameValueUtils, new BaseIF<DomainEntity>() {
            @Override
            public void onSuccess(DomainEntity domainEntity) {
                requestUserInfo(token);
            }

            @Override
            public void onFailed(VolleyEntity volleyEntity) {

                Toast.makeText(MainActivity.this, R.string.view_str_160, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
