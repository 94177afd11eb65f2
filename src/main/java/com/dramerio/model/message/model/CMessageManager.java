/*
 * Builds and sends every request of the message service through one private send helper, which
 * posts a Volley Gson request to the message host and routes the reply to a BaseIF listener. Each
 * public method sets its parameters, picks GET or POST (marking read and saving the switches are
 * POSTs, the rest GETs) and turns the listener's result into calls on its own callback interface.
 * The list request also works out the next page cursor when the server gives none. The single
 * shared instance holds no other state, so calls may be made in any order.
 */
package com.dramerio.model.message.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.message.http.entity.MessageHomepageFirstEntity;
import com.dramerio.model.message.http.entity.MessageSettingsEntity;
import com.dramerio.model.message.model.interf.IMessageFirstCallback;
import com.dramerio.model.message.model.interf.IMessageItemListCallback;
import com.dramerio.model.message.model.interf.IMessageSettingCallback;
import com.dramerio.model.message.model.interf.IMessageSettingsCallback;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.customer.entity.KeyPersonEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemEntity;
import com.dramerio.model.thridpart.http.manager.message.entity.MessageItemInfo;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests of the message service: the lists by type, marking read, the newest message of each
 * type, the settings of which types are pushed, and a key person's visits. Only code "0" is a
 * success.
 */
public class CMessageManager {

    /**
     * Paths appended to the message host in send; each already ends with "?".
     */
    private interface API {
        String list = "/message/list?";
        String read = "/message/read?";
        String first = "/message/first?";
        String setting_list = "/message/setting/list?";
        String setting_set = "/message/setting/set?";
        String key_person = "/message/key_person/records?";
    }

    private static CMessageManager instance;

    private CMessageManager() {
    }

    /**
     * Lazily creates the one instance; synchronized so two threads cannot each build one.
     */
    public static synchronized CMessageManager getInstance() {
        if (instance == null) {
            instance = new CMessageManager();
        }
        return instance;
    }

    /**
     * One page of the messages of a type, newest first. An empty cursor asks for the first page;
     * the cursor of the next page is set on every item (next_cursor), empty after the last page.
     */
    public void requestMessageItemList(String cursor, final int count, String type,
                                       final IMessageItemListCallback<List<MessageItemInfo>> callback) {
        // Falls back to page 1 when the cursor is null, empty or not a number; a null cursor makes
        // trim throw, and the catch below absorbs that too.
        int number = 1;
        try {
            number = Integer.parseInt(cursor.trim());
        } catch (Exception notNumber) {
            // first page, or a cursor of the server's own
        }
        final int page = number;
        NameValueUtils params = new NameValueUtils();
        params.put("type", type);
        // The server always gets a cursor: "1" stands for a null or empty one.
        params.put("cursor", TextUtils.isEmpty(cursor) ? "1" : cursor);
        params.put("count", count);
        send(false, API.list, params, new TypeToken<MessageItemEntity>() {
        }, new BaseIF<MessageItemEntity>() {
            @Override
            public void onSuccess(MessageItemEntity entity) {
                List<MessageItemInfo> items = new ArrayList<>();
                MessageItemEntity.MessageItem data = entity.getData();
                // A reply without data or items still reaches the callback, as an empty list.
                if (data != null && data.items != null) {
                    items.addAll(data.items);
                }
                // a full page may have a next one
                String next = data != null && !TextUtils.isEmpty(data.next_cursor) ? data.next_cursor
                        : (items.size() >= count ? String.valueOf(page + 1) : "");
                // Every item carries the same cursor, so the caller can read it from whichever
                // item it keeps, such as the last.
                for (MessageItemInfo item : items) {
                    item.next_cursor = next;
                }
                // The requested count goes back on both paths so the caller can tell which page
                // size the reply answers.
                callback.onMessageItemListHTTPSuccess(items, count);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                callback.onMessageItemListHTTPFailed(entity, count);
            }
        });
    }

