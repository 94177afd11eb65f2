// Stand-in for com.tencent.cos (object storage SDK, not served): upload progress.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
