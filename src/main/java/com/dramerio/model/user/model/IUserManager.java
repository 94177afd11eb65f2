/*
 * Declares what callers of the user manager can do: store, remove and list accounts locally, keep
 * user details, and send account requests. Only createUser and getUserLast return a value; every
 * request and the detail read report their result through the callback interfaces.
 */
package com.dramerio.model.user.model;

import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.http.bean.AppUpgradeEntity;
import com.dramerio.model.user.model.interf.IAppUpgradeCallback;
import com.dramerio.model.user.model.interf.IFeedbackCallback;
import com.dramerio.model.user.model.interf.IFeedbackListCallback;
import com.dramerio.model.user.model.interf.IRoleListCallback;
import com.dramerio.model.user.model.interf.IUserEditCallback;
import com.dramerio.model.user.model.interf.IUserInfoCallback;

import java.util.List;
import java.util.Map;

/**
 * Accounts, user details and the account requests of the app.
 */
public interface IUserManager {

    /**
     * The callback receives only the AppUpgrade part of the answer, not the whole entity.
     */
    void requestAppUpgrade(String app_key, String app_channel, String app_ver, IAppUpgradeCallback<AppUpgradeEntity.AppUpgrade> listener);

    IUser createUser(IUser user);

    List<IUser> getUserLast(String apt_id);

    void addUser(IUser user);

    void deleteUser(IUser user);

    /**
     * Overloads addUser with an extra state string.
     */
    void addUser(IUser user, String state);

    /**
     * The feedback and feedback-list listeners are declared without a type argument.
     */
    void requestFeedback(String message, IFeedbackCallback listener);

    void requestFeedbackList(IFeedbackListCallback listener);

    void addUserInfo(IUserInfo userInfo);

    void queryUserInfo(String user, IUserInfoCallback<IUserInfo> listener);

    void requestRoleList(IRoleListCallback<List<IUserList>> listener);

    void requestEditSelf(Map<String, String> params, IUserEditCallback<Void> listener);

    void requestEditPassword(String psdOld, String psdNew, IUserEditCallback<Void> listener);
}
