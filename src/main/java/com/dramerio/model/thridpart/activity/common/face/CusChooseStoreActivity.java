package com.dramerio.model.thridpart.activity.common.face;

import android.os.Bundle;

/**
 * Store picker of the customer (face) module: the group pages of
 * CusChooseGroupStoreDeviceActivity with stores only, no devices.
 */
public class CusChooseStoreActivity extends CusChooseGroupStoreDeviceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(FaceConstant.Jindian_not_show_device, true);
        super.onCreate(savedInstanceState);
    }
}
