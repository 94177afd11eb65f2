/*
 * Holds the user's details behind IUserInfo. Each getter returns, and each setter overwrites, one
 * private String field, with no checks or conversion. The snake_case field names are tied to the
 * camel-case accessors only through these methods.
 */
package com.dramerio.model.user.db.bean;

import com.dramerio.model.thridpart.module.bean.IUserInfo;

/**
 * The signed-in user's details; the field names are those of the server answer and the table.
 */
public class CUserInfo implements IUserInfo {

    /**
     * Every field is a String, ids and times included, and stays null until set.
     */
    private String user_id;
    private String b_auto_id;
    private String username;
    private String realname;
    private String mobile;
    private String email;
    private String status;
    private String avatar;
    private String role_id;
    private String role_name;
    private String create_time;
    /**
     * These two fields have getters but no setters, so only code that writes the fields directly
     * can fill them.
     */
    private String is_change_pwd;
    private String is_system;

    @Override
    public String getUserId() {
        return user_id;
    }

    /**
     * The setter is spelled setUserID while the getter is getUserId; search for both spellings
     * when renaming.
     */
    @Override
    public void setUserID(String userId) {
        user_id = userId;
    }

    @Override
    public String getBAutoId() {
        return b_auto_id;
    }

    @Override
    public void setBAutoId(String bAutoId) {
        b_auto_id = bAutoId;
    }

    @Override
    public String getUserName() {
        return username;
    }

    @Override
    public void setUserName(String userName) {
        username = userName;
    }

    @Override
    public String getRealName() {
        return realname;
    }

    @Override
    public void setRealName(String realName) {
        realname = realName;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String getRoleID() {
        return role_id;
    }

    @Override
    public void setRoleID(String roleId) {
        role_id = roleId;
    }

    @Override
    public String getRoleName() {
        return role_name;
    }

    @Override
    public void setRoleName(String roleName) {
        role_name = roleName;
    }

    @Override
    public String getCreateTime() {
        return create_time;
    }

    @Override
    public void setCreateTime(String createTime) {
        create_time = createTime;
    }

    /**
     * This getter keeps the field's underscore form, unlike the other accessors.
     */
    @Override
    public String getIs_change_pwd() {
        return is_change_pwd;
    }

    @Override
    public String getIs_system() {
        return is_system;
    }
}
