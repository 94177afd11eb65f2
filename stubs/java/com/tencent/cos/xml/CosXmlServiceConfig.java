// Stand-in for com.tencent.cos (object storage SDK, not served): the service settings, which no storage reads here.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private CosXmlServiceConfig() {
    }

    public static class Builder {

        public Builder setRegion(String region) {
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public Builder setConnectionTimeout(int timeoutMillis) {
            return this;
        }

        public Builder setSocketTimeout(int timeoutMillis) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
