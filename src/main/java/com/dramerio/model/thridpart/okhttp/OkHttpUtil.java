/*
 * Process-wide helper that lazily builds one shared OkHttpClient and sends asynchronous POST
 * requests with it. post enqueues the call on OkHttp's threads and reads and closes the response
 * there. It then hands the outcome to the ResultCallback on the main looper; non-2xx answers and
 * body read errors both go to onFailure.
 */
package com.dramerio.model.thridpart.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's OkHttp client, used for bodies Volley does not send (file uploads). Results come back
 * on the main thread.
 */
public class OkHttpUtil {

    private static OkHttpUtil instance;

    private OkHttpClient mClient;
    private Context mContext;
    /**
     * Bound to the main looper, so every callback runs on the UI thread, whatever thread OkHttp
     * used.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Outcome of one call: the body of a 2xx answer, or the HTTP code (0 when no answer came), a
     * message and the error body.
     */
    public interface ResultCallback {
        void onSuccess(String response);

        void onFailure(int httpCode, String msg, String errorBody);
    }

    private OkHttpUtil() {
    }

    /**
     * Synchronized so that two threads calling it first at the same moment still share a single
     * instance.
     */
    public static synchronized OkHttpUtil getInstance() {
        if (instance == null) {
            instance = new OkHttpUtil();
        }
        return instance;
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity given here is
     * not held by the singleton.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        getOkHttpClient();
    }

    /**
     * Synchronized lazy build: the client, with timeouts of 30 seconds to connect and 60 to read
     * or write, is created once and then reused, even when init was never called.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return mClient;
    }

    /**
     * Posts body to url asynchronously.
     */
    public void post(String url, Map<String, String> headers, RequestBody body, final ResultCallback callback) {
        Request.Builder builder = new Request.Builder().url(url).post(body);
        // A null map means no extra headers are added.
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
        getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // Network failures carry code 0 and no error body, which is how
                            // callers tell them apart from HTTP errors.
                            callback.onFailure(0, e.getMessage(), null);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Status, message and body are copied into finals here because the response is
                // closed before the main-thread runnable runs.
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                final String message = response.message();
                ResponseBody responseBody = response.body();
                final String text;
                try {
                    // The body is read on OkHttp's worker thread, so the main thread never blocks
                    // on the network; a missing body yields null text.
                    text = responseBody != null ? responseBody.string() : null;
                } catch (IOException e) {
                    // A read error is reported through this callback's own onFailure, so the
                    // caller sees code 0, as for a network failure, not the HTTP code already
                    // received.
                    response.close();
                    onFailure(call, e);
                    return;
                }
                response.close();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked inside the runnable, so a null callback turns the request into
                        // fire-and-forget.
                        if (callback == null) {
                            return;
                        }
                        // isSuccessful covers codes 200 to 299; for example, a 404 goes to
                        // onFailure with 404, the status message and whatever error body the
                        // server sent.
                        if (ok) {
                            callback.onSuccess(text);
                        } else {
                            callback.onFailure(code, message, text);
                        }
                    }
                });
            }
        });
    }
}
