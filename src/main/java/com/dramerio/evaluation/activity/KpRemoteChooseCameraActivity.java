/*
 * Hosts a single KpRemoteChooseCameraFragment inside the kpremotechoosecamera layout, adding it
 * only when the activity is created fresh, so that the fragment restored after recreation is not
 * replaced by a duplicate.
 */
package com.dramerio.evaluation.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dramerio.evaluation.fragment.KpRemoteChooseCameraFragment;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;

public class KpRemoteChooseCameraActivity extends BaseViewStubActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the R.id.fragment container that the transaction below fills.
        setContentView(R.layout.kpremotechoosecamera);
        if (savedInstanceState == null) {
            KpRemoteChooseCameraFragment remoteChooseCameraFragment = new KpRemoteChooseCameraFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Runs only on first creation; after recreation the restored fragment is kept.
            fragmentTransaction.replace(R.id.fragment, remoteChooseCameraFragment).commit();
        }
    }
}
