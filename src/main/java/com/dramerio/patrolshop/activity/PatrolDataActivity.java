package com.dramerio.patrolshop.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.fragment.PatrolDataFragment;

/**
 * All pictures of a model report: the picture library preset to the report's dates, model and
 * ranked stores.
 */
public class PatrolDataActivity extends BaseTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_data);
        if (savedInstanceState == null) {
            PatrolDataFragment fragment = PatrolDataFragment.newInstance(0);
            fragment.setData(getIntent().getIntExtra("index", 2), getIntent().getStringExtra("start_date"),
                    getIntent().getStringExtra("end_date"), getIntent().getStringExtra("model_id"), getIntent().getStringExtra("store_id"));
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commit();
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft, TextView tvRight) {
        super.onChangedTitleBarStyle(tvTitle, tvLeft, tvRight);
        tvTitle.setText(R.string.patrolshop_string_data_image);
    }
}
