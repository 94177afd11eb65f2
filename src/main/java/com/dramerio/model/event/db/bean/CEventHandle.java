/*
 * Holds who handled an event and how, as nine strings written through the IEventHandle setters.
 * The snake_case fields match those of EventDetailEntity.EventHandle one for one, and the class
 * offers no getters.
 */
package com.dramerio.model.event.db.bean;

public class CEventHandle implements IEventHandle {

    private String user_id;
    private String real_name;
    private String mobile;
    private String role_auto_id;
    private String roles_name;
    /**
     * Time, result and conclusion are kept exactly as passed. Nothing here parses the time or
     * checks the result against any set of values.
     */
    private String handle_time;
    private String handle_result;
    private String handle_conclusion;
    private String avatar;

    @Override
    public void setUserID(String userID) {
        this.user_id = userID;
    }

    @Override
    public void setRealName(String realName) {
        this.real_name = realName;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void setRoleAutoID(String roleAutoID) {
        this.role_auto_id = roleAutoID;
    }

    @Override
    public void setRolesName(String rolesName) {
        this.roles_name = rolesName;
    }

    @Override
    public void setHandleTime(String handleTime) {
        this.handle_time = handleTime;
    }

    @Override
    public void setHandleResult(String handleResult) {
        this.handle_result = handleResult;
    }

    @Override
    public void setHandleConclusion(String handleConclusion) {
        this.handle_conclusion = handleConclusion;
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
