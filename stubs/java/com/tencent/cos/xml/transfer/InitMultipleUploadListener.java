// Stand-in for com.tencent.cos (object storage SDK, not served): told when a multipart upload starts.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.model.tag.InitiateMultipartUpload;

public interface InitMultipleUploadListener {
    void onSuccess(InitiateMultipartUpload result);
}
