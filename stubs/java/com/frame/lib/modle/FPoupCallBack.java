// Stand-in for the com.frame.lib framework library (not served): callback of a popup with up to four buttons.
package com.frame.lib.modle;

public interface FPoupCallBack {
    void bnt1();

    void bnt2();

    void bnt3();

    void bnt4();
}
