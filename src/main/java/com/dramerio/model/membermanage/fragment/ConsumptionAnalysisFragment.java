package com.dramerio.model.membermanage.fragment;

import android.os.Bundle;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;

/**
 * Tab 消费分析 (consumption analysis) of the customer-analysis screen for the face device group it is made for.
 */
public class ConsumptionAnalysisFragment extends BaseFragment {

    private static final String EXTRA_GROUP_ID = "group_id";

    public static ConsumptionAnalysisFragment newInstance(String groupId) {
        ConsumptionAnalysisFragment fragment = new ConsumptionAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consumption_analysis;
    }
}
