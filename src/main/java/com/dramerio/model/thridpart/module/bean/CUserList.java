/*
 * Plain implementation of IUserList that keeps seven strings with no checks. Each camel-case
 * accessor maps to a snake-case field; for example, setUserID writes user_id and getRoleName reads
 * role_name. Renaming a field therefore means updating its accessor pair as well.
 */
package com.dramerio.model.thridpart.module.bean;

public class CUserList implements IUserList {

    private String user_id;
    private String username;
    private String realname;
    private String mobile;
    private String status;
    private String role_id;
    private String role_name;

    @Override
    public String getUserID() {
        return user_id;
    }

    /**
     * Stores the value as given, null or empty included; nothing enforces a format or uniqueness.
     */
    @Override
    public void setUserID(String userId) {
        this.user_id = userId;
    }

    @Override
    public String getUserName() {
        return username;
    }

    @Override
    public void setUserName(String userName) {
        this.username = userName;
    }

    @Override
    public String getRealName() {
        return realname;
    }

    @Override
    public void setRealName(String realName) {
        this.realname = realName;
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
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getRoleID() {
        return role_id;
    }

    @Override
    public void setRoleID(String roleId) {
        this.role_id = roleId;
    }

    @Override
    public String getRoleName() {
        return role_name;
    }

    @Override
    public void setRoleName(String roleName) {
        this.role_name = roleName;
    }
}
