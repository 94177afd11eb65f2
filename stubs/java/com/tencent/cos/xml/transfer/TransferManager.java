// Stand-in for com.tencent.cos (object storage SDK, not served): starts uploads; with no storage SDK each one fails.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {

    public TransferManager(CosXmlService service, TransferConfig config) {
    }

    /** Starts the upload of srcPath to bucket/cosPath; it reports failure once its listeners are set. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask();
        task.failLater();
        return task;
    }
}
