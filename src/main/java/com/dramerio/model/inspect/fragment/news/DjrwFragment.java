package com.dramerio.model.inspect.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.activity.InspectAddActivity;
import com.dramerio.model.inspect.utils.InspectMgrUtils;
import com.dramerio.model.thridpart.fragment.BaseFragment;

/**
 * Plan page of the inspection main screen: hosts the ordinary plan list. The title bar's add
 * button reaches startToFilter, which opens a new plan when the user may create one.
 */
public class DjrwFragment extends BaseFragment {

    public static DjrwFragment newInstance() {
        return new DjrwFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_djrw;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.fragment_djrw_list) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fragment_djrw_list, DjrwSecendFragment.newInstance()).commit();
        }
    }

    /**
     * Opens a new ordinary plan. rel is the title bar the other pages anchor their filters to.
     */
    public void startToFilter(RelativeLayout rel) {
        InspectMgrUtils.hasCreateInspectPermission(getActivity(), () -> {
            Intent intent = new Intent(getActivity(), InspectAddActivity.class);
            intent.putExtra("extra_dj_type", 1);
            startActivity(intent);
        });
    }
}
