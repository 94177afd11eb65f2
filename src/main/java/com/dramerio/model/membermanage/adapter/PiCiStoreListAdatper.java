/*
 * Shows batch counts for each store. Every row shows the store name, the all figure, the five
 * counts batch_1 to batch_5 as received, and their sum. render swaps the list and refreshes. Each
 * bind parses the five counts again to compute the sum.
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

public class PiCiStoreListAdatper extends RecyclerView.Adapter {
    private Context mContext;
    private List<PiCiStoreListEntity.BatchStoreBean> mList;

    public PiCiStoreListAdatper(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_pici_storelist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PiCiStoreListEntity.BatchStoreBean batchBean = mList.get(position);
        // Example: counts 4, 2, 1, 0 and 3 add up to 10. Each count must parse as a decimal
        // integer or parseInt throws NumberFormatException.
        int total_count = Integer.parseInt(batchBean.batch_1) + Integer.parseInt(batchBean.batch_2) + Integer.parseInt(batchBean.batch_3)
                + Integer.parseInt(batchBean.batch_4) + Integer.parseInt(batchBean.batch_5);

        viewHolder.tv_name.setText(batchBean.store_name);
        // all is shown as its raw string and is not compared with the computed sum.
        viewHolder.tv_enter.setText(batchBean.all);
        // Concatenating with "" turns the int into text, because passing an int to setText makes
        // it look up a string resource id.
        viewHolder.tv_pici.setText("" + total_count);
        viewHolder.tv_pici1.setText(batchBean.batch_1);
        viewHolder.tv_pici2.setText(batchBean.batch_2);
        viewHolder.tv_pici3.setText(batchBean.batch_3);
        viewHolder.tv_pici4.setText(batchBean.batch_4);
        viewHolder.tv_pici5.setText(batchBean.batch_5);
    }

    @Override
    public int getItemCount() {
        // Before the first render the list is null, so no rows are shown.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the whole list and redraws every row without per-item change notifications.
     */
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
            tv_pici1 = (TextView) itemView.findViewById(R.id.tv_pici1);
            tv_pici2 = (TextView) itemView.findViewById(R.id.tv_pici2);
            tv_pici3 = (TextView) itemView.findViewById(R.id.tv_pici3);
            tv_pici4 = (TextView) itemView.findViewById(R.id.tv_pici4);
            tv_pici5 = (TextView) itemView.findViewById(R.id.tv_pici5);
        }
    }
}
