/*
 * Lists batch-size counts with one row per entry, showing a fixed label, the entry's count and its
 * share of the total of all entries as a percentage. render stores the list, sums every value into
 * totalCount and refreshes. onBindViewHolder then divides each row's value by that sum.
 */
package com.dramerio.model.membermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.http.entity.PiCiAnalysisEntity;
import com.dramerio.model.membermanage.util.StringUtils;

import java.util.List;

public class PiCiAnalysisListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PiCiAnalysisEntity.BatchBean> mList;
    /**
     * The labels are indexed by row position, so the list must hold at most five entries, in this
     * order.
     */
    private String[] batchNames = {"1人批", "2人批", "3人批", "4人批", "5人及以上"};
    /**
     * Sum of the value fields of all entries, recomputed on every render.
     */
    private int totalCount;

    public PiCiAnalysisListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_pici_anylisis_listitem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PiCiAnalysisEntity.BatchBean batchBean = mList.get(position);
        viewHolder.tvName.setText(batchNames[position]);
        viewHolder.tvNum.setText(batchBean.value);
        // A zero total prints "0.0%" instead of dividing by zero.
        if (totalCount == 0) {
            viewHolder.tvRate.setText(0.0 + "%");
        } else {
            // Example: values 3 and 1 give totalCount 4, so row 0 shows 3/4*100, which is
            // "75.00%".
            String rate = String.format("%.2f", StringUtils.strToFloat(batchBean.value) / totalCount * 100);
            viewHolder.tvRate.setText(rate + "%");
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void render(List<PiCiAnalysisEntity.BatchBean> list) {
        this.mList = list;
        totalCount = 0;
        for (PiCiAnalysisEntity.BatchBean bean : list == null ? java.util.Collections.<PiCiAnalysisEntity.BatchBean>emptyList() : list) {
            // Each value must be a decimal integer or parseInt throws; a null list (no data, a failed request) counts as empty.
            totalCount += Integer.parseInt(bean.value);
        }
        notifyDataSetChanged();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvNum, tvRate;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ids are crossed over: tvName is bound to tv_ranking, tvNum to tv_name and tvRate
            // to tv_value.
            tvName = (TextView) itemView.findViewById(R.id.tv_ranking);
            tvNum = (TextView) itemView.findViewById(R.id.tv_name);
            tvRate = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
