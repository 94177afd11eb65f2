/*
 * Combines a network helper and a database helper behind one lazily created shared object that
 * serves user, feedback, role and app-upgrade requests. Most methods hand their arguments straight
 * to one helper. The list methods use both: they deliver cached rows from the database first, then
 * fetch from the server and replace the cached rows before passing the response on. The current
 * account and user info are read from AppMgrUtils, so those methods rely on it already holding a
 * session.
 */
package com.dramerio.model.user.model;

import android.content.Context;

import com.frame.lib.task.ITask;
import com.frame.lib.task.MSG;
import com.dramerio.model.http.HttpUrlBuilder;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.thridpart.module.factory.IUserFactory;
import com.dramerio.model.thridpart.module.factory.IUserListCallback;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.BaseRes;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.http.bean.AppUpgradeEntity;
import com.dramerio.model.user.model.interf.IAppUpgradeCallback;
import com.dramerio.model.user.model.interf.IFeedbackCallback;
import com.dramerio.model.user.model.interf.IFeedbackListCallback;
import com.dramerio.model.user.model.interf.IRoleListCallback;
import com.dramerio.model.user.model.interf.IUserEditCallback;
import com.dramerio.model.user.model.interf.IUserInfoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CUserManager implements IUserManager, IUserFactory {

    /**
     * The same network helper is attached to every user passed through createUser.
     */
    private CUserNetwork mUserNetwork;
    private CUserDatabase mUserDatabase;
    private static volatile CUserManager instance;

    private CUserManager(Context context) {
        mUserNetwork = new CUserNetwork();
        mUserDatabase = new CUserDatabase(context);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists. The context given
     * on later calls is ignored, because only the first call reaches the constructor.
     */
    public static CUserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CUserManager.class) {
                if (instance == null) {
                    instance = new CUserManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void requestAppUpgrade(String app_key, String app_channel, String app_ver, final IAppUpgradeCallback<AppUpgradeEntity.AppUpgrade> listener) {
        mUserNetwork.requestAppUpgrade(app_key, app_channel, app_ver, listener);
    }

    @Override
    public IUser createUser(IUser user) {
        // Changes the passed user in place and returns that same object. A null user throws
        // NullPointerException here.
        user.setUserNetwork(mUserNetwork);
        return user;
    }

    @Override
    public List<IUser> getUserLast(String apt_id) {
        return mUserDatabase.queryUserLast(apt_id);
    }

    @Override
    public void addUser(IUser user) {
        mUserDatabase.addUser(user);
    }

    @Override
    public void deleteUser(IUser user) {
        mUserDatabase.deleteUser(user);
    }

    @Override
    public void addUser(IUser user, String state) {
        // The state is set only for a non-null user, but a null user is still passed on to the
        // single-argument addUser.
        if (user != null) user.setState(state);
        this.addUser(user);
    }

    @Override
    public void requestFeedback(String message, IFeedbackCallback listener) {
        mUserNetwork.feedback(message, listener);
    }

    @Override
    public void requestFeedbackList(IFeedbackListCallback listener) {
        mUserNetwork.feedbackList(listener);
    }

    @Override
    public void addUserInfo(IUserInfo userInfo) {
        // The info is stored under the current session's account, not under any key taken from
        // userInfo itself.
        mUserDatabase.replaceUserInfo(AppMgrUtils.getInstance().getAccount(), userInfo);
    }

    @Override
    public void queryUserInfo(String user, IUserInfoCallback<IUserInfo> listener) {
        mUserDatabase.queryUserInfo(user, listener);
    }

    @Override
    public IUserInfo deliveryUserInfo() {
        return AppMgrUtils.getInstance().getUserInfo();
    }

    @Override
    public void deliveryUserInfo(final IUserListCallback<IUserInfo> listener) {
        // The failure callback is empty, so the listener is told only when the lookup succeeds.
        mUserDatabase.queryUserInfo(AppMgrUtils.getInstance().getAccount(), new IUserInfoCallback<IUserInfo>() {
            @Override
            public void onUserInfoSuccess(IUserInfo info) {
                if (listener != null)
                    listener.onUserListDBSuccess(info);
            }
            @Override
            public void onUserInfoFailed(VolleyEntity error) {
            }
        });
    }

    @Override
    public void deliveryUserList(final IUserListCallback<List<IUserList>> listener) {
        // The query is run with a null argument, and its result is delivered through the task
        // callback.
        mUserDatabase.queryUserList(null, new ITask.ITaskCallBack<List<IUserList>>() {
            @Override
            public void success(MSG<List<IUserList>> msg) {
                // Cached rows are passed on only when the list is non-empty. An empty or null
                // cache produces no database callback at all.
                if (msg.getObj() != null && msg.getObj().size() != 0 && listener != null) {
                    listener.onUserListDBSuccess(msg.getObj());
                }
                // The server refresh runs after every cache read. A listener can therefore get
                // onUserListDBSuccess and then either onUserListHTTPSuccess or
                // onUserListHTTPFailed.
                requestUserList(listener);
            }
        });
    }

    @Override
    public void requestRoleList(final IRoleListCallback<List<IUserList>> listener) {
        mUserNetwork.requestRoleList(new IRoleListCallback<List<IUserList>>() {
            @Override
            public void onRoleListHTTPSuccess(List<IUserList> data) {
                // The stored role list is replaced before the listener is notified, so the
                // listener sees the database already updated.
                mUserDatabase.replaceRoleList(data);
                if (listener != null)
                    listener.onRoleListHTTPSuccess(data);
            }
            @Override
            public void onRoleListHTTPFailed(VolleyEntity error) {
                if (listener != null)
                    listener.onRoleListHTTPFailed(error);
            }
        });
    }

    @Override
    public void requestEditSelf(Map<String, String> params, IUserEditCallback<Void> listener) {
        mUserNetwork.requestUserEditSelf(params, listener);
    }

    @Override
    public void requestEditPassword(String psdOld, String psdNew, IUserEditCallback<Void> listener) {
        mUserNetwork.requestUserEditPWD(psdOld, psdNew, listener);
    }

    /**
     * Called only from deliveryUserList, after the cache read. It writes a successful response
     * over the cached user list.
     */
    private void requestUserList(final IUserListCallback<List<IUserList>> listener) {
        mUserNetwork.requestUserList(new IUserListCallback<List<IUserList>>() {
            @Override
            public void onUserListHTTPSuccess(List<IUserList> data) {
                mUserDatabase.replaceUserList(data);
                if (listener != null)
                    listener.onUserListHTTPSuccess(data);
            }
            @Override
            public void onUserListHTTPFailed(VolleyEntity error) {
                if (listener != null)
                    listener.onUserListHTTPFailed(error);
            }
            // The network helper reports only the HTTP outcomes through this callback, so the
            // database hook is left empty.
            @Override
            public void onUserListDBSuccess(List<IUserList> data) {

            }
        });
    }

    public void requestDelUser(String user_id, final HttpRequest.AbstractRequestListener<BaseRes<Object>> listener){
        // Both user_id and status "2" are sent as query parameters. user_id is also built into the
        // URL itself.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("status", "2");
        // This request bypasses the network helper and sends its result straight to the caller's
        // listener. Nothing is written to the database.
        new HttpRequest<>(listener).get(HttpUrlBuilder.getInstance().builderUrlFreezeAccount(user_id),null, params);
    }

}
