/*
 * Only gives BaseFragment its layout resource; it has no state, listeners or behaviour of its own.
 */
package com.dramerio.view.fragment;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;

public class DeviceEnterNotSupportWifiFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_enter_not_support_wifi;
    }
}
