/*
 * Shows collected stores, each with a nested list of its cameras, filtered by a three-way radio
 * group. setLayers fetches the cameras of all collected ids in one request and groups them by
 * store into mStores. show() then puts the stores that still have a camera after the filter into
 * mShownStoreIds, which the outer adapter reads. Each bound row gets its own CameraAdapter over
 * its filtered cameras. Changing the filter runs show() again; removing a store posts an EventBus
 * event rather than changing the lists.
 */
package com.dramerio.view.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreChannelCallback;
import com.dramerio.model.store.model.interf.IStoreCollectStateCallback;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.store.entity.StoreLayer;
import com.dramerio.model.thridpart.module.bean.IStoreChannel;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.player.StorePlayerBuilder;
import com.dramerio.view.activity.StoreCollectActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The video tab of the collected stores: each store with its cameras (all, online or offline); a
 * camera plays, the star removes the store from the collection.
 */
public class StoreCollectVideoFragment extends BaseFragment {

    /**
     * Store id to its cameras, in the collection's order.
     */
    private final Map<String, List<IStoreChannel>> mStores = new LinkedHashMap<>();
    /**
     * Keys of mStores, in map order, whose filtered camera list is non-empty; only show() rebuilds
     * it.
     */
    private final List<String> mShownStoreIds = new ArrayList<>();
    /**
     * Null until initUI; until then filtered() counts every camera.
     */
    private RadioGroup mFilter;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_video_collect;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        // The group is taken as the parent of rb_all, so rb_all must be a direct child of the
        // RadioGroup or this cast fails.
        mFilter = (RadioGroup) v.findViewById(R.id.rb_all).getParent();
        // Checked before the listener is set, so this does not run show(); the show() call at the
        // end of initUI draws the first state.
        mFilter.check(R.id.rb_all);
        mFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                show();
            }
        });
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_collect_video, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final String storeId = mShownStoreIds.get(position);
                // Filtered again at bind time with the filter's current choice, so the nested list
                // matches what show() counted.
                List<IStoreChannel> cameras = filtered(mStores.get(storeId));
                // The store's name comes from its first shown camera, since mStores holds only
                // ids; an empty filtered list would leave the name blank.
                View item = holder.itemView;
                ((TextView) item.findViewById(R.id.tvStoreName)).setText(cameras.isEmpty() ? "" : cameras.get(0).getStoreName());
                item.findViewById(R.id.ivPhone).setVisibility(View.GONE);
                item.findViewById(R.id.ivPlayer).setVisibility(View.GONE);
                item.findViewById(R.id.ivCollect).setSelected(true);
                item.findViewById(R.id.ivCollect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeCollect(storeId);
                    }
                });
                RecyclerView cameraList = (RecyclerView) item.findViewById(R.id.cameraList);
                cameraList.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Each bind makes a new CameraAdapter over this store's filtered cameras,
                // replacing whatever adapter the recycled row held.
                cameraList.setAdapter(new CameraAdapter(cameras));
            }

            @Override
            public int getItemCount() {
                return mShownStoreIds.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        show();
    }

    /**
     * Loads the cameras of the collected stores.
     */
    public void setLayers(StoreLayer layer, final ArrayList<String> collectIds) {
        // An empty collection skips the request: the map is cleared and show() empties the list.
        if (collectIds.isEmpty()) {
            mStores.clear();
            show();
            return;
        }
        // All ids go in one request, joined by commas; for example, s1 and s2 become "s1,s2".
        CStoreManager.getInstance().requestStoreChannel(TextUtils.join(",", collectIds), new IStoreChannelCallback<List<IStoreChannel>>() {
            @Override
            public void onStoreChannelSuccess(List<IStoreChannel> data) {
                mStores.clear();
                // Each collected id first gets an empty list. The map then keeps the order of
                // collectIds, a store with no camera still has an entry, and a repeated id keeps
                // its first position.
                for (String storeId : collectIds) {
                    mStores.put(storeId, new ArrayList<IStoreChannel>());
                }
                if (data != null) {
                    for (IStoreChannel channel : data) {
                        List<IStoreChannel> cameras = mStores.get(channel.getStoreId());
                        // Channels whose store id is not a collected id find no list and are
                        // dropped.
                        if (cameras != null) {
                            cameras.add(channel);
                        }
                    }
                }
                show();
            }

            // A failed request keeps the previous map and rows.
            @Override
            public void onStoreChannelFailed(VolleyEntity error) {
            }
        });
    }

    private List<IStoreChannel> filtered(List<IStoreChannel> cameras) {
        List<IStoreChannel> shown = new ArrayList<>();
        // Until the tab is shown every camera counts.
        int checked = mFilter != null ? mFilter.getCheckedRadioButtonId() : R.id.rb_all;
        for (IStoreChannel camera : cameras) {
            // Online keeps only online cameras and offline keeps only offline ones; any other
            // checked id, rb_all or none, keeps all. For example, cameras on, off, on under
            // rb_offline give one camera.
            if (checked == R.id.rb_online && !camera.isOnLine() || checked == R.id.rb_offline && camera.isOnLine()) {
                continue;
            }
            shown.add(camera);
        }
        return shown;
    }

    private void show() {
        mShownStoreIds.clear();
        for (Map.Entry<String, List<IStoreChannel>> store : mStores.entrySet()) {
            // A store with no camera left under the filter is hidden; for example, a store whose
            // cameras are all online disappears under rb_offline.
            if (!filtered(store.getValue()).isEmpty()) {
                mShownStoreIds.add(store.getKey());
            }
        }
        // show() can run from setLayers before initUI has made the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void removeCollect(String storeId) {
        showViewStubLoading();
        CStoreManager.getInstance().requestStoreCollectToDEL(storeId, new IStoreCollectStateCallback<String>() {
            @Override
            public void onStoreCollectADDSuccess(String data) {
            }

            @Override
            public void onStoreCollectADDFailed(VolleyEntity error) {
            }

            @Override
            public void onStoreCollectDELSuccess(String data) {
                hideViewStubLoading();
                // The store stays in mStores and mShownStoreIds; the event is posted for its
                // EventBus subscribers.
                EventBus.getDefault().post(new StoreCollectActivity.RemoveCollectSusscessBean());
            }

            @Override
            public void onStoreCollectDELFailed(VolleyEntity error) {
                hideViewStubLoading();
            }
        });
    }

    private class CameraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<IStoreChannel> mCameras;

        CameraAdapter(List<IStoreChannel> cameras) {
            // Keeps the list it is given, which is the fresh filtered list made for one bind.
            mCameras = cameras;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_collect_camera, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final IStoreChannel camera = mCameras.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvCameraName)).setText(camera.getAlias());
            // The camera icon is drawn at half opacity when offline and at full opacity when
            // online.
            holder.itemView.findViewById(R.id.tvCameraIcon).setAlpha(camera.isOnLine() ? 1f : 0.5f);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new StorePlayerBuilder(getActivity()).putPlayType(1).putExchangeCameraStatus(true)
                            .putPlayKey(camera).builder();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCameras.size();
        }
    }
}
