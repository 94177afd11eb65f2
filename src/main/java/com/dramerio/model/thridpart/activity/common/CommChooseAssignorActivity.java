package com.dramerio.model.thridpart.activity.common;

import android.content.Intent;

/**
 * People picker for one store ("EXTRA_STORE_ID", title "EXTRA_TITLE"), as
 * CommChooseAssignorStoreIdsActivity; the row position "pos" given by the caller comes back with
 * the list.
 */
public class CommChooseAssignorActivity extends CommChooseAssignorStoreIdsActivity {
    public static final String EXTRA_STORE_ID = "EXTRA_STORE_ID";
    public static final String EXTRA_TITLE_NAME = "EXTRA_TITLE";
    public static final String EXTRA_POS = "pos";

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra(EXTRA_TITLE_NAME);
    }

    @Override
    protected String getStoreIds() {
        return getIntent().getStringExtra(EXTRA_STORE_ID);
    }

    @Override
    protected void putResultExtras(Intent intent) {
        intent.putExtra(EXTRA_POS, getIntent().getIntExtra(EXTRA_POS, -1));
    }
}
