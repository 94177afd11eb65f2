package com.dramerio.model.user.http.bean;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the login: the session token and the account's settings.
 */
public class UserEntity extends BaseEntity {

    public Data data;

    public static class Data {
        public String token;
        public String user_id;
        public String avatar;
        public String business;
        public String guider_id;
        public String play_advert;
        public int is_plus;
        public boolean is_weak_password;
        public List<LinkItem> link;
    }

    /**
     * An account linked to this one, which the user can switch to.
     */
    public static class LinkItem implements Serializable {
        public String b_auto_id;
        public String name;
    }
}
