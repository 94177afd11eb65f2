/*
 * Pairs a role id with its name and compares by value: two beans are equal when both fields match,
 * nulls included, so they can serve as set elements or map keys.
 */
package com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity;

import android.text.TextUtils;

public class UserRoleBean {
    public String roleId;
    public String roleName;

    public UserRoleBean(String roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserRoleBean)) {
            return false;
        }
        UserRoleBean other = (UserRoleBean) o;
        return TextUtils.equals(roleId, other.roleId) && TextUtils.equals(roleName, other.roleName);
    }

    @Override
    public int hashCode() {
        // Matches equals. A null field hashes as 0, so a bean with both fields null hashes to 0.
        return (roleId == null ? 0 : roleId.hashCode()) * 31 + (roleName == null ? 0 : roleName.hashCode());
    }
}
