// Stand-in for com.tencent.cos (object storage SDK, not served): a request to the storage service.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
