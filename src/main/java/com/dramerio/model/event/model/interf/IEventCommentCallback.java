package com.dramerio.model.event.model.interf;

import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Answer of posting an event comment; success carries no data (Void).
 */
public interface IEventCommentCallback<T> {

    void onEventCommentSuccess(T data);

    void onEventCommentFailed(VolleyEntity error);
}
