/*
 * Each bind flattens the atlases of all ranked stores into one list and picks a display from it.
 * With no atlas entries, the stores go into a four-column grid through DetailImageAdapter.
 * Otherwise, the atlas entries are listed vertically through DetailTimeAdapter. The all-pictures
 * button only forwards to the report adapter's ItemClickListener.
 */
package com.dramerio.patrolshop.adapter.row;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.CheckReportDetailAdapter;
import com.dramerio.patrolshop.adapter.DetailImageAdapter;
import com.dramerio.patrolshop.adapter.DetailTimeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture row of the model report: the ranked stores' pictures, grouped by time when the stores
 * carry atlases, and a button opening all pictures of the model.
 */
public class DetailImageRow extends BaseDetailRow {

    private final ModelDetailEntity.Data mData;
    private final CheckReportDetailAdapter.ItemClickListener mListener;

    public DetailImageRow(Context context, ModelDetailEntity.Data data, CheckReportDetailAdapter.ItemClickListener listener) {
        super(context);
        mData = data;
        mListener = listener;
    }

    @Override
    public int getViewType() {
        // Must differ from the other rows' types (DetailModelRow uses 1), because the view type
        // decides which holder reaches the cast in onBindViewHolder.
        return 4;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The list is rebuilt on every bind. For example, stores with 2, no and 3 atlas entries
        // yield one list of 5, in store order.
        List<ModelDetailEntity.AtlasDTO> atlas = new ArrayList<>();
        // A null store_rank leaves the list empty, which selects the grid branch below.
        if (mData.store_rank != null) {
            for (ModelDetailEntity.StoreRankBean bean : mData.store_rank) {
                if (bean.atlas != null) {
                    atlas.addAll(bean.atlas);
                }
            }
        }
        // This fallback passes mData.store_rank on as it is, even when it is null.
        if (atlas.isEmpty()) {
            // The layout manager and adapter are set on every bind, replacing whatever a recycled
            // holder carried from an earlier bind.
            viewHolder.rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
            viewHolder.rvList.setAdapter(new DetailImageAdapter(mContext, mData.store_rank));
        } else {
            viewHolder.rvList.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.rvList.setAdapter(new DetailTimeAdapter(mContext, atlas));
        }
        viewHolder.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap does nothing.
                if (mListener != null) {
                    mListener.clickAllImage();
                }
            }
        });
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvList;
        View tvAll;

        ViewHolder(View itemView) {
            super(itemView);
            rvList = itemView.findViewById(R.id.rv_list);
            tvAll = itemView.findViewById(R.id.tv_all);
        }
    }
}
