// Stand-in for com.tencent.cos (object storage SDK, not served): told each state change of a transfer.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
