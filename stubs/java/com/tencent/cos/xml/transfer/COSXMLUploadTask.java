// Stand-in for com.tencent.cos (object storage SDK, not served): an upload that fails, as no storage can be reached.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * The failure is posted to the main thread, so it arrives after the caller has set its listeners
 * in the same pass: the state listener sees FAILED and the result listener gets onFail with a
 * client exception.
 */
public class COSXMLUploadTask {

    /** The result of a finished upload. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;

    COSXMLUploadTask() {
    }

    public void setInitMultipleUploadListener(InitMultipleUploadListener listener) {
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
    }

    void failLater() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(TransferState.FAILED);
                }
                if (resultListener != null) {
                    resultListener.onFail(null,
                            new CosXmlClientException("object storage not available"), null);
                }
            }
        });
    }
}
