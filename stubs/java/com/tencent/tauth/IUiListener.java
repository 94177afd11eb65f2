// Stand-in for com.tencent.tauth / com.tencent.connect (QQ share SDK, not served): outcome of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
