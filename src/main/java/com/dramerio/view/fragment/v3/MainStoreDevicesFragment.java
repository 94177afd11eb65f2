/*
 * Hosts two child fragments, a store data list and a store video list, in one container. It
 * switches between them by hiding one and showing or adding the other. mCurrent tracks the one
 * shown, and the filter button and checkDialog are routed to it, while search opens the store
 * search screen. The data list is shown first, from initListener.
 */
package com.dramerio.view.fragment.v3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.view.fragment.HomeTabStoreNewFragment_V3;
import com.dramerio.view.utils.IntentAction;

/**
 * The stores tab of the home screen. Two switches choose between the store list with its figures
 * (data) and the store list with its cameras' pictures (video); the title bar's filter and search
 * act on the list shown.
 */
public class MainStoreDevicesFragment extends BaseFragment implements View.OnClickListener {

    private RadioButton mRbData;
    private RadioButton mRbVideo;
    private HomeTabStoreNewFragment_V3 mDataFragment;
    private HomeStoreCollectVideoFragment mVideoFragment;
    /**
     * The child shown now; null until the first show().
     */
    private Fragment mCurrent;
    private static final String TAG_DATA = "store_data";
    private static final String TAG_VIDEO = "store_video";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_store_devices;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        mRbData = (RadioButton) v.findViewById(R.id.rb_data);
        mRbVideo = (RadioButton) v.findViewById(R.id.rb_video);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        mRbData.setOnClickListener(this);
        mRbVideo.setOnClickListener(this);
        v.findViewById(R.id.filter_tv).setOnClickListener(this);
        v.findViewById(R.id.search_tv).setOnClickListener(this);
        mRbData.setChecked(true);
        showData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rb_data) {
            showData();
        } else if (id == R.id.rb_video) {
            showVideo();
        } else if (id == R.id.filter_tv) {
            // The filter is passed only to the list currently shown.
            if (mCurrent == mDataFragment) {
                mDataFragment.onClickFilter();
            } else if (mCurrent == mVideoFragment) {
                mVideoFragment.onClickFilter();
            }
        } else if (id == R.id.search_tv) {
            Intent intent = ActivityStackUtils.setPackageName(new Intent(IntentAction.ACTION.STORE_SEARCH), getActivity());
            startActivity(intent);
        }
    }

    private void showData() {
        if (mDataFragment == null) {
            // After recreation the child manager can already hold this child; looking it up by tag
            // reuses it instead of adding a second copy.
            mDataFragment = (HomeTabStoreNewFragment_V3) getChildFragmentManager().findFragmentByTag(TAG_DATA);
            if (mDataFragment == null) {
                mDataFragment = HomeTabStoreNewFragment_V3.newInstance(false);
            }
        }
        show(mDataFragment);
    }

    private void showVideo() {
        if (mVideoFragment == null) {
            mVideoFragment = (HomeStoreCollectVideoFragment) getChildFragmentManager().findFragmentByTag(TAG_VIDEO);
            if (mVideoFragment == null) {
                mVideoFragment = HomeStoreCollectVideoFragment.newInstance(false);
            }
        }
        show(mVideoFragment);
    }

    private void show(Fragment fragment) {
        // Showing the child that is already shown does nothing.
        if (mCurrent == fragment) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (mCurrent != null) {
            ft.hide(mCurrent);
        } else {
            // On the first switch nothing is tracked yet, so every child the manager holds, except
            // the target, is hidden; for example, both lists after a restore.
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f != fragment) {
                    ft.hide(f);
                }
            }
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            // Added with the same tag its lookup uses, so a later recreation finds it again.
            ft.add(R.id.content, fragment, fragment == mDataFragment ? TAG_DATA : TAG_VIDEO);
        }
        // Commits even after the state has been saved, in which case the change can be lost when
        // the state is restored.
        ft.commitAllowingStateLoss();
        // Set after the commit, so the next call hides this child.
        mCurrent = fragment;
    }

    /**
     * Closes the filter dialog of the list shown, before another tab takes over.
     */
    public void checkDialog() {
        // The null checks matter: before a list is first shown, both it and mCurrent can be null,
        // which would pass the identity test.
        if (mCurrent == mDataFragment && mDataFragment != null) {
            mDataFragment.checkDialog();
        } else if (mCurrent == mVideoFragment && mVideoFragment != null) {
            mVideoFragment.checkDialog();
        }
    }
}
