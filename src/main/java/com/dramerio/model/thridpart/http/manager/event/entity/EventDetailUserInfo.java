/*
 * Serializable holder of one user's id, names and role fields as plain strings, plus an isSelect
 * flag.
 */
package com.dramerio.model.thridpart.http.manager.event.entity;

import java.io.Serializable;

public class EventDetailUserInfo implements Serializable{
    public String user_id;
    public String user_name;
    public String real_name;
    public String role_auto_id;
    public String role_level;
    public String roles_status;
    public String roles_name;
    public boolean isSelect;
}
