/*
 * Holds one person on an event behind IEventUser: type, id, name, mobile, avatar and flag. Only
 * type, id, name and flag can be read back; mobile and avatar have setters only.
 */
package com.dramerio.model.event.db.bean;

public class CEventUser implements IEventUser {

    /**
     * An int that is 0 until set, and under the interface's rule 0, like any value other than 1,
     * counts as a follower.
     */
    private int user_type;
    private String user_id;
    private String real_name;
    private String mobile;
    private String avatar;
    private String flag;

    @Override
    public int getUser_type() {
        return user_type;
    }

    @Override
    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    @Override
    public String getUserID() {
        return user_id;
    }

    @Override
    public void setUserID(String userID) {
        this.user_id = userID;
    }

    @Override
    public String getRealName() {
        return real_name;
    }

    @Override
    public void setRealName(String realName) {
        this.real_name = realName;
    }

    @Override
    public void setMobiles(String mobiles) {
        this.mobile = mobiles;
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String getFlag() {
        return flag;
    }

    @Override
    public void setFlag(String flag) {
        this.flag = flag;
    }
}
