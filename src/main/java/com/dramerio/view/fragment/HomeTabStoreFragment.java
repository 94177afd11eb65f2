/*
 * Builds the stores page from two views in one content frame. The first is a ListView of store
 * names made in code. The second is a child HomeTabStoreNewFragment_V3, added the first time the
 * video tab is chosen and afterwards only shown or hidden. The store list is fetched once in
 * initData into mStores, which the inner adapter reads directly. Tapping a row opens
 * StoreDataSurveyActivity with that store's id. mOnlyShowStoreData picks which header is shown and
 * is also passed to the collect screen.
 */
package com.dramerio.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.StoreCollectActivity;
import com.dramerio.view.activity.StoreDataSurveyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores tab: the stores' data (a list whose rows open a store's data survey) and their
 * videos (the store list with cameras). In data-only mode just the data shows, under a header
 * with its own back button. The star opens the collected stores.
 */
public class HomeTabStoreFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by setOnlyShowStoreData; read in initUI to pick the header and in onClick when opening
     * StoreCollectActivity.
     */
    private boolean mOnlyShowStoreData;
    private HomeTabStoreNewFragment_V3 mVideoFragment;
    private ListView mDataList;
    /**
     * Backing list of StoreAdapter, refilled in place so the adapter keeps reading the same list
     * object.
     */
    private final List<IStoreList> mStores = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_tab_store;
    }

    /**
     * Call before the fragment is attached.
     */
    public void setOnlyShowStoreData() {
        mOnlyShowStoreData = true;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // Exactly one of the two headers is visible, chosen by mOnlyShowStoreData.
        v.findViewById(R.id.lay_huidian).setVisibility(mOnlyShowStoreData ? View.GONE : View.VISIBLE);
        v.findViewById(R.id.lay_onlyshowstoredata).setVisibility(mOnlyShowStoreData ? View.VISIBLE : View.GONE);
        // Searching is offered by the store list of the video tab itself.
        v.findViewById(R.id.btn_search).setVisibility(View.GONE);
        v.findViewById(R.id.btn_search_storedata).setVisibility(View.GONE);
        // The list goes into the same content frame the video fragment is later added to, so
        // showVideo switches between them by visibility.
        mDataList = new ListView(getActivity());
        ((FrameLayout) v.findViewById(R.id.content)).addView(mDataList);
        mDataList.setAdapter(new StoreAdapter());
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.rb_data).setOnClickListener(this);
        v.findViewById(R.id.rb_video).setOnClickListener(this);
        v.findViewById(R.id.btn_collect).setOnClickListener(this);
        v.findViewById(R.id.btn_collect_storedata).setOnClickListener(this);
        v.findViewById(R.id.back_onlyshowstoredata).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Clicking the data tab in code runs onClick, so the page opens on the data list before
        // the store request returns.
        v.findViewById(R.id.rb_data).performClick();
        CStoreManager.getInstance().requestStoreList(new IStoreListCallback<List<IStoreList>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList> data) {
                // Clearing first keeps a repeated response from duplicating rows; a null list
                // leaves the list empty.
                mStores.clear();
                if (data != null) {
                    mStores.addAll(data);
                }
                ((BaseAdapter) mDataList.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onStoreListFailed(VolleyEntity volleyErr) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rb_data) {
            showVideo(false);
        } else if (id == R.id.rb_video) {
            showVideo(true);
        } else if (id == R.id.btn_collect || id == R.id.btn_collect_storedata) {
            // The second argument is 1 in data-only mode or while the data list shows, else 0; on
            // the video tab with data-only mode off, 0 is passed.
            StoreCollectActivity.open(this, mOnlyShowStoreData || mDataList.getVisibility() == View.VISIBLE ? 1 : 0, mOnlyShowStoreData);
        } else if (id == R.id.back_onlyshowstoredata) {
            // The data-only header's back button closes the whole host activity, not just this
            // fragment.
            getActivity().finish();
        }
    }

    /**
     * Swaps the frame between the data list and the video fragment. The fragment is created and
     * added on its first display and is afterwards only shown or hidden, so its state survives tab
     * switches. Hiding before it exists does nothing.
     */
    private void showVideo(boolean video) {
        mDataList.setVisibility(video ? View.GONE : View.VISIBLE);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (video) {
            if (mVideoFragment == null) {
                mVideoFragment = HomeTabStoreNewFragment_V3.newInstance(false);
                transaction.add(R.id.content, mVideoFragment);
            } else {
                transaction.show(mVideoFragment);
            }
        } else if (mVideoFragment != null) {
            transaction.hide(mVideoFragment);
        }
        // commitAllowingStateLoss lets the switch run even after the activity has saved its state;
        // the change may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    private class StoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mStores.size();
        }

        @Override
        public IStoreList getItem(int position) {
            return mStores.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows reuse the collect list's layout with ratio, phone, player and collect views
                // hidden, so only the name shows; recycled rows keep those views hidden.
                convertView = View.inflate(getActivity(), R.layout.item_store_collect, null);
                convertView.findViewById(R.id.tvRatio).setVisibility(View.GONE);
                convertView.findViewById(R.id.ivPhone).setVisibility(View.GONE);
                convertView.findViewById(R.id.ivPlayer).setVisibility(View.GONE);
                convertView.findViewById(R.id.ivCollect).setVisibility(View.GONE);
            }
            final IStoreList store = getItem(position);
            ((TextView) convertView.findViewById(R.id.tvStoreName)).setText(store.getStoreName());
            // The listener is set on every bind so that a recycled row opens the store it now
            // shows, not the one it was created for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a tab extra the store detail opens on its data tab.
                    Intent intent = new Intent(getActivity(), StoreDataSurveyActivity.class);
                    intent.putExtra("store_id", store.getStoreId());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
