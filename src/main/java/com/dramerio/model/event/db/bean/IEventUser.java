package com.dramerio.model.event.db.bean;

/**
 * A person on an event: user_type 1 is an assignee (handler), any other type a follower (copy).
 * Flag "1" marks the assignee who may handle the event now.
 */
public interface IEventUser {

    public int getUser_type();

    public void setUser_type(int user_type);

    public String getUserID();

    public void setUserID(String userID);

    public String getRealName();

    public void setRealName(String realName);

    public void setMobiles(String mobiles);

    public void setAvatar(String avatar);

    public String getFlag();

    public void setFlag(String flag);
}
