// Stand-in for com.tencent.cos (object storage SDK, not served): a failure reported by the storage service.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
