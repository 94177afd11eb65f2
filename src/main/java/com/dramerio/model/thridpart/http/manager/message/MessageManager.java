package com.dramerio.model.thridpart.http.manager.message;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageGroupCountEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageUnreadCountEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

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
        send(false, Common.builderUrl(Common.URL.HOST_MESSAGE + API.unread_count, Common.AV.V1), params,
                new TypeToken<MessageUnreadCountEntity>() {
                }, listener);
    }

    /*消息分组 (保存天数)*/
    public static void requestMessageGroupCount(BaseIF<MessageGroupCountEntity> listener) {
        send(false, Common.builderUrl(Common.URL.HOST_MESSAGE + API.group_count, Common.AV.V1), null,
                new TypeToken<MessageGroupCountEntity>() {
                }, listener);
    }

    /**
     * Sends one request and reports the answer to the listener: only code "0" is a success, any
     * other code reaches onFailed with that code and message, and an empty answer reaches
     * onFailed(null). A GET carries the parameters in the query string, a POST in the form body.
     */
    private static <T extends BaseEntity> void send(boolean post, String url, NameValueUtils params,
                                                     TypeToken<T> type, final BaseIF<T> listener) {
        NameValueUtils values = params != null ? params : new NameValueUtils();
        HttpRequest<T> request = new HttpRequest<>(new HttpRequest.RequestListener<T>() {
            @Override
            public void onRequestSuccess(T entity) {
                if (entity != null && "0".equals(entity.getCode())) {
                    if (listener != null) {
                        listener.onSuccess(entity);
                    }
                } else {
                    onRequestFailed(entity == null ? null : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        });
        GsonRequest<T> gsonRequest = post
                ? request.createGsonRequestByPost(url, values.params, null, type)
                : request.createGsonRequestByGet(url + values.toString(false), type);
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}
