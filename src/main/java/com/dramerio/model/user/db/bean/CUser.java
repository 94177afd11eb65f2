/*
 * Holds one account's login data and session extras in memory. It forwards each account action
 * (login, codes, registration, password reset, logout, activation, info and link refresh) to a
 * CUserNetwork, passing itself as the subject except for the link refresh. The network object must
 * be supplied through setUserNetwork before any of those calls, or they fail on a null field. Of
 * its fields, only name, password, token, state and play_advert are written and read back by
 * IUserSqliteDBImpl; the rest live only in this object.
 */
package com.dramerio.model.user.db.bean;

import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.user.http.bean.UserEntity;
import com.dramerio.model.user.http.bean.UserLinkToken;
import com.dramerio.model.user.model.CUserNetwork;
import com.dramerio.model.user.model.interf.IUserInfoCallback;
import com.dramerio.model.user.model.interf.IUserLoginCallback;
import com.dramerio.model.user.model.interf.IUserTokenCallback;

import java.util.List;

public class CUser implements IUser {

    private String user_id;
    private String userName;
    private String passWord;
    private String token;
    private String state;
    private String avatar;
    /**
     * Starts false and changes only through setWeakPSW.
     */
    private boolean isWeakPsw = false;

    /**
     * Kept as given; nothing in this class reads its contents.
     */
    private UserEntity userEntity;

    @Override
    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    @Override
    public UserEntity getUserEntity() {
        return userEntity;
    }

    /**
     * business and guider_id are package-visible, while link, is_plus and play_advert are public,
     * so code can bypass the accessors; is_plus defaults to 0.
     */
    String business;
    String guider_id;
    public List<UserEntity.LinkItem> link;
    public int is_plus;
    public String play_advert;

    /**
     * Null until setUserNetwork; each network method below dereferences it.
     */
    private CUserNetwork mCUserNetwork;

    @Override
    public void setUserNetwork(CUserNetwork userNetwork) {
        mCUserNetwork = userNetwork;
    }

    @Override
    public void setUser_id(String userId) {
        user_id = userId;
    }

    @Override
    public String getUser_id() {
        return user_id;
    }

    @Override
    public void setUserName(String name) {
        userName = name;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void setPassWord(String password) {
        passWord = password;
    }

    @Override
    public String getPassWord() {
        return passWord;
    }

    @Override
    public void setToken(String userToken) {
        token = userToken;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setState(String loginState) {
        state = loginState;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public void setAvatar(String avatarUrl) {
        avatar = avatarUrl;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public void setWeakPSW(boolean weakPsw) {
        isWeakPsw = weakPsw;
    }

    @Override
    public boolean isWeakPSW() {
        return isWeakPsw;
    }

    @Override
    public void setBusiness(String businessValue) {
        business = businessValue;
    }

    @Override
    public String getBusiness() {
        return business;
    }

    @Override
    public String getGuider_id() {
        return guider_id;
    }

    @Override
    public void setGuider_id(String guiderId) {
        guider_id = guiderId;
    }

    @Override
    public List<UserEntity.LinkItem> getLink() {
        return link;
    }

    @Override
    public void setLink(List<UserEntity.LinkItem> linkItems) {
        link = linkItems;
    }

    @Override
    public int getIs_plus() {
        return is_plus;
    }

    @Override
    public void setIs_plus(int isPlus) {
        is_plus = isPlus;
    }

    @Override
    public void login(IUserLoginCallback<IUser> callback) {
        // This object itself is handed over, so whatever fields the network layer reads come from
        // its current state at call time.
        mCUserNetwork.userLogin(this, callback);
    }

    @Override
    public void getRegisterCode(String first, String second, String third, IUserLoginCallback<IUser> callback) {
        // The string arguments are forwarded unchanged and in the same order; CUserNetwork defines
        // their meaning.
        mCUserNetwork.getRegisterCode(this, first, second, third, callback);
    }

    @Override
    public void register(String first, String second, String third, IUserLoginCallback<IUser> callback) {
        mCUserNetwork.register(this, first, second, third, callback);
    }

    @Override
    public void forgetPwd(String first, String second, String third, String fourth, IUserLoginCallback<IUser> callback) {
        mCUserNetwork.forgetPwd(this, first, second, third, fourth, callback);
    }

    @Override
    public void logout(IUserLoginCallback<IUser> callback) {
        mCUserNetwork.userLogout(this, callback);
    }

    @Override
    public void activite(IUserLoginCallback<IUser> callback) {
        mCUserNetwork.userActvite(this, callback);
    }

    @Override
    public void userInfo(IUserInfoCallback<IUserInfo> callback) {
        mCUserNetwork.userInfo(this, callback);
    }

    @Override
    public void refreshLink(UserEntity.LinkItem item, IUserTokenCallback<UserLinkToken> callback) {
        // Unlike the other actions, only the link item is passed, not this user.
        mCUserNetwork.userRefreshLink(item, callback);
    }

    @Override
    public String getPlay_advert() {
        // IUserSqliteDBImpl saves this value as text in the play_advert column and queryUserLast
        // sets it back.
        return play_advert;
    }

    @Override
    public void setPlay_advert(String playAdvert) {
        play_advert = playAdvert;
    }
}
