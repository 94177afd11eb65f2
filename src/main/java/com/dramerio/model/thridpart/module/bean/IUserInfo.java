package com.dramerio.model.thridpart.module.bean;

/**
 * Profile of the signed-in user as the user-info request returns it and the local database keeps
 * it.
 */
public interface IUserInfo {

    String getUserId();

    void setUserID(String userId);

    String getBAutoId();

    void setBAutoId(String bAutoId);

    String getUserName();

    void setUserName(String userName);

    String getRealName();

    void setRealName(String realName);

    String getMobile();

    void setMobile(String mobile);

    String getEmail();

    void setEmail(String email);

    String getStatus();

    void setStatus(String status);

    String getAvatar();

    void setAvatar(String avatar);

    String getRoleID();

    void setRoleID(String roleId);

    String getRoleName();

    void setRoleName(String roleName);

    String getCreateTime();

    void setCreateTime(String createTime);

    /**
     * "1" when the user has to change the password.
     */
    String getIs_change_pwd();

    /**
     * "1" for the system administrator account.
     */
    String getIs_system();
}
