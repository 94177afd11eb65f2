/*
 * Lists batches, with each row showing a size label chosen from the batch number, the enter and
 * leave times, and a detail control that opens PiCiDetailActivity for that batch. render replaces
 * the list and refreshes. Each click listener captures its row's bean and hands it over as a
 * serializable extra under PiCiDetailActivity.KEYNAME.
 */
package com.dramerio.model.membermanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.activity.PiCiDetailActivity;
import com.dramerio.model.membermanage.http.entity.PiCiDetailListEntity;

import java.util.List;

public class PiCiDetailListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PiCiDetailListEntity.BatchDetailBean> mList;
    /**
     * Indexed by batch minus one, so batch "1" maps to the first label and "5" to the last; batch
     * must parse to a value from 1 to 5.
     */
    private String[] batchNames = {"1人批", "2人批", "3人批", "4人批", "5人及以上"};
    private int totalCount;

    public PiCiDetailListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_pici_detaillist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Declared final so the anonymous click listener can capture it.
        final PiCiDetailListEntity.BatchDetailBean batchBean = mList.get(position);
        viewHolder.tvName.setText(batchNames[Integer.parseInt(batchBean.batch) - 1]);
        viewHolder.tv_date1.setText(batchBean.enter_stime);
        viewHolder.tv_date2.setText(batchBean.leave_stime);
        // A fresh listener is set on every bind, so a recycled holder opens the bean at its
        // current position, not a stale one.
        viewHolder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PiCiDetailActivity.class);
                // The activity reads this back with getSerializableExtra under the same key and
                // casts it to BatchDetailBean.
                intent.putExtra(PiCiDetailActivity.KEYNAME, batchBean);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void render(List<PiCiDetailListEntity.BatchDetailBean> list) {
        // The list is kept by reference, so later changes to it appear only after another render
        // or notify call.
        this.mList = list;

        notifyDataSetChanged();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tv_date1, tv_date2, tv_detail;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row label goes to tv_typename, and the two times go to tv_date1 and tv_date2.
            tvName = (TextView) itemView.findViewById(R.id.tv_typename);
            tv_date1 = (TextView) itemView.findViewById(R.id.tv_date1);
            tv_date2 = (TextView) itemView.findViewById(R.id.tv_date2);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }
}
