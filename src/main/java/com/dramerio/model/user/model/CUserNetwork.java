/*
 * Builds each account request's parameters, takes its URL from HttpUrlBuilder and sends it with
 * HttpRequest through a Listener subclass that maps the answer onto the callback's two methods.
 * The Listener separates success from failure by the answer's code. Login also copies the answer's
 * session fields onto the IUser it was given, while register sets the user's name and password
 * before sending. Register code, register, password reset, logout and activation share postUser,
 * which reports the unchanged IUser; the two edits share postEdit, which reports null. Every
 * callback may be null and is then skipped.
 */
package com.dramerio.model.user.model;

import com.dramerio.model.http.HttpUrlBuilder;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.thridpart.module.factory.IUserListCallback;
import com.dramerio.model.thridpart.module.bean.CUserList;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseRes;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.db.bean.CUserInfo;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.http.bean.AppUpgradeEntity;
import com.dramerio.model.user.http.bean.UserEntity;
import com.dramerio.model.user.http.bean.UserLinkToken;
import com.dramerio.model.user.model.interf.IAppUpgradeCallback;
import com.dramerio.model.user.model.interf.IFeedbackCallback;
import com.dramerio.model.user.model.interf.IFeedbackListCallback;
import com.dramerio.model.user.model.interf.IRoleListCallback;
import com.dramerio.model.user.model.interf.IUserEditCallback;
import com.dramerio.model.user.model.interf.IUserInfoCallback;
import com.dramerio.model.user.model.interf.IUserLoginCallback;
import com.dramerio.model.user.model.interf.IUserTokenCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account requests. Each sends one request and hands the answer to the callback: success
 * only for code "0", anything else (server code, HTTP or network error) to the failure method.
 */
public class CUserNetwork {

    /**
     * Calls onOk with the answer when its code is "0", else onFailed with its code and message.
     */
    private abstract static class Listener<T extends BaseEntity> extends HttpRequest.AbstractRequestListener<T> {

        /**
         * Runs for every answer that parsed, so a code other than "0" must be rerouted here. A
         * null answer reaches onRequestFailed with a null entity, which failure callbacks must
         * accept; ErrorUtils.showEventError returns without showing anything in that case.
         */
        @Override
        public void onRequestSuccess(T t) {
            // Example: an answer with code "1" and msg "x" goes to onRequestFailed as a
            // VolleyEntity built from "1" and "x", while code "0" goes to onOk.
            if (t != null && "0".equals(t.getCode())) {
                onOk(t);
            } else if (t != null) {
                onRequestFailed(new VolleyEntity(t.getCode(), t.getMsg()));
            } else {
                onRequestFailed(null);
            }
        }

        /**
         * Called only with a non-null answer whose code is "0", so implementations need no null
         * check on t itself; its data field can still be null.
         */
        abstract void onOk(T t);
    }

    /**
     * user must not be null: its name and password are read to build the body.
     */
    public void userLogin(final IUser user, final IUserLoginCallback<IUser> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("account", user.getUserName());
        params.put("password", user.getPassWord());
        new HttpRequest<>(new Listener<UserEntity>() {
            @Override
            void onOk(UserEntity entity) {
                // The raw answer is stored first, so it is set even when data is null. The other
                // fields are copied only when data is present; otherwise they keep their earlier
                // values.
                user.setUserEntity(entity);
                UserEntity.Data data = entity.data;
                if (data != null) {
                    user.setToken(data.token);
                    user.setUser_id(data.user_id);
                    user.setAvatar(data.avatar);
                    user.setBusiness(data.business);
                    user.setGuider_id(data.guider_id);
                    user.setPlay_advert(data.play_advert);
                    user.setIs_plus(data.is_plus);
                    user.setWeakPSW(data.is_weak_password);
                    user.setLink(data.link);
                }
                // The callback receives the same IUser instance that was passed in, now updated.
                if (callback != null) callback.onUserLoginSuccess(user);
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onUserLoginFailed(entity);
            }
        }).post(HttpUrlBuilder.getInstance().builderUrlLogin(), params, null, null);
    }

    /**
     * user is not sent; it is only handed back to the callback on success.
     */
    public void getRegisterCode(IUser user, String mobile, String area_code, String type, IUserLoginCallback<IUser> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("area_code", area_code);
        params.put("type", type);
        postUser(HttpUrlBuilder.getInstance().builderUrlRegisterCode(), params, user, callback);
    }

    public void register(IUser user, String mobile, String code, String password, IUserLoginCallback<IUser> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        // Name and password are set on the user before the request, so they stay set even when
        // registration fails.
        user.setUserName(mobile);
        user.setPassWord(password);
        postUser(HttpUrlBuilder.getInstance().builderUrlRegister(), params, user, callback);
    }

    public void forgetPwd(IUser user, String mobile, String code, String password, String area_code, IUserLoginCallback<IUser> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        params.put("area_code", area_code);
        postUser(HttpUrlBuilder.getInstance().builderUrlForgetPwd(), params, user, callback);
    }

    public void userLogout(IUser user, IUserLoginCallback<IUser> callback) {
        // The token goes into the URL and the body is an empty map.
        postUser(HttpUrlBuilder.getInstance().builderUrlLogout(user.getToken()), new HashMap<String, String>(), user, callback);
    }

    /**
     * Only the account name is sent.
     */
    public void userActvite(IUser user, IUserLoginCallback<IUser> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("account", user.getUserName());
        postUser(HttpUrlBuilder.getInstance().builderUrlActivate(), params, user, callback);
    }

