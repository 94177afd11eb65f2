/*
 * Lets the user pick stores in an expandable list, starting from the stores already chosen in
 * ChooseDeviceUtil's shared lists. The right title-bar button writes the pick back to
 * ChooseDeviceUtil and finishes with RESULT_OK, so the calling screen reads the new choice from
 * there. Leaving any other way keeps the old choice and sets no result.
 */
package com.dramerio.model.passengeranalyzer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dramerio.library.model.passengeranalyzer.R;
import com.dramerio.model.passengeranalyzer.adapter.PassengerAnalyzerComparisonOptionsAdapter;
import com.dramerio.model.passengeranalyzer.http.entity.AnalyzerDeviceEntity;
import com.dramerio.model.passengeranalyzer.http.entity.ChooseEntity;
import com.dramerio.model.passengeranalyzer.utils.ChooseDeviceUtil;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks stores (and, with "extra_show_device", their devices) among ChooseDeviceUtil's stores,
 * starting from its chosen ones; confirming stores the pick back there and returns RESULT_OK.
 */
public class PassengerSelectStoreActivity extends BaseTitleBarActivity {

    /**
     * Holds the live choice map that the confirm button reads.
     */
    private PassengerAnalyzerComparisonOptionsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_select_store);
        final ExpandableListView listView = (ExpandableListView) findViewById(R.id.elv_store);
        // Starts with no list; the stores arrive through updateAdapter below. The extra, false by
        // default, decides whether devices are shown under each store.
        mAdapter = new PassengerAnalyzerComparisonOptionsAdapter(this, null, getIntent().getBooleanExtra("extra_show_device", false));
        // The adapter's store toggle expands or collapses all groups together, never a single one.
        mAdapter.setStoreListener(expand -> {
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                if (expand) {
                    listView.expandGroup(i);
                } else {
                    listView.collapseGroup(i);
                }
            }
        });
        listView.setAdapter(mAdapter);
        // The current choice keyed by store id, each marked with flag 1, is the state the adapter
        // starts from.
        Map<String, ChooseEntity> choose = new HashMap<>();
        for (AnalyzerDeviceEntity.Stores store : ChooseDeviceUtil.getInstance().getChooseList()) {
            choose.put(store.getStore_id(), new ChooseEntity(store.getStore_id(), store.getStore_name(), 1));
        }
        mAdapter.updateAdapter(ChooseDeviceUtil.getInstance().getAllList(), choose,
                PassengerAnalyzerComparisonOptionsAdapter.Type_Select, null);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.analyzer_select_store);
        txtRight.setText(R.string.analyzer_select_confirm);
        txtRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // Walking the full store list keeps its order in the result and drops any chosen id that
        // is no longer among all stores.
        Map<String, ChooseEntity> choose = mAdapter.getChoose();
        List<AnalyzerDeviceEntity.Stores> chosen = new ArrayList<>();
        for (AnalyzerDeviceEntity.Stores store : ChooseDeviceUtil.getInstance().getAllList()) {
            if (choose.containsKey(store.getStore_id())) {
                chosen.add(store);
            }
        }
        // Replaces the shared choice list as a whole; setResult must follow so the caller knows to
        // reload.
        ChooseDeviceUtil.getInstance().setChooseList(chosen);
        setResult(RESULT_OK);
        finish();
    }
}
