/*
 * Declares the reads and writes of the local user store: accounts, one account's details, and the
 * user and role lists, each list read back by an id string.
 */
package com.dramerio.model.user.db;

import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.user.db.bean.IUser;

import java.util.List;

/**
 * The stored accounts, user details, user list and role list.
 */
public interface IUserSqliteDBDao {

    void replaceUser(IUser user);

    List<IUser> queryUserLast(String count);

    void deleteUser(IUser user);

    /**
     * Details are written under the account string that queryUserInfo takes to read them back.
     */
    void replaceUserInfo(IUserInfo userInfo, String account);

    IUserInfo queryUserInfo(String account);

    void replaceUserList(List<IUserList> userList);

    List<IUserList> queryUserList(String userId);

    void replaceRoleList(List<IUserList> roleList);

    List<IUserList> queryRoleList(String roleId);
}
