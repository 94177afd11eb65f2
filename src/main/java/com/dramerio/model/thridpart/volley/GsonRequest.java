/*
 * Volley request that rewrites its URL through Common.getNewUrl and normalises it with OkHttp's
 * HttpUrl. It sends the given form params and headers and turns the response body into an object
 * of the given type with Gson. Parsing runs on Volley's worker thread in parseNetworkResponse, and
 * the listener receives the object in deliverResponse. Charset or JSON errors go to the error
 * listener as a ParseError.
 */
package com.dramerio.model.thridpart.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dramerio.model.thridpart.http.Common;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * A Volley request whose answer is read with Gson into the given type. The URL is passed through
 * Common.getNewUrl, so the host set for its domain applies.
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * Gson is thread-safe, so one instance serves all requests.
     */
    private static final Gson GSON = new Gson();

    private final Type mType;
    private final Map<String, String> mParams;
    private final Map<String, String> mHeaders;
    private final Response.Listener<T> mListener;

    public GsonRequest(int method, String url, Map<String, String> params, Map<String, String> headers, Type type,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, canonical(Common.getNewUrl(url)), errorListener);
        this.mType = type;
        this.mParams = params;
        this.mHeaders = headers;
        this.mListener = listener;
    }

    /**
     * Percent-encodes what may not stand in a URL (spaces, non-ASCII text in unencoded query
     * values), as the platform's HTTP stack does.
     */
    private static String canonical(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparseable URL, for which parse returns null, is passed on unchanged.
        return httpUrl != null ? httpUrl.toString() : url;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParams;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Without caller headers, Volley's default of no extra headers applies.
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in Content-Type, or with UTF-8 when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = GSON.fromJson(json, mType);
            // The response's cache headers decide how long Volley's disk cache keeps it.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
