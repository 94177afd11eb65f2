/*
 * Shows the account's stores in a list that cannot be pulled. onCreate requests the list once from
 * CStoreManager. On success the answer replaces mStores, which the inner StoreAdapter reads
 * directly, and notifyDataSetChanged redraws the rows. On failure only the loading view is hidden,
 * so the list keeps what it had, which is empty on the first load.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.module.bean.IStoreList;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores of the account, each with its name and the user in charge of it.
 */
public class AnyanStoreManagerActivity extends BaseTitleBarActivity {

    /**
     * Shared by the request callback, which refills it, and by StoreAdapter, which reads it by
     * position. It is never null, so getCount works before any answer arrives.
     */
    private final List<IStoreList> mStores = new ArrayList<>();
    private StoreAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anyan_store_list);
        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshStoreListView);
        listView.setCanPullUpAndDowm(false, false);
        mAdapter = new StoreAdapter();
        listView.setAdapter(mAdapter);
        requestStores();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.anyan_store_manager);
    }

    private void requestStores() {
        showViewStubLoading();
        CStoreManager.getInstance().requestStoreList(new IStoreListCallback<List<IStoreList>>() {
            @Override
            public void onStoreListSuccess(List<IStoreList> data) {
                hideViewStubLoading();
                // Cleared first so that a null answer leaves an empty list instead of the old
                // rows.
                mStores.clear();
                if (data != null) {
                    mStores.addAll(data);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStoreListFailed(VolleyEntity volleyErr) {
                hideViewStubLoading();
            }
        });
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
            // Rows are inflated once and then reused. Every field below is set on each call, so a
            // reused row shows nothing left over from the store it showed before.
            if (convertView == null) {
                convertView = View.inflate(AnyanStoreManagerActivity.this, R.layout.anyan_store_item, null);
            }
            IStoreList store = getItem(position);
            ((TextView) convertView.findViewById(R.id.tvStoreAnyan)).setText(store.getStoreName());
            ((TextView) convertView.findViewById(R.id.tvAddressAnyan)).setText(store.getUserName());
            // The phone and notice views of the item layout are hidden on every row, so a row
            // shows only the store name and the user.
            convertView.findViewById(R.id.tvPhone).setVisibility(View.GONE);
            convertView.findViewById(R.id.imgNotice).setVisibility(View.GONE);
            return convertView;
        }
    }
}
