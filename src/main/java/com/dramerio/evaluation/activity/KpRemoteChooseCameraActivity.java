package com.dramerio.evaluation.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dramerio.evaluation.fragment.KpRemoteChooseCameraFragment;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;

/**
 * Hosts KpRemoteChooseCameraFragment in R.id.fragment.
 */
public class KpRemoteChooseCameraActivity extends BaseViewStubActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kpremotechoosecamera);
        KpRemoteChooseCameraFragment remoteChooseCameraFragment = new KpRemoteChooseCameraFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs on every onCreate, so after recreation a new fragment replaces the restored one.
        fragmentTransaction.replace(R.id.fragment, remoteChooseCameraFragment).commit();
    }
}
