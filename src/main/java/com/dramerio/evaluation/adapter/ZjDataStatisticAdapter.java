/*
 * Lists per-store inspection summaries in a RecyclerView, with each row showing a pass rate, a
 * count and the store name. The pass rate is shown as a percentage and drawn red when it is 50 or
 * below. The store name is fetched by id from CStoreManager and written only if the row is still
 * bound to that store when the answer arrives.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.InspectionStoreSummaryEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;

public class ZjDataStatisticAdapter extends RecyclerView.Adapter<ZjDataStatisticAdapter.MyHolder> {

    List<InspectionStoreSummaryEntity.InspectionStoreSummaryItem> mData = new ArrayList<>();
    Context mContext;

    public ZjDataStatisticAdapter(Context context, List<InspectionStoreSummaryEntity.InspectionStoreSummaryItem> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_zj_sjtj_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.gap_v.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        InspectionStoreSummaryEntity.InspectionStoreSummaryItem item = mData.get(position);
        holder.hegelv.setText(item.spc_pct + "%");
        // spc_pct must parse as a whole number here; for example "50" gives red text and "51"
        // gives dark grey.
        if (Integer.parseInt(item.spc_pct) <= 50) {
            holder.hegelv.setTextColor(Color.parseColor("#FF594A"));
        } else {
            holder.hegelv.setTextColor(Color.parseColor("#333333"));
        }
        holder.zjs.setText(item.ec);
        // The text is cleared and the row is tagged with the store id it is about to request; the
        // callback checks this tag.
        holder.store_name.setText("");
        holder.store_name.setTag(item.store_id);
        if(!TextUtils.isEmpty(item.store_id)){
            CStoreManager cStoreManager = CStoreManager.getInstance();
            cStoreManager.queryStoreNameByStoreId(item.store_id, new BaseIF<String>() {
                @Override
                public void onSuccess(String data) {
                    // A recycled holder can be rebound to another item before the lookup returns,
                    // and comparing the tag with this item's id drops such late results.
                    if (item.store_id.equals(holder.store_name.getTag())) {
                        holder.store_name.setText(data);
                    }
                }
                // On failure, the name stays blank.
                @Override
                public void onFailed(VolleyEntity entity) {}
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        TextView hegelv, zjs, store_name;
        View gap_v;

        public MyHolder(View inflate) {
            super(inflate);
            store_name = inflate.findViewById(R.id.store_name);
            zjs = inflate.findViewById(R.id.zjs);
            hegelv = inflate.findViewById(R.id.hegelv);
            gap_v = inflate.findViewById(R.id.gap_v);
        }
    }
}
