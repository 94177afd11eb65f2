// Stand-in for com.alibaba.sdk.android push SDK (not served): no push account is registered, so key and device id are null.
package com.alibaba.sdk.android.ams.common.securitybox;

public final class SecurityBoxServiceFactory {

    private static final SecurityBoxService NONE = new SecurityBoxService() {
        @Override
        public String getAppKey() {
            return null;
        }

        @Override
        public String getMpsDeviceId() {
            return null;
        }
    };

    private SecurityBoxServiceFactory() {
    }

    public static SecurityBoxService getSecurityBoxService() {
        return NONE;
    }
}
