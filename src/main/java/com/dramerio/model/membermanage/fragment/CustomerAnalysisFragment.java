package com.dramerio.model.membermanage.fragment;

import android.os.Bundle;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;

/**
 * Tab 回头客分析 (return-customer analysis) of the customer-analysis screen for the face device group it is made for.
 */
public class CustomerAnalysisFragment extends BaseFragment {

    private static final String EXTRA_GROUP_ID = "group_id";

    public static CustomerAnalysisFragment newInstance(String groupId) {
        CustomerAnalysisFragment fragment = new CustomerAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_customer_analysis;
    }
}
