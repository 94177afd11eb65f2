package com.dramerio.view.view.popup;

import com.dramerio.model.thridpart.module.bean.IStoreChannel;

/**
 * Choices made in the player's popups: a camera from the switch list, a rate from the rate list,
 * and the popup closing.
 */
public interface OnPopupClickListener {

    void onPopupChannelClick(IStoreChannel storeChannel, int position);

    void onPopupRateClick(String rate, int position);

    void onDismiss();
}
