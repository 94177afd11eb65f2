package com.dramerio.model.thridpart.activity.common.face;

/**
 * Store and device picker of the customer (face) module: the group pages of
 * CusChooseGroupStoreDeviceActivity with their stores and devices.
 */
public class CusChooseStoreAndDeviceActivity extends CusChooseGroupStoreDeviceActivity {
}
