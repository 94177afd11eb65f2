/*
 * Confirmation dialog that takes the user out of the app and back to the login screen. TYPE_HOME
 * gives a cancellable two-button prompt, and TYPE_USER gives a single-button prompt that the back
 * key and outside touches cannot close. Confirming dismisses the dialog and calls existForReLogin,
 * passing this dialog as both the push-bind callback and the logger callback. The screen change
 * happens only when onLoggerSuccess or onLoggerFailed fires. Both then call toLogin, which cancels
 * requests, starts the login activity in a new task, resets shared static state and finishes the
 * activity stack.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.frame.lib.log.L;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.logger.ILoggerCallback;
import com.dramerio.model.thridpart.module.jpush.IUserBindCallback;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.HomeReceiverUtils;
import com.dramerio.model.thridpart.utils.NotificationUtils;
import com.dramerio.model.thridpart.utils.StaticUtil;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.model.interf.IUserLoginCallback;
import com.dramerio.view.utils.ModuleMgrUtils;

public class LogoutDialog extends BaseDialog implements View.OnClickListener, IUserLoginCallback<IUser>, IUserBindCallback, ILoggerCallback {
    public static final int TYPE_HOME = 1;
    public static final int TYPE_USER = 2;
    private Button mBtnCommit;
    private Button mBtnCancel;
    private TextView mTvOutInfo;
    private IUser mIUser;
    /**
     * Holds TYPE_HOME or TYPE_USER. Any other value leaves the dismiss settings and the layout
     * texts at their defaults.
     */
    private int mType;

    public LogoutDialog(Context context) {
        this(context, TYPE_HOME);
    }

    public LogoutDialog(Context context, int type) {
        super(context, R.style.DialogDefaultStyle);
        mIUser= (IUser) AppMgrUtils.getInstance().getUser();
        mType = type;
        // The home variant can be dismissed freely. The user variant blocks both the back key and
        // outside touches, so the commit button is the only way out.
        if (type == TYPE_HOME) {
            setBackKeyToDismiss(true);
            setCanceledOnTouchOutside(true);
        } else if (type == TYPE_USER) {
            setBackKeyToDismiss(false);
            setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_exitapp);
        // initViews needs the layout inflated by setContentView before it can call findViewById.
        // registListener must follow initViews so that the buttons are not null.
        initViews();
        registListener();
    }

    private void initViews() {
        mBtnCommit = (Button) findViewById(R.id.btn_dialog_exitapp_commit);
        mBtnCancel = (Button) findViewById(R.id.btn_dialog_exitapp_cancel);
        mTvOutInfo = (TextView) findViewById(R.id.tv_dialog_exitapp_info);
        if (mType == TYPE_HOME) {
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnCommit.setText(R.string.info_dialog_logout_commit);
            mBtnCancel.setText(R.string.info_dialog_logout_cancel);
            mTvOutInfo.setText(R.string.info_dialog_logout_info);
        } else if (mType == TYPE_USER) {
            // The cancel button is hidden rather than unbound; its listener is still set in
            // registListener but cannot be clicked.
            mBtnCancel.setVisibility(View.GONE);
            mBtnCommit.setText(R.string.info_dialog_cache_commit);
            mTvOutInfo.setText(R.string.info_dialog_user_password);
        }
    }

    private void registListener() {
        mBtnCommit.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_exitapp_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.btn_dialog_exitapp_commit) {
            // The dialog is dismissed before the logout steps start. Because it is its own
            // callback, its onLogger methods still drive the move to the login screen afterwards.
            this.dismiss();
            existForReLogin(mContext, this, this);
        }
    }

    // Unbinds push, stops the home watcher and clears notifications before re-login
    public static void existForReLogin(Context context, IUserBindCallback callback, ILoggerCallback loggerCallback){
        ModuleMgrUtils.getInstance().unbindJPushToModule(context, callback);
        HomeReceiverUtils.getInstance().unregistHomeWatcherReceiver(loggerCallback);
        NotificationUtils.clearAll();
    }

    @Override
    public void onUserBindSuccess() {

    }

    @Override
    public void onUserBindFailed() {

    }

    @Override
    public void onLoggerSuccess() {
        L.i("dramerio","logout onLoggerSuccess");
        toLogin(mContext);
    }

    @Override
    public void onLoggerFailed(VolleyEntity entity) {
        L.i("dramerio","logout onLoggerFailed");
        toLogin(mContext);
    }

    @Override
    public void onUserLoginSuccess(IUser user) {
        L.i("dramerio","logout onUserLoginSuccess");
    }

    @Override
    public void onUserLoginFailed(VolleyEntity entity) {
        L.i("dramerio","logout onUserLoginFailed");
    }


    /**
     * The order is: cancel pending requests, launch the login activity, reset static state, then
     * finish every stacked activity. The login intent is sent before the activities that could
     * serve as its context are closed.
     */
    public static void toLogin(Context context){
        try{
            // Volley's cancelAll(Object) cancels queued requests whose tag equals the boxed
            // Integer 3. Any exception is only printed, so the move to the login screen still
            // happens.
            HttpManager.getInstance().getRequestQueue().cancelAll(3);
        }catch (Exception e){
            e.printStackTrace();
        }

        Intent intent = new Intent("com.dramerio.view.activity.action.LoginActivity");
        intent = ActivityStackUtils.setPackageName(intent, context);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, for example
        // when toLogin is called from a callback holding an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("login_state", 2);
        context.startActivity(ActivityStackUtils.setPackageName(intent, context));
        StaticUtil.reset();
        ActivityStackUtils.getInstance().finishAllActivity(context, false);
    }



}
