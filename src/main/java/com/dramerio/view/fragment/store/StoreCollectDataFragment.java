/*
 * Lists collected stores by name and lets the user open one or remove it from the collection. The
 * host calls setLayers with the collected ids, and their names are fetched. The ids that got a
 * name fill two parallel lists, which the adapter built in initUI reads by position. Removing a
 * store sends the delete request and, on success, posts an event on EventBus; the rows themselves
 * are not touched here.
 */
package com.dramerio.view.fragment.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreCollectStateCallback;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.store.entity.StoreLayer;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.StoreCollectActivity;
import com.dramerio.view.activity.StoreDataSurveyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The data tab of the collected stores: one row a store. A row opens the store's data survey, the
 * star removes the store from the collection.
 */
public class StoreCollectDataFragment extends BaseFragment {

    /**
     * Parallel to mStoreNames: index i of each describes the same row, so both are always cleared
     * and filled together.
     */
    private final List<String> mStoreIds = new ArrayList<>();
    private final List<String> mStoreNames = new ArrayList<>();
    /**
     * Null until initUI runs. setLayers can fill the lists before that, and the adapter reads them
     * once it is attached.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_data_collect;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        v.findViewById(R.id.ll_filter).setVisibility(View.GONE);
        RecyclerView rv_data = (RecyclerView) v.findViewById(R.id.rv_data);
        rv_data.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_collect, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final String storeId = mStoreIds.get(position);
                View item = holder.itemView;
                ((TextView) item.findViewById(R.id.tvStoreName)).setText(mStoreNames.get(position));
                // The row layout's ratio, phone and player views are hidden in this list.
                item.findViewById(R.id.tvRatio).setVisibility(View.GONE);
                item.findViewById(R.id.ivPhone).setVisibility(View.GONE);
                item.findViewById(R.id.ivPlayer).setVisibility(View.GONE);
                // Every row here is a collected store, so its star is always drawn selected.
                item.findViewById(R.id.ivCollect).setSelected(true);
                item.findViewById(R.id.ivCollect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeCollect(storeId);
                    }
                });
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a tab extra the store detail opens on its data tab.
                        Intent intent = new Intent(getActivity(), StoreDataSurveyActivity.class);
                        intent.putExtra("store_id", storeId);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mStoreIds.size();
            }
        };
        rv_data.setAdapter(mAdapter);
    }

    /**
     * Shows the collected stores by name.
     */
    public void setLayers(StoreLayer layer, final ArrayList<String> collectIds) {
        // The request gets a copy of the ids, while the reply is matched against collectIds
        // itself, in its order.
        CStoreManager.getInstance().queryStoreNamesByStoreIds(new ArrayList<>(collectIds), new BaseIF<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> names) {
                mStoreIds.clear();
                mStoreNames.clear();
                // Rows follow the order of collectIds and drop ids the reply has no name for. For
                // example, ids a, b, c with names for a and c give two rows, a then c. A null map
                // gives no rows.
                for (String storeId : collectIds) {
                    String name = names != null ? names.get(storeId) : null;
                    if (name != null) {
                        mStoreIds.add(storeId);
                        mStoreNames.add(name);
                    }
                }
                // The reply can come before initUI has made the adapter; the filled lists are then
                // drawn when the adapter is attached.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            // A failed lookup leaves the current rows as they are.
            @Override
            public void onFailed(VolleyEntity error) {
            }
        });
    }

    private void removeCollect(String storeId) {
        // The loading stub covers the screen until the delete request answers, either way.
        showViewStubLoading();
        CStoreManager.getInstance().requestStoreCollectToDEL(storeId, new IStoreCollectStateCallback<String>() {
            // The add callbacks have no work here, since this request is a delete.
            @Override
            public void onStoreCollectADDSuccess(String data) {
            }

            @Override
            public void onStoreCollectADDFailed(VolleyEntity error) {
            }

            @Override
            public void onStoreCollectDELSuccess(String data) {
                hideViewStubLoading();
                // The removed store stays in mStoreIds and mStoreNames; the event is posted for
                // its EventBus subscribers.
                EventBus.getDefault().post(new StoreCollectActivity.RemoveCollectSusscessBean());
            }

            @Override
            public void onStoreCollectDELFailed(VolleyEntity error) {
                hideViewStubLoading();
            }
        });
    }
}
