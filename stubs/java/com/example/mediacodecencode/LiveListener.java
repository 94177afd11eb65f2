// Stand-in for com.example.mediacodecencode (a device live-streaming SDK, not served): status reports of the live session.
package com.example.mediacodecencode;

public interface LiveListener {
    void dealCBData(int datatype, int data, int upload);
}
