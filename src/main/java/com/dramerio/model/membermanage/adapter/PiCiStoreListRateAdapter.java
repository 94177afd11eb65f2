/*
 * Shows two trade rates for each store: trade_count as a percentage of all, and trade_count as a
 * percentage of the sum of the five batch counts, each with two decimals. render swaps the list
 * and refreshes. Each bind parses the counts and computes both rates.
 */
package com.dramerio.model.membermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.PiCiStoreListEntity;

import java.util.List;

public class PiCiStoreListRateAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PiCiStoreListEntity.BatchStoreBean> mList;

    public PiCiStoreListRateAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_pici_storelist_item_rate, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PiCiStoreListEntity.BatchStoreBean batchBean = mList.get(position);
        int total_count = Integer.parseInt(batchBean.batch_1) + Integer.parseInt(batchBean.batch_2) + Integer.parseInt(batchBean.batch_3)
                + Integer.parseInt(batchBean.batch_4) + Integer.parseInt(batchBean.batch_5);

        viewHolder.tv_name.setText(batchBean.store_name);
        // Both rates start at 0, so a zero denominator prints "0.00%" instead of dividing by zero.
        float rate_er = 0;
        float rate_er2 = 0;
        String batch_rate = "";
        String batch_rate2 = "";
        // all and trade_count must parse as floats, otherwise Float.parseFloat throws
        // NumberFormatException.
        if (Float.parseFloat(batchBean.all) > 0) {
            // Example: trade_count 30 and all 120 give 30/120*100, which shows as "25.00%".
            rate_er = Float.parseFloat(batchBean.trade_count) / Float.parseFloat(batchBean.all) * 100;
        }
        if (total_count > 0) {
            // Example: trade_count 6 and batch counts that sum to 10 give 6/10*100, which shows as
            // "60.00%".
            rate_er2 = Float.parseFloat(batchBean.trade_count) / total_count * 100;
        }
        // String.format without a Locale uses the device's default locale, so the decimal
        // separator can differ by region.
        batch_rate = String.format("%.2f", rate_er);
        batch_rate2 = String.format("%.2f", rate_er2);
        viewHolder.tv_enter.setText(batch_rate + "%");
        viewHolder.tv_pici.setText(batch_rate2 + "%");
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void render(List<PiCiStoreListEntity.BatchStoreBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_enter, tv_pici, tv_pici1, tv_pici2, tv_pici3, tv_pici4, tv_pici5;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_enter = (TextView) itemView.findViewById(R.id.tv_enter);
            tv_pici = (TextView) itemView.findViewById(R.id.tv_pici);
        }
    }
}
