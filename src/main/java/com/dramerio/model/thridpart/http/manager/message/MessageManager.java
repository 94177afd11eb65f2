/*
 * Builds each message URL from HOST_MESSAGE, an API path and version V1, then sends it through
 * HttpRequest.send with a Gson TypeToken, so the listener receives the parsed entity.
 */
package com.dramerio.model.thridpart.http.manager.message;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageGroupCountEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageUnreadCountEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;

/**
 * Message counters of the message service: unread messages per type and the saving days of
 * each message group.
 */
public class MessageManager {

    public interface API {
        String unread_count = "/message/unread_count?";
        String group_count = "/message/group_count?";
    }

    /*各类型未读消息数*/
    public static void requestMessageUnreadCount(NameValueUtils params, BaseIF<MessageUnreadCountEntity> listener) {
        // The unread counts come back as title and unread_count pairs in
        // MessageUnreadCountEntity.data.items.
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_MESSAGE + API.unread_count, Common.AV.V1), params,
                new TypeToken<MessageUnreadCountEntity>() {
                }, listener);
    }

    /*消息分组 (保存天数)*/
    public static void requestMessageGroupCount(BaseIF<MessageGroupCountEntity> listener) {
        // The params are null because the group list takes no arguments; its items pair a title
        // with save_days.
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_MESSAGE + API.group_count, Common.AV.V1), null,
                new TypeToken<MessageGroupCountEntity>() {
                }, listener);
    }
}
