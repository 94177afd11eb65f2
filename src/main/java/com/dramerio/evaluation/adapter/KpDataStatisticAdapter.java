/*
 * Shows one RecyclerView row per store summary with its pass percentage, count and store name. The
 * name is not in the summary item. It is fetched by store_id through CStoreManager and filled in
 * only if the row still shows that store when the answer arrives.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.ExamineStoreSummaryEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

public class KpDataStatisticAdapter extends RecyclerView.Adapter<KpDataStatisticAdapter.MyHolder> {
    Context mContext;
    List<ExamineStoreSummaryEntity.ExamineStoreSummaryItem> mData = new ArrayList<>();

    public KpDataStatisticAdapter(Context mContext, List<ExamineStoreSummaryEntity.ExamineStoreSummaryItem> data) {
        this.mContext = mContext;
        // Holds the caller's list object rather than a copy, so the caller must notify this
        // adapter after changing it.
        this.mData = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_kp_sjtj_layout, null));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int i) {

        // The gap view is hidden only above the first row.
        holder.gap_v.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        ExamineStoreSummaryEntity.ExamineStoreSummaryItem item = mData.get(i);
        holder.hegelv.setText(item.spc_pct + "%");
        // spc_pct must be integer text, because parseInt throws otherwise. Values up to and
        // including 50 are red: "50" is red and "51" is dark grey.
        if (Integer.parseInt(item.spc_pct) <= 50) {
            holder.hegelv.setTextColor(Color.parseColor("#FF594A"));
        } else {
            holder.hegelv.setTextColor(Color.parseColor("#333333"));
        }
        holder.kpcs.setText(item.ec);

        // The name is cleared and the holder tagged with the store id before the lookup starts. A
        // recycled holder then shows no stale name, and the callback can check the tag to drop an
        // answer meant for an earlier row.
        holder.store_name.setText("");
        holder.store_name.setTag(item.store_id);
        if (!TextUtils.isEmpty(item.store_id)) {
            CStoreManager.getInstance().queryStoreNameByStoreId(item.store_id, new BaseIF<String>() {
                @Override
                public void onSuccess(String storeName) {
                    if (item.store_id.equals(holder.store_name.getTag())) {
                        holder.store_name.setText(storeName);
                    }
                }

                @Override
                public void onFailed(VolleyEntity entity) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView store_name;
        TextView kpcs;
        TextView hegelv;
        View gap_v;

        public MyHolder(View itemView) {
            super(itemView);
            store_name = itemView.findViewById(R.id.store_name);
            kpcs = itemView.findViewById(R.id.kpcs);
            hegelv = itemView.findViewById(R.id.hegelv);
            gap_v = itemView.findViewById(R.id.gap_v);
        }
    }
}
