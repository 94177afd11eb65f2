/*
 * Shows the viewing history as a pull-to-refresh list and replays a tapped entry. Each onResume
 * and each pull-down calls readHistory. Its callback replaces mList wholesale, refreshes the
 * adapter, ends the pull animation and shows the empty-state view when nothing came back.
 * HistoryAdapter reads mList directly, so every change to mList must be followed by
 * notifyDataSetChanged. A tap looks up the entry's store channels and starts the player only when
 * a matching device and channel is still present.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityUserHistoryBinding;
import com.dramerio.library.view.databinding.LayoutItemviewStoreHistory2Binding;
import com.dramerio.model.store.db.bean.IStoreHistory;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.store.model.interf.IStoreHistoryCallback;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cameras the user watched lately (the last first), each with its store, its last snapshot and
 * its state then. A tap plays the camera again, as the "me" tab's history strip does.
 */
public class UserHistoryActivity extends BaseTitleBarActivity implements PullToRefreshListView.OnRefreshListener,
        AdapterView.OnItemClickListener {

    private ActivityUserHistoryBinding mBinding;
    /**
     * The rows the adapter draws. readHistory clears and refills this list in place, so the
     * adapter, which keeps no copy, sees the current history after each notify.
     */
    private final List<IStoreHistory> mList = new ArrayList<>();
    private HistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUserHistoryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mAdapter = new HistoryAdapter();
        mBinding.ptrlvStoreHistory.setAdapter(mAdapter);
        // Loading more is not used: onLoadMore is empty because readHistory takes no page and
        // replaces the whole list at once.
        mBinding.ptrlvStoreHistory.setCanPullUpAndDowm(true, false);
        mBinding.ptrlvStoreHistory.setOnRefreshListener(this);
        mBinding.ptrlvStoreHistory.setOnItemClickListener(this);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.user_history_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Watching a camera from here puts it first, so the list is read again on return.
        readHistory();
    }

    private void readHistory() {
        CStoreManager.getInstance().queryStoreHistry(new IStoreHistoryCallback<List<IStoreHistory>>() {
            @Override
            public void onStoreHistorySuccess(List<IStoreHistory> data) {
                // A null result counts as an empty history: the list is still cleared, so the
                // empty-state view shows instead of stale rows.
                mList.clear();
                if (data != null) {
                    mList.addAll(data);
                }
                mAdapter.notifyDataSetChanged();
                // Ends the refresh state that a pull-down leaves open until the data arrive.
                mBinding.ptrlvStoreHistory.refreshFinish(0);
                // The empty-state view follows the list: zero entries make it VISIBLE, one or more
                // hide it.
                mBinding.rlStoreNothistory.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshListView container) {
        readHistory();
    }

    @Override
    public void onLoadMore(PullToRefreshListView container) {
    }

    /**
     * Plays the entry only if the user still has its device and channel in the store; otherwise,
     * or when the store's channels can't be had, says the permission is not open.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Held final so the channel callback below can compare against this entry after the
        // request returns.
        final IStoreHistory history = mList.get(position);
        CStoreManager.getInstance().requestStoreChannel(history.getStoreID(), new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> data) {
                // The channel request is asynchronous; if the screen closed meanwhile, neither the
                // player nor a toast is started from a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // A channel matches only when both the device id and the channel id equal the
                // entry's. For example, the same device with a different channel id is no match.
                // The first match wins.
                for (IStoreChannel item : data) {
                    if (item.getDeviceAutoId().equals(history.getDeviceAutoID())
                            && item.getChannelID().equals(history.getChannelID())) {
                        // The channel gets the online state saved with the history entry, which is
                        // the state the row shows.
                        item.setOnLine(history.isOnLine());
                        new StorePlayerBuilder(UserHistoryActivity.this).putPlayType(1)
                                .putExchangeCameraStatus(true)
                                .putPlayKey(item).builder();
                        // Opening the player ends the search, so the toast below runs only when
                        // the loop found no match.
                        return;
                    }
                }
                // Also reached when the store returns an empty channel list.
                Toast.makeText(UserHistoryActivity.this, R.string.permission_not_open, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
                if (isDestroyed()) {
                    return;
                }
                Toast.makeText(UserHistoryActivity.this, R.string.permission_not_open, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds rows straight from mList. The item id is the position, so ids shift whenever the
     * history order changes.
     */
    private class HistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound rather than inflated again; either way the binding exposes
            // the same views.
            LayoutItemviewStoreHistory2Binding row = convertView == null
                    ? LayoutItemviewStoreHistory2Binding.inflate(getLayoutInflater(), parent, false)
                    : LayoutItemviewStoreHistory2Binding.bind(convertView);
            IStoreHistory history = mList.get(position);
            row.storeName.setText(history.getStoreName());
            row.storeOnline.setText(history.isOnLine() ? R.string.user_history_online : R.string.user_history_offline);
            // A saved picture path is loaded as a local file, with the default store image passed
            // as this call's fallback images.
            if (!TextUtils.isEmpty(history.getPicPath())) {
                ImageLoaderUtils.loadImageViewFile(UserHistoryActivity.this, new File(history.getPicPath()), row.storePic1,
                        R.mipmap.image_default_store, R.mipmap.image_default_store);
            } else {
                // Set explicitly because a recycled row may still show the previous entry's
                // picture.
                row.storePic1.setImageResource(R.mipmap.image_default_store);
            }
            return row.getRoot();
        }
    }
}
