/*
 * Callback for a two-option chooser. The constants tell the listener which view or chart the
 * choice applies to.
 */
package com.dramerio.model.membermanage.listener;

public interface IChooseTypeCallback {
    int type_zonglan = 1;
    int type_zhanbi = 2;
    int type_xingbie = 3;
    int type_shenfen = 4;

    int type_klfb_klnlqs = 11;
    int type_tlscfx_gnlrjtlfb = 12;
    int type_tlscfx_nlxbrjtlfx = 13;

    /**
     * Gets the type constant passed by the caller; OverViewChangeDevicePop always passes
     * type_zonglan.
     */
    void onClickLeft(int type);

    void onClickRight(int type);

}
