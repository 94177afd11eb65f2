// Stand-in for com.tencent.cos (object storage SDK, not served): a failure on the client side.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
