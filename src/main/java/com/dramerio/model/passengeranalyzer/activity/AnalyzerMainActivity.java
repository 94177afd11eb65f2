/*
 * Shows the passenger statistics screen by hosting one AnalyzerFragment1, which gets the
 * "store_id" extra, and titles the bar with "store_name" or a default string.
 */
package com.dramerio.model.passengeranalyzer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dramerio.library.model.passengeranalyzer.R;
import com.dramerio.model.passengeranalyzer.fragment.AnalyzerFragment1;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;

/**
 * Passenger flow analysis (ActivityRoute.Path_AnalyzerMainActivity): the statistics of the store
 * "store_id" ("store_name" in the title), or of all the user's stores when none is given.
 */
public class AnalyzerMainActivity extends BaseTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyzer_main);
        AnalyzerFragment1 fragment = new AnalyzerFragment1();
        // A missing extra passes null, which the fragment receives unchanged.
        fragment.setStoreId(getIntent().getStringExtra("store_id"));
        // replace rather than add, so when the activity is recreated the fragment restored into
        // fl_analyzer is swapped for the new one instead of a second one being stacked on it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_analyzer, fragment).commit();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        String storeName = getIntent().getStringExtra("store_name");
        // An empty or missing name falls back to the generic title.
        if (TextUtils.isEmpty(storeName)) {
            txtTitle.setText(R.string.analyzer_main_title);
        } else {
            txtTitle.setText(storeName);
        }
    }
}
