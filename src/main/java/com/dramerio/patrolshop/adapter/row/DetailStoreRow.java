/*
 * Shows a store ranking inside one report row as a nested list: each bind gives rv_list a new
 * LinearLayoutManager and a new DetailStoreAdapter built from store_rank and decide_type. The
 * heading text above the list is picked by whether decide_type is the string "2". View type 3
 * separates it from DetailInfoRow.
 */
package com.dramerio.patrolshop.adapter.row;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.DetailStoreAdapter;

public class DetailStoreRow extends BaseDetailRow {

  private final ModelDetailEntity.Data mData;

  public DetailStoreRow(Context context, ModelDetailEntity.Data data) {
    super(context);
    mData = data;
  }

  @Override public int getViewType() {
    return 3;
  }

  @Override public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_store, parent, false));
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final ViewHolder viewHolder = (ViewHolder) holder;
    // The nested layout manager and adapter are replaced on every bind, so the inner list always
    // reflects this row's mData even on a reused holder.
    viewHolder.rvList.setLayoutManager(new LinearLayoutManager(mContext));
    viewHolder.rvList.setAdapter(new DetailStoreAdapter(mContext, mData.store_rank,mData.decide_type));
    // The same decide_type test as the adapter input chooses between the two heading strings.
    if ("2".equals(mData.decide_type)) {
      viewHolder.store_rank_info_tv.setText(R.string.patrolshop_string_report_tip_store20);
    } else {
      viewHolder.store_rank_info_tv.setText(R.string.patrolshop_string_report_tip_store1);
    }
  }

  private static class ViewHolder extends RecyclerView.ViewHolder {

    RecyclerView rvList;
    TextView store_rank_info_tv;

    ViewHolder(View itemView) {
      super(itemView);
      rvList = itemView.findViewById(R.id.rv_list);
      store_rank_info_tv = itemView.findViewById(R.id.store_rank_info_tv);
    }
  }
}
