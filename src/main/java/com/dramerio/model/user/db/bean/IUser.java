/*
 * Declares an account object that holds a UserEntity and a CUserNetwork, both set from outside.
 * Its account actions return nothing and report only through callbacks typed with IUser, IUserInfo
 * or UserLinkToken.
 */
package com.dramerio.model.user.db.bean;

import com.dramerio.model.thridpart.module.bean.IBaseUser;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.user.http.bean.UserEntity;
import com.dramerio.model.user.http.bean.UserLinkToken;
import com.dramerio.model.user.model.CUserNetwork;
import com.dramerio.model.user.model.interf.IUserInfoCallback;
import com.dramerio.model.user.model.interf.IUserLoginCallback;
import com.dramerio.model.user.model.interf.IUserTokenCallback;

/**
 * An account of the app: its stored fields plus the account requests, which go through the
 * network helper set with setUserNetwork.
 */
public interface IUser extends IBaseUser {

    void setUserEntity(UserEntity userEntity);

    UserEntity getUserEntity();

    void setUserNetwork(CUserNetwork userNetwork);

    void login(IUserLoginCallback<IUser> callback);

    /**
     * The three strings have no names here; register takes the same three, and forgetPwd adds a
     * fourth.
     */
    void getRegisterCode(String first, String second, String third, IUserLoginCallback<IUser> callback);

    void register(String first, String second, String third, IUserLoginCallback<IUser> callback);

    void forgetPwd(String first, String second, String third, String fourth, IUserLoginCallback<IUser> callback);

    void logout(IUserLoginCallback<IUser> callback);

    void activite(IUserLoginCallback<IUser> callback);

    void userInfo(IUserInfoCallback<IUserInfo> callback);

    /**
     * Takes one LinkItem of the UserEntity and reports a UserLinkToken through the callback.
     */
    void refreshLink(UserEntity.LinkItem item, IUserTokenCallback<UserLinkToken> callback);
}
