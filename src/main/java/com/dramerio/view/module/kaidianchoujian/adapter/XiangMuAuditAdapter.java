/*
 * Binds a RecyclerView of audit records using view binding: onCreateViewHolder inflates one item
 * binding per holder, and onBindViewHolder maps each record's type code to a label, a status icon
 * and the visibility of the connector, reason and time views. Every bind first restores default
 * visibility and colour, so a recycled holder does not keep the look of an earlier record.
 */
package com.dramerio.view.module.kaidianchoujian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ItemAuditLiuchengBinding;
import com.dramerio.model.thridpart.http.manager.choujian.entity.PlanNodesDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class XiangMuAuditAdapter extends RecyclerView.Adapter<XiangMuAuditAdapter.MyHolder> {
    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument, which is then held by reference, so
     * getItemCount and binding follow that list.
     */
    private List<PlanNodesDetailEntity.AuditRecord> mListDatas = new ArrayList<>();

    public XiangMuAuditAdapter(Context context, List<PlanNodesDetailEntity.AuditRecord> list) {
        this.mContext = context;
        this.mListDatas = list;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAuditLiuchengBinding binding = ItemAuditLiuchengBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new MyHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        PlanNodesDetailEntity.AuditRecord item = mListDatas.get(position);
        // Defaults restored on every bind: connector row visible and yellow, reject reason hidden,
        // time visible; the branches below change only what differs.
        holder.mView.shuxianLl.setVisibility(View.VISIBLE);
        holder.mView.bohuiYuanyin.setVisibility(View.GONE);
        holder.mView.itemTime.setVisibility(View.VISIBLE);
        holder.mView.shuxian.setBackgroundColor(mContext.getColor(R.color.yellowFF860D));
        //type 为 1 = 提交审核，2 = 驳回，3=在审批中，4=节点已完成
        if ("1".equals(item.type)) {
            holder.mView.itemName.setText(R.string.choujian_str48);
            holder.mView.itemStatus.setImageResource(R.drawable.icon_tijiao);
            // Type 1 hides the connector row entirely.
            holder.mView.shuxianLl.setVisibility(View.GONE);
        } else if ("2".equals(item.type)) {
            holder.mView.itemName.setText(R.string.choujian_str47);
            holder.mView.itemStatus.setImageResource(R.drawable.icon_bohui);
            // Only type 2 reveals the reason view, filled from audit_remark.
            holder.mView.bohuiYuanyin.setText(item.audit_remark);
            holder.mView.bohuiYuanyin.setVisibility(View.VISIBLE);
        } else if ("3".equals(item.type)) {
            holder.mView.itemName.setText(R.string.choujian_str46);
            holder.mView.itemStatus.setImageResource(R.drawable.icon_tijiao);
        } else if ("4".equals(item.type)) {
            holder.mView.itemName.setText(R.string.choujian_str45);
            holder.mView.itemStatus.setImageResource(R.drawable.icon_status_done);
        } else if ("10".equals(item.type)) {
            holder.mView.itemName.setText(R.string.choujian_str49);
            holder.mView.itemStatus.setImageResource(R.drawable.icon_daichuli);
            holder.mView.shuxian.setBackgroundColor(mContext.getColor(R.color.textcoloreeeeee));
            holder.mView.itemTime.setVisibility(View.GONE);
        } else if ("11".equals(item.type)) {
            holder.mView.itemName.setText(R.string.choujian_str23);
            holder.mView.itemStatus.setImageResource(R.drawable.icon_daichuli);
            holder.mView.shuxian.setBackgroundColor(mContext.getColor(R.color.textcoloreeeeee));
            holder.mView.itemTime.setVisibility(View.GONE);
        }
        // User and time are written for every type, even when the time view is hidden.
        holder.mView.itemUser.setText(item.real_name);
        holder.mView.itemTime.setText(item.create_time);

    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        ItemAuditLiuchengBinding mView;

        MyHolder(ItemAuditLiuchengBinding itemView) {
            super(itemView.getRoot());
            mView = itemView;
        }
    }
}
