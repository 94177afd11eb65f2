package com.dramerio.patrolshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.fragment.PatrolDataFragment;

/**
 * Alarm pictures of one AI model over the last seven days, titled with the model name.
 */
public class AiYdjcBjtjActivity extends BaseTitleBarActivity {

    private static final String EXTRA_MODEL_NAME = "extra_modelname";
    private static final String EXTRA_MODEL_ID = "extra_modelid";

    public static void openAiYdjcBjtjActivity(Context context, String modelName, String modelId) {
        Intent intent = new Intent(context, AiYdjcBjtjActivity.class);
        intent.putExtra(EXTRA_MODEL_NAME, modelName);
        intent.putExtra(EXTRA_MODEL_ID, modelId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_data);
        if (savedInstanceState == null) {
            PatrolDataFragment fragment = PatrolDataFragment.newInstance(0);
            // Index 2 is the last seven days in the date chooser.
            fragment.setData(2, DateUtils.getInstance().createDateToYMD(6), DateUtils.getInstance().createDateToYMD(0),
                    getIntent().getStringExtra(EXTRA_MODEL_ID), "");
            getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commit();
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft, TextView tvRight) {
        super.onChangedTitleBarStyle(tvTitle, tvLeft, tvRight);
        tvTitle.setText(getIntent().getStringExtra(EXTRA_MODEL_NAME));
    }
}
