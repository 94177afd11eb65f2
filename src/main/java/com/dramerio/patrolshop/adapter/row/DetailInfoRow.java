/*
 * Fills one report summary row from a ModelDetailEntity.Data: store count, total count and
 * unqualified count, then either a circular progress of the unqualified rate or a text showing
 * violation_count. The choice depends on whether decide_type is the string "2", which also picks
 * the format strings for the total and unqualified texts. getViewHolder inflates item_report_info
 * into the private ViewHolder, and onBindViewHolder casts the holder back to that type, so it must
 * only receive holders this row created. View type 2 keeps it apart from DetailStoreRow, which
 * returns 3.
 */
package com.dramerio.patrolshop.adapter.row;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.model.thridpart.view.CircleProgressView2;
import com.dramerio.patrolshop.R;

import java.text.DecimalFormat;

public class DetailInfoRow extends BaseDetailRow {

  private final ModelDetailEntity.Data mData;

  public DetailInfoRow(Context context, ModelDetailEntity.Data data) {
    super(context);
    mData = data;
  }

  @Override public int getViewType() {
    return 2;
  }

  @Override public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_info, parent, false));
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final ViewHolder viewHolder = (ViewHolder) holder;
    // The "0.00" pattern always gives two decimals, so a rate of 0.1234 is scaled to 12.34 and
    // shown as "12.34%".
    DecimalFormat df = new DecimalFormat("0.00");
    viewHolder.tvStore.setText(String.format(mContext.getString(R.string.patrolshop_string_report_store_num), mData.store_count));
    // decide_type selects the format resource and total_count fills it; the unqualified text below
    // uses the same test.
    viewHolder.tvTotal.setText(String.format(mContext.getString("2".equals(mData.decide_type) ? R.string.patrolshop_string_report_num2 : R.string.patrolshop_string_report_num),
                                             mData.total_count));
    viewHolder.tvUnqualified.setText(String.format(mContext.getString("2".equals(mData.decide_type)
                                                                           ? R.string.patrolshop_string_report_image2
                                                                           : R.string.patrolshop_string_report_image), mData.unqualified_count));
    // Both branches set the visibility of the progress view and of tv_wgs explicitly, so a rebound
    // holder never keeps the other mode's visibility.
    if ("2".equals(mData.decide_type)) {
      viewHolder.mProgress.setVisibility(View.GONE);
      viewHolder.tv_wgs.setVisibility(View.VISIBLE);
      viewHolder.tv_wgs.setText(String.format(mContext.getString(R.string.patrolshop_string_report_wgs), mData.violation_count));
    } else {
      viewHolder.mProgress.setVisibility(View.VISIBLE);
      // The same rate times 100 is passed as the progress value and, formatted, as its label; the
      // third argument is a fixed tip string.
      viewHolder.mProgress.setProgressData(mData.unqualified_rate * 100, df.format(mData.unqualified_rate * 100) + "%",
                                           mContext.getString(R.string.patrolshop_string_tip5));
      viewHolder.tv_wgs.setVisibility(View.GONE);
    }
  }

  private static class ViewHolder extends RecyclerView.ViewHolder {

    CircleProgressView2 mProgress;
    TextView tvStore;
    TextView tvTotal;
    TextView tvUnqualified;
    TextView tv_wgs;

    ViewHolder(View itemView) {
      super(itemView);
      mProgress = itemView.findViewById(R.id.pb_unqualified);
      tvStore = itemView.findViewById(R.id.tv_store);
      tvTotal = itemView.findViewById(R.id.tv_total);
      tvUnqualified = itemView.findViewById(R.id.tv_unqualified);
      tv_wgs = itemView.findViewById(R.id.tv_wgs);
    }
  }
}
