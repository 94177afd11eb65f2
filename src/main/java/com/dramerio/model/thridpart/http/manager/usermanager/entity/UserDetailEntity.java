/*
 * User detail reply whose username and real name sit directly on the entity, not under data.
 */
package com.dramerio.model.thridpart.http.manager.usermanager.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

public class UserDetailEntity extends BaseEntity {
    public String username;
    public String realname;
}
