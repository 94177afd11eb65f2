/*
 * A RecyclerView adapter that shows each ContentDTO of the given list as a numbered row with its
 * name. It keeps the list it was given, so the row count follows that list's size. Tapping a row
 * hands that row's item to the activity's getSignedUrl.
 */
package com.dramerio.view.module.gonggao.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.NoticePageEntity;
import com.dramerio.view.module.gonggao.GongGaoDetailActivity;

import java.util.ArrayList;

public class GongGaoFuJianAdapter extends RecyclerView.Adapter<GongGaoFuJianAdapter.ViewHolder> {

    ArrayList<NoticePageEntity.ContentDTO> mList;
    GongGaoDetailActivity activity;

    public GongGaoFuJianAdapter(GongGaoDetailActivity activity, ArrayList<NoticePageEntity.ContentDTO> iList) {
        this.mList = iList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_gonggaofujian, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The shown number is one-based: position 0 displays "1", position 4 displays "5".
        holder.tv_num.setText(String.valueOf(position + 1));
        NoticePageEntity.ContentDTO iItemList = mList.get(holder.getAdapterPosition());
        holder.tv_filename.setText(iItemList.name);
        // A new listener is set on every bind so that a recycled holder reports the item it now
        // shows, not one bound earlier.
        holder.itemView.setOnClickListener(v -> {
            activity.getSignedUrl(iItemList);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_num;
        TextView tv_filename;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_num = itemView.findViewById(R.id.tv_num);
            this.tv_filename = itemView.findViewById(R.id.tv_filename);
        }
    }
}
