// Stand-in for com.example.mediacodecencode (a device live-streaming SDK, not served): the device identity.
package com.example.mediacodecencode;

public class OEM_SN_INFO {
    public String mMacId;
    public int mOemid;
    public String mSN;
    public String mOEM_name;
}
