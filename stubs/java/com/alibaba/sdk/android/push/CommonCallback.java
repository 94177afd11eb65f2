// Stand-in for com.alibaba.sdk.android push SDK (not served): outcome of a push call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
