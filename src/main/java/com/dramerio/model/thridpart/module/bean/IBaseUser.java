/*
 * Declares the user record that the app reads and writes: the session token, login name and
 * password, account flags, links, and ids. Each value has a getter and setter pair, and no rule
 * ties one setter to another.
 */
package com.dramerio.model.thridpart.module.bean;

import com.dramerio.model.user.http.bean.UserEntity;

import java.util.List;

public interface IBaseUser {
    String getToken();

    void setToken(String token);


    String getUserName();

    void setUserName(String gin_name);

    String getPassWord();

    void setPassWord(String passWord);

    /**
     * This flag is set through setWeakPSW.
     */
    boolean isWeakPSW();

    void setWeakPSW(boolean is_weak_password);

    /**
     * The plus flag is kept as an int, not a boolean.
     */
    int getIs_plus();

    void setIs_plus(int isplus);

    String getPlay_advert();

    void setPlay_advert(String advert);


    String getState();

    void setState(String state);


    /**
     * The list elements are UserEntity.LinkItem.
     */
    List<UserEntity.LinkItem> getLink();

    void setLink(List<UserEntity.LinkItem> link);


    String getGuider_id();

    void setGuider_id(String guide_id);

    String getAvatar();

    void setAvatar(String avatar);

    String getBusiness();

    void setBusiness( String business);

    String getUser_id();

    void setUser_id(String user_id);
}
