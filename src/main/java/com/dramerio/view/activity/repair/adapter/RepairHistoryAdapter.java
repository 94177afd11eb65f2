/*
 * Shows a list of repair records in a RecyclerView and opens the detail screen for a tapped
 * record. renderData either replaces or appends to the backing list, then asks a separate
 * EmptyRecyclerViewAdapter to refresh. onBindViewHolder fills each row with the store name,
 * description, creation time and status, and sets a click listener that starts
 * RepairDetailActivity with the record id. The ViewHolder looks up its row views once, so binding
 * only sets text, colours and the listener. The constructor's context is used to inflate rows,
 * format strings and start the detail screen.
 */
package com.dramerio.view.activity.repair.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.repair.entity.RepairListResponse;
import com.dramerio.model.thridpart.utils.DoubleClickUtil;
import com.dramerio.model.view.EmptyRecyclerViewAdapter;
import com.dramerio.view.activity.repair.RepairDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RepairHistoryAdapter extends RecyclerView.Adapter<RepairHistoryAdapter.ViewHolder> {
    /**
     * The adapter owns this list; renderData copies caller elements into it with addAll, so later
     * additions or removals in the caller's list do not show up here.
     */
    private ArrayList<RepairListResponse.Data.Repair> mList = new ArrayList<>();
    private Context mContext;

    public RepairHistoryAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * isClear true replaces every row and false appends after the existing ones. list must not be
     * null, since addAll runs unconditionally. Only the wrapper's notifyAdapter is called here,
     * not this adapter's own notify methods.
     */
    public void renderData(boolean isClear, List<RepairListResponse.Data.Repair> list, EmptyRecyclerViewAdapter adapter) {
        if (isClear) {
            mList.clear();
        }
        mList.addAll(list);
        if (adapter != null){
            adapter.notifyAdapter();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.repair_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RepairListResponse.Data.Repair repair = mList.get(position);
        holder.tvName.setText(String.format(mContext.getString(R.string.view_str_214), repair.store_name));
        holder.tvDesc.setText(String.format(mContext.getString(R.string.view_str_215), repair.describe));
        holder.tvTime.setText(String.format(mContext.getString(R.string.view_str_230), repair.create_time));
        holder.tvStatus.setText(repair.status);
        // Colour and dot drawable depend on an exact match with this literal. Any other status,
        // including null, takes the else branch.
        if (TextUtils.equals("已完成", repair.status)){
            holder.tvStatus.setTextColor(Color.parseColor("#BBBBBB"));
            holder.tip.setBackgroundResource(R.drawable.shape_circle_bbbbbb);
        } else {
            holder.tvStatus.setTextColor(Color.parseColor("#00B578"));
            holder.tip.setBackgroundResource(R.drawable.shape_circle_00b578);

        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns true the tap is dropped, so that tap does not start the
                // detail screen.
                if (DoubleClickUtil.isFastClick()) return;
                // repair is captured as final, so the listener opens the record that was bound at
                // this position.
                RepairDetailActivity.start(mContext, repair.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private TextView tvDesc;
        private TextView tvTime;
        private TextView tvStatus;
        private View tip;
        private LinearLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.root);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tip = itemView.findViewById(R.id.tip);

        }
    }
}
