/*
 * Shows one row per check window: its start and end time as text, and its pictures in a
 * four-column grid drawn by DetailTimePicAdapter. It is used as the nested list inside each store
 * row of DetailStoreAdapter.
 */
package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.utils.RecycleGridDivider;

import java.util.List;

public class DetailTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private final List<ModelDetailEntity.AtlasDTO> mAtlas;

    public DetailTimeAdapter(Context context, List<ModelDetailEntity.AtlasDTO> atlas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mAtlas = atlas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_scoretime_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ModelDetailEntity.AtlasDTO atlasDTO = mAtlas.get(position);
        // The time string is filled with start_time, then end_time.
        h.tv_jianceshijianduan.setText(String.format(mContext.getString(R.string.patrolshop_string_jiancishijian), atlasDTO.start_time, atlasDTO.end_time));
        // Four columns, so pictures wrap after every fourth.
        h.rv_piclist.setLayoutManager(new GridLayoutManager(mContext,4));
        // Item decorations accumulate on a view, and holders are reused, so the 8dp divider is
        // added only on a holder's first bind; adding it on each bind would widen the spacing
        // again and again.
        if (h.rv_piclist.getItemDecorationCount() == 0) {
            h.rv_piclist.addItemDecoration(new RecycleGridDivider(DPUtils.dp2px(mContext, 8)));
        }
        // A new adapter per bind, so a recycled row shows only this window's pictures; null pics
        // gives an empty grid.
        h.rv_piclist.setAdapter(new DetailTimePicAdapter(mContext, atlasDTO.pics));
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mAtlas == null ? 0 : mAtlas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_jianceshijianduan;
        private RecyclerView rv_piclist;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_jianceshijianduan = itemView.findViewById(R.id.tv_jianceshijianduan);
            rv_piclist = itemView.findViewById(R.id.rv_piclist);


        }
    }
}