    private void postUser(String url, Map<String, String> params, final IUser user, final IUserLoginCallback<IUser> callback) {
        new HttpRequest<>(new Listener<BaseEntity>() {
            @Override
            void onOk(BaseEntity entity) {
                if (callback != null) callback.onUserLoginSuccess(user);
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onUserLoginFailed(entity);
            }
        }).post(url, params, null, null);
    }

    /**
     * A GET with the token in the URL. On success, getData() is passed on without a null check.
     */
    public void userInfo(IUser user, final IUserInfoCallback<IUserInfo> callback) {
        new HttpRequest<>(new Listener<BaseRes<CUserInfo>>() {
            @Override
            void onOk(BaseRes<CUserInfo> res) {
                if (callback != null) callback.onUserInfoSuccess(res.getData());
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onUserInfoFailed(entity);
            }
        }).get(HttpUrlBuilder.getInstance().builderUrlUserInfo(user.getToken()), null, null);
    }

    /**
     * item must not be null; only its b_auto_id is sent, and the answer goes to the callback as
     * parsed.
     */
    public void userRefreshLink(UserEntity.LinkItem item, final IUserTokenCallback<UserLinkToken> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("b_auto_id", item.b_auto_id);
        new HttpRequest<>(new Listener<UserLinkToken>() {
            @Override
            void onOk(UserLinkToken token) {
                if (callback != null) callback.onUserTokenSuccess(token);
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onUserTokenFailed(entity);
            }
        }).post(HttpUrlBuilder.getInstance().builderUrlLinkToken(), params, null, null);
    }

    public void requestAppUpgrade(String app_key, String app_channel, String app_ver,
                                  final IAppUpgradeCallback<AppUpgradeEntity.AppUpgrade> callback) {
        new HttpRequest<>(new Listener<AppUpgradeEntity>() {
            @Override
            void onOk(AppUpgradeEntity entity) {
                // entity.data is passed without a check, so the callback receives null when the
                // answer has no data.
                if (callback != null) callback.onAppUpgradeSuccess(entity.data);
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onAppUpgradeFailed(entity);
            }
        }).get(HttpUrlBuilder.getInstance().builderUrlAppUpgrade(app_key, app_channel, app_ver), null, null);
    }

    public void feedback(String message, final IFeedbackCallback<BaseEntity> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("content", message);
        new HttpRequest<>(new Listener<BaseEntity>() {
            @Override
            void onOk(BaseEntity entity) {
                if (callback != null) callback.onFeedbackSuccess(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onFeedbackFailed(entity);
            }
        }).post(HttpUrlBuilder.getInstance().builderUrlFeedback(), params, null, null);
    }

    /**
     * The list of maps is handed over exactly as parsed, with no conversion.
     */
    public void feedbackList(final IFeedbackListCallback<List<Map<String, Object>>> callback) {
        new HttpRequest<>(new Listener<BaseRes<List<Map<String, Object>>>>() {
            @Override
            void onOk(BaseRes<List<Map<String, Object>>> res) {
                if (callback != null) callback.onFeedbackListSuccess(res.getData());
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onFeedbackListFailed(entity);
            }
        }).get(HttpUrlBuilder.getInstance().builderUrlFeedbackList(), null, null);
    }

    /**
     * Both list requests convert through toUserList, so their callbacks always get a list, never
     * null, even when the answer has no data.
     */
    public void requestRoleList(final IRoleListCallback<List<IUserList>> callback) {
        new HttpRequest<>(new Listener<BaseRes<List<CUserList>>>() {
            @Override
            void onOk(BaseRes<List<CUserList>> res) {
                if (callback != null) callback.onRoleListHTTPSuccess(toUserList(res.getData()));
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onRoleListHTTPFailed(entity);
            }
        }).get(HttpUrlBuilder.getInstance().builderUrlRoleList(), null, null);
    }

    public void requestUserList(final IUserListCallback<List<IUserList>> callback) {
        new HttpRequest<>(new Listener<BaseRes<List<CUserList>>>() {
            @Override
            void onOk(BaseRes<List<CUserList>> res) {
                if (callback != null) callback.onUserListHTTPSuccess(toUserList(res.getData()));
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onUserListHTTPFailed(entity);
            }
        }).get(HttpUrlBuilder.getInstance().builderUrlUserList(), null, null);
    }

    /**
     * params becomes the post body unchanged.
     */
    public void requestUserEditSelf(Map<String, String> params, IUserEditCallback<Void> callback) {
        postEdit(HttpUrlBuilder.getInstance().builderUrlEditSelf(), params, callback);
    }

    public void requestUserEditPWD(String psdOld, String psdNew, IUserEditCallback<Void> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("old_password", psdOld);
        params.put("new_password", psdNew);
        postEdit(HttpUrlBuilder.getInstance().builderUrlEditPassword(), params, callback);
    }

    /**
     * Success carries no data, so the Void argument passed to the callback is always null.
     */
    private void postEdit(String url, Map<String, String> params, final IUserEditCallback<Void> callback) {
        new HttpRequest<>(new Listener<BaseEntity>() {
            @Override
            void onOk(BaseEntity entity) {
                if (callback != null) callback.onUserEditSuccess(null);
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                if (callback != null) callback.onUserEditFailed(entity);
            }
        }).post(url, params, null, null);
    }

    /**
     * Copies into a new ArrayList and turns null into an empty list. The copy is needed because
     * Java generics are invariant: a List<CUserList> cannot be passed as a List<IUserList>.
     */
    private static List<IUserList> toUserList(List<CUserList> list) {
        List<IUserList> result = new ArrayList<>();
        if (list != null) {
            result.addAll(list);
        }
        return result;
    }
}
