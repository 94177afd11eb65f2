package com.dramerio.view.fragment;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;

/**
 * Binding a phone as a live camera; the flow hands this over to the phone live screen, so the
 * step itself only holds its page.
 */
public class DeviceEnterBindPhoneFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_enter_bind_phone;
    }
}
