/*
 * Hosts AnalyzerRankListFragment for the period taken from the extras and gives the screen a fixed
 * title.
 */
package com.dramerio.model.passengeranalyzer.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dramerio.library.model.passengeranalyzer.R;
import com.dramerio.model.passengeranalyzer.fragment.AnalyzerRankListFragment;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;

/**
 * All stores ranked by passengers entered over the period given as "startTime" / "endTime".
 */
public class AnalyzerRankActivity extends BaseTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyzer_rank);
        // showAll is true here, so every store is listed and not only the top ones. Missing
        // "startTime" or "endTime" extras are passed on as null.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_rank, AnalyzerRankListFragment.getInstance(getIntent().getStringExtra("startTime"),
                        getIntent().getStringExtra("endTime"), true))
                .commit();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.analyzer_rank_title);
    }
}
