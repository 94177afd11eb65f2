// Stand-in for com.tencent.cos (object storage SDK, not served): the answer of the storage service.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
