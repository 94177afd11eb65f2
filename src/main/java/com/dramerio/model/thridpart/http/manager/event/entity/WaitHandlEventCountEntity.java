/*
 * Pending-work counts grouped by role: each group names its role and lists users with their
 * waitHandle count as a String.
 */
package com.dramerio.model.thridpart.http.manager.event.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;
import java.util.List;

public class WaitHandlEventCountEntity extends BaseEntity {
    public boolean isSuccess;
    public List<GroupUser> data;

    public static class GroupUser {
        public String roles_name;
        public List<WaitHandleUserInfo> users;
    }

    public static class WaitHandleUserInfo {
        public String user_name;
        public String waitHandle;
    }
}
