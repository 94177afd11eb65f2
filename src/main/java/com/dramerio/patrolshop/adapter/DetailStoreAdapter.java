/*
 * Lists stores with their ranking figures, in one of two layouts chosen once by the decide type
 * passed in. For type "2" a row shows the violation count and a nested list of check windows, each
 * drawn by DetailTimeAdapter. Any other type shows the unqualified rate as a percentage and hides
 * the nested list.
 */
package com.dramerio.patrolshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.patrolshop.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DetailStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    private ArrayList<ModelDetailEntity.StoreRankBean> mStoreRankBeans;
    /**
     * "2" selects the violation-count layout; any other value, null included, selects the rate
     * layout.
     */
    private String mDecide_type;

    public DetailStoreAdapter(Context context, ArrayList<ModelDetailEntity.StoreRankBean> storeRankBeans, String decide_type) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mStoreRankBeans = storeRankBeans;
        mDecide_type = decide_type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_detail_store_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ModelDetailEntity.StoreRankBean storeRankBean = mStoreRankBeans.get(position);
        h.tvName.setText(storeRankBean.store_name);
        // The format string is picked by the same type test and is filled with unqualified_count,
        // then total_count.
        h.tv1.setText(String.format(mContext.getString("2".equals(mDecide_type) ? R.string.patrolshop_string_report_image_num2 : R.string.patrolshop_string_report_image_num), storeRankBean.unqualified_count, storeRankBean.total_count));
        if ("2".equals(mDecide_type)) {
            h.bhgl_wgs_tv.setText(R.string.patrolshop_string_wgcs);
            // The violation count is followed by the count suffix string.
            h.tv2.setText(storeRankBean.violation_count + mContext.getString(R.string.patrolshop_string_cishu));
            h.lay_duocimoxing.setVisibility(View.VISIBLE);
            // A fresh layout manager and nested adapter are set on every bind, so a recycled row
            // shows this store's windows.
            h.rv_timelist.setLayoutManager(new LinearLayoutManager(mContext));
            h.rv_timelist.setAdapter(new DetailTimeAdapter(mContext, storeRankBean.atlas));
        } else {

            h.bhgl_wgs_tv.setText(R.string.patrolshop_string_tip5);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Multiplies the rate by 100 and keeps two decimals: 0.1234 gives "12.34%".
            // DecimalFormat rounds half-even by default.
            h.tv2.setText(decimalFormat.format(storeRankBean.unqualified_rate* 100) + "%");
            h.lay_duocimoxing.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mStoreRankBeans == null ? 0 : mStoreRankBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tv1;
        private TextView tv2;
        private TextView bhgl_wgs_tv;
        private LinearLayout lay_duocimoxing;
        private RecyclerView rv_timelist;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tv1 = itemView.findViewById(R.id.tv_1);
            tv2 = itemView.findViewById(R.id.tv_2);
            bhgl_wgs_tv = itemView.findViewById(R.id.bhgl_wgs_tv);
            lay_duocimoxing = itemView.findViewById(R.id.lay_duocimoxing);
            rv_timelist = itemView.findViewById(R.id.rv_timeList);


        }
    }
}
