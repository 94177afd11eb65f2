package com.dramerio.model.thridpart.activity.common;

/**
 * The store picker opened from the plug-in modules: as CommChooseStoreActivity, with its title
 * in "activity_title".
 */
public class PlugInUnitChooseStoreActivity extends CommChooseStoreActivity {
    public static final String EXTRA_ACTIVITY_TITLE = "activity_title";

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra(EXTRA_ACTIVITY_TITLE);
    }
}
