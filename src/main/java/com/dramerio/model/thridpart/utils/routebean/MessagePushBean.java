package com.dramerio.model.thridpart.utils.routebean;

import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity;

/**
 * A tapped push message kept until the user it was meant for has logged in, with everything
 * needed to open its screen then.
 */
public class MessagePushBean {

    /** 1 when a message is waiting to be opened. */
    public int INTENT_KEY;
    /** The account the push was meant for. */
    public String currentLoginUserName;
    public int type;
    public MessageItemEntity.MessageItemRelation relation;
    public String text;
    public String url;
    public String create_time;
    public boolean canClick;

    public MessagePushBean(int INTENT_KEY, String currentLoginUserName, int type,
                           MessageItemEntity.MessageItemRelation relation, String text, String url,
                           String create_time, boolean canClick) {
        this.INTENT_KEY = INTENT_KEY;
        this.currentLoginUserName = currentLoginUserName;
        this.type = type;
        this.relation = relation;
        this.text = text;
        this.url = url;
        this.create_time = create_time;
        this.canClick = canClick;
    }
}
