package com.dramerio.model.thridpart.volley;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.okhttp.OkHttpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Makes the Gson requests of one call and hands their outcome to one listener: the parsed answer
 * to onRequestSuccess, any network or HTTP failure to onRequestFailed as a VolleyEntity with the
 * code, message and data of the error answer. Whether the answer's own code means success is the
 * caller's check.
 */
public class HttpRequest<T> {

    /**
     * Outcome of one request.
     */
    public interface RequestListener<T> {
        void onRequestSuccess(T t);

        void onRequestFailed(VolleyEntity entity);
    }

    /**
     * A listener that declares the answer type as its type argument, so get/post need no
     * TypeToken: new AbstractRequestListener&lt;BaseRes&lt;X&gt;&gt;() {...}.
     */
    public static abstract class AbstractRequestListener<T> implements RequestListener<T> {

        public Type getType() {
            // Walks up to AbstractRequestListener, resolving type variables of generic
            // subclasses on the way, e.g. class L<X> extends AbstractRequestListener<X>.
            Map<TypeVariable<?>, Type> bound = new HashMap<>();
            Class<?> c = getClass();
            while (c != null && c != Object.class) {
                Type sup = c.getGenericSuperclass();
                if (sup instanceof ParameterizedType) {
                    ParameterizedType pt = (ParameterizedType) sup;
                    Class<?> raw = (Class<?>) pt.getRawType();
                    Type[] args = pt.getActualTypeArguments();
                    TypeVariable<?>[] vars = raw.getTypeParameters();
                    for (int i = 0; i < args.length; i++) {
                        Type a = args[i];
                        while (a instanceof TypeVariable && bound.containsKey(a)) {
                            a = bound.get(a);
                        }
                        bound.put(vars[i], a);
                    }
                    if (raw == AbstractRequestListener.class) {
                        return bound.get(vars[0]);
                    }
                }
                c = c.getSuperclass();
            }
            return Object.class;
        }
    }

    private static final Gson GSON = new Gson();

    private final RequestListener<T> mListener;

    public HttpRequest(RequestListener<T> listener) {
        this.mListener = listener;
    }

    public GsonRequest<T> createGsonRequestByGet(String url, TypeToken<T> typeToken) {
        return createGsonRequestByGet(url, null, null, typeToken);
    }

    /**
     * params go into the query string of the GET.
     */
    public GsonRequest<T> createGsonRequestByGet(String url, Map<String, String> params, Map<String, String> headers,
                                                 TypeToken<T> typeToken) {
        return create(Request.Method.GET, appendQuery(url, params), null, headers, typeToken.getType());
    }

    /**
     * params go into the form body of the POST.
     */
    public GsonRequest<T> createGsonRequestByPost(String url, Map<String, String> params, Map<String, String> headers,
                                                  TypeToken<T> typeToken) {
        return create(Request.Method.POST, url, params, headers, typeToken.getType());
    }

    /**
     * As above; with noRetry the request is sent once only, for posts that must not be repeated.
     */
    public GsonRequest<T> createGsonRequestByPost(String url, Map<String, String> params, Map<String, String> headers,
                                                  TypeToken<T> typeToken, boolean noRetry) {
        GsonRequest<T> request = createGsonRequestByPost(url, params, headers, typeToken);
        if (noRetry) {
            request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        return request;
    }

    /**
     * Posts the given body (e.g. a multipart file upload) through OkHttp and sends it at once;
     * params, if any, go into the query string.
     */
    public void createGsonRequestByPost(String url, Map<String, String> params, Map<String, String> headers,
                                        RequestBody body, TypeToken<T> typeToken) {
        final Type type = typeToken.getType();
        OkHttpUtil.getInstance().post(Common.getNewUrl(appendQuery(url, params)), headers, body,
                new OkHttpUtil.ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        T result;
                        try {
                            result = GSON.fromJson(response, type);
                        } catch (Exception e) {
                            onFailed(new VolleyEntity(e.getMessage()));
                            return;
                        }
                        if (mListener != null) {
                            mListener.onRequestSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String msg, String errorBody) {
                        onFailed(toVolleyEntity(httpCode > 0 ? String.valueOf(httpCode) : null, msg, errorBody));
                    }
                });
    }

    /**
     * Sends a GET at once, params in the query string; the answer type comes from the listener.
     */
    public void get(String url, Map<String, String> headers, Map<String, String> params) {
        HttpManager.getInstance().getRequestQueue()
                .add(create(Request.Method.GET, appendQuery(url, params), null, headers, listenerType(null)));
    }

    /**
     * Sends a POST at once, params in the form body; the answer type is typeToken's, or the
     * listener's when typeToken is null.
     */
    public void post(String url, Map<String, String> params, Map<String, String> headers, TypeToken<T> typeToken) {
        HttpManager.getInstance().getRequestQueue()
                .add(create(Request.Method.POST, url, params, headers, listenerType(typeToken)));
    }

    private Type listenerType(TypeToken<T> typeToken) {
        if (typeToken != null) {
            return typeToken.getType();
        }
        if (mListener instanceof AbstractRequestListener) {
            return ((AbstractRequestListener<T>) mListener).getType();
        }
        for (Type t : mListener.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == RequestListener.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    private GsonRequest<T> create(int method, String url, Map<String, String> params, Map<String, String> headers,
                                  Type type) {
        return new GsonRequest<T>(method, url, params, headers, type, new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                if (mListener != null) {
                    mListener.onRequestSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onFailed(toVolleyEntity(error));
            }
        });
    }

    private void onFailed(VolleyEntity entity) {
        if (mListener != null) {
            mListener.onRequestFailed(entity);
        }
    }

    private static VolleyEntity toVolleyEntity(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        String msg = error.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = error.getClass().getSimpleName();
        }
        if (response == null) {
            return new VolleyEntity(null, msg);
        }
        String body = null;
        if (response.data != null) {
            try {
                body = new String(response.data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                body = new String(response.data);
            }
        }
        return toVolleyEntity(String.valueOf(response.statusCode), msg, body);
    }

    /**
     * An error answer in the server's JSON shape gives its own code, msg and data; otherwise the
     * HTTP code and message stay and the raw body is kept as the error data.
     */
    private static VolleyEntity toVolleyEntity(String code, String msg, String body) {
        VolleyEntity entity = new VolleyEntity(code, msg);
        if (TextUtils.isEmpty(body)) {
            return entity;
        }
        entity.errorJsonData = body;
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                JsonObject obj = element.getAsJsonObject();
                if (obj.has("code") && !obj.get("code").isJsonNull()) {
                    entity.setCode(obj.get("code").getAsString());
                }
                if (obj.has("msg") && !obj.get("msg").isJsonNull()) {
                    entity.setMsg(obj.get("msg").getAsString());
                }
                entity.errorJsonData = obj.has("data") ? GSON.fromJson(obj.get("data"), Object.class) : null;
            }
        } catch (Exception ignored) {
            // not JSON: the raw body stays as the error data
        }
        return entity;
    }

    private static String appendQuery(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean first = url.indexOf('?') < 0;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (first) {
                sb.append('?');
                first = false;
            } else if (sb.charAt(sb.length() - 1) != '?' && sb.charAt(sb.length() - 1) != '&') {
                sb.append('&');
            }
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Sends one request and reports the answer to the listener: only code "0" is a success, any
     * other code reaches onFailed with that code and message, and an empty answer reaches
     * onFailed(null). A GET carries the parameters in the query string, a POST in the form body.
     */
    public static <T extends BaseEntity> void send(boolean post, String url, NameValueUtils params,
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
