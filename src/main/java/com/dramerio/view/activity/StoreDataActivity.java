/*
 * Hosts HomeTabStoreFragment in its store-data-only mode as the single content of this screen and
 * makes the status bar translucent.
 */
package com.dramerio.view.activity;

import android.os.Bundle;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.view.statusbar.StatusBarUtil;
import com.dramerio.view.fragment.HomeTabStoreFragment;

public class StoreDataActivity extends BaseViewStubActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_data);

        HomeTabStoreFragment fragment = new HomeTabStoreFragment();
        // Must be called before the fragment is committed, so the mode is already set when the
        // fragment first builds its view.
        fragment.setOnlyShowStoreData();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    @Override
    protected void setStatusBar(boolean isSetStatusBar) {
        super.setStatusBar(isSetStatusBar);
        // Runs after the base setup so translucency is applied last.
        StatusBarUtil.translucentStatusBar(this);
    }
}
