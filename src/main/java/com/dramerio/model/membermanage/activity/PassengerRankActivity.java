/*
 * Opens a full-screen store ranking. start packs the sort and type into the intent. onCreate
 * places a PassengerRankFragment for that sort, with no page limit and no listener, and hands it
 * the shared request parameters from CustomerUtil. The title bar then picks one of four titles
 * from the sort and the type.
 */
package com.dramerio.model.membermanage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.fragment.PassengerRankFragment;
import com.dramerio.model.membermanage.util.CustomerUtil;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;

/**
 * The whole store ranking of one sort (1: passenger flow, 4: stay time) for the request
 * parameters the caller left in CustomerUtil; type 1 ranks the stores below the average, 0 all
 * chosen stores.
 */
public class PassengerRankActivity extends BaseTitleBarActivity {

    private static final String EXTRA_SORT = "extra_sort";
    private static final String EXTRA_TYPE = "extra_type";

    public static void start(Context context, int sort, int type) {
        Intent intent = new Intent(context, PassengerRankActivity.class);
        intent.putExtra(EXTRA_SORT, sort);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_rank);
        // Page size 0 asks the fragment for every store; a missing sort extra falls back to 1.
        PassengerRankFragment fragment = PassengerRankFragment.newInstance(getIntent().getIntExtra(EXTRA_SORT, 1), 0, null);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_rank, fragment).commit();
        // The transaction commits later, so the fragment has no view yet here; it holds these
        // parameters and sends the request from its initUI.
        fragment.requestData(CustomerUtil.getInstance().getParams());
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        int sort = getIntent().getIntExtra(EXTRA_SORT, 1);
        boolean lower = getIntent().getIntExtra(EXTRA_TYPE, 0) == 1;
        // Sort 4 selects the stay-time titles and any other sort the passenger-flow ones; type 1
        // picks the lower variant, e.g. sort 4 with type 1 gives gkfx_rank_stay_lower.
        int title = sort == 4 ? (lower ? R.string.gkfx_rank_stay_lower : R.string.gkfx_rank_stay)
                : (lower ? R.string.gkfx_rank_flow_lower : R.string.gkfx_rank_flow);
        txtTitle.setText(title);
    }
}
