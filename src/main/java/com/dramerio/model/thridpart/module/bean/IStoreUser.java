package com.dramerio.model.thridpart.module.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of one role in a store, shown as one group of the people picker.
 */
public class IStoreUser {

    private String role_id;
    private String role_name;
    private List<IUserList> userList = new ArrayList<>();

    public IStoreUser(String roleId, String roleName) {
        this.role_id = roleId;
        this.role_name = roleName;
    }

    public String getRoleID() {
        return role_id;
    }

    public String getRoleName() {
        return role_name;
    }

    public List<IUserList> getUserList() {
        return userList;
    }
}
