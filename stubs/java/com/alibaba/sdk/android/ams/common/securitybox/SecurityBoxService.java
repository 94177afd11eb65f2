// Stand-in for com.alibaba.sdk.android push SDK (not served): the app key and device id of the push account.
package com.alibaba.sdk.android.ams.common.securitybox;

public interface SecurityBoxService {
    String getAppKey();

    String getMpsDeviceId();
}
