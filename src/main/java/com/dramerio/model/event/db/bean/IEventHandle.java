/*
 * Setter-only contract for the nine strings that record an event's handling, implemented by
 * CEventHandle.
 */
package com.dramerio.model.event.db.bean;

/**
 * Who handled an event, when, and with which result.
 */
public interface IEventHandle {

    public void setUserID(String userID);

    public void setRealName(String realName);

    public void setMobile(String mobile);

    public void setRoleAutoID(String roleAutoID);

    public void setRolesName(String rolesName);

    /**
     * The handle time is a plain String, and the interface fixes no format for it.
     */
    public void setHandleTime(String handleTime);

    public void setHandleResult(String handleResult);

    public void setHandleConclusion(String handleConclusion);

    public void setAvatar(String avatar);
}
