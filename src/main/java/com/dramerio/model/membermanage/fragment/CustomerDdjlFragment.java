package com.dramerio.model.membermanage.fragment;

import android.os.Bundle;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;

/**
 * Tab 到店记录 (store visit records) of the customer-analysis screen for the face device group it is made for.
 */
public class CustomerDdjlFragment extends BaseFragment {

    private static final String EXTRA_GROUP_ID = "group_id";

    public static CustomerDdjlFragment newInstance(String groupId) {
        CustomerDdjlFragment fragment = new CustomerDdjlFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_GROUP_ID, groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_customer_ddjl;
    }
}
