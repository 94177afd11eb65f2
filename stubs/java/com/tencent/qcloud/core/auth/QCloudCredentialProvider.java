// Stand-in for com.tencent.qcloud.core (credentials of the object storage SDK, not served): what CosXmlService takes.
package com.tencent.qcloud.core.auth;

/** Supplies the temporary keys an object storage service signs with. */
public interface QCloudCredentialProvider {
}