    public void requestUpdateMessageState(String messageId, int type, String widgetId, BaseIF<BaseEntity> listener) {
        NameValueUtils params = new NameValueUtils();
        params.put("message_id", messageId);
        params.put("type", type);
        // A null widget id is sent as an empty value rather than being left out.
        params.put("widget_id", widgetId == null ? "" : widgetId);
        send(true, API.read, params, new TypeToken<BaseEntity>() {
        }, listener);
    }

    public void requestMessageHomePageFirst(final IMessageFirstCallback<MessageHomepageFirstEntity> callback) {
        send(false, API.first, null, new TypeToken<MessageHomepageFirstEntity>() {
        }, new BaseIF<MessageHomepageFirstEntity>() {
            @Override
            public void onSuccess(MessageHomepageFirstEntity entity) {
                callback.onMessageFirstHTTPSuccess(entity);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                callback.onMessageFirstHTTPFailed(entity);
            }
        });
    }

    public void requestMessageSettings(final IMessageSettingsCallback<List<MessageSettingsEntity.MessageSettingInfo>> callback) {
        send(false, API.setting_list, null, new TypeToken<MessageSettingsEntity>() {
        }, new BaseIF<MessageSettingsEntity>() {
            @Override
            public void onSuccess(MessageSettingsEntity entity) {
                // The list is passed as the server gave it and may be null when the reply has no
                // data.
                callback.onMessageSettingsHTTPSuccess(entity.data);
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // Only the message text reaches the callback; it is null when no failure entity
                // came back.
                callback.onMessageSettingsHTTPFailed(entity == null ? null : entity.getMsg());
            }
        });
    }

    /**
     * closeIds: the ids of every switched-off type, joined with commas; every other type is on.
     */
    public void requestMessageSetting(String closeIds, final IMessageSettingCallback callback) {
        NameValueUtils params = new NameValueUtils();
        params.put("close_ids", closeIds);
        send(true, API.setting_set, params, new TypeToken<BaseEntity>() {
        }, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                callback.onMessageSettingHTTPSuccess();
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                // Same reduction to the message text as for the settings list.
                callback.onMessageSettingHTTPFailed(entity == null ? null : entity.getMsg());
            }
        });
    }

    /**
     * The visits of one key person, newest first.
     */
    public void requestKeyPersonRecords(String userId, BaseIF<KeyPersonEntity> listener) {
        NameValueUtils params = new NameValueUtils();
        params.put("user_id", userId);
        send(false, API.key_person, params, new TypeToken<KeyPersonEntity>() {
        }, listener);
    }

    /**
     * A GET carries the parameters in the query string, a POST in the form body.
     */
    private <T extends BaseEntity> void send(boolean post, String api, NameValueUtils params, TypeToken<T> type,
                                             final BaseIF<T> listener) {
        // Requests without parameters, such as first and setting_list, get an empty parameter set.
        NameValueUtils values = params != null ? params : new NameValueUtils();
        HttpRequest<T> request = new HttpRequest<>(new HttpRequest.RequestListener<T>() {
            @Override
            public void onRequestSuccess(T entity) {
                // A parsed reply is a success only with code "0"; any other code, or a null reply,
                // is turned into a failure.
                if (entity != null && "0".equals(entity.getCode())) {
                    listener.onSuccess(entity);
                } else {
                    // This calls the failure method of this same request listener, so a rejected
                    // reply reaches listener.onFailed exactly as a network failure does, carrying
                    // the server's code and message when there was a reply.
                    onRequestFailed(entity == null ? new VolleyEntity("") : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity entity) {
                listener.onFailed(entity);
            }
        });
        // Every path is versioned with V1 on the message host.
        String url = Common.builderUrl(Common.URL.HOST_MESSAGE + api, Common.AV.V1);
        // Adding to the shared queue starts the request; the reply arrives later through the
        // listener above.
        HttpManager.getInstance().getRequestQueue().add(post
                ? request.createGsonRequestByPost(url, values.params, null, type)
                : request.createGsonRequestByGet(url, values.params, null, type));
    }
}
