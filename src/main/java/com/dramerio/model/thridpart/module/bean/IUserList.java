/*
 * Accessor contract for a user row, read and written as strings; CUserList implements it with
 * plain fields and no checks, so any value may be null.
 */
package com.dramerio.model.thridpart.module.bean;

/**
 * One user (or role) row of the business's user lists.
 */
public interface IUserList {

    String getUserID();

    void setUserID(String userId);

    String getUserName();

    void setUserName(String userName);

    String getRealName();

    void setRealName(String realName);

    String getMobile();

    void setMobile(String mobile);

    String getStatus();

    void setStatus(String status);

    String getRoleID();

    void setRoleID(String roleId);

    String getRoleName();

    void setRoleName(String roleName);
}
