/*
 * Shows the cameras of the one store whose id the host activity's intent carries, in a two-column
 * grid backed by mChannels. initData reads that id and starts the first load. Pull-to-refresh and
 * any return from the add-camera request run the same requestChannels, whose success callback
 * refills mChannels and tells ChannelAdapter to redraw. The host activity also calls in:
 * checkAllDeviceNum answers from the last loaded list, and the repair and phone actions use the
 * same store id.
 */
package com.dramerio.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dramerio.library.view.R;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.store.model.interf.IStoreListCallback;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.view.activity.StoreDataSurveyActivity;
import com.dramerio.view.activity.repair.RepairCreateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The video tab of a store: its cameras, two a row; a tap plays one. Pulling down, and coming
 * back from adding a camera, reloads them.
 */
public class StoreVideoListFragment extends BaseFragment {

    /**
     * Request code the store detail uses to add a camera.
     */
    private static final int REQUEST_ADD_CAMERA = 14;

    private SwipeRefreshLayout swiperefreshlayout;
    private ChannelAdapter mAdapter;
    /**
     * Set once in initData from the "store_id" extra. Every request and the channel filter use it,
     * so it must be read before requestChannels first runs.
     */
    private String mStoreId;
    /**
     * Holds only channels of mStoreId. It is cleared and refilled in place, never replaced, so
     * ChannelAdapter always reads the current list by position.
     */
    private final List<IStoreChannel> mChannels = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_video_list;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        swiperefreshlayout = (SwipeRefreshLayout) v.findViewById(R.id.swiperefreshlayout);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.video_list_recyclerview);
        // Two columns, so channel n lands in row n / 2; for example, the fifth channel (index 4)
        // opens the third row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new ChannelAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestChannels();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read from the host activity's intent, not from fragment arguments. If the extra is
        // absent, mStoreId is null and only channels whose store id is also null pass the filter
        // in requestChannels.
        mStoreId = getActivity().getIntent().getStringExtra("store_id");
        // The store detail's more menu offers adding a camera, to a user holding the function its own check
        // (checkAddState, run before this tab exists) asks for.
        if (CPermissionManager.getInstance().checkUserFunction("100010071001")) {
            ((StoreDataSurveyActivity) getActivity()).updateAddSettingsVisibility(true);
        }
        // The loading stub stays up until one of the two callbacks of the request hides it.
        showViewStubLoading();
        requestChannels();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code for this request, so backing out of the add screen without
        // adding also reloads.
        if (requestCode == REQUEST_ADD_CAMERA) {
            requestChannels();
        }
    }

    private void requestChannels() {
        CStoreManager.getInstance().requestStoreChannel(mStoreId, new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> data) {
                // The reply can arrive after the fragment has left its activity; returning here
                // keeps it from touching views or getActivity() then.
                if (!isAdded()) {
                    return;
                }
                hideViewStubLoading();
                // Ends the pull-to-refresh spinner whether or not this load came from a pull.
                swiperefreshlayout.setRefreshing(false);
                mChannels.clear();
                if (data != null) {
                    for (IStoreChannel channel : data) {
                        // The reply may hold channels of other stores, and only those whose store
                        // id equals mStoreId are kept. For example, a reply with store ids A, B, A
                        // for store A keeps the first and third. A null list leaves the grid
                        // empty.
                        if (TextUtils.equals(mStoreId, channel.getStoreId())) {
                            mChannels.add(channel);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
                if (!isAdded()) {
                    return;
                }
                hideViewStubLoading();
                // On failure the previous list stays on screen; only the loading stub and the
                // spinner are cleared.
                swiperefreshlayout.setRefreshing(false);
            }
        });
    }

    /**
     * A store can be deleted only once it has no camera left; otherwise the user is told so.
     */
    public boolean checkAllDeviceNum() {
        // Answers from the last successful load. Before any load succeeds the list is empty, and
        // the method returns true.
        if (!mChannels.isEmpty()) {
            showContent(getActivity(), R.string.view_str_501);
            return false;
        }
        return true;
    }

    /**
     * Reports a repair for this store: the repair screen opens with it chosen.
     */
    public void onClickRepair(IStoreChannel channel) {
        startActivity(new Intent(getActivity(), RepairCreateActivity.class).putExtra("choose_store_id", mStoreId));
    }

    /**
     * Dials the store's phone, or says there is none.
     */
    public void clickPhoneFunc() {
        CStoreManager.getInstance().queryPhoneNumByStoreId(mStoreId, new IStoreListCallback<String>() {
            @Override
            public void onStoreListSuccess(String phone) {
                if (!isAdded()) {
                    return;
                }
                // An empty or null number here and a failed query below both end in the same
                // no-phone message.
                if (TextUtils.isEmpty(phone)) {
                    showContent(getActivity(), R.string.view_str_502);
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            }

            @Override
            public void onStoreListFailed(VolleyEntity volleyErr) {
                if (isAdded()) {
                    showContent(getActivity(), R.string.view_str_502);
                }
            }
        });
    }

    private class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_itemview_store_detail_video_list, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final IStoreChannel channel = mChannels.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.item_name_tv)).setText(channel.getAlias());
            ImageView camera = (ImageView) view.findViewById(R.id.item_device_camera);
            ImageLoaderUtils.loadImageViewLoading(getActivity(), channel.getDevicePicUrl(), camera);
            // Offline cameras are drawn at half opacity, online ones at full opacity.
            camera.setAlpha(channel.isOnLine() ? 1f : 0.5f);
            // The item layout's setting, battery and tag views are hidden for every row in this
            // list.
            view.findViewById(R.id.item_setting).setVisibility(View.GONE);
            view.findViewById(R.id.battery_icon).setVisibility(View.GONE);
            view.findViewById(R.id.battery_tv).setVisibility(View.GONE);
            view.findViewById(R.id.bt_tag).setVisibility(View.GONE);
            // A new listener is set on each bind, capturing the channel bound now, so a recycled
            // row plays its new channel.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands this row's channel to StorePlayerBuilder as its play key.
                    new StorePlayerBuilder(getActivity()).putPlayType(1).putExchangeCameraStatus(true)
                            .putPlayKey(channel).builder();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mChannels.size();
        }
    }
}
