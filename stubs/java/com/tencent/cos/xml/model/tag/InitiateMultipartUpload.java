// Stand-in for com.tencent.cos (object storage SDK, not served): the start of a multipart upload.
package com.tencent.cos.xml.model.tag;

public class InitiateMultipartUpload {
    public String uploadId;
}
